package com.zenratra.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.zenratra.social.SocialLoginHelper;
import com.zenratra.social.SocialLoginListener;
import com.zenratra.social.SocialLoginResult;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.auth.session.AuthManager;
import com.zenratra.auth.session.AuthOperation;
import com.zenratra.auth.session.CurrentUserStore;
import com.zenratra.t.ForeBackManager;
import com.zenratra.utils.AppUtils;
import com.zenratra.utils.DLog;
import com.zenratra.utils.PlayServicesUtils;

import java.util.List;

/**
 * Auth user manager
 */
public class YFAuthAgent {


    /**
     * Starts empty and stays empty until the advertising id callback in onApploctionCreated
     * delivers a non-empty id; every device-based method fails with 410 while it is empty.
     */
    private static String idfa = "";
    /**
     * Set once in onApploctionCreated, from the ZENRATRA_BUNDLEID meta-data or else the package
     * name; empty before that call.
     */
    private static String bundleId = "";


    /**
     * Gets sdk version.
     *
     * @return the version
     */
    public static String getVersion() {
        return "1.3.0";
    }

    /**
     * Called after create the application instance. You can get the android application instance after this method invoked
     *
     * @param pApplication the current application instance
     */
    public static void onApploctionCreated(Application pApplication) {
        // A null application is rejected by throwing, since every store and manager below needs it
        // to initialise.
        if (null == pApplication) {
            throw new RuntimeException("Application is null!");
        }
        ForeBackManager.getInstance().createInAppliction(pApplication);
        // The user store must be initialised before AuthManager, because reading the current user
        // goes through this store.
        CurrentUserStore.init(pApplication);
        bundleId = AppUtils.getMetaDataInApp(pApplication, "ZENRATRA_BUNDLEID");

        // An app without the meta-data entry falls back to its package name, so bundleId is never
        // empty after this method.
        if(TextUtils.isEmpty(bundleId))
            bundleId = pApplication.getPackageName();

        // AuthManager.init runs after bundleId is resolved, so it can already see the final value.
        AuthManager.init(pApplication);

        // Get google AD id
        PlayServicesUtils.getPlayAdId(pApplication, new PlayServicesUtils.PlayAdIdReadListener() {
            @Override
            public void onPlayAdIdRead(String adId) {
                // An empty id leaves any earlier value in place instead of clearing it.
                if(!TextUtils.isEmpty(adId)){
                    idfa = adId;
                }
                if (DLog.isDebug()) {
                    DLog.d("[YiFans_YFAuth] getPlayAdId idfa=> " + idfa);
                }
            }
        });
    }

    /**
     * Add a auth state changed listener
     *
     * @param pStateChangedListener the auth state changed listen
     */
    public static void addAuthStateChangedListener(AuthStateChangedListener pStateChangedListener) {
        AuthManager.addStateListener(pStateChangedListener);
    }

    /**
     * Remove a auth state changed listener
     *
     * @param pStateChangedListener the auth state changed listen
     */
    public static void removeAuthStateChangedListener(AuthStateChangedListener pStateChangedListener) {
        AuthManager.removeStateListener(pStateChangedListener);
    }


    /**
     * is user login
     *
     * @return true, login; otherwise, false.
     */
    public static boolean isUserLogined() {
        return AuthManager.isLogined();
    }


    /**
     * Gets current user.
     *
     * @return the current user
     */
    public static YFUser getCurrentUser() {
        return AuthManager.getCurrentUser();
    }

    /**
     * Gets userid.
     *
     * @return the userid
     */
    public static String getUserid() {
        YFUser pCurrUser = AuthManager.getCurrentUser();
        // With no logged-in user this returns an empty string rather than null, so callers can
        // test it with TextUtils.isEmpty.
        return pCurrUser == null ? "" : pCurrUser.getUserid();
    }

    /**
     * Gets idfa.
     *
     * @return the idfa
     */
    public static String getIdfa() {
        return idfa;
    }



