/*
 * Drives Facebook sign-in through a lazily created singleton and turns the SDK's result into a
 * SocialLoginResult. login creates a fresh CallbackManager and registers the callback on it. The
 * host's forwarded onActivityResult then feeds that manager, which fires the callback. On success
 * the account is built at once when the SDK already has a current Profile; otherwise a Graph me
 * request runs first and caches its name in userName as a fallback. account and userName are
 * shared across calls and cleared by logout.
 */
package com.zenratra.social.provider.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zenratra.auth.m.SType;
import com.zenratra.social.SocialLoginListener;
import com.zenratra.social.SocialLoginResult;
import com.zenratra.social.provider.LoginProvider;
import com.zenratra.utils.DLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacebookLogin implements LoginProvider {
    private String logTag = "[FBLogin] ";
    /**
     * Name from the last Graph me response, used only when no current Profile exists.
     */
    private String userName;
    private SocialLoginResult account;
    /**
     * Null until the first login and replaced on each login, so results reach only the callback
     * registered by the most recent login.
     */
    private CallbackManager callbackManager;
    public static FacebookLogin getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the singleton is built on the first getInstance call through class
     * initialization, which the JVM runs once.
     */
    static class InstanceHolder {
        static FacebookLogin instance = new FacebookLogin();
    }

    private FacebookLogin() {}

    /**
     * Returns null when the token is null or expired, and callers still pass that null to
     * onSuccess.
     */
    private SocialLoginResult buildAccount(AccessToken accessToken) {
        SocialLoginResult result = null;
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        // The current token is read only for the debug log below.
        AccessToken currentToken = AccessToken.getCurrentAccessToken();
        if (currentToken != null) {
            boolean iscurrentLoggedIn = accessToken != null && !accessToken.isExpired();
            if (DLog.isDebug()) {
                DLog.d(logTag + "currentAccessToken: " + currentToken.getToken() + "; iscurrentLoggedIn: " + iscurrentLoggedIn);
            }
        }
        if (isLoggedIn) {
            result = new SocialLoginResult();
            result.type = SType.FACEBOOK;
            result.userId = accessToken.getUserId();
            result.credential = new FacebookCredential(accessToken);
            // The SDK's current Profile name wins over the cached Graph name; if neither exists,
            // userName stays null.
            Profile profile = Profile.getCurrentProfile();
            if (profile != null) {
                result.userName = profile.getName();
            } else {
                if (!TextUtils.isEmpty(userName)) {
                    result.userName = userName;
                } else {
                    if (DLog.isDebug()) {
                        DLog.d(logTag + "profile is null ");
                    }
                }
            }
        } else {
            if (DLog.isDebug()) {
                DLog.d(logTag + "isLoggedIn: " + isLoggedIn);
            }
        }
        return result;
    }

    /**
     * Fetches the user's name through a Graph me request, then builds the account and reports
     * success from the completion callback.
     */
    private void requestProfile(final AccessToken accessToken, final SocialLoginListener listener) {
        DLog.d(logTag + " [requestProfile] start ");
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null object still leads to onSuccess, with the name then coming only from
                // Profile or an earlier cached value.
                if (object != null) {
                    // optString yields an empty string when name is absent, which buildAccount
                    // then skips through its isEmpty check.
                    userName = object.optString("name");
                    if (DLog.isDebug()) {
                        DLog.d(logTag + "graphRequest object: " + object.toString());
                    }
                }
                account = buildAccount(accessToken);
                if (listener != null) {
                    listener.onSuccess(account);
                }
            }
        });
        Bundle param = new Bundle();
        // Fields requested from the me node; only name is read back.
        param.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(param);
        // Returns at once, and the listener is called later from onCompleted.
        request.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before the first login have no manager to go to and are dropped.
        if (callbackManager == null) {
            return;
        }
        if (DLog.isDebug()) {
            DLog.d(logTag + "onActivityResult");
        }
        // The manager passes the result on to the FacebookCallback registered in login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void login(Activity activity, final SocialLoginListener listener) {
        // A fresh manager per login means the previous callback, and its listener, no longer
        // receive results.
        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        List<String> readPermission = new ArrayList<>(3);
        readPermission.add("name");
        readPermission.add("email");
        readPermission.add("public_profile");
        loginManager.reauthorizeDataAccess(activity);
        loginManager.logInWithReadPermissions(activity, readPermission);
        // The callback is registered after the login screen is launched; it still sees the result
        // because that only arrives later through onActivityResult.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                DLog.d(logTag + this.hashCode() + " loginManager:onSuccess- " + String.valueOf(loginResult.getAccessToken()));
                Profile profile = Profile.getCurrentProfile();
                // Without a current Profile the name is fetched first, so the listener is notified
                // asynchronously from the Graph callback.
                if (profile == null) {
                    requestProfile(loginResult.getAccessToken(), listener);
                } else {
                    account = buildAccount(loginResult.getAccessToken());
                    if (listener != null) {
                        listener.onSuccess(account);
                    }
                }
            }

            @Override
            public void onCancel() {
                DLog.d(logTag + this.hashCode() + " loginManager:onCancel-");
                if (listener != null) {
                    listener.onCancel(SType.FACEBOOK);
                }
            }

            @Override
            public void onError(FacebookException e) {
                DLog.e(logTag + "loginManager:onError\n" + e.getMessage());
                if (listener != null) {
                    // Code 4 marks any Facebook SDK error, and the SDK's message is passed
                    // through.
                    listener.onError(SType.FACEBOOK, 4, e.getMessage());
                }
            }
        });
    }

    /**
     * Returns false only if logOut or clearing the cached state throws; the exception is logged.
     */
    @Override
    public boolean logout() {
        boolean succ = false;
        try {
            if (DLog.isDebug()) {
                DLog.d(logTag + "logout");
            }
            LoginManager.getInstance().logOut();
            account = null;
            userName = null;
            succ = true;
        } catch (Exception e) {
            DLog.e(e);
        }
        return succ;
    }
}
