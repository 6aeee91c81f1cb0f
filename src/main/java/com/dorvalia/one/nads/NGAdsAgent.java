package com.dorvalia.one.nads;

import android.app.Application;

import com.dorvalia.one.nads.service.AdConfigService;

public class NGAdsAgent {

    /**
     * Loads the ad configuration and starts the ads.
     */
    public static void initData(Application application) {
        // Config first: init reads getAds, which is empty until load has run.
        AdConfigService.getInstance().load(application);
        AdManager.getInstance().init(application);
    }
}
