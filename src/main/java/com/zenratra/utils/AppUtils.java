/*
 * Reads one value from this app's own manifest meta-data by its key and returns it as text, or
 * null when it can't be found.
 */
package com.zenratra.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {

    /**
     * The application's manifest meta-data value under the key, or null when absent.
     */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data at all; a value that isn't
            // a string, such as an integer 5, comes back as "5".
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // When the package can't be found, the error is logged and the key is treated as
            // absent.
            DLog.e(e);
            return null;
        }
    }
}
