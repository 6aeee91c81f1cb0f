/*
 * Runnable that shows a splash ad for a page on the adapter it was given. It tags the ad data with
 * the page, passes it to manager.mutexHide, attaches exitListener and calls show.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.adboost.listener.ExitListener;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.SplashAdAdpter;

class AdManager$13
        implements Runnable
{

    final AdManager manager;
    final AdAdapter adapter;
    final String page;
    final ExitListener exitListener;

    AdManager$13(AdManager admanager, AdAdapter adadapter, String page, ExitListener exitlistener)
    {
        manager = admanager;
        adapter = adadapter;
        this.page = page;
        exitListener = exitlistener;
    }

    public void run()
    {
        try
        {
            adapter.getAdData().page = page;
            manager.mutexHide(adapter.getAdData());
            ((SplashAdAdpter)adapter).setAdListener(exitListener);
            ((SplashAdAdpter)adapter).show(page);
        }
        catch (Exception exception)
        {
            // Any exception, including the adapter not being a SplashAdAdpter, is logged and
            // swallowed.
            DLog.e(exception);
        }
    }
}
