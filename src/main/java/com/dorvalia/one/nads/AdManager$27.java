/*
 * Runnable that shows a long Toast through the application context. The message says the named ad
 * SDK has a version error and appends the required version by plain concatenation.
 */
package com.dorvalia.one.nads;

import android.widget.Toast;

import com.zenratra.core.plugin.AppStart;

final class AdManager$27
        implements Runnable
{

    final String adName;
    final String requiredVersion;

    AdManager$27(String adName, String requiredVersion)
    {
        this.adName = adName;
        this.requiredVersion = requiredVersion;
    }

    public void run()
    {
        Toast.makeText(AppStart.mApp.getApplicationContext(), adName + " Ad SDK Version Error! You should use!" + requiredVersion, Toast.LENGTH_LONG).show();
    }
}
