package com.quavanor.app.utils;

import android.content.Context;

/**
 * The same object cache as CacheUtil, under the names older screens use.
 */
public class CacheUtils {

    public static Object readObject(Context context, String key) {
        return CacheUtil.readObject(context, key);
    }

    public static boolean saveObject(Context context, String key, Object value) {
        return CacheUtil.saveObject(context, key, value);
    }

    public static void removeObject(Context context, String key) {
        CacheUtil.removeCache(context, key);
    }

    public static Object getCache(Context context, String key) {
        return CacheUtil.readObject(context, key);
    }

    public static void putCache(Context context, String key, Object value) {
        CacheUtil.saveObject(context, key, value);
    }

    public static Object read(Context context, String key) {
        return CacheUtil.readObject(context, key);
    }

    public static void save(Context context, String key, Object value) {
        CacheUtil.saveObject(context, key, value);
    }

    public static Object load(Context context, String key) {
        return CacheUtil.readObject(context, key);
    }

    public static Object loadCache(Context context, String key) {
        return CacheUtil.readObject(context, key);
    }

    public static void saveCache(Context context, String key, Object value) {
        CacheUtil.saveObject(context, key, value);
    }

    public static Object readCache(Context context, String key) {
        return CacheUtil.readObject(context, key);
    }

    public static void writeCache(Context context, String key, Object value) {
        CacheUtil.saveObject(context, key, value);
    }
}
