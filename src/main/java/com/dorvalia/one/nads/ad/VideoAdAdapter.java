package com.dorvalia.one.nads.ad;

/**
 * A video ad; it rewards the user when needRewarded is set for the show.
 */
public abstract class VideoAdAdapter extends AdAdapter {
    /**
     * A plain field: nothing here resets it, so it keeps its value from one show to the next.
     */
    public boolean needRewarded;

    public abstract void show(String page);
}
