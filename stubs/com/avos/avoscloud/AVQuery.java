// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.List;

/** Queries the objects held in memory under a class name; nothing is stored unless the app saves it. */
public class AVQuery<T extends AVObject> {
    public enum CachePolicy { CACHE_ELSE_NETWORK, CACHE_ONLY, CACHE_THEN_NETWORK, IGNORE_CACHE, NETWORK_ELSE_CACHE, NETWORK_ONLY }

    protected final List<T> source = new ArrayList<>();

    public void findInBackground(FindCallback<T> callback) {
        callback.internalDone(new ArrayList<>(source), null);
    }
}
