/*
 * Holds one banner view and the page it is shown for. AdManager calls setActivity and then
 * showBanner. showBanner builds the view once from the best loaded banner adapter, keeps it, and
 * adds it to the bottom of the activity's content frame. hideBanner only detaches the view, so a
 * later show reuses it.
 */
package com.dorvalia.one.nads.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvalia.one.nads.AdManager;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.ViewAdAdapter;

/**
 * The banner at the bottom of the game's activity; it keeps its view while hidden.
 */
public class BannerManager {
    private static final BannerManager instance = new BannerManager();

    private Activity activity;
    private String page;
    private View bannerView;

    public static BannerManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity, String page) {
        // A different activity drops the kept view, since it was made for the old one, and
        // showBanner then builds a fresh one.
        if (this.activity != activity) bannerView = null;
        this.activity = activity;
        this.page = page;
    }

    /**
     * Shows the kept banner, or a loaded one; false when neither is there.
     */
    public boolean showBanner() {
        // Until setActivity has run no activity is known, so nothing shows.
        if (activity == null) return false;
        if (bannerView == null) {
            AdAdapter adapter = AdManager.getInstance().getReadyAdAdapter("banner", page);
            if (adapter == null) return false;
            adapter.getAdData().page = page;
            bannerView = ((ViewAdAdapter) adapter).getAdView(activity);
        }
        // The parent check keeps a repeated show from adding the view twice; after hideBanner the
        // same view is added again.
        if (bannerView.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return true;
    }

    public void hideBanner() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
