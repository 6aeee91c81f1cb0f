/*
 * Wraps the Facebook access token so it can travel in a SocialLoginResult.
 */
package com.zenratra.social.provider.facebook;

import com.facebook.AccessToken;
import com.zenratra.social.provider.Credential;

public class FacebookCredential implements Credential {
    AccessToken token;
    public FacebookCredential(AccessToken token) {
        this.token = token;
    }
}
