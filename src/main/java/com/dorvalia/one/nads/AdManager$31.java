/*
 * Click listener that resets birthDateText to the "MM/YYYY " placeholder, which AdManager$30
 * treats as no date chosen.
 */
package com.dorvalia.one.nads;

import android.view.View;

class AdManager$31
        implements android.view.View.OnClickListener
{

    final AdManager manager;

    AdManager$31(AdManager admanager)
    {
        manager = admanager;
    }

    public void onClick(View view)
    {
        manager.birthDateText.setText("MM/YYYY ");
    }
}
