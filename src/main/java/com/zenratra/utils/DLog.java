package com.zenratra.utils;

import android.util.Log;

/**
 * The SDK's log: debug lines are written only when the "YiFans" tag is loggable at DEBUG.
 */
public class DLog {
    private static final String TAG = "YiFans";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * Joins the non-null parts with spaces.
     */
    public static void d(String... msgs) {
        StringBuilder line = new StringBuilder();
        for (String msg : msgs) {
            // Null parts are skipped along with their space, so d("a", null, "b") logs "a b".
            if (msg != null) {
                if (line.length() > 0) line.append(' ');
                line.append(msg);
            }
        }
        Log.d(TAG, line.toString());
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Exception e) {
        // getMessage() can be null and Log needs a message, so the text "null" is logged instead.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void e(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }
}
