/*
 * Chainable global settings for the image loader, plus a Getter that supplies fallbacks when no
 * configuration exists. The constructor creates the Getter bound to this instance and sets the
 * memory cache limit to one eighth of the JVM's maximum heap. Example: a maxMemory of 268435456
 * bytes gives 33554432. The disk cache limit stays 0 and the external cache name stays null until
 * set. FddImageLoaderUtils replaces an empty name with DEFAULT_DISK_EXTERNAL_CACHE_NAME.
 */
package com.quavanor.app.fddimageloader;

import android.graphics.Bitmap;

public class FddImageLoaderConfiguration {
    /**
     * Public static and not final, so any code may reassign these defaults; 100 * 1024 * 1024 is
     * 104857600 bytes, and the constructor does not apply it.
     */
    public static int DEFAULT_DISK_CACHE_MAX_SIZE = 100 * 1024 * 1024;
    public static String DEFAULT_DISK_EXTERNAL_CACHE_NAME = "imageloader_disk_cache";
    /**
     * Both caches are enabled unless switched off.
     */
    private boolean mDiskCacheEnable = true;
    private boolean mMemoryCacheEnable = true;
    private int mDiskCacheMaxSize;
    private int mMemoryCacheMaxSize;
    private int mGlobalPlaceHolderImageRes;
    private Bitmap.Config mDefaultConfig;
    private String mDiskExternalCacheName;

    public FddImageLoaderConfiguration globalPlaceHolderImageRes(int placeHolderImageRes){
        mGlobalPlaceHolderImageRes = placeHolderImageRes;
        return this;
    }

    public FddImageLoaderConfiguration defaultConfig(Bitmap.Config config){
        mDefaultConfig = config;
        return this;
    }

    public FddImageLoaderConfiguration diskCacheEnable(boolean diskCacheEnable){
        mDiskCacheEnable = diskCacheEnable;
        return this;
    }

    public FddImageLoaderConfiguration memoryCacheEnable(boolean memoryCacheEnable) {
        mMemoryCacheEnable = memoryCacheEnable;
        return this;
    }

    public FddImageLoaderConfiguration diskCacheMaxSize(int maxSize){
        mDiskCacheMaxSize = maxSize;
        return this;
    }

    public FddImageLoaderConfiguration memoryCacheMaxSize(int maxSize){
        mMemoryCacheMaxSize = maxSize;
        return this;
    }

    public FddImageLoaderConfiguration diskExternalCacheName(String cacheName){
        mDiskExternalCacheName = cacheName;
        return this;
    }

    public static class Getter{
        private FddImageLoaderConfiguration mConfig;

        /**
         * With a null config the Getter returns -1 for the integer settings, null for the config
         * and cache name, and true for both enable flags.
         */
        public Getter(FddImageLoaderConfiguration config) {
            mConfig = config;
        }

        public int getGlobalPlaceHolderImageRes() {
            if(mConfig == null){
                return -1;
            }
            return mConfig.mGlobalPlaceHolderImageRes;
        }


        public Bitmap.Config getDefaultConfig() {
            if(mConfig == null){
                return null;
            }
            return mConfig.mDefaultConfig;
        }

        public boolean isDiskCacheEnable() {
            if(mConfig == null){
                return true;
            }
            return mConfig.mDiskCacheEnable;
        }

        public boolean isMemoryCacheEnable() {
            if(mConfig == null){
                return true;
            }
            return mConfig.mMemoryCacheEnable;
        }

        public int getDiskCacheMaxSize() {
            if(mConfig == null){
                return -1;
            }
            return mConfig.mDiskCacheMaxSize;
        }

        public int getMemoryCacheMaxSize() {
            if(mConfig == null){
                return -1;
            }
            return mConfig.mMemoryCacheMaxSize;
        }

        public String getDiskExternalCacheName() {
            if(mConfig == null){
                return null;
            }
            return mConfig.mDiskExternalCacheName;
        }
    }

    /**
     * Created in the constructor and bound to this instance, so it reflects later setter calls.
     */
    public FddImageLoaderConfiguration.Getter mGetter;

    public FddImageLoaderConfiguration() {
        mGetter = new FddImageLoaderConfiguration.Getter(this);
        // The long result is cast to int to fit the int field.
        memoryCacheMaxSize((int)(Runtime.getRuntime().maxMemory()/8));
    }
}
