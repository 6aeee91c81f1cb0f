/*
 * Builds a native ad view from the best loaded native adapter. The view is attached either at an
 * x/y position and size in the activity's content frame, or at an index in a given container.
 * place stores the view, parent, index and layout params, so removeNative can detach the view and
 * the no-argument showNative can attach the same view there again. Each placing call first
 * detaches any previous view.
 */
package com.dorvalia.one.nads.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvalia.one.nads.AdManager;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.ViewAdAdapter;

/**
 * The native ad: placed in the activity at a position and size, or in a container; it remembers
 * where, so it can be shown there again.
 */
public class NativeManager {
    private static final NativeManager instance = new NativeManager();

    private View nativeView;
    private ViewGroup parent;
    private int position = -1;
    private ViewGroup.LayoutParams params;

    public static NativeManager getInstance() {
        return instance;
    }

    private View loadView(Activity activity, String page) {
        AdAdapter adapter = AdManager.getInstance().getReadyAdAdapter("native", page);
        if (adapter == null) return null;
        adapter.getAdData().page = page;
        View view = ((ViewAdAdapter) adapter).getAdView(activity);
        // A new native load is asked for as soon as the view is taken, so one can be ready for the
        // next show.
        AdManager.getInstance().cache("native", "native shown");
        return view;
    }

    public void showNative(Activity activity, int x, int y, int width, int height, String page) {
        removeNative();
        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(width, height);
        frame.leftMargin = x;
        frame.topMargin = y;
        place(loadView(activity, page), activity.findViewById(android.R.id.content), -1, frame);
    }

    public void showNative(ViewGroup container, int position, String page) {
        removeNative();
        place(loadView((Activity) container.getContext(), page), container, position,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void place(View view, ViewGroup parent, int position, ViewGroup.LayoutParams params) {
        // When no native ad was ready, the earlier view, parent and params stay stored, though
        // removeNative has already detached that view.
        if (view == null) return;
        nativeView = view;
        this.parent = parent;
        this.position = position;
        this.params = params;
        showNative();
    }

    /**
     * Shows the last native ad again where it was.
     */
    public void showNative() {
        if (nativeView != null && nativeView.getParent() == null) {
            // The activity case passes -1, and min(-1, count) stays -1, which appends the view. A
            // container index past the end is clamped: with index 5 and 3 children it becomes 3,
            // so addView gets a valid index.
            parent.addView(nativeView, Math.min(position, parent.getChildCount()), params);
        }
    }

    public void removeNative() {
        if (nativeView != null && nativeView.getParent() != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
        }
    }
}
