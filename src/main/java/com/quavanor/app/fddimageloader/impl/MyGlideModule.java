/*
 * Configures Glide once at startup from the loader's global configuration: a private view-tag id,
 * an optional LRU memory cache, a disk cache sized from the configuration, and the default bitmap
 * decode format. It reads FddImageLoader.getConfiguration() when Glide first builds itself, so the
 * configuration must be set before any Glide call.
 */
package com.quavanor.app.fddimageloader.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderConfiguration;
import com.quavanor.app.fddimageloader.FddImageLoaderUtils;
import com.quavanor.app.fddimageloader.R;

public class MyGlideModule implements GlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {

		// Glide stores its request on views under this id, leaving the view's plain tag free for
		// app code.
		ViewTarget.setTagId(R.id.fdd_glide_internal_tag_id);

		FddImageLoaderConfiguration configuration = FddImageLoader.getConfiguration();

		if (configuration.mGetter.isMemoryCacheEnable()) {
			builder.setMemoryCache(new LruResourceCache(configuration.mGetter.getMemoryCacheMaxSize()));
		}

		if (configuration.mGetter.isDiskCacheEnable()) {
			// A non-positive size falls back to DEFAULT_DISK_CACHE_MAX_SIZE; when the disk cache
			// is disabled, Glide keeps its own default disk cache.
			if (configuration.mGetter.getDiskCacheMaxSize() > 0) {
				builder.setDiskCache(new DiskLruCacheFactory(FddImageLoaderUtils.getDiskCacheFullPath(context, configuration.mGetter.getDiskExternalCacheName()), configuration.mGetter.getDiskCacheMaxSize()));
			} else {
				builder.setDiskCache(new DiskLruCacheFactory(FddImageLoaderUtils.getDiskCacheFullPath(context, configuration.mGetter.getDiskExternalCacheName()), FddImageLoaderConfiguration.DEFAULT_DISK_CACHE_MAX_SIZE));
			}
		}

		// Any other config, or none, leaves Glide's default decode format.
		if (configuration.mGetter.getDefaultConfig() != null) {
			if (configuration.mGetter.getDefaultConfig() == Bitmap.Config.ARGB_8888) {
				builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
			}
			else if (configuration.mGetter.getDefaultConfig() == Bitmap.Config.RGB_565) {
				builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
			}
		}
	}

	@Override
	public void registerComponents(Context context, Glide glide) {

	}
}
