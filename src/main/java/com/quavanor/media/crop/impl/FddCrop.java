/*
 * Process-wide crop facade that forwards calls to whatever IFddCrop backend was passed to init,
 * and carries the options object that backends read. Callers fetch the single instance with get(),
 * call init once, start a crop from an Activity or a Fragment, then pass the result code and
 * Intent to onFinishCrop to get the cropped image Uri. Until init runs, every call only logs an
 * error and does nothing, and onFinishCrop returns null.
 */
package com.quavanor.media.crop.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.quavanor.media.crop.IFddCrop;
import com.quavanor.media.util.FddMediaLog;

import java.io.File;
import java.util.Locale;

public class FddCrop {

    private FddCrop() {

    }

    /**
     * Holder idiom: the instance is created lazily on the first get(), with the thread safety of
     * class initialization.
     */
    private static class SingletonHolder {
        private static final FddCrop S_FDD_CROP = new FddCrop();
    }

    public static FddCrop get() {
        return SingletonHolder.S_FDD_CROP;
    }

    /**
     * Null until init; a later init replaces the backend.
     */
    private IFddCrop mFddMediaCrop;

    public void init(IFddCrop iCrop) {
        mFddMediaCrop = iCrop;
    }

    /**
     * The backend check runs before the path check, so without init even an empty src is only
     * logged, not thrown.
     */
    public void startCrop(Context context, Fragment fragment, @NonNull String src, @NonNull FddCropOptions options, int requestCode) {
        //noinspection ConstantConditions
        if (mFddMediaCrop == null) {
            FddMediaLog.e("FddMediaCrop should call init() first . ");
            return;
        }

        if (TextUtils.isEmpty(src)) {
            throw new IllegalArgumentException("sourcePath should not be null");
        }

        mFddMediaCrop.startCrop(context, fragment, src, options, requestCode);
    }

    public void startCrop(Context context, Activity activity, @NonNull String src, @NonNull FddCropOptions options, int requestCode) {
        //noinspection ConstantConditions
        if (mFddMediaCrop == null) {
            FddMediaLog.e("FddMediaCrop should call init() first . ");
            return;
        }

        if (TextUtils.isEmpty(src)) {
            throw new IllegalArgumentException("sourcePath should not be null");
        }

        mFddMediaCrop.startCrop(context, activity, src, options, requestCode);
    }

    public Uri onFinishCrop(int resultCode, Intent result) {
        //noinspection ConstantConditions
        if (mFddMediaCrop == null) {
            FddMediaLog.e("FddMediaCrop should call init() first . ");
            return null;
        }

        return mFddMediaCrop.onFinishCrop(resultCode, result);
    }


    public static class FddCropOptions {

        public Uri destinationUri;
        public float aspectRatioX, aspectRatioY;
        public int maxWidth, maxHeight;

        public FddCropOptions() {
        }

        /**
         * Points the destination at a new JPEG named by the current millisecond time in
         * cacheImagesDir, e.g. time 1234 gives cacheImagesDir/1234.jpg; returns this for chaining.
         */
        public FddCropOptions createDefault(String cacheImagesDir) {
            destinationUri = Uri.fromFile(new File(cacheImagesDir,
                    String.format(Locale.US, "%s.jpg",
                            System.currentTimeMillis())));
            return this;
        }

        public FddCropOptions of(@NonNull Uri uri) {
            this.destinationUri = uri;
            return this;
        }

        public FddCropOptions withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
            return this;
        }

        /**
         * The IntRange bounds are lint hints only; any value is stored as given. Sizes and ratios
         * that are never set stay 0.
         */
        public FddCropOptions withMaxResultSize(@IntRange(from = 100) int width, @IntRange(from = 100) int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

    }
}
