// Stand-in for the Hawk 1.x key-value store API (the served 2.x API differs): only the members this project calls.
package com.orhanobut.hawk;

import android.content.Context;

/**
 * Key-value store: Hawk.init(context)...build(), then put/get. Values are kept as "type:text" for
 * String, Boolean, Integer, Long, Float and Double.
 */
public final class Hawk {
    private static Storage storage;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuilt(HawkBuilder builder) {
        storage = builder.storage;
    }

    public static <T> boolean put(String key, T value) {
        if (key == null) {
            throw new NullPointerException("Key cannot be null");
        }
        if (value == null) {
            return remove(key);
        }
        return storage.put(key, value.getClass().getSimpleName() + ":" + value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = storage.get(key);
        if (stored == null) {
            return null;
        }
        int colon = stored.indexOf(':');
        String type = stored.substring(0, colon);
        String text = stored.substring(colon + 1);
        switch (type) {
            case "Boolean":
                return (T) Boolean.valueOf(text);
            case "Integer":
                return (T) Integer.valueOf(text);
            case "Long":
                return (T) Long.valueOf(text);
            case "Float":
                return (T) Float.valueOf(text);
            case "Double":
                return (T) Double.valueOf(text);
            default:
                return (T) text;
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String key) {
        return storage.remove(key);
    }

    public static boolean contains(String key) {
        return storage.contains(key);
    }
}
