/*
 * Stores each ad's impression count in the app cache under impressions_type_name, so save and load
 * for the same ad meet the same entry. Both methods log failures. A missing or non-Integer value
 * leaves the count unchanged.
 */
package com.dorvalia.one.nads.util;

import com.dorvalia.one.nads.model.AdsData;
import com.zenratra.core.plugin.AppStart;
import com.zenratra.utils.DLog;

import java.io.IOException;

/**
 * Each ad's impression count, kept in the cache so it survives a restart.
 */
public class AdImpressionsUtil {

    private static String key(AdsData adsData) {
        return "impressions_" + adsData.type + "_" + adsData.name;
    }

    public static void save(AdsData adsData) {
        try {
            AppStart.cache.putObject(key(adsData), adsData.current_impressions.had_impressions);
        } catch (IOException e) {
            DLog.e(e);
        }
    }

    public static void load(AdsData adsData) {
        try {
            Object count = AppStart.cache.getObject(key(adsData));
            if (count instanceof Integer) adsData.current_impressions.had_impressions = (Integer) count;
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
