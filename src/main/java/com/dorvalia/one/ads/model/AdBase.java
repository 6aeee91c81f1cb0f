package com.dorvalia.one.ads.model;

/**
 * One configured ad: its network name, type and the page it shows on, and its load times (0 when
 * not loaded, not failed, not loading).
 */
public class AdBase {
    public String name;
    public String type;
    public String page;
    public String adId;
    /**
     * Above 0 means loaded; AdAdapter.isReady reads only this field.
     */
    public long adLoadedTime;
    public long lastLoadFailedTime;
    /**
     * Above 0 means loading, per AdAdapter.isLoading; stamped by AdManager.load.
     */
    public long adStartLoadTime;
}
