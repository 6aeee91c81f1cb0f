/*
 * Counts the app's started activities and, when the count falls to zero after a stop, calls every
 * registered observer's foreToBackground. It is one lazily built instance; createInAppliction must
 * run before counting starts, since it registers the lifecycle callbacks with the application.
 */
package com.zenratra.t;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the app's started activities and tells the observers when the last one stops, that is
 * when the app goes from the foreground to the background.
 */
public class ForeBackManager implements Application.ActivityLifecycleCallbacks {

    public interface ToBackgroundObserver {
        void foreToBackground();
    }

    /**
     * Copy-on-write, so an observer may register others while being told.
     */
    private final List<ToBackgroundObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Number of activities started and not yet stopped.
     */
    private int startedActivities = 0;

    private static class InstanceHolder {
        private static final ForeBackManager instance = new ForeBackManager();
    }

    public static ForeBackManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Starts counting for this application; observers of an earlier application are dropped.
     */
    public void createInAppliction(Application application) {
        observers.clear();
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void registerBackgroundObserver(ToBackgroundObserver observer) {
        // Duplicates are not filtered: an observer added twice is told twice.
        observers.add(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // The count is clamped at zero, so a stop without a matching start cannot leave it
        // negative. Example: if one activity was already started before registration, its stop
        // takes the count from 0 to -1; it is reset to 0 and the observers are told. The observers
        // are told again each time the count reaches zero.
        if (startedActivities <= 0) {
            startedActivities = 0;
            for (ToBackgroundObserver observer : observers) {
                observer.foreToBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
