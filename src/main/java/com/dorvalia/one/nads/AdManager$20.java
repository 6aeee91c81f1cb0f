/*
 * Runnable that hides the native ad. It clears manager.nativeIsShow first, then calls
 * NativeManager.removeNative. If removal throws, the error is logged and the flag stays false.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.nads.manager.NativeManager;

class AdManager$20
        implements Runnable
{

    final AdManager manager;

    AdManager$20(AdManager admanager)
    {
        manager = admanager;
    }

    @Override
    public void run()
    {
        try
        {
            manager.nativeIsShow = false;
            NativeManager.getInstance().removeNative();
        }
        catch (Exception exception)
        {
            DLog.e("AdsAgent hideNative error", exception);
        }
    }
}