    /**
     * Gets bundleId.
     *
     * @return the bundleId
     */
    public static String getBundleid() {
        return bundleId;
    }

    /**
     * User auth with the device advertising id
     *
     * @param pUserToken the token passed on to the social login
     * @param pCallBack the user action callback instance
     */
    public static void loginWithDevice(String pUserToken, AuthCallBack pCallBack) {
        // Device login is only the IDFA social login; an empty id is reported as code 410 and
        // nothing is sent.
        if (TextUtils.isEmpty(idfa)) {
            DLog.e("YiFans_Auth_[loginWithDevice] This device idfa is null!");
            if (pCallBack != null) {
                pCallBack.onFailed(410, "This device idfa is null!");
            }
            return;
        }

        loginWithSocial(SType.IDFA, idfa, pUserToken, pCallBack);
    }

    /**
     * Bind current user id to device.
     * @deprecated
     * @param pCallBack the user action callback instance
     */
    @Deprecated
    public static void bind2Device(AuthCallBack pCallBack) {

        if (TextUtils.isEmpty(idfa)) {
            DLog.e("YiFans_Auth_[bind2Device] This device idfa is null!");
            if (pCallBack != null) {
                pCallBack.onFailed(410, "This device idfa is null!");
            }
            return;
        }

        bind2Social(SType.IDFA, idfa, pCallBack);
    }

    /**
     * Update current user's name.
     *
     * @param pUserName the user name to be update
     * @param pCallBack the callback method
     */
    public static void updateUserName(String pUserName, UpdateUserInfoCallBack pCallBack) {
        updateUserInfo(pUserName, "", "", pCallBack);
    }

    /**
     * Update current user's icon
     *
     * @param pIcon the user icon to be update
     * @param pCallBack the callback method
     */
    public static void updateUserIcon(String pIcon, UpdateUserInfoCallBack pCallBack) {
        updateUserInfo("", pIcon, "", pCallBack);
    }

    /**
     * Update current user's countryCode
     *
     * @param pCode the user country code to be update
     * @param pCallBack the callback method
     */
    public static void updateCountryCode(String pCode, UpdateUserInfoCallBack pCallBack) {
        updateUserInfo("", "", pCode, pCallBack);
    }

    /**
     * Update current user info
     *
     * @param pUserName the user name to be update
     * @param pIcon the user icon to be update
     * @param pCode the user country code to be update
     * @param pCallBack the callback method
     */
    public static void updateUserInfo(String pUserName, String pIcon, String pCode,
                                       UpdateUserInfoCallBack pCallBack) {
        // Unlike the other methods, this one calls pCallBack with no null check, so a null
        // callback throws here when all three fields are empty.
        if (TextUtils.isEmpty(pUserName) && TextUtils.isEmpty(pIcon) && TextUtils.isEmpty(pCode)) {
            pCallBack.onUpdateFailed("updateUserInfo Failed, name, icon and countryCode are null");
            return;
        }

        // Null fields become empty strings, so AuthManager always receives non-null values; an
        // empty field goes through to AuthManager unchanged.
        pUserName = pUserName == null ? "" : pUserName;
        pIcon = pIcon == null ? "" : pIcon;
        pCode = pCode == null ? "" : pCode;
        // With no current user the userid passed on is the empty string.
        AuthManager.updateInfo(getUserid(), pUserName, pIcon, pCode, pCallBack);
    }

    /**
     * Register a new userid
     *
     * @param pUniqueName the token passed on to the register request
     * @param pCallBack the user action callback instance
     */
    public static void createUserid(String pUniqueName, AuthCallBack pCallBack) {
        AuthManager.operate(AuthOperation.Action.REGISTER, null, null,
                null, pUniqueName, pCallBack);
    }


