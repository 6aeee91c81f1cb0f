/*
 * Stand-in for an ad network's video adapter (see PlainAdapters); closing it ends the view, and
 * rewards when the show asked for it. Not part of the app.
 */
package com.dorvalia.stub.ads;

import com.dorvalia.one.nads.ad.VideoAdAdapter;

public class PlainVideoAdapter extends VideoAdAdapter {
    @Override
    public void loadAd() {
        PlainAdapters.load(this, listener);
    }

    @Override
    public void show(String page) {
        final boolean reward = needRewarded;
        PlainScreen.show(adData, listener, "Video ad", () -> {
            listener.onAdViewEnd(adData);
            if (reward) listener.onRewarded(adData);
        });
    }
}
