/*
 * Click listener that opens the manager's date dialog for the held activity by calling
 * showDateDialog on each click.
 */
package com.dorvalia.one.nads;

import android.app.Activity;
import android.view.View;

class AdManager$29
        implements android.view.View.OnClickListener
{

    final AdManager manager;
    final Activity activity;

    AdManager$29(AdManager admanager, Activity activity)
    {
        manager = admanager;
        this.activity = activity;
    }

    public void onClick(View view)
    {
        manager.showDateDialog(activity);
    }
}
