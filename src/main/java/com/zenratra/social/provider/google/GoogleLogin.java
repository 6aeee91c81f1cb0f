/*
 * Drives Google sign-in through a lazily created singleton. login stores the listener, builds a
 * client that requests email, and starts the sign-in activity with request code 9001. The host
 * must forward the activity result, and only results with that code are handled. The returned
 * account becomes a SocialLoginResult for onSuccess, while cancellation status codes map to
 * onCancel and other API errors to onError with their status code.
 */
package com.zenratra.social.provider.google;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zenratra.auth.m.SType;
import com.zenratra.social.SocialLoginListener;
import com.zenratra.social.SocialLoginResult;
import com.zenratra.social.provider.LoginProvider;
import com.zenratra.utils.DLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

public class GoogleLogin implements LoginProvider {
    private String logTag = "[GoogleLogin] ";
    private SocialLoginResult account;
    /**
     * Listener of the latest login call; earlier listeners are replaced and not notified.
     */
    private SocialLoginListener listener;
    /**
     * Static and set only by login, so a logout before any login skips signOut.
     */
    private static GoogleSignInClient client;
    public static GoogleLogin getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the singleton is built on the first getInstance call through class
     * initialization.
     */
    static class InstanceHolder {
        static GoogleLogin instance = new GoogleLogin();
    }

    private GoogleLogin() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must match the request code passed to startActivityForResult in login.
        if (requestCode == 9001) {
            if (DLog.isDebug()) {
                DLog.d(logTag + "onActivityResult");
            }
            try {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult rethrows a failed sign-in as ApiException, which the catch below sorts
                // into cancel or error.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                DLog.d(logTag + "_account: " + account.getDisplayName() + "_" + account.getEmail() + "_" + account.getId());
                // An account without an id is reported as error code 3 instead of a success.
                if (account != null && !TextUtils.isEmpty(account.getId())) {
                    GoogleCredential credential = new GoogleCredential(account);
                    SocialLoginResult result = new SocialLoginResult();
                    result.credential = credential;
                    result.type = SType.GOOGLE;
                    result.userName = account.getDisplayName();
                    result.userId = account.getId();
                    this.account = result;
                    if (listener != null) {
                        listener.onSuccess(this.account);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(SType.GOOGLE, 3, "Can't get google account");
                    }
                }
            } catch (ApiException e) {
                if (DLog.isDebug()) {
                    DLog.d(logTag + " error: " + e.getStatusCode());
                }
                // Both the sign-in-specific and the general cancel status count as a user cancel.
                if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED || e.getStatusCode() == CommonStatusCodes.CANCELED) {
                    if (listener != null) {
                        listener.onCancel(SType.GOOGLE);
                    }
                } else {
                    if (listener != null) {
                        // Here the Google status code itself is passed as the error code, rather
                        // than a fixed value.
                        listener.onError(SType.GOOGLE, e.getStatusCode(), e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void login(Activity activity, SocialLoginListener listener) {
        this.listener = listener;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Built from the application context and replaced on each login.
        client = GoogleSignIn.getClient(activity.getApplicationContext(), gso);
        activity.startActivityForResult(client.getSignInIntent(), 9001);
    }

    @Override
    public boolean logout() {
        if (DLog.isDebug()) {
            DLog.d(logTag + "logout");
        }
        boolean succ = false;
        try {
            if (client != null) {
                // signOut returns a task that is not awaited, so true means sign-out was started.
                client.signOut();
            }
            account = null;
            succ = true;
        } catch (Exception e) {
            DLog.e(e);
        }
        return succ;
    }
}
