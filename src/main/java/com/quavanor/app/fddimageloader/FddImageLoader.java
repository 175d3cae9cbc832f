/*
 * Static facade over one IImageLoader implementation. init chooses the supplied implementation or
 * a default GlideImageLoaderImpl, keeps the configuration and passes it to the implementation's
 * init. The loadeImage overloads only create a builder; its execute reaches the implementation
 * through getImageLoaderImpl. The download and cache methods do nothing before init, and the size
 * and path queries then return 0 and an empty string.
 */
package com.quavanor.app.fddimageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.impl.GlideImageLoaderImpl;
import com.quavanor.app.fddimageloader.impl.IImageLoader;

import java.io.File;

public class FddImageLoader {
    private static FddImageLoaderConfiguration sConfiguration;
    private static IImageLoader sImageLoaderImpl;

    public static void init(Context context, FddImageLoaderConfiguration configuration){
        init(context, configuration, null);
    }

    /**
     * Calling init again replaces both the implementation and the configuration; the
     * implementation's init gets the same configuration object that getConfiguration later
     * returns.
     */
    public static void init(Context context, FddImageLoaderConfiguration configuration, IImageLoader imageLoaderImpl){
        if(imageLoaderImpl != null){
            sImageLoaderImpl = imageLoaderImpl;
        }else{
            sImageLoaderImpl = new GlideImageLoaderImpl();
        }
        sConfiguration = configuration;
        sImageLoaderImpl.init(context, configuration);
    }


    /**
     * No check is made here, but the builder's execute dereferences the implementation directly,
     * so init must have run before execute.
     */
    public static FddImageLoaderBuilder loadeImage(ImageView imageView, int resId) {
        return new FddImageLoaderBuilder(imageView, resId);
    }

    public static FddImageLoaderBuilder loadeImage(ImageView imageView, File file) {
        return new FddImageLoaderBuilder(imageView, file);
    }

    public static FddImageLoaderBuilder loadeImage(ImageView imageView, String url) {
        return new FddImageLoaderBuilder(imageView, url);
    }

    public static FddImageLoaderBuilder loadeImage(ImageView imageView, Uri uri) {
        return new FddImageLoaderBuilder(imageView, uri);
    }

    public static void downloadImageOnly(Context context, String url, FddImageDownloadCallBack callBack) {
        if (sImageLoaderImpl != null) {
            sImageLoaderImpl.downloadImage(context, url, callBack);
        }
    }
    public static void downloadImageOnly(String url, FddImageDownloadCallBack callBack) {
        if (sImageLoaderImpl != null) {
            sImageLoaderImpl.downloadImage(url, callBack);
        }
    }

    public static void clearImageView(ImageView imageView) {
        if (sImageLoaderImpl != null) {
            sImageLoaderImpl.clearImageView(imageView);
        }
    }

    public static void cleanDiskCache(final DiskClearCallBack callBack) {
        if (sImageLoaderImpl != null) {
            sImageLoaderImpl.cleanDiskCache(callBack);
        }
    }

    public static void cleanMemoryCache() {
        if (sImageLoaderImpl != null) {
            sImageLoaderImpl.cleanMemoryCache();
        }
    }

    /**
     * Before init this returns 0, the same as an empty cache.
     */
    public static long getDiskCacheSize() {
        if (sImageLoaderImpl != null) {
            return sImageLoaderImpl.getDiskCacheSize();
        }
        return 0;
    }

    public static String getDiskAbsolutePath() {
        if (sImageLoaderImpl != null) {
            return sImageLoaderImpl.getDiskCacheAbsolutePath();
        }
        return "";
    }

    /**
     * Package-private so that only FddImageLoaderBuilder in this package reaches the
     * implementation.
     */
    static IImageLoader getImageLoaderImpl() {
        return sImageLoaderImpl;
    }

    public static FddImageLoaderConfiguration getConfiguration(){
        return sConfiguration;
    }

    /**
     * Passed through to the implementation's cleanDiskCache, which decides when onFinished fires.
     */
    public interface DiskClearCallBack {
        void onFinished();
    }
}
