/*
 * Click listener for the age dialog's confirm action. If birthDateText no longer shows the
 * "MM/YYYY " placeholder, it dismisses the dialog, turns the age policy flag off and caches it
 * under "age_policy". It then passes selectedAge to BaseAgent.setAge and runs NGAdsAgent.initData.
 */
package com.dorvalia.one.nads;

import android.app.Dialog;
import android.view.View;

import com.zenratra.core.plugin.AppStart;
import com.zenratra.core.plugin.BaseAgent;
import com.zenratra.core.plugin.Constant;

class AdManager$30
        implements android.view.View.OnClickListener
{

    final AdManager manager;
    final Dialog dialog;

    AdManager$30(AdManager admanager, Dialog dialog)
    {
        manager = admanager;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // The trailing space matches the placeholder AdManager$31 writes. While that text is still
        // shown, the click does nothing.
        if (!"MM/YYYY ".equals(manager.birthDateText.getText()))
        {
            dialog.dismiss();
            Constant.isShowAgePolicy = false;
            AppStart.cache.putBoolean("age_policy", Constant.isShowAgePolicy);
            BaseAgent.setAge(manager.selectedAge);
            NGAdsAgent.initData(AppStart.mApp);
        }
    }
}
