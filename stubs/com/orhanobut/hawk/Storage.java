// Stand-in for the Hawk 1.x key-value store API (the served 2.x API differs): only the members this project calls.
package com.orhanobut.hawk;

/** Where Hawk keeps its values, as strings. */
public interface Storage {
    boolean put(String key, String value);

    String get(String key);

    boolean remove(String key);

    boolean contains(String key);
}
