/*
 * Contract each social platform implements: start login, receive forwarded activity results, and
 * sign out.
 */
package com.zenratra.social.provider;

import android.app.Activity;
import android.content.Intent;

import com.zenratra.social.SocialLoginListener;

public interface LoginProvider {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void login(Activity activity, SocialLoginListener listener);
    boolean logout();
}
