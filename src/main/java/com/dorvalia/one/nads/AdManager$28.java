/*
 * ClickableSpan that opens url with an ACTION_VIEW intent started from the held activity, and
 * draws the span without underline.
 */
package com.dorvalia.one.nads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class AdManager$28 extends ClickableSpan
{

    final AdManager manager;
    final String url;
    final Activity activity;

    AdManager$28(AdManager admanager, String url, Activity activity)
    {
        manager = admanager;
        this.url = url;
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // Nothing is caught, so a url that no installed app can handle throws
        // ActivityNotFoundException out of onClick.
        activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint textpaint)
    {
        textpaint.setUnderlineText(false);
    }
}
