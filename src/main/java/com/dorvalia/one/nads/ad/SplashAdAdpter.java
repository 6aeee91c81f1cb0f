package com.dorvalia.one.nads.ad;

import com.dorvalia.one.adboost.listener.ExitListener;

/**
 * A splash ad.
 */
public abstract class SplashAdAdpter extends AdAdapter {
    protected ExitListener exitListener;

    /**
     * The game's listener, told when the splash ends.
     */
    public void setAdListener(ExitListener exitListener) {
        // Replaces any earlier listener; only the last one set is told.
        this.exitListener = exitListener;
    }

    public abstract void show(String page);
}
