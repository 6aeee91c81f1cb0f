/*
 * Value change listener for a NumberPicker. Its onValueChange does nothing, so a new value is not
 * recorded on the manager.
 */
package com.dorvalia.one.nads;

import android.widget.NumberPicker;

class AdManager$33
        implements NumberPicker.OnValueChangeListener
{

    final AdManager manager;

    AdManager$33(AdManager admanager)
    {
        manager = admanager;
    }

    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
    }
}
