/*
 * Sets up the Universal Image Loader singleton when the application starts. onCreate calls
 * initImageLoaderConfiguration, which builds default display options through
 * getDefaultDisplayImageOptionsBuilder and getDisplayBuilder. It then adds cache, thread, download
 * and decode settings and initialises ImageLoader with them. Any exception is printed and startup
 * goes on.
 */
package com.quavanor.mobile;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import com.quavanor.mobile.image.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class BaseImageApplication extends MultiDexApplication {
	/**
	 * Uses the same drawable for loading, empty URI and failure, and decodes to the exact target
	 * size in ARGB_8888. It turns on view reset plus memory and disk caching. The builder is
	 * returned unbuilt so callers can adjust it first.
	 */
	public static DisplayImageOptions.Builder getDefaultDisplayImageOptionsBuilder() {
		return getDisplayBuilder(R.drawable.noimages,// 加载中
				R.drawable.noimages,// uri为空
				R.drawable.noimages,// 加载失败
				ImageScaleType.EXACTLY,// 配置图片会解码到你想要的大小
				Bitmap.Config.ARGB_8888,// 位图解码配置
				new SimpleBitmapDisplayer(), //
				true,//
				true,//
				true);
	}

	/**
	 * 创建一个用于显示图片的构建器
	 * 
	 * @param stubImageResId
	 *            用于加载中
	 * @param imageForEmptyUri
	 *            用于网络地址为空
	 * @param imageOnFail
	 *            用于加载图片失败
	 * @param imageScaleType
	 *            图片缩放方式
	 * @param bitmapConfig
	 *            位图解码配置
	 * @param displayer
	 *            显示的效果 可以对显示的图片
	 *            做最后一些处理：图片的圆角、渐隐动画、让图片灰色显示、倒影！
	 * @param resetViewBeforeLoading
	 *            before loading
	 * @param cacheInMemory
	 *            是否使用内存缓存
	 * @param cacheOnDisc
	 *            是否使用硬盘缓存
	 */
	public static DisplayImageOptions.Builder getDisplayBuilder(int stubImageResId, //
			int imageForEmptyUri, //
			int imageOnFail, //
			ImageScaleType imageScaleType, //
			Bitmap.Config bitmapConfig, //
			BitmapDisplayer displayer, //
			boolean resetViewBeforeLoading, //
			boolean cacheInMemory, //
			boolean cacheOnDisc) {
		// A new builder is made on each call, so nothing is shared between callers.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		/** @deprecated */
		builder.showStubImage(stubImageResId);
		builder.showImageForEmptyUri(imageForEmptyUri);
		builder.showImageOnFail(imageOnFail);
		builder.resetViewBeforeLoading(resetViewBeforeLoading);
		builder.cacheInMemory(cacheInMemory);
		builder.cacheOnDisc(cacheOnDisc);
		builder.imageScaleType(imageScaleType);
		builder.bitmapConfig(bitmapConfig);
		builder.displayer(displayer);
		return builder;
	}

	/**
	 * Protected so a subclass can replace the configuration. It has to run before any image is
	 * displayed through ImageLoader.
	 */
	protected void initImageLoaderConfiguration() {
		Context context = getApplicationContext();
		DisplayImageOptions displayImageOptions = getDefaultDisplayImageOptionsBuilder().build();
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		// 内存缓存图片的最大宽高
		builder.memoryCacheExtraOptions(200, 200);
		// 线程数量
		builder.threadPoolSize(1);
		// Thread.NORM_PRIORITY is 5, so the single loader thread runs at priority 4.
		builder.threadPriority(Thread.NORM_PRIORITY - 1);
		// 拒绝保存相同结果的图片
		// 只保存在内存中的第一个
		builder.denyCacheImageMultipleSizesInMemory();
		// 内存缓存
		builder.memoryCache(new WeakMemoryCache());
		// 4 * 1024 * 1024 bytes gives a 4 MiB memory cache limit.
		builder.memoryCacheSize(4 * 1024 * 1024);
		// 硬盘缓存
		builder.discCacheSize(512 * 1024 * 1024);
		// Disk cache file names are MD5 hashes of each image URI.
		builder.discCacheFileNameGenerator(new Md5FileNameGenerator());
		builder.imageDownloader(new BaseImageDownloader(context));
		builder.imageDecoder(new BaseImageDecoder(true));
		// These options apply to display calls that pass no options of their own.
		builder.defaultDisplayImageOptions(displayImageOptions);

		ImageLoaderConfiguration configuration = builder.build();
		ImageLoader.getInstance().init(configuration);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// If configuration throws, the trace is printed and onCreate still completes, leaving
		// image loading unconfigured.
		try {
			initImageLoaderConfiguration();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
