/*
 * Adapts the loader's request description to Glide 3. executeLoadImage reads a builder Getter,
 * picks one image source, adds cache, decode format, size, placeholder, error and listener options
 * to a Glide request, and loads it into the Getter's ImageView. init stores the application
 * context, which the overloads without a Context, the cache methods and the size lookup all read,
 * so init must run first. Disk cache clearing and downloads run in AsyncTasks and report through
 * callbacks on the main thread. The disk cache path comes from the same configuration call that
 * MyGlideModule uses.
 */
package com.quavanor.app.fddimageloader.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quavanor.app.fddimageloader.FddImageDownloadCallBack;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderBuilder;
import com.quavanor.app.fddimageloader.FddImageLoaderConfiguration;
import com.quavanor.app.fddimageloader.FddImageLoaderUtils;

import java.io.File;

public class GlideImageLoaderImpl implements IImageLoader {

	/**
	 * Application context stored by init; it stays null until init runs.
	 */
	private Context mAppContext;

	@Override
	public void init(Context context, FddImageLoaderConfiguration configuration) {
		// Keeping the application context rather than the caller's avoids holding an Activity past
		// its lifetime.
		this.mAppContext = context.getApplicationContext();
	}

	@Override
	public void executeLoadImage(FddImageLoaderBuilder.Getter getter) {
		executeLoadImage(mAppContext, getter);
	}

	@Override
	public void executeLoadImage(Context context, FddImageLoaderBuilder.Getter builderGetter) {
		// Glide.with ties the request to the given context's lifecycle; with the application
		// context the load is tied to no screen.
		RequestManager requestManager = Glide.with(context);
		// Without a target view there is nothing to load into, so the call does nothing.
		if (builderGetter.getImageView() == null) {
			return;
		}
		GenericRequestBuilder thisRequest = null;
		DrawableTypeRequest drawableTypeRequest = null;
		// Priority, resId, File, remoteUrl, remoteUri
		if (builderGetter.getImageResId() > 0) {
			drawableTypeRequest = requestManager.load(builderGetter.getImageResId());
			thisRequest = drawableTypeRequest;
		} else {
			// A file that does not exist is skipped rather than loaded, so a stale path falls
			// through to the URL.
			if (builderGetter.getImageFile() != null && builderGetter.getImageFile().exists()) {
				drawableTypeRequest = requestManager.load(builderGetter.getImageFile());
				thisRequest = drawableTypeRequest;
			} else {
				if (!TextUtils.isEmpty(builderGetter.getImageUrl())) {
					drawableTypeRequest = requestManager.load(builderGetter.getImageUrl());
					thisRequest = drawableTypeRequest;
				} else {
					if (builderGetter.getImageUri() != null) {
						drawableTypeRequest = requestManager.load(builderGetter.getImageUri());
						thisRequest = drawableTypeRequest;
					} else if (builderGetter.getFailImageRes() > 0) {
						drawableTypeRequest = requestManager.load(builderGetter.getFailImageRes());
						thisRequest = drawableTypeRequest;
					} else {
						if (builderGetter.getPlaceHolderImageRes() > 0) {
							drawableTypeRequest = requestManager.load(builderGetter.getPlaceHolderImageRes());
							thisRequest = drawableTypeRequest;
						} else {
							if (FddImageLoader.getConfiguration().mGetter.getGlobalPlaceHolderImageRes() > 0) {
								drawableTypeRequest = requestManager.load(FddImageLoader.getConfiguration().mGetter.getGlobalPlaceHolderImageRes());
								thisRequest = drawableTypeRequest;
							}
						}
					}
				}
			}
		}

		// No source and no fallback resource configured: the view is left untouched.
		if (thisRequest == null) {
			return;
		}

		// drawableTypeRequest and thisRequest are the same object here, so these defaults apply
		// before the GIF or bitmap branch can change them.
		drawableTypeRequest.skipMemoryCache(false);
		drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);

		final GenericRequestBuilder theRequest;
		// GIFs stay a drawable request so Glide can play the animation; caching only source data,
		// with no crossfade and no transformation, keeps the frames as decoded.
		if (builderGetter.isGif()) {
			thisRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.dontAnimate()
					.dontTransform();
			theRequest = thisRequest;
		} else {
			// asBitmap decodes one static Bitmap and yields a BitmapTypeRequest for the format
			// step below.
			theRequest = drawableTypeRequest.asBitmap();
		}

