/*
 * Callbacks through which a provider reports the outcome of one login attempt.
 */
package com.zenratra.social;

import com.zenratra.auth.m.SType;

public interface SocialLoginListener {
    void onSuccess(SocialLoginResult account);
    void onCancel(SType type);
    void onError(SType type, int code, String message);
}
