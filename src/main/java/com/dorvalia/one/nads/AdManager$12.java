package com.dorvalia.one.nads;

import com.dorvalia.one.ads.common.AdType;
import com.dorvalia.one.nads.view.HomeWatcher;

/**
 * Home-button listener that records whether no splash is currently on show.
 */
class AdManager$12
        implements HomeWatcher.OnHomePressedListener
{

    final AdManager manager;

    AdManager$12(AdManager admanager)
    {
        manager = admanager;
    }

    public void onHomePressed()
    {
        // A null map, an empty map or no splash key all count as no splash showing.
        manager.hasShowSplash = AdManager.getInstance().onShowMap == null || AdManager.getInstance().onShowMap.size() == 0 || AdManager.getInstance().onShowMap.indexOfKey(AdType.TYPE_SPLASH_HASH) < 0;
    }
}
