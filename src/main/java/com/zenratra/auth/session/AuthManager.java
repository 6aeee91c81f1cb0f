/*
 * Keeps the current user in a static field mirrored to CurrentUserStore and sends each account
 * call as a protobuf AuthRequest posted through HttpUtils. request() stamps the bundle id, posts
 * to the operation's URL, parses the answer and turns a non-zero code or an unreadable body into
 * onFailed, so the public methods only handle good answers. Those answers fill userInfoCache, and
 * operate and updateInfo pass their user to setCurrentUser, which saves it and tells the listeners
 * only when the user id changes. init should run first so the saved user is loaded; exit clears
 * listeners and cache but keeps the user.
 */
package com.zenratra.auth.session;

import android.app.Application;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenratra.auth.AuthCallBack;
import com.zenratra.auth.AuthStateChangedListener;
import com.zenratra.auth.FetchUserInfosCallBack;
import com.zenratra.auth.UpdateUserInfoCallBack;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.utils.DLog;
import com.zenratra.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client of the account server: each call is one request, answered on the main thread. The user an
 * answer carries becomes the current user.
 */
public class AuthManager {

    /**
     * The account server; the system property "zenratra.auth.url" points it elsewhere.
     */
    private static final String AUTH_URL = "https://account.sdk-vendor.example/auth/";
    /**
     * Code given to the callback when the server can't be reached or answers badly.
     */
    private static final int NETWORK_ERROR = 500;

    /**
     * Filled by operate, updateInfo and fetchUserInfos, and emptied only by exit.
     */
    public static final UserInfoCache userInfoCache = new UserInfoCache();

    /**
     * Copy-on-write, so a listener may add or remove listeners inside onStateChanged; the loop in
     * setCurrentUser walks the list as it stood when the loop began.
     */
    private static final List<AuthStateChangedListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Null means no user is logged in.
     */
    private static YFUser currentUser;

    /**
     * The infos of the users fetched or updated so far, by user id.
     */
    public static class UserInfoCache {
        private final Map<String, Auth.AuthUserInfo> infos = new HashMap<>();

        synchronized void put(Auth.AuthUserInfo info) {
            // A later info for the same user id replaces the earlier one.
            infos.put(info.getUserId(), info);
        }

        /**
         * The known infos of the ids, in their order; unknown ids are left out.
         */
        public synchronized List<Auth.AuthUserInfo> getUserInfos(String[] userids) {
            // Duplicates are kept: for ids {a, b, a} with only a known, the result is [info of a,
            // info of a].
            List<Auth.AuthUserInfo> result = new ArrayList<>();
            for (String userid : userids) {
                Auth.AuthUserInfo info = infos.get(userid);
                if (info != null) result.add(info);
            }
            return result;
        }

        synchronized void clear() {
            infos.clear();
        }
    }

    /**
     * onAnswer gets only answers whose code was 0; onFailed gets the server's code, or
     * NETWORK_ERROR for a failed post or an unreadable body.
     */
    private interface AnswerCallBack {
        void onAnswer(Auth.AuthResponse response);

        void onFailed(int code, String message);
    }

    /**
     * Reads the saved current user; listeners of an earlier application are dropped.
     */
    public static void init(Application application) {
        // currentUser is assigned directly rather than through setCurrentUser, so no listener is
        // told and the store is not written again.
        stateListeners.clear();
        currentUser = CurrentUserStore.getCurrentUser();
    }

