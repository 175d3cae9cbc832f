/*
 * Keeps a Bundle of serializable values that survives recreation. onSaveInstanceState copies it
 * into the saved state, and onRestoreInstanceState adopts the whole restored bundle as the new
 * cache. setCache and getCache write and read it, and its contents are logged through the debug
 * method inherited from the logging base.
 */
package com.quavanor.mobile.activity;

import android.os.Bundle;

import com.quavanor.mobile.util.AndroidUtils;

import java.io.Serializable;

/**
 * 带缓存的android的FragmentActivity<br>
 * <p/>
 * 1:重写了onSaveInstanceState，onRestoreInstanceState方法, 方便保存数据
 */
public class BaseFragmentActivityWithCache extends BaseFragmentActivityWithLog {
    private Bundle cacheData;

    /**
     * The bundle is created lazily, so reads before any save or restore see an empty bundle.
     */
    protected Bundle getCacheData() {
        if (cacheData == null)
            cacheData = new Bundle();
        return cacheData;
    }

    private void setCacheData(Bundle cacheData) {
        this.cacheData = cacheData;
    }

    protected void setExtrasCache(String key) {
        Object b = getExtras(key);
        // Missing or non-Serializable extras are silently skipped.
        if (b instanceof Serializable)
            setCache(key, (Serializable) b);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        debug("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onStart, so values cached earlier in onCreate are replaced by the
        // restored bundle. That bundle also carries the framework's own saved keys.
        setCacheData(savedInstanceState);// 重新初始化解析缓存
        printCacheData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        debug("onSaveInstanceState");
        printCacheData();
        outState.putAll(getCacheData());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        printCacheData();
    }

    private void printCacheData() {
        debug("printCacheData");
        final Bundle cacheData = getCacheData();
        for (String key : cacheData.keySet()) {
            Object value = cacheData.getSerializable(key);
            debug(key + "=" + value);
        }
    }

    // 设置缓存数据
    public void setCache(String key, Serializable object) {
        getCacheData().putSerializable(key, object);
    }

    // 获取缓存数据
    public <T> T getCache(String key) {
        return AndroidUtils.getFromBundle(getCacheData(), key);
    }
}
