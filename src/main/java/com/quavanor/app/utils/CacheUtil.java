package com.quavanor.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept under a key as files in the app's cache folder ("obj_cache"), read
 * back after a restart. Saving null removes the entry.
 */
public class CacheUtil {

    private static final String DIR = "obj_cache";

    private static File fileOf(Context context, String key) {
        File dir = new File(context.getCacheDir(), DIR);
        dir.mkdirs();
        return new File(dir, String.valueOf(key).replace('/', '_'));
    }

    /** The object saved under key, or null when there is none or it cannot be read. */
    public static Object readObject(Context context, String key) {
        File f = fileOf(context, key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves value under key (it must be Serializable); null removes the key. Answers whether it was written. */
    public static boolean saveObject(Context context, String key, Object value) {
        if (value == null) {
            removeCache(context, key);
            return true;
        }
        if (!(value instanceof Serializable)) {
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(context, key)))) {
            out.writeObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Object getCache(Context context, String key) {
        return readObject(context, key);
    }

    public static void putCache(Context context, String key, Object value) {
        saveObject(context, key, value);
    }

    public static void removeCache(Context context, String key) {
        fileOf(context, key).delete();
    }

    /** Deletes the files of the external cache folder. */
    public static void clearExternalCache(Context context) {
        delete(context.getExternalCacheDir());
    }

    /** Bytes held by the external cache folder. */
    public static long getCacheSize(Context context) {
        return size(context.getExternalCacheDir());
    }

    private static void delete(File f) {
        if (f == null || !f.exists()) {
            return;
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                if (c.isDirectory()) {
                    delete(c);
                }
                c.delete();
            }
        }
    }

    private static long size(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long n = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                n += size(c);
            }
        }
        return n;
    }
}
