package com.dorvalia.one.nads.ad;

import android.app.Activity;
import android.view.View;

/**
 * A banner or native ad: a view the game places.
 */
public abstract class ViewAdAdapter extends AdAdapter {
    /**
     * The caller adds the view to a parent; a view that already has one makes addView throw.
     */
    public abstract View getAdView(Activity activity);
}
