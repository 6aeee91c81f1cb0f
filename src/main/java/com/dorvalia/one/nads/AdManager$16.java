/*
 * Runnable that shows an offer wall for a page by casting the adapter to OfferWallAdapter. Unlike
 * the interstitial and splash runnables, it neither tags the ad data nor calls mutexHide, and it
 * only logs any exception.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.OfferWallAdapter;

class AdManager$16
        implements Runnable
{

    final AdManager manager;
    final AdAdapter adapter;
    final String page;

    AdManager$16(AdManager admanager, AdAdapter adadapter, String page)
    {
        manager = admanager;
        adapter = adadapter;
        this.page = page;
    }

    public void run()
    {
        try
        {
            ((OfferWallAdapter)adapter).show(page);
        }
        catch (Exception exception)
        {
            DLog.e(exception);
        }
    }
}
