/*
 * Passes a message to DLog.d together with the ad's name, type and page; adBase must not be null.
 */
package com.dorvalia.one.nads.util;

import com.dorvalia.one.ads.model.AdBase;
import com.zenratra.utils.DLog;

public class NGLog {
    public static void d(String message, AdBase adBase) {
        DLog.d(message, adBase.name, adBase.type, adBase.page);
    }
}
