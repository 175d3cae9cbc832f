/*
 * Process-wide image-display facade: get() returns the lazily created single instance, init stores
 * the IFddMediaLoader backend, and display forwards to it.
 */
package com.quavanor.media.loader.impl;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.quavanor.media.loader.IFddMediaLoader;
import com.quavanor.media.util.FddMediaLog;

public class FddMediaLoader {

    private FddMediaLoader() {

    }

    private static class SingletonHolder {
        private static final FddMediaLoader sFddMediaLoader = new FddMediaLoader();
    }

    public static FddMediaLoader get() {
        return SingletonHolder.sFddMediaLoader;
    }

    /**
     * Null until init; a later init replaces the backend.
     */
    private IFddMediaLoader mLoader;

    public void init(IFddMediaLoader loader) {
        mLoader = loader;
    }

    /**
     * Before init, display only logs an error and leaves the ImageView untouched.
     */
    public void display(@NonNull ImageView iv, @NonNull String path) {
        //noinspection ConstantConditions
        if (mLoader == null) {
            FddMediaLog.e("FddMediaLoader should call init() first . ");
            return;
        }

        mLoader.display(iv, path);
    }

}
