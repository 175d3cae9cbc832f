/*
 * Declares the image backend's operations: setup, loading into views, downloading, and clearing or
 * measuring the memory and disk caches. In the Glide implementation init comes first, since its
 * other calls use the context init stores.
 */
package com.quavanor.app.fddimageloader.impl;

import android.content.Context;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageDownloadCallBack;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderBuilder;
import com.quavanor.app.fddimageloader.FddImageLoaderConfiguration;

/**
 * 初始化，执行加载图片逻辑
 */
public interface IImageLoader {

	/**
	 * Receives the configuration too, though the Glide implementation keeps only the application
	 * context.
	 */
	void init(Context appContext, FddImageLoaderConfiguration configuration);

	/**
	 * 加载图片
	 *
	 * @param builderGetter
	 */
	void executeLoadImage(FddImageLoaderBuilder.Getter builderGetter);

	/**
	 * 加载图片
	 */
	void executeLoadImage(Context currentContext, FddImageLoaderBuilder.Getter builderGetter);

	/**
	 * 清除磁盘缓存
	 */
	void cleanDiskCache(FddImageLoader.DiskClearCallBack clearCallBack);

	/**
	 * 获取磁盘缓存路径
	 */
	String getDiskCacheAbsolutePath();

	/**
	 * 清除内存缓存
	 */
	void cleanMemoryCache();

	/**
	 * 下载图片
	 */
	void downloadImage(String url, FddImageDownloadCallBack callBack);

	/**
	 * 下载图片
	 */
	void downloadImage(Context currentContext, String url, FddImageDownloadCallBack callBack);

	/**
	 * clear imageView load
	 */
	void clearImageView(ImageView imageView);

	/**
	 * 获取磁盘缓存占用的大小
	 * 单位：字节byte
	 */
	long getDiskCacheSize();
}
