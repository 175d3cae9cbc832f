/*
 * Loads remote images into ImageViews through FddImageLoader and encodes Bitmaps into size-limited
 * JPEG bytes. Each displayImage overload passes down to the six-argument version. That version
 * skips repeat loads using a view tag, adds a resizing query to URLs on two file-server hosts, and
 * wraps the caller's listener so the tag follows success and failure. compressImageByQualityToByte
 * does not depend on the loading code, and it recycles its input.
 */
package com.prinonia.mobile.esfagent.utils;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderBuilder;
import com.quavanor.app.fddimageloader.FddImageLoadingListener;
import com.prinonia.mobile.esfagent.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片加载工具类
 */
public class ImageUtils {
    private ImageUtils() {
    }

    public static void displayImage(ImageView imageView, final String uri, @DrawableRes int defaultImage) {
        displayImage(imageView, uri, defaultImage, null);
    }

    public static void displayImage(ImageView imageView, String uri, @DrawableRes int defaultImage, final FddImageLoadingListener fddImageLoadingListener) {
        displayImage(imageView, uri, defaultImage, -1, -1, fddImageLoadingListener);
    }

    public static void displayImage(final ImageView imageView, final String uri, @DrawableRes int defaultImage, final int targetWidth, final int targetHeight, final FddImageLoadingListener fddImageLoadingListener) {
        // Skips the load when this view last finished loading the same uri, compared ignoring
        // case. The tag is set only on success and cleared on error or when another load starts,
        // so a failed or replaced uri is tried again.
        if (uri != null && !TextUtils.isEmpty(uri) && uri.equalsIgnoreCase((String) imageView.getTag(R.raw.tag_image_load))) {
            return;
        }
        imageView.setTag(R.raw.tag_image_load, null);

        FddImageLoaderBuilder builder;
        // Only URLs on the two listed hosts without an existing ?imageView query get the
        // processing query. The width is added only once the view has been laid out; for example,
        // width 300 adds "/w/300". The tag still stores the unmodified uri, so the skip check
        // compares against it.
        if (uri != null && !TextUtils.isEmpty(uri) && (uri.startsWith("http://fs.esf.quavanor.com/") || uri.startsWith("http://fs.quavanor.com/")) && !uri.contains("?imageView")) {
            String implodeUrl;
            if (imageView.getWidth() > 0) {
                implodeUrl = uri + "?imageView2/2/q/50/ignore-error/1/w/" + imageView.getWidth();
            } else {
                implodeUrl = uri + "?imageView2/2/q/50/ignore-error/1";
            }
            builder = FddImageLoader.loadeImage(imageView, implodeUrl);
        } else {
            builder = FddImageLoader.loadeImage(imageView, uri);
        }
        // The shorter overloads pass -1 for both sizes, so no fit is applied.
        if (targetWidth > 0 && targetHeight > 0) {
            builder.fitCenter(targetWidth, targetHeight);
        }
        // Resource id 0 means no placeholder or failure image.
        if (defaultImage != 0) {
            builder.placeHolder(defaultImage);
            builder.failImage(defaultImage);
        }

        // The caller's listener may be null; the tag is updated either way.
        builder.loadingListener(new FddImageLoadingListener() {
            @Override
            public void onSuccess(ImageView imageView) {
                imageView.setTag(R.raw.tag_image_load, uri);
                if (fddImageLoadingListener != null) {
                    fddImageLoadingListener.onSuccess(imageView);
                }
            }

            @Override
            public void onError(ImageView imageView, Exception e) {
                imageView.setTag(R.raw.tag_image_load, null);
                if (fddImageLoadingListener != null) {
                    fddImageLoadingListener.onError(imageView, e);
                }
            }
        });
        builder.execute();
    }


    /**
     * 通过压缩图片的质量，达到压缩图片大小的目的,比压缩采样率的清晰度高。
     *
     * @param image image to compress.
     * @param maxLength target size in kb.
     * @return bytes of the compressed image.
     */
    public static byte[] compressImageByQualityToByte(Bitmap image, int maxLength/* kb */) {
        // maxLength is in KB and compared against the byte count divided by 1024 in integers.
        // Qualities tried: 100, 100 again, then 95, 90 and so on down to 5. After the quality-5
        // pass options is 0, the loop ends, and that result is kept even if it is still over the
        // limit.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        //循环判断如果压缩后图片是否大于maxLength(maxLength kb),大于继续压缩
        while (baos.toByteArray().length / 1024 > maxLength && options > 0) {
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 5;    //每次都减少5
        }
        byte[] bytes = null;
        try {
            baos.flush();
            bytes = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            AgentLog.e(ImageUtils.class.getName(), "compressImageByQualityToByte", e);
        }
        // The input bitmap is recycled, so callers must not draw or reuse it after this call.
        image.recycle();
        return bytes;
    }

}
