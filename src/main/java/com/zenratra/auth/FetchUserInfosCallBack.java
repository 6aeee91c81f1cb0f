/*
 * Answer to a fetch of user infos: the infos returned, or a failure message.
 */
package com.zenratra.auth;

import com.zenratra.auth.r.Auth;

import java.util.List;

public interface FetchUserInfosCallBack {
    void onFetchSuccess(List<Auth.AuthUserInfo> userInfos);

    void onFetchFailed(String message);
}
