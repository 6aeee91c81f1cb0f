/*
 * Posted by AdManager$11 once a ready splash adapter is found, and reads page, manager and
 * exitListener through that task.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.SplashAdAdpter;

class AdManager$11$1
        implements Runnable
{

    final AdManager$11 task;
    final AdAdapter adapter;

    AdManager$11$1(AdManager$11 splashTask, AdAdapter adadapter)
    {
        task = splashTask;
        adapter = adadapter;
    }

    public void run()
    {
        try
        {
            // The page is set before mutexHide runs, so mutexHide receives data already tagged
            // with this page.
            adapter.getAdData().page = task.page;
            task.manager.mutexHide(adapter.getAdData());
            ((SplashAdAdpter)adapter).setAdListener(task.exitListener);
            ((SplashAdAdpter)adapter).show(task.page);
        }
        catch (Exception exception)
        {
            // Failures, such as the adapter not being a SplashAdAdpter, are only logged, so the
            // splash is skipped without notifying exitListener from here.
            DLog.e(exception);
        }
    }
}