		// Only the bitmap path sets a decode format; a null config keeps the default set in
		// MyGlideModule, and any config other than ARGB_8888 or RGB_565 selects
		// DecodeFormat.DEFAULT.
		if (theRequest instanceof BitmapTypeRequest) {
			BitmapTypeRequest bitmapTypeRequest = (BitmapTypeRequest) theRequest;
			Bitmap.Config bitmapConfig = builderGetter.getBitmapConfig();
			if (bitmapConfig != null) {
				if (bitmapConfig == Bitmap.Config.ARGB_8888) {
					bitmapTypeRequest.format(DecodeFormat.PREFER_ARGB_8888);
				}
				else if (bitmapConfig == Bitmap.Config.RGB_565) {
					bitmapTypeRequest.format(DecodeFormat.PREFER_RGB_565);
				}
				else {
					bitmapTypeRequest.format(DecodeFormat.DEFAULT);
				}
			}
		}

		// Both sizes must be positive; e.g. 200 by 0 keeps the size Glide takes from the view.
		if (builderGetter.getHorizontalSize() > 0 && builderGetter.getVerticalSize() > 0) {
			theRequest.override(builderGetter.getHorizontalSize(), builderGetter.getVerticalSize());
		}
		// The request's own placeholder wins over the global one from the configuration.
		if (builderGetter.getPlaceHolderImageRes() > 0) {
			theRequest.placeholder(builderGetter.getPlaceHolderImageRes());
		} else {
			if (FddImageLoader.getConfiguration().mGetter.getGlobalPlaceHolderImageRes() > 0) {
				theRequest.placeholder(FddImageLoader.getConfiguration().mGetter.getGlobalPlaceHolderImageRes());
			}
		}
		if (builderGetter.getFailImageRes() > 0) {
			theRequest.error(builderGetter.getFailImageRes());
		}
		// Comes after the size override so the original size replaces any requested size;
		// dontTransform skips transformations such as cropping.
		if (builderGetter.isOriginalImage()) {
			theRequest.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
			theRequest.dontTransform();
		}

		if (builderGetter.getListener() != null) {
			// Both callbacks return false so Glide still sets the error drawable or the loaded
			// image on the view itself.
			theRequest.listener(new RequestListener() {
				@Override
				public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
					if (builderGetter != null && builderGetter.getImageView() != null) {
						builderGetter.getListener().onError(builderGetter.getImageView(), e);
					}
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
					if (builderGetter != null && builderGetter.getImageView() != null) {
						builderGetter.getListener().onSuccess(builderGetter.getImageView());
					}
					return false;
				}
			});
		}
		// into starts the load and replaces any earlier request on the same view.
		theRequest.into(builderGetter.getImageView());
	}

	@Override
	public void cleanDiskCache(final FddImageLoader.DiskClearCallBack clearCallBack) {
		// Glide's clearDiskCache blocks and must not run on the main thread, hence the AsyncTask;
		// the callback fires afterwards in onPostExecute on the main thread.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				Glide.get(mAppContext).clearDiskCache();
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);
				if (clearCallBack != null) {
					clearCallBack.onFinished();
				}
			}
		}.execute();
	}

	@Override
	public String getDiskCacheAbsolutePath() {
		// The same directory MyGlideModule gives Glide's disk cache when the disk cache is
		// enabled.
		return FddImageLoaderUtils.getDiskCacheFullPath(mAppContext, FddImageLoader.getConfiguration().mGetter.getDiskExternalCacheName());
	}

	@Override
	public void cleanMemoryCache() {
		// Glide requires clearMemory on the main thread, unlike the disk clear above.
		Glide.get(mAppContext).clearMemory();
	}

	@Override
	public void downloadImage(final String url, final FddImageDownloadCallBack callBack) {
		downloadImage(mAppContext, url, callBack);
	}

	@Override
	public void downloadImage(final Context context, final String url, final FddImageDownloadCallBack callBack) {
		// downloadOnly(...).get() blocks until the original-size file is in Glide's disk cache, so
		// it runs in the background; any exception becomes a null file.
		new AsyncTask<Void, Void, File>() {
			@Override
			protected File doInBackground(Void... voids) {
				File imageFile = null;
				try {
					imageFile = Glide.with(context)
							.load(url)
							.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
							.get();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return imageFile;
			}

			@Override
			protected void onPostExecute(File file) {
				super.onPostExecute(file);
				// A null file reports onDownLoadFailed; with a null callBack the outcome is
				// ignored either way.
				if (file != null) {
					if (callBack != null) {
						callBack.onDownLoadSuccess(file);
					}
				} else {
					if (callBack != null) {
						callBack.onDownLoadFailed();
					}
				}
			}
		}.execute();
	}

	@Override
	public void clearImageView(ImageView imageView) {
		// Cancels any pending load on the view and frees the resource Glide set on it.
		Glide.clear(imageView);
	}

	@Override
	public long getDiskCacheSize() {
		// Measures the same directory that getDiskCacheAbsolutePath returns.
		String cacheDir = FddImageLoaderUtils.getDiskCacheFullPath(mAppContext, FddImageLoader.getConfiguration().mGetter.getDiskExternalCacheName());
		File diskCacheDir = new File(cacheDir);
		return FddImageLoaderUtils.getDirSize(diskCacheDir);
	}
}
