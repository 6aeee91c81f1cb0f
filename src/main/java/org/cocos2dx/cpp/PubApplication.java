/*
 * Sets up the application process: after the base class starts, it notifies the storage agent of
 * app creation, and it installs multidex once the base context is attached.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.zenratra.storage.YFStorageAgent;
import com.dorvalia.one.BaseApplication;

public class PubApplication extends BaseApplication {

    public PubApplication() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        YFStorageAgent.onApploctionCreated(this);
        Log.d("XXXXX", "XXXXX   YFStorageAgent.onApploctionCreated(this);" );
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