    public static void addStateListener(AuthStateChangedListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears a change once.
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public static void removeStateListener(AuthStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    public static boolean isLogined() {
        return currentUser != null;
    }

    public static YFUser getCurrentUser() {
        return currentUser;
    }

    private static void setCurrentUser(YFUser user) {
        YFUser oldUser = currentUser;
        currentUser = user;
        // The store is written on every call, even when the id stays the same, so a renamed
        // current user is also saved.
        if (user == null) {
            CurrentUserStore.clearCurrentUser();
        } else {
            CurrentUserStore.saveCurrentUser(user);
        }
        String oldUserid = oldUser == null ? null : oldUser.getUserid();
        String userid = user == null ? null : user.getUserid();
        // TextUtils.equals treats two nulls as equal. Example: logout with user "u1" logged in
        // gives (null, u1) and listeners are told; a rename of "u1" keeps the id, so they are not
        // told.
        if (!TextUtils.equals(oldUserid, userid)) {
            for (AuthStateChangedListener listener : stateListeners) {
                listener.onStateChanged(user, oldUser);
            }
        }
    }

    private static String getUrl(String operation) {
        // The property is read on each request, so changing it affects the next call. The
        // operation is appended as it is, e.g. "login" after the base URL.
        return System.getProperty("zenratra.auth.url", AUTH_URL) + operation;
    }

    private static void request(String operation, Auth.AuthRequest.Builder request, final AnswerCallBack callBack) {
        // Every request gets the bundle id here, so the public methods never set it.
        request.setBundleId(YFAuthAgent.getBundleid());
        if (DLog.isDebug()) DLog.d("YiFans_Auth_[" + operation + "]", request.getUserId(), request.getSType(), request.getSAccount());
        HttpUtils.post(getUrl(operation), request.build().toByteArray(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(byte[] body) {
                Auth.AuthResponse response;
                try {
                    response = Auth.AuthResponse.parseFrom(body);
                } catch (InvalidProtocolBufferException e) {
                    // An unreadable body carries NETWORK_ERROR, so fetchUserInfos retries it as it
                    // would a failed post.
                    callBack.onFailed(NETWORK_ERROR, "Bad answer: " + e.getMessage());
                    return;
                }
                // Code 0 is success; any other code and the server's message go to the caller
                // unchanged.
                if (response.getCode() != 0) {
                    DLog.e("YiFans_Auth_[" + operation + "] " + response.getCode() + " " + response.getMessage());
                    callBack.onFailed(response.getCode(), response.getMessage());
                } else {
                    callBack.onAnswer(response);
                }
            }

            @Override
            public void onFailed(String message) {
                callBack.onFailed(NETWORK_ERROR, message);
            }
        });
    }

    /**
     * Generated protobuf setters throw on null, so optional arguments are turned into empty
     * strings first.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static void operate(AuthOperation.Action action, String oldUserid, SType sType, String sAccount,
                               String token, final AuthCallBack callBack) {
        // SType is sent by its enum name, e.g. SType.GOOGLE as "GOOGLE"; a null sType is sent as
        // "".
        Auth.AuthRequest.Builder request = Auth.AuthRequest.newBuilder()
                .setUserId(orEmpty(oldUserid))
                .setSType(sType == null ? "" : sType.name())
                .setSAccount(orEmpty(sAccount))
                .setToken(orEmpty(token));
        // The path is the action name in lower case, e.g. SOCIAL_LOGIN becomes "social_login";
        // Locale.ROOT keeps this the same on every device locale.
        request(action.name().toLowerCase(Locale.ROOT), request, new AnswerCallBack() {
            @Override
            public void onAnswer(Auth.AuthResponse response) {
                Auth.AuthUserInfo info = response.getUser();
                // An empty SType in the answer gives a user with no social account; a name that is
                // not an SType constant makes valueOf throw IllegalArgumentException.
                SType userSType = TextUtils.isEmpty(response.getSType()) ? null : SType.valueOf(response.getSType());
                YFUser user = new YFUser(info.getUserId(), info.getName(), userSType, response.getSAccount());
                // The info is cached before setCurrentUser, so listeners told of the new user can
                // already find it in userInfoCache.
                userInfoCache.put(info);
                setCurrentUser(user);
                if (callBack != null) callBack.onSuccess(user);
            }

            @Override
            public void onFailed(int code, String message) {
                if (callBack != null) callBack.onFailed(code, message);
            }
        });
    }

    /**
     * Changes the non-empty fields of the user; the current user takes a new name.
     */
    public static void updateInfo(String userid, final String name, String icon, String countryCode,
                                  final UpdateUserInfoCallBack callBack) {
        // Unlike operate, the arguments reach the builder as given, so none of them may be null.
        Auth.AuthRequest.Builder request = Auth.AuthRequest.newBuilder()
                .setUserId(userid).setName(name).setIcon(icon).setCountryCode(countryCode);
        request("update", request, new AnswerCallBack() {
            @Override
            public void onAnswer(Auth.AuthResponse response) {
                Auth.AuthUserInfo info = response.getUser();
                userInfoCache.put(info);
                YFUser user = currentUser;
                // Only the current user's name is taken from the answer; its social type and
                // account are kept. With the id unchanged, this saves the user without telling
                // listeners.
                if (user != null && user.getUserid().equals(info.getUserId())) {
                    setCurrentUser(new YFUser(user.getUserid(), info.getName(), user.getStype(), user.getSaccount()));
                }
                if (callBack != null) callBack.onUpdateSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                if (callBack != null) callBack.onUpdateFailed(message);
            }
        });
    }

    /**
     * Fetches the infos of the ids into the cache; a network failure is tried again up to retries
     * more times.
     */
    public static void fetchUserInfos(final List<String> userids, final FetchUserInfosCallBack callBack, final int retries) {
        Auth.AuthRequest.Builder request = Auth.AuthRequest.newBuilder().addAllUserIds(userids);
        request("fetch", request, new AnswerCallBack() {
            @Override
            public void onAnswer(Auth.AuthResponse response) {
                for (Auth.AuthUserInfo info : response.getUserInfosList()) {
                    userInfoCache.put(info);
                }
                if (callBack != null) callBack.onFetchSuccess(response.getUserInfosList());
            }

            @Override
            public void onFailed(int code, String message) {
                // Only NETWORK_ERROR is retried, at once and with the same ids. Example: retries 2
                // allows up to three requests, and the caller gets the message of the last one.
                if (code == NETWORK_ERROR && retries > 0) {
                    fetchUserInfos(userids, callBack, retries - 1);
                } else if (callBack != null) {
                    callBack.onFetchFailed(message);
                }
            }
        });
    }

    /**
     * Forgets the current user, here and in the store.
     */
    public static boolean logout() {
        // Listeners are told only if a user was logged in.
        setCurrentUser(null);
        return true;
    }

    /**
     * Ends the SDK's session for the app's exit: listeners stop hearing changes and the fetched infos
     * are dropped; the current user stays saved for the next start.
     */
    public static boolean exit() {
        // currentUser and the store are left as they are, so isLogined stays true after exit.
        stateListeners.clear();
        userInfoCache.clear();
        return true;
    }
}
