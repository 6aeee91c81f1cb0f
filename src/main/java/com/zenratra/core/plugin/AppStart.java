package com.zenratra.core.plugin;

import android.app.Application;

import com.zenratra.utils.CacheUtils;

/**
 * The running app and its cache, set by the app's start.
 */
public class AppStart {
    public static Application mApp;
    /**
     * Must be set before BaseAgent.setAge, which uses it with no null check.
     */
    public static CacheUtils cache;
}
