/*
 * Keeps one current user object in a cache under a single fixed key, read, replaced or removed by
 * the static methods below. init must run first; before it, each call fails on the null cache
 * inside its try, so get returns null and save or clear return false.
 */
package com.zenratra.auth.session;

import android.content.Context;

import com.zenratra.auth.m.YFUser;
import com.zenratra.utils.CacheUtils;
import com.zenratra.utils.DLog;

public class CurrentUserStore {

    private static CacheUtils cacheUtils;

    public static void init(Context context){
        cacheUtils = CacheUtils.get(context);
    }

    /**
     * Returns null if the read or the cast throws; the error is logged, not rethrown.
     */
    public static YFUser getCurrentUser() {
        YFUser user = null;
        try {
            user = (YFUser)cacheUtils.getObject("YiFans_Current_User");
        }catch (Exception e){
            DLog.e(e);
        }
        return user;
    }

    public static boolean saveCurrentUser(YFUser user) {
        // A null user is refused and any stored user stays in place.
        if(user == null){
            return false;
        }
        try {
            cacheUtils.putObject("YiFans_Current_User", user);
        }catch (Exception e){
            DLog.e(e);
            return false;
        }
        return true;

    }

    public static boolean clearCurrentUser(){
        try {
            cacheUtils.remove("YiFans_Current_User");
        }catch (Exception e){
            DLog.e(e);
            return false;
        }
        return true;
    }
}
