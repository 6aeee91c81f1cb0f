/*
 * Routes social sign-in requests by SType to a per-platform provider and passes activity results
 * back to those providers. login and logout both go through createProvider, which reuses the
 * shared currentProvider when it already matches the type. Otherwise it picks the platform
 * singleton, but only if ClassExistence.checkClass returns true for that SDK's class name. Every
 * provider handed out is remembered in providers, so onActivityResult can forward each result to
 * all of them.
 */
package com.zenratra.social;

import android.app.Activity;
import android.content.Intent;

import com.zenratra.auth.m.SType;
import com.zenratra.social.provider.LoginProvider;
import com.zenratra.social.provider.facebook.FacebookLogin;
import com.zenratra.social.provider.google.GoogleLogin;
import com.zenratra.t.ClassExistence;
import com.zenratra.utils.DLog;

import java.util.ArrayList;
import java.util.List;

public class SocialLoginHelper {
    private static String logTag = "[SocialLogin] ";
    /**
     * Last provider chosen by createProvider; set to null when the type is unsupported or its SDK
     * class check fails.
     */
    private static LoginProvider currentProvider;
    /**
     * Created lazily on the first supported type and never cleared, so it keeps at most one entry
     * per provider singleton.
     */
    private static List<LoginProvider> providers;
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any provider has been created there is nowhere to send the result.
        if (providers == null) {
            return;
        }
        // No request-code filtering happens here; each provider handles or ignores the result by
        // its own rules.
        for (LoginProvider provider : providers) {
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void login(Activity activity, SType type, SocialLoginListener listener) {
        currentProvider = createProvider(type);
        if (currentProvider != null) {
            DLog.d(logTag + "login Instace " + currentProvider.hashCode());
        }
        if (currentProvider == null) {
            if (listener != null) {
                // Code 3 marks an unsupported type or a platform whose SDK class check failed.
                listener.onError(type, 3, "The SType is not supported");
            }
            return;
        }
        currentProvider.login(activity, listener);
    }

    public static boolean logout(SType type) {
        // Resolving the provider here can also create and register it, even if login was never
        // called.
        currentProvider = createProvider(type);
        if (currentProvider == null) {
            DLog.e(logTag + "logout The SType is not supported");
            return false;
        }
        return currentProvider.logout();
    }
    /**
     * Returns the provider for type and leaves it in currentProvider, so login and logout share
     * the last choice.
     */
    private static LoginProvider createProvider(SType type) {
        // A null type throws NullPointerException from this switch.
        switch (type) {
            case FACEBOOK:
                if (DLog.isDebug()) {
                    DLog.d(logTag + "createInstance FACEBOOK");
                }
                // The current provider is reused when it is already the Facebook one, so the class
                // check runs only when switching platforms.
                if (currentProvider == null || !(currentProvider instanceof FacebookLogin)) {
                    if (ClassExistence.checkClass("com.facebook.login.LoginManager")) {
                        currentProvider = FacebookLogin.getInstance();
                    } else {
                        DLog.e(logTag + "App has not integrated 'facebook-login' SDK");
                        currentProvider = null;
                    }
                }
                break;
            case GOOGLE:
                if (DLog.isDebug()) {
                    DLog.d(logTag + "createInstance GOOGLE");
                }
                if (currentProvider == null || !(currentProvider instanceof GoogleLogin)) {
                    if (ClassExistence.checkClass("com.google.android.gms.auth.api.signin.GoogleSignIn")) {
                        currentProvider = GoogleLogin.getInstance();
                    } else {
                        DLog.e(logTag + "App has not integrated google 'play-services-auth' SDK");
                        currentProvider = null;
                    }
                }
                break;
            default:
                // Any other type clears the current provider, so login and logout report it as
                // unsupported.
                currentProvider = null;
                break;
        }
        if (currentProvider != null) {
            if (providers == null) {
                providers = new ArrayList<>();
            }
            // The contains check keeps repeated logins from adding the same singleton twice, which
            // would forward each result to it more than once.
            if (!providers.contains(currentProvider)) {
                providers.add(currentProvider);
            }
        }
        return currentProvider;
    }
}
