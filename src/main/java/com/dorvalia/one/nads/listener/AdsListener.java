/*
 * Every event method here has an empty body, so an adapter can report any event and nothing
 * happens unless the listener overrides it. AdManager hands its own listener to each adapter
 * through setUp, and every event carries the ad's AdBase.
 */
package com.dorvalia.one.nads.listener;

import com.dorvalia.one.ads.model.AdBase;

/**
 * The ad events; a listener overrides those it needs.
 */
public abstract class AdsListener {
    public void onAdStartLoad(AdBase adBase) {
    }

    public void onAdLoadSucceeded(AdBase adBase) {
    }

    public void onAdNoFound(AdBase adBase) {
    }

    public void onAdError(AdBase adBase, String message, Exception exception) {
    }

    public void onAdShow(AdBase adBase) {
    }

    public void onAdClosed(AdBase adBase) {
    }

    public void onAdInit(AdBase adBase) {
    }

    public void onAdInit(AdBase adBase, String adId) {
    }

    public void onAdView(AdBase adBase) {
    }

    public void onAdClicked(AdBase adBase) {
    }

    public void onAdViewEnd(AdBase adBase) {
    }

    public void onRewarded(AdBase adBase) {
    }
}
