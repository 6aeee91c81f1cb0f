package com.dorvalia.one.nads.ad;

/**
 * An interstitial: a full-screen ad.
 */
public abstract class InterstitialAdAdapter extends AdAdapter {
    /**
     * page is the caller's page; home and switchin skip the interstitial spacing.
     */
    public abstract void show(String page);
}
