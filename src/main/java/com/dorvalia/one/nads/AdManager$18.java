/*
 * Runnable that forwards a native ad request to NativeManager.showNative. The request carries the
 * activity, a rectangle given by x, y, width and height, and the page. Nothing is caught, so
 * errors propagate out of run.
 */
package com.dorvalia.one.nads;

import android.app.Activity;

import com.dorvalia.one.nads.manager.NativeManager;

class AdManager$18
        implements Runnable
{

    final AdManager manager;
    final Activity activity;
    final int x;
    final int y;
    final int width;
    final int height;
    final String page;

    AdManager$18(AdManager admanager, Activity activity, int x, int y, int width, int height, String page)
    {
        manager = admanager;
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.page = page;
    }

    public void run()
    {
        NativeManager.getInstance().showNative(activity, x, y, width, height, page);
    }
}
