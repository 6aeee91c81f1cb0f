/*
 * Runnable that shows an interstitial ad for one page. It tags the adapter's ad data with the
 * page, passes that data to manager.mutexHide, then casts the adapter to InterstitialAdAdapter and
 * calls show.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.InterstitialAdAdapter;

class AdManager$10
        implements Runnable
{

    final AdManager manager;
    final AdAdapter adapter;
    final String page;

    AdManager$10(AdManager admanager, AdAdapter adadapter, String page)
    {
        manager = admanager;
        adapter = adadapter;
        this.page = page;
    }

    public void run()
    {
        try
        {
            adapter.getAdData().page = page;
            manager.mutexHide(adapter.getAdData());
            ((InterstitialAdAdapter)adapter).show(page);
        }
        catch (Exception exception)
        {
            // Any exception is logged and swallowed, including a ClassCastException when the
            // adapter is not an interstitial, so the ad simply does not appear.
            DLog.e(exception);
        }
    }
}
