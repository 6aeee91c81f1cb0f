/*
 * Stand-in for a bidding network's interstitial adapter (see PlainAdapters): its loaded ad carries a
 * bid it prices itself; a lost bid drops the ad. Not part of the app.
 */
package com.dorvalia.stub.ads;

import com.dorvalia.one.nads.ad.BiddingAdapter;
import com.dorvalia.one.nads.ad.InterstitialAdAdapter;
import com.dorvalia.one.nads.model.BidResponseAdBean;

import java.util.Random;

public class PlainBiddingAdapter extends InterstitialAdAdapter implements BiddingAdapter {
    /** The bid of the next load; a network prices each ad itself. */
    public static double nextBid = -1;
    private double bid;

    @Override
    public void loadAd() {
        bid = nextBid >= 0 ? nextBid : new Random().nextInt(300) / 100.0;
        PlainAdapters.load(this, listener);
    }

    @Override
    public BidResponseAdBean getBidResponse() {
        return new BidResponseAdBean(adData.name, adData.type, bid);
    }

    @Override
    public void win(BidResponseAdBean bidResponse) {
        adData.price = bidResponse.price;
    }

    @Override
    public void loss(BidResponseAdBean bidResponse) {
        adData.adLoadedTime = 0;
    }

    @Override
    public void show(String page) {
        PlainScreen.show(adData, listener, "Interstitial ad (bidding)", null);
    }
}
