/*
 * Runnable that asks NativeManager to show a native ad inside the given ViewGroup at position for
 * a page. No exception handling, so failures propagate out of run.
 */
package com.dorvalia.one.nads;

import android.view.ViewGroup;

import com.dorvalia.one.nads.manager.NativeManager;

class AdManager$19
        implements Runnable
{

    final AdManager manager;
    final ViewGroup container;
    final int position;
    final String page;

    AdManager$19(AdManager admanager, ViewGroup viewgroup, int position, String page)
    {
        manager = admanager;
        container = viewgroup;
        this.position = position;
        this.page = page;
    }

    public void run()
    {
        NativeManager.getInstance().showNative(container, position, page);
    }
}
