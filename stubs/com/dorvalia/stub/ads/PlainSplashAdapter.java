/*
 * Stand-in for an ad network's splash adapter (see PlainAdapters); closing it ends the splash for the
 * game. Not part of the app.
 */
package com.dorvalia.stub.ads;

import com.dorvalia.one.nads.ad.SplashAdAdpter;

public class PlainSplashAdapter extends SplashAdAdpter {
    @Override
    public void loadAd() {
        PlainAdapters.load(this, listener);
    }

    @Override
    public void show(String page) {
        PlainScreen.show(adData, listener, "Splash ad", () -> {
            if (exitListener != null) exitListener.onExit();
        });
    }
}
