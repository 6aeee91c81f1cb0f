package com.zenratra.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept as files in the app's private storage, one file a key, so they persist
 * across restarts.
 */
public class CacheUtils {
    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
    }

    public static CacheUtils get(Context context) {
        // Each call builds a new instance over the same directory; the directory itself is made
        // only on the first put.
        return new CacheUtils(new File(context.getFilesDir(), "YiFansCache"));
    }

    private File file(String key) {
        return new File(dir, key);
    }

    /**
     * The object kept under the key, or null when there is none.
     */
    public Object getObject(String key) throws IOException, ClassNotFoundException {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // readObject throws ClassNotFoundException when the stored class can no longer be found.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }

    /**
     * Written to a temporary file first, so a failed write leaves the old value in place.
     */
    public void putObject(String key, Serializable value) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File tmp = new File(dir, key + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        }
        // Within one directory the rename replaces the old file in one step, so a reader gets the
        // old or the new object, never a partial one.
        if (!tmp.renameTo(file(key))) {
            throw new IOException("Can't write " + key);
        }
    }

    public void remove(String key) {
        // The delete result is ignored, so removing a missing key does nothing.
        file(key).delete();
    }

    public void putBoolean(String key, boolean value) {
        try {
            putObject(key, value);
        } catch (IOException e) {
            DLog.e(e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            Object value = getObject(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        } catch (Exception e) {
            DLog.e(e);
            return defaultValue;
        }
    }
}
