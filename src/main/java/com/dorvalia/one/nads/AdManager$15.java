/*
 * Runnable that shows an interstitial for a page, with the call to mutexHide made optional by
 * needMutexHide. The adapter's ad data is tagged with the page, then the adapter is cast to
 * InterstitialAdAdapter and shown.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.ads.model.AdBase;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.InterstitialAdAdapter;

class AdManager$15
        implements Runnable
{

    final AdManager manager;
    final AdAdapter adapter;
    final String page;
    final boolean needMutexHide;
    /**
     * This is the object handed to mutexHide. It is passed in separately and need not be the same
     * object as adapter.getAdData().
     */
    final AdBase adData;

    AdManager$15(AdManager admanager, AdAdapter adadapter, String page, boolean needMutexHide, AdBase adbase)
    {
        manager = admanager;
        adapter = adadapter;
        this.page = page;
        this.needMutexHide = needMutexHide;
        adData = adbase;
    }

    public void run()
    {
        try
        {
            adapter.getAdData().page = page;
            // When needMutexHide is false, any ad already visible stays on screen during this
            // interstitial.
            if(needMutexHide){
                manager.mutexHide(adData);
            }
            ((InterstitialAdAdapter)adapter).show(page);
        }
        catch (Exception exception)
        {
            // A failed cast or show is logged and swallowed.
            DLog.e(exception);
        }
    }
}
