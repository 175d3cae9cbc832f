/*
 * Loads images through Glide behind the ImageLoaderEngine interface. getBitmap decodes a URL to a
 * Bitmap and reports it to a listener. The other two methods load a URL straight into an
 * ImageView, optionally with a holder drawable.
 */
package com.quavanor.mobile.base.utils.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanor.mobile.base.widgets.ImageViewer;

public class GlideEngine implements ImageLoaderEngine {

	@Override
	public void getBitmap(Context context, String url, final ImageViewer.LoadCacheBitmapListener loadListener) {
		// asBitmap makes Glide decode to a Bitmap, and the SimpleTarget has no view, so the result
		// reaches the caller only through loadListener. With a null listener the load still runs,
		// but nobody is told.
		Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				if (loadListener != null) {
					if (resource != null) {
						loadListener.onSuccess(resource);
					} else {
						loadListener.onFail("Load bitmap failed");
					}
				}
			}

			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				if (loadListener != null) {
					loadListener.onFail("Load bitmap failed");
				}
			}
		});
	}

	@Override
	public void setBitmapIntoImageView(Context context, String url, ImageView exampleImgView) {
		Glide.with(context).load(url).into(exampleImgView);
	}

	@Override
	public void setBitmapWithHolder(Context context, String url, ImageView exampleImgView, Drawable holderDrawable) {
		// A null holder falls back to the plain load instead of passing null to placeholder and
		// error.
		if (holderDrawable == null) {
			setBitmapIntoImageView(context, url, exampleImgView);
			return;
		}
		// The same drawable is shown while loading and stays as the image if the load fails.
		Glide.with(context).load(url).
				placeholder(holderDrawable).
				error(holderDrawable).
				into(exampleImgView);
	}
}
