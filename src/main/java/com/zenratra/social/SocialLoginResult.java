/*
 * Plain holder for a signed-in account's platform, user id, display name and credential.
 */
package com.zenratra.social;

import com.zenratra.auth.m.SType;
import com.zenratra.social.provider.Credential;

public class SocialLoginResult {
    public SType type;
    public String userId;
    public String userName;
    public Credential credential;
}
