package com.dorvalia.one.nads.ad;

import com.dorvalia.one.nads.listener.AdsListener;
import com.dorvalia.one.nads.model.AdsData;

/**
 * An ad network's adapter for one configured ad; it reports every event to the listener.
 */
public abstract class AdAdapter {
    protected AdsData adData;
    protected AdsListener listener;

    /**
     * AdManager.init calls this right after construction and before any loadAd.
     */
    public void setUp(AdsData adData, AdsListener listener) {
        this.adData = adData;
        this.listener = listener;
    }

    public AdsData getAdData() {
        return adData;
    }

    public boolean isReady() {
        // Both states live on the AdsData, not the adapter, so anything holding that data sees
        // them.
        return adData.adLoadedTime > 0;
    }

    public boolean isLoading() {
        // AdManager.load stamps it; nothing in AdManager clears it.
        return adData.adStartLoadTime > 0;
    }

    /**
     * Starts loading; the result comes as onAdLoadSucceeded, onAdNoFound or onAdError.
     */
    public abstract void loadAd();
}
