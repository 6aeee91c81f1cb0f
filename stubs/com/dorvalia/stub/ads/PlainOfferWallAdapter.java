/*
 * Stand-in for an ad network's offer wall adapter (see PlainAdapters). Not part of the app.
 */
package com.dorvalia.stub.ads;

import com.dorvalia.one.nads.ad.OfferWallAdapter;

public class PlainOfferWallAdapter extends OfferWallAdapter {
    @Override
    public void loadAd() {
        PlainAdapters.load(this, listener);
    }

    @Override
    public void show(String page) {
        PlainScreen.show(adData, listener, "Offer wall", null);
    }
}
