/*
 * Provides an in-memory cache for each fragment, keyed by the current user id with the caller's
 * key appended. Entries are therefore looked up per user; for example, user id 7 with key "orders"
 * is stored under "7orders".
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;

import java.util.HashMap;

/**
 * fragment缓存
 *
 */
public class BaseCacheFragment extends BaseManagerFragment {
    private final static String TAG = BaseCacheFragment.class.getSimpleName();

    private HashMap<String, Object> mCacheMap = new HashMap<>();


    @SuppressWarnings("unchecked")
    protected <T> T getCacheObj(String key) {
        try {
            // Because T is erased, a wrong type shows up at the caller's assignment, not inside
            // this try. Anything caught here is logged and yields null.
            return (T) mCacheMap.get(getUserId() + key);
        } catch (Exception ex) {
            LogUtils.e(TAG, Log.getStackTraceString(ex));
        }
        return null;
    }

    protected void addCache(String key, Object value) {
        mCacheMap.put(getUserId() + key, value);
    }

    protected void clearCache() {
        mCacheMap.clear();
    }
}
