package com.zenratra.storage.cache;

import android.app.Application;

import com.zenratra.storage.m.GStorage;
import com.zenratra.utils.CacheUtils;
import com.zenratra.utils.DLog;

import java.util.HashMap;

/**
 * The save slots of each user id, kept in the SDK's cache so they persist across restarts.
 */
class StorageCache {
    private static CacheUtils cacheUtils;

    static void init(Application application) {
        // Before init, load and save only log the failure, giving null and false.
        cacheUtils = CacheUtils.get(application);
    }

    private static String key(String userid) {
        // One cache entry per user id, e.g. "YiFans_Storage_42". A null id gives
        // "YiFans_Storage_null".
        return "YiFans_Storage_" + userid;
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, GStorage> load(String userid) {
        try {
            // Any failure, a wrong stored type included, is logged and gives null.
            return (HashMap<String, GStorage>) cacheUtils.getObject(key(userid));
        } catch (Exception e) {
            DLog.e(e);
            return null;
        }
    }

    static boolean save(String userid, HashMap<String, GStorage> storages) {
        try {
            cacheUtils.putObject(key(userid), storages);
            return true;
        } catch (Exception e) {
            DLog.e(e);
            return false;
        }
    }

    /**
     * Sets the push time of the user's cached slot of that type and index.
     */
    static void resetTime(String userid, String type, int index, long time) {
        // Works on a fresh load and saves it back. A GStorage already held in memory keeps its own
        // push time.
        HashMap<String, GStorage> storages = load(userid);
        if (storages == null) return;
        for (GStorage storage : storages.values()) {
            // Matched by type and index rather than by map key, so every matching slot is set.
            if (storage != null && storage.getType().equals(type) && storage.getIndex() == index) storage.setPushTime(time);
        }
        save(userid, storages);
    }
}
