/*
 * Loads images into ImageViews through FddImageLoader and compresses bitmaps to JPEG bytes. Every
 * display overload ends in the six-argument one, which keeps the last successfully loaded uri in a
 * view tag to skip repeat loads. It also adds a fixed query to URLs on two known hosts, and wraps
 * the caller's listener to keep that tag current.
 */
package com.quavanor.mobile.basecore.util;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderBuilder;
import com.quavanor.app.fddimageloader.FddImageLoadingListener;
import com.quavanor.mobile.basecore.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 描述：图片工具类
 */
public class ImageUtils {

    private ImageUtils() {
    }

    public static void displayImage(ImageView imageView, String uri, @DrawableRes int resId) {
        displayImage(imageView, uri, resId, null);
    }

    public static void displayImage(ImageView imageView, String uri, @DrawableRes int placeHolderId,
                                    FddImageLoadingListener fddImageLoadingListener) {
        // Passes -1 for both sizes, which skips the fitCenter step below.
        displayImage(imageView, uri, placeHolderId, -1, -1, fddImageLoadingListener);
    }

    public static void displayImage(ImageView imageView, final String uri, @DrawableRes int placeHolderId, int imageWidth,
                                    int imageHeight, final FddImageLoadingListener fddImageLoadingListener) {
        // Skips the load when this view already loaded the same uri successfully, compared
        // ignoring case. The tag holds the caller's uri, not the rewritten URL. It is cleared on
        // error or when another load starts, so a failed or replaced load is retried.
        if (uri != null && !TextUtils.isEmpty(uri) && uri.equalsIgnoreCase((String) imageView.getTag(R.raw.tag_base_image_load))) {
            return;
        }
        // Cleared before loading, so a repeat call made while a load is unfinished still starts
        // another load.
        imageView.setTag(R.raw.tag_base_image_load, null);
        FddImageLoaderBuilder fddImageLoaderBuilder;
        // Only URLs on the two listed hosts that don't already carry an ?imageView query are
        // rewritten; any other uri, including null or empty, reaches the loader unchanged.
        if (uri != null && !TextUtils.isEmpty(uri) && (uri.startsWith("http://files-secondary.example/") || uri.startsWith("http://files.example/")) && !uri.contains("?imageView")) {
            String imageUrl = uri;

            // Width is 0 before layout, so the width part is then left off; a 360 px wide view
            // gets /w/360 appended.
            if (imageView.getWidth() > 0) {
                imageUrl = uri + "?imageView2/2/q/50/ignore-error/1/w/" + imageView.getWidth();
            } else {
                imageUrl = uri + "?imageView2/2/q/50/ignore-error/1";
            }
            fddImageLoaderBuilder = FddImageLoader.loadeImage(imageView, imageUrl);
        } else {
            fddImageLoaderBuilder = FddImageLoader.loadeImage(imageView, uri);
        }

        if (imageWidth > 0 && imageHeight > 0) {
            fddImageLoaderBuilder.fitCenter(imageWidth, imageHeight);
        }

        // One drawable serves as both placeholder and failure image; 0 skips both.
        if (placeHolderId != 0) {
            fddImageLoaderBuilder.placeHolder(placeHolderId);
            fddImageLoaderBuilder.failImage(placeHolderId);
        }

        fddImageLoaderBuilder.loadingListener(new FddImageLoadingListener() {
            @Override
            public void onSuccess(ImageView imageView) {
                // Stores the caller's original uri, not the rewritten URL, so the check at the top
                // matches it on the next call.
                imageView.setTag(R.raw.tag_base_image_load, uri);
                if (fddImageLoadingListener != null) {
                    fddImageLoadingListener.onSuccess(imageView);
                }
            }

            @Override
            public void onError(ImageView imageView, Exception e) {
                imageView.setTag(R.raw.tag_base_image_load, null);
                if (fddImageLoadingListener != null) {
                    fddImageLoadingListener.onError(imageView, e);
                }
            }
        });
        fddImageLoaderBuilder.execute();
    }

    /**
     * 图片压缩
     *
     * @param imageData 原图
     * @param MaxSize   最大KB
     */
    public static byte[] compressImageByQualityToByte(Bitmap imageData, int MaxSize) {
        //百分比
        int mMaxPercentage = 100;
        //每次压缩比
        int mPatPercentage = 5;

        byte[] mAfterData = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        imageData.compress(Bitmap.CompressFormat.JPEG, mMaxPercentage, baos);
        // Integer division rounds the size down to whole KB, so 1,500 bytes counts as 1 KB. Each
        // pass recompresses from quality 100 down in steps of 5, the first pass repeating 100; the
        // lowest quality tried is 5, and the result may still exceed MaxSize.
        while (baos.toByteArray().length / 1024 > MaxSize && mMaxPercentage > 0) {
            baos.reset();
            //压缩品质比例
            imageData.compress(Bitmap.CompressFormat.JPEG, mMaxPercentage, baos);
            mMaxPercentage -= mPatPercentage;
        }
        try {
            baos.flush();
            mAfterData = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            FLog.e(ImageUtils.class.getName(), "compressImageByQualityToByte", e);
        }
        // The source bitmap is recycled here, so callers must not use it after this call.
        imageData.recycle();
        return mAfterData;
    }

}
