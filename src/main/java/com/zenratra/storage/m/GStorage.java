package com.zenratra.storage.m;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One save slot: archives of two-character keys, the slot's time under key "m", and which archives
 * changed since the last push.
 */
public class GStorage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept among the archives, so it is pushed and fetched like any other. A slot archive must not
     * use "m" as its own key.
     */
    public static final String TIME_KEY = "m";
    /**
     * A background push of a slot waits this long after its last push.
     */
    private static final long PUSH_SPACE = 60 * 1000;

    private final String type;
    private final int index;
    private final HashMap<String, String> archives = new HashMap<>();
    /**
     * Serialized along with the archives and push time, so changes not yet pushed survive a
     * restart through the cache.
     */
    private final HashSet<String> changedKeys = new HashSet<>();
    private long pushTime = 0;

    public GStorage(String type, int index) {
        this.type = type;
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Any archive but the time itself stamps the slot's time with now.
     */
    public void putArchive(String key, String value) {
        archives.put(key, value);
        changedKeys.add(key);
        if (!TIME_KEY.equals(key)) {
            // Stamped even when the value is unchanged, as milliseconds since the epoch in
            // decimal.
            archives.put(TIME_KEY, String.valueOf(System.currentTimeMillis()));
            changedKeys.add(TIME_KEY);
        }
    }

    public String getArchive(String key) {
        return archives.get(key);
    }

    public HashMap<String, String> getArchives() {
        // A copy: changing it changes neither the slot nor its changed keys.
        return new HashMap<>(archives);
    }

    public boolean isEmpty() {
        return archives.isEmpty();
    }

    public long getTime() {
        try {
            // A missing or non-numeric time counts as 0, older than any stamped slot.
            return Long.parseLong(archives.get(TIME_KEY));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public HashMap<String, String> getChangedArchives() {
        HashMap<String, String> changed = new HashMap<>();
        for (String key : changedKeys) {
            changed.put(key, archives.get(key));
        }
        return changed;
    }

    /**
     * The slot now stands as in the cloud: nothing is changed, and the push space starts now.
     */
    public void pushed() {
        changedKeys.clear();
        pushTime = System.currentTimeMillis();
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * Whether a background push may go now: the slot was never pushed, or long enough ago.
     */
    public boolean timeSpaceIsAble() {
        // Example: a slot pushed at t may push again in the background from t + 60000 ms.
        return pushTime == 0 || System.currentTimeMillis() - pushTime >= PUSH_SPACE;
    }

    /**
     * A slot loaded from the cache may be pushed at once.
     */
    public void reset() {
        pushTime = 0;
    }
}
