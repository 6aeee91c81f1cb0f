package com.zenratra.core.plugin;

import android.os.Handler;
import android.os.Looper;

import com.zenratra.utils.DLog;

import java.io.IOException;

public class BaseAgent {
    /**
     * Bound to the main looper, so work posted here runs on the main thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Keeps the user's age from the age gate in the cache, as "age".
     */
    public static void setAge(int age) {
        try {
            // A failed write is only logged. The caller is not told.
            AppStart.cache.putObject("age", age);
        } catch (IOException e) {
            DLog.e(e);
        }
    }
}
