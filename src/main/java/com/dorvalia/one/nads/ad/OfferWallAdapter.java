package com.dorvalia.one.nads.ad;

/**
 * An offer wall.
 */
public abstract class OfferWallAdapter extends AdAdapter {
    /**
     * AdManager.showOfferWall stores the page on the ad data before the show.
     */
    public abstract void show(String page);
}
