/*
 * Stand-in for an ad network's banner and native adapters (see PlainAdapters): a plain view with a
 * word on it. Not part of the app.
 */
package com.dorvalia.stub.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorvalia.one.nads.ad.ViewAdAdapter;

public class PlainViewAdapter extends ViewAdAdapter {
    @Override
    public void loadAd() {
        PlainAdapters.load(this, listener);
    }

    @Override
    public View getAdView(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("banner".equals(adData.type) ? "Banner ad" : "Native ad");
        view.setBackgroundColor(Color.YELLOW);
        view.setTextColor(Color.BLACK);
        listener.onAdShow(adData);
        return view;
    }
}
