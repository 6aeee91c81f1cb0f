package com.dorvalia.one;

import android.app.Application;

import com.zenratra.core.plugin.AppStart;
import com.zenratra.core.plugin.Constant;
import com.zenratra.utils.CacheUtils;

/**
 * The game's application base: it keeps the app and its cache where the SDK reaches them, and reads
 * whether the age gate is still to be shown.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the cache read below, so the app is in place first.
        AppStart.mApp = this;
        AppStart.cache = CacheUtils.get(this);
        // A missing key reads as true, so the gate counts as still to show until age_policy is
        // stored.
        Constant.isShowAgePolicy = AppStart.cache.getBoolean("age_policy", true);
    }
}
