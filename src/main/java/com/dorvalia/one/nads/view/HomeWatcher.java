/*
 * Listens for the close-system-dialogs broadcast and, when its "reason" extra is "homekey", calls
 * the listener. The receiver does nothing until startWatch registers it with the context given to
 * the constructor.
 */
package com.dorvalia.one.nads.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the Home key through the system's close-dialogs broadcast.
 */
public class HomeWatcher extends BroadcastReceiver {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private final Context context;
    private OnHomePressedListener listener;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is read only when a broadcast arrives, so it may be set before or after this
     * call.
     */
    public void startWatch() {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other reason, with no reason, or with no listener set are ignored.
        if ("homekey".equals(intent.getStringExtra("reason")) && listener != null) {
            listener.onHomePressed();
        }
    }
}
