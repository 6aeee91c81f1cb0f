/*
 * Reads ads_config.json from assets and keeps the parsed ads, per-type show frequencies and
 * interstitial spacing behind synchronized methods. AdManager builds its adapters from getAds, so
 * load must run before AdManager.init, as NGAdsAgent does. adLastShowTimeMap is a public map of
 * last show time per type that AdManager reads for interstitial spacing.
 */
package com.dorvalia.one.nads.service;

import android.content.Context;

import com.dorvalia.one.ads.model.AdBase;
import com.dorvalia.one.nads.model.AdsData;
import com.dorvalia.one.nads.util.AdImpressionsUtil;
import com.zenratra.utils.DLog;
import com.zenratra.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ad configuration shipped in assets/ads_config.json: the ads of each type, the spacing between
 * interstitial shows and the show frequency of each type.
 */
public class AdConfigService {
    private static final AdConfigService instance = new AdConfigService();

    public final HashMap<String, Long> adLastShowTimeMap = new HashMap<>();
    private final List<AdsData> ads = new ArrayList<>();
    private final HashMap<String, Integer> frequencies = new HashMap<>();
    private long interstitialSpace = 0;

    public static AdConfigService getInstance() {
        return instance;
    }

    /**
     * Clearing first makes a second load replace the earlier config rather than add to it. A parse
     * error is logged and stops the read at that point: ads read before it stay, and later ones
     * are lost. If the file cannot be opened, interstitialSpace keeps its earlier value.
     */
    public synchronized void load(Context context) {
        ads.clear();
        frequencies.clear();
        adLastShowTimeMap.clear();
        try (InputStream in = context.getAssets().open("ads_config.json")) {
            JSONObject config = new JSONObject(new String(HttpUtils.readAll(in), StandardCharsets.UTF_8));
            interstitialSpace = config.optLong("interstitial_space", 0);
            JSONObject frequency = config.optJSONObject("show_frequency");
            if (frequency != null) {
                for (String type : toList(frequency.names())) frequencies.put(type, frequency.getInt(type));
            }
            JSONArray list = config.getJSONArray("ads");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                AdsData ad = new AdsData();
                ad.name = item.getString("name");
                ad.type = item.getString("type");
                ad.price = item.optDouble("price", 0);
                ad.adapter = item.getString("adapter");
                // Without an adId the id becomes name_type; for example, name a with type banner
                // gives a_banner.
                ad.adId = item.optString("adId", ad.name + "_" + ad.type);
                // The saved impression count is restored before the ad is listed, so adapters
                // start from it.
                AdImpressionsUtil.load(ad);
                ads.add(ad);
            }
        } catch (Exception e) {
            DLog.e("NGAds_AdConfigService load failed", e);
        }
    }

    private static List<String> toList(JSONArray names) throws org.json.JSONException {
        List<String> result = new ArrayList<>();
        for (int i = 0; names != null && i < names.length(); i++) result.add(names.getString(i));
        return result;
    }

    public synchronized List<AdsData> getAds() {
        // A copy is returned, so a caller can iterate it while a reload rebuilds the list.
        return new ArrayList<>(ads);
    }

    /**
     * The configured ad of the same name and type, which every event reports; the ad itself when
     * none is configured.
     */
    public synchronized AdBase replaceAd(AdBase adBase) {
        for (AdsData ad : ads) {
            if (ad.name.equals(adBase.name) && ad.type.equals(adBase.type)) return ad;
        }
        return adBase;
    }

    public synchronized int getFrequency(String type) {
        Integer frequency = frequencies.get(type);
        // An unconfigured type gets frequency 1. reachFrequency's count is at least 1, so it
        // passes on every call.
        return frequency == null ? 1 : frequency;
    }

    /**
     * This is compared with a currentTimeMillis difference, so it is in milliseconds. It is 0 when
     * not configured, so the spacing check does not hold back a show.
     */
    public long getInterstitialSpace() {
        return interstitialSpace;
    }
}
