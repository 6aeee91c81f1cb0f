/*
 * Wraps the Google sign-in account so it can travel in a SocialLoginResult as its credential.
 */
package com.zenratra.social.provider.google;

import com.zenratra.social.provider.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleCredential implements Credential {
    GoogleSignInAccount account;
    public GoogleCredential(GoogleSignInAccount account) {
        this.account = account;
    }
}
