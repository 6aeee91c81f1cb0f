/*
 * Stand-ins for the ad networks' adapters named by the shipped ad configuration: each loads at once
 * and reports through the central listener as a network would; full-screen kinds show PlainScreen,
 * banner and native a plain view with a word on it. Not part of the app.
 */
package com.dorvalia.stub.ads;

final class PlainAdapters {
    private PlainAdapters() {
    }

    static void load(com.dorvalia.one.nads.ad.AdAdapter adapter, com.dorvalia.one.nads.listener.AdsListener listener) {
        listener.onAdStartLoad(adapter.getAdData());
        listener.onAdLoadSucceeded(adapter.getAdData());
    }
}
