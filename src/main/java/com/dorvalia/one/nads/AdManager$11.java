/*
 * Timer task that looks up a ready splash adapter for its page. When one exists, it records the
 * adapter in manager.onShowMap and posts AdManager$11$1 to BaseAgent.HANDLER to show it. Otherwise
 * it logs the failure in debug builds and asks the manager to cache splash ads.
 */
package com.dorvalia.one.nads;

import com.zenratra.core.plugin.BaseAgent;
import com.zenratra.utils.DLog;
import com.dorvalia.one.adboost.listener.ExitListener;
import com.dorvalia.one.nads.ad.AdAdapter;

import java.util.TimerTask;

class AdManager$11 extends TimerTask
{

    final AdManager manager;
    final String page;
    final ExitListener exitListener;

    AdManager$11(AdManager admanager, String page, ExitListener exitlistener)
    {
        manager = admanager;
        this.page = page;
        exitListener = exitlistener;
    }

    public void run()
    {
        AdAdapter adadapter = manager.getReadyAdAdapter("splash", page);
        if (adadapter != null)
        {
            // The entry is keyed by the hash of "splash" and is stored on the timer thread before
            // the posted show runs.
            manager.onShowMap.put("splash".hashCode(), adadapter);
            BaseAgent.HANDLER.post(new AdManager$11$1(this, adadapter));
            return;
        }
        if (DLog.isDebug())
        {
            DLog.d("NGAds_AdManager_show splash fail!");
        }
        // With no ready adapter, nothing is shown and "show splash" is passed along with the type
        // to manager.cache.
        manager.cache("splash", "show splash");
    }
}
