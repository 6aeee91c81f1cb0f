package com.dorvalia.one.nads.model;

import com.dorvalia.one.ads.model.AdBase;

/**
 * An ad of the configuration: its price, the adapter class that serves it, and its impressions.
 */
public class AdsData extends AdBase {
    public double price;
    public String adapter;
    /**
     * Starts at 0; AdImpressionsUtil.load replaces it when the cache holds a count.
     */
    public Impressions current_impressions = new Impressions();

    public static class Impressions {
        public int had_impressions;
    }
}
