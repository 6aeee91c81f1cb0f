/*
 * Stand-in for the ad networks' full-screen ad: a plain full-screen view with the ad's word and a
 * Close button, reporting to the adapter's listener as a network does. Not part of the app.
 */
package com.dorvalia.stub.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvalia.one.nads.listener.AdsListener;
import com.dorvalia.one.nads.model.AdsData;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

final class PlainScreen {
    private PlainScreen() {
    }

    /** The activity on screen, as a network's SDK finds it. */
    static Activity currentActivity() {
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
    }

    static void show(AdsData ad, AdsListener listener, String word, Runnable onClose) {
        Activity activity = currentActivity();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText(word);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> {
            dialog.dismiss();
            if (onClose != null) onClose.run();
            listener.onAdClosed(ad);
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
        listener.onAdShow(ad);
    }
}
