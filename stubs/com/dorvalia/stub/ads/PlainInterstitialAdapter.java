/*
 * Stand-in for an ad network's interstitial ad adapter (see PlainAdapters). Not part of the app.
 */
package com.dorvalia.stub.ads;

import com.dorvalia.one.nads.ad.InterstitialAdAdapter;

public class PlainInterstitialAdapter extends InterstitialAdAdapter {
    @Override
    public void loadAd() {
        PlainAdapters.load(this, listener);
    }

    @Override
    public void show(String page) {
        PlainScreen.show(adData, listener, "Interstitial ad", null);
    }
}
