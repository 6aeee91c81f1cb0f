/*
 * Runnable that shows the banner through the BannerManager singleton, and lets any exception
 * escape run.
 */
package com.dorvalia.one.nads;

import com.dorvalia.one.nads.manager.BannerManager;

class AdManager$24
        implements Runnable
{

    final AdManager manager;

    AdManager$24(AdManager admanager)
    {
        manager = admanager;
    }

    public void run()
    {
        BannerManager.getInstance().showBanner();
    }
}
