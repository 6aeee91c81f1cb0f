/*
 * Forwards each call to StorageManager's single instance with the fixed slot type "game" and index
 * 0, so the app works with exactly one slot through these methods.
 */
package com.zenratra.storage;

import android.app.Application;

import com.zenratra.storage.cache.StorageManager;
import com.zenratra.storage.m.GStorage;

/**
 * The app's one save slot, over StorageManager.
 */
public class YFStorageAgent {
    /**
     * Together with STORAGE_INDEX, these name the slot every method here works on; CloudSync uses
     * them as the cloud key prefix "game_0_".
     */
    private static final String STORAGE_TYPE = "game";
    private static final int STORAGE_INDEX = 0;

    /**
     * Starts the storage and, through it, the auth SDK.
     */
    public static void onApploctionCreated(Application application) {
        StorageManager.getInstance().init(application, 0);
    }

    public static void openCloudArchive(boolean open) {
        StorageManager.getInstance().setCloudEnabled(open);
    }

    public static void syncCompareStorage(SyncCallBack callBack) {
        StorageManager.getInstance().syncCompareStorage(STORAGE_TYPE, STORAGE_INDEX, callBack);
    }

    public static void setStorage(GStorage storage, SaveCallBack callBack) {
        StorageManager.getInstance().setStorage(STORAGE_TYPE, STORAGE_INDEX, storage, callBack);
    }

    public static boolean set(String key, String value) {
        return StorageManager.getInstance().setValue(STORAGE_TYPE, STORAGE_INDEX, key, value);
    }

    public static void save(SaveCallBack callBack) {
        StorageManager.getInstance().save(callBack);
    }

    public static String getStringValue(String key) {
        GStorage storage = StorageManager.getInstance().getStorage(STORAGE_TYPE, STORAGE_INDEX);
        // Null when the slot does not exist yet or has no archive under the key.
        return storage == null ? null : storage.getArchive(key);
    }
}