    /**
     * Get userinfos by userids
     *
     * @param userids         the userids to be fetch
     * @param pAuthInfos the callback method
     */
    public static void fetchUserInfosByIds(final List<String> userids, final FetchUserInfosCallBack pAuthInfos) {

        // A fetch that fails on the network is tried up to 2 more times.
        AuthManager.fetchUserInfos(userids, new FetchUserInfosCallBack() {
            @Override
            public void onFetchSuccess(List<Auth.AuthUserInfo> pUserInfos) {
                // On success the list the fetch delivers is replaced by a cache lookup for the
                // requested ids, so the result follows the cache; userids must not be null here.
                String[] pIds = userids.toArray(new String[userids.size()]);
                pUserInfos = AuthManager.userInfoCache.getUserInfos(pIds);
                if (pAuthInfos != null) {
                    pAuthInfos.onFetchSuccess(pUserInfos);
                }
            }

            @Override
            public void onFetchFailed(String pMsg) {
                if (pAuthInfos != null) {
                    pAuthInfos.onFetchFailed(pMsg);
                }
            }
        }, 2);
    }


    /**
     * User auth
     *
     * @param pSType the social type
     * @param pSAccout the social account
     * @param pSToken a token from 3rd part
     * @param pCallBack the callback method
     */
    public static void loginWithSocial(SType pSType, String pSAccout, String pSToken, AuthCallBack pCallBack) {
        // A null type or empty account is reported as code 104 without a request.
        if (pSType == null || TextUtils.isEmpty(pSAccout)) {
            if (pCallBack != null) {
                pCallBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }

        // The current userid, or an empty string, goes with the login so AuthManager knows which
        // account was in use before.
        String pOldUserid = getUserid();
        AuthManager.operate(AuthOperation.Action.SOCIAL_LOGIN, pOldUserid, pSType, pSAccout,
                pSToken, pCallBack);

    }

    /**
     * Bind a social account to the current userid.
     * Fails if there is no current userid.
     *
     * @deprecated
     * @param pSType the social type
     * @param pSAccout the social account
     * @param pCallBack the callback method
     */
    @Deprecated
    public static void bind2Social(SType pSType, String pSAccout, AuthCallBack pCallBack) {
        if (pSType == null || TextUtils.isEmpty(pSAccout)) {
            if (pCallBack != null) {
                pCallBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }

        String oldUserid = getUserid();

        // Binding needs an existing userid; with none it fails with code 104 instead of creating
        // one.
        if (!TextUtils.isEmpty(oldUserid)) {
            AuthManager.operate(AuthOperation.Action.BIND, oldUserid, pSType, pSAccout,
                    null, pCallBack);
        } else {
            if (pCallBack != null) {
                pCallBack.onFailed(104, "You have not a visable accunt," +
                        " you can use authxxx method to get a account first!");
            }
        }
    }


    /**
     * User auth
     *
     * @param pUserid the userid to login with
     * @param pCallBack the callback method
     */
    public static void loginWithUserid(String pUserid, AuthCallBack pCallBack) {
        AuthManager.operate(AuthOperation.Action.LOGIN, pUserid, null, null, null, pCallBack);
    }

    /**
     * Remove the social account from the current userid.
     *
     * @deprecated
     * @param pSType the social type
     * @param pSAccout the social account
     * @param pCallBack the callback method
     */
    @Deprecated
    public static void unBindSocial(SType pSType, String pSAccout, AuthCallBack pCallBack) {
        if (pSType == null || TextUtils.isEmpty(pSAccout)) {
            if (pCallBack != null) {
                pCallBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }
        String oldUserid = getUserid();

        AuthManager.operate(AuthOperation.Action.UNBIND, oldUserid, pSType, pSAccout,
                null, pCallBack);
        // The result of this social sign-out is discarded.
        socialLogout(pSType);
    }

    /**
     * Remove the Current Device UserId from the current device userid
     * @deprecated
     * @param pCallBack the callback method
     */
    @Deprecated
    public static void unBindDevice(AuthCallBack pCallBack) {
        if (TextUtils.isEmpty(idfa)) {
            DLog.e("YiFans_Auth_[logoutWithDevice] This device idfa is null!");
            if (pCallBack != null) {
                pCallBack.onFailed(410, "This device idfa is null!");
            }
            return;
        }

        unBindSocial(SType.IDFA, idfa, pCallBack);
    }

    /**
     * End the app
     * @return the result of the exit
     */
    public static boolean exitApp() {
        return AuthManager.exit();
    }

    /**
     * Exit current visitor login
     * @return true, exit success
     */
    public static boolean signOut() {
        // Failures in the social sign-out steps are swallowed so the local logout below always
        // runs.
        try {
            doFBLogout();
            googleLogout();
        } catch (Exception e) {
        }
        return AuthManager.logout();
    }

    private static boolean socialLogout(SType sType){
        return SocialLoginHelper.logout(sType);
    }



    private static boolean googleLogout(){
        return socialLogout(SType.GOOGLE);
    }

    public static void doGoogleLogin(Activity pActivity, final String pAccount, final AuthCallBack pCallBack) {
        doSocialLogin(pActivity, SType.GOOGLE, pAccount, pCallBack);

    }

    public static void doFBLogin(Activity pActivity, final String pAccount, final AuthCallBack pCallBack) {
        doSocialLogin(pActivity, SType.FACEBOOK, pAccount, pCallBack);
    }

    @Deprecated
    public static boolean doFBLogout() {
        return socialLogout(SType.FACEBOOK);
    }

    /**
     * Called when send request to other activitys.
     * !!!This method must be called in your activity onActivityResult method
     * @param requestCode the request code
     * @param resultCode the callder result code
     * @param data the result data
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    private static void doSocialLogin(Activity pActivity, final SType sType, final String pAccount, final AuthCallBack pCallBack) {
        SocialLoginHelper.login(pActivity, sType, new SocialLoginListener() {
            @Override
            public void onSuccess(final SocialLoginResult result) {
                // The provider account becomes the social account, and the caller's pAccount is
                // sent as the token.
                loginWithSocial(sType, result.userId, pAccount, new AuthCallBack() {
                    @Override
                    public void onFailed(int code, String errMsg) {
                        if (pCallBack != null) {
                            pCallBack.onFailed(code, errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(final YFUser user) {
                        // A user without a name takes the provider's name, but the login always
                        // reports success with the user it got, whether or not that rename works.
                        if (TextUtils.isEmpty(user.getUserName())) {
                            if (!TextUtils.isEmpty(result.userName)) {
                                updateUserName(result.userName, new UpdateUserInfoCallBack() {
                                    @Override
                                    public void onUpdateFailed(String errMsg) {
                                        if (pCallBack != null) {
                                            pCallBack.onSuccess(user);
                                        }
                                    }

                                    @Override
                                    public void onUpdateSuccess() {
                                        if (pCallBack != null) {
                                            pCallBack.onSuccess(user);
                                        }
                                    }
                                });
                            } else {
                                if (pCallBack != null) {
                                    pCallBack.onSuccess(user);
                                }
                            }
                        } else {
                            if (pCallBack != null) {
                                pCallBack.onSuccess(user);
                            }
                        }

                    }
                });
            }

            @Override
            public void onCancel(SType type) {
                if (pCallBack != null) {
                    // A cancel is reported as a failure with code 1.
                    pCallBack.onFailed(1, "Socail login cancled");
                }
            }

            @Override
            public void onError(SType type, int code, String errMsg) {
                if (pCallBack != null) {
                    pCallBack.onFailed(code, errMsg);
                }
            }
        });
    }

    /**
     * Real-name means the current user has a userid and also a social type and social account; a
     * device-only or unnamed user without these fields is not real-name.
     */
    public static boolean isRealName() {
        YFUser pCurrentUser = getCurrentUser();
        return pCurrentUser != null && !TextUtils.isEmpty(pCurrentUser.getUserid())
                && pCurrentUser.getStype() != null &&
                !TextUtils.isEmpty(pCurrentUser.getSaccount());
    }
}
