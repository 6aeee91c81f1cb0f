package com.zenratra.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class PlayServicesUtils {

    public interface PlayAdIdReadListener {
        void onPlayAdIdRead(String adId);
    }

    /**
     * Reads the Google advertising id off the main thread and hands it to the listener on the main
     * thread; it is empty when Play services can't give one.
     */
    public static void getPlayAdId(final Context context, final PlayAdIdReadListener listener) {
        // getAdvertisingIdInfo blocks and can't be called on the main thread, so each call starts
        // its own thread.
        new Thread(() -> {
            String adId = "";
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (info != null && info.getId() != null) {
                    adId = info.getId();
                }
            } catch (Exception e) {
                DLog.e("YiFans_PlayServices_[getPlayAdId] " + e);
            }
            final String result = adId;
            new Handler(Looper.getMainLooper()).post(() -> listener.onPlayAdIdRead(result));
        }).start();
    }
}
