package com.quavanor.mobile.base.utils.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quavanor.mobile.base.widgets.ImageViewer;

/**
 * 图片加载引擎对外接口类.
 * 
 * @see GlideEngine
 *
 */
public interface ImageLoaderEngine {

	/**
	 * 根据url获取图片.
     */
	public void getBitmap(Context context, String url, ImageViewer.LoadCacheBitmapListener loadListener);

	/**
	 * 将图片粘贴至ImageView中.
     */
	public void setBitmapIntoImageView(Context context, String url, ImageView exampleImgView);

	/**
	 * 设置图片时，加入默认图片.
     */
	public void setBitmapWithHolder(Context context,
									String url,
									ImageView exampleImgView,
									Drawable holderDrawable);

}
