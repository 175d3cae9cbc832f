/*
 * Gives each fragment instance its own in-memory object cache whose keys are prefixed with
 * getCacheKeyId(), so the same key under different agent ids never collides; clearCache empties
 * all of it.
 */
package com.quavanor.app.fragment.base;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.util.HashMap;

public class BaseCacheFragment extends BaseManagerFragment {

    private static final String TAG = BaseCacheFragment.class.getSimpleName();

    private HashMap<String,Object> cache = new HashMap<>();

    protected <T> T getCache(String key){
        Object data = null;
        try {
            data = cache.get(getCacheKeyId() + key);
        } catch (Exception e) {
             LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        // Unchecked cast: a wrong expected type fails at the caller; a miss, or an exception while
        // building the key, gives null.
        return (T) data;
    }

    protected void putCache(String key, Object data){
        cache.put(getCacheKeyId() + key, data);
    }

    protected void clearCache(){
        cache.clear();
    }
}
