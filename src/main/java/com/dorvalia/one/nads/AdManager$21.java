/*
 * Runnable that calls the no-argument NativeManager.showNative on the singleton, without catching
 * exceptions.
 */
package com.dorvalia.one.nads;

import com.dorvalia.one.nads.manager.NativeManager;

class AdManager$21
        implements Runnable
{

    final AdManager manager;

    AdManager$21(AdManager admanager)
    {
        manager = admanager;
    }

    public void run()
    {
        NativeManager.getInstance().showNative();
    }
}
