package com.zenratra.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.adjust.sdk.Adjust;
import com.dorvalia.stub.AdjustBackend;
import com.zenratra.stub.VendorServer;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests need of the host: the vendor's servers started and pointed at, Facebook started as
 * Android's provider start does it, and a wait that runs the main looper.
 */
public final class Host {
    private static VendorServer vendor;
    private static AdjustBackend adjust;
    private static int throttleCalls = 0;

    private Host() {
    }

    /**
     * Later calls return the same server; the two URL properties are set only on the first call,
     * with that server's port.
     */
    public static synchronized VendorServer vendor() {
        if (vendor == null) {
            try {
                vendor = new VendorServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("zenratra.auth.url", vendor.url() + "/auth/");
            System.setProperty("zenratra.storage.url", vendor.url() + "/archives/");
        }
        return vendor;
    }

    /** Starts the game's activity the way Android does, with Adjust pointed at its stand-in. */
    public static ActivityController<AppActivity> startGame() {
        // Called first, so the server runs and its URL properties are set before the activity
        // starts.
        vendor();
        synchronized (Host.class) {
            // One backend serves all later starts. It is created under the same class lock as
            // vendor(), and a failure to create it fails the test.
            if (adjust == null) {
                try {
                    adjust = new AdjustBackend();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Android grants the manifest's normal permissions at install; Robolectric only on request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // This has to run before setup, so Adjust's options are in place before the activity
        // starts.
        adjust.pointAdjust(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Waits until Adjust has its adid from the stand-in. */
    public static String awaitAdid() {
        await(() -> Adjust.getAdid() != null);
        return Adjust.getAdid();
    }

    /** The lines logged under the tag so far. */
    public static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }

    public static void startFacebook() {
        // Android creates the manifest's FacebookInitProvider at start; Robolectric only on request.
        FacebookSdk.setExecutor(task -> { });
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /**
     * The storage singleton outlives a test and throttles saves by the clock, which starts anew in
     * each test: the clock is moved an hour past the last test's start.
     */
    public static void passSaveThrottle() {
        // Each call moves the clock one hour more than the call before: the first call idles 1 h,
        // the third 3 h. So every test's save lands one hour past the previous one's.
        throttleCalls++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(throttleCalls));
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) {
        // This is wall-clock time. idle() runs only tasks that are already due and never moves the
        // looper's clock. A condition that already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Leaves the servers' threads time to answer between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
