/*
 * Runnable that shows a video ad for a page. A cast failure or show error is logged, and no
 * mutexHide call is made.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.VideoAdAdapter;

class AdManager$17
        implements Runnable
{

    final AdManager manager;
    final AdAdapter adapter;
    final boolean needRewarded;
    final String page;

    AdManager$17(AdManager admanager, AdAdapter adadapter, boolean needRewarded, String page)
    {
        manager = admanager;
        adapter = adadapter;
        this.needRewarded = needRewarded;
        this.page = page;
    }

    public void run()
    {
        try
        {
            VideoAdAdapter videoadadapter = (VideoAdAdapter)adapter;
            // The flag is written onto the adapter before show, so this call's value replaces
            // whatever an earlier show left there.
            videoadadapter.needRewarded = needRewarded;
            videoadadapter.show(page);
        }
        catch (Exception exception)
        {
            DLog.e(exception);
        }
    }
}
