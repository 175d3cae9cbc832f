/*
 * Collects one image source (resource id, File, Uri or URL string) and optional load settings for
 * a target ImageView, then hands them to the implementation that FddImageLoader installed. Each
 * constructor sets only its own source field, so the other source getters return null or 0. The
 * setters return this for chaining. execute wraps the builder in a Getter, which reads the private
 * fields live rather than copying them.
 */
package com.quavanor.app.fddimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.impl.IImageLoader;

import java.io.File;

public class FddImageLoaderBuilder {
    private ImageView mImageView;
    private String mImageUrl;
    private File mImageFile;
    private Uri mImageUri;
    private int mImageResId;
    /**
     * Defaults until set: -1 for placeholder and both sizes, 0 for the failure image, false for
     * the gif and original-image flags, and null for the bitmap config and listener.
     */
    private int mPlaceHolderImageRes = -1;
    private int mFailImageRes = 0;
    private int mHorizontalSize = -1;
    private int mVerticalSize = -1;
    private boolean mIsGif = false;
    private Bitmap.Config mBitmapConfig;
    private FddImageLoadingListener mListener;
    private boolean mIsOriginalImage = false;


    /**
     * mImageResId is the only source set here, so getImageUrl, getImageFile and getImageUri stay
     * null.
     */
    public FddImageLoaderBuilder(ImageView imageView, int imageResId) {
        mImageView = imageView;
        mImageResId = imageResId;
    }

    public FddImageLoaderBuilder(ImageView imageView, File file) {
        mImageView = imageView;
        mImageFile = file;
    }

    public FddImageLoaderBuilder(ImageView imageView, Uri uri) {
        mImageView = imageView;
        mImageUri = uri;
    }

    public FddImageLoaderBuilder(ImageView imageView, String imageUrl) {
        mImageView = imageView;
        mImageUrl = imageUrl;
    }

    /**
     * Passing -1 restores the default value.
     */
    public FddImageLoaderBuilder placeHolder(int placeHolderImageRes) {
        mPlaceHolderImageRes = placeHolderImageRes;
        return this;
    }

    public FddImageLoaderBuilder failImage(int failImageRes) {
        mFailImageRes = failImageRes;
        return this;
    }

    public FddImageLoaderBuilder bitmapConfig(Bitmap.Config config) {
        mBitmapConfig = config;
        return this;
    }

    public FddImageLoaderBuilder isGif(boolean isGif) {
        mIsGif = isGif;
        return this;
    }

    public FddImageLoaderBuilder isOriginalImage(boolean isOriginalImage) {
        mIsOriginalImage = isOriginalImage;
        return this;
    }

    public FddImageLoaderBuilder loadingListener(FddImageLoadingListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Both sizes are always set together; no single-axis setter exists.
     */
    public FddImageLoaderBuilder fitCenter(int horizontalSize, int verticalSize) {
        mHorizontalSize = horizontalSize;
        mVerticalSize = verticalSize;
        return this;
    }

    /**
     * The implementation is looked up at call time, so a later FddImageLoader.init changes which
     * loader executes; init must have run first.
     */
    public void execute() {
        IImageLoader impl = FddImageLoader.getImageLoaderImpl();
        impl.executeLoadImage(new Getter(this));
    }

    /**
     * Same as execute() but passes the caller's Context to the implementation's context overload.
     */
    public void execute(Context context) {
        IImageLoader impl = FddImageLoader.getImageLoaderImpl();
        impl.executeLoadImage(context, new Getter(this));
    }

    /**
     * Getter
     * 供图片加载实现读取构建参数
     */
    public static class Getter {
        private FddImageLoaderBuilder mLoaderBuilder;

        public Getter(FddImageLoaderBuilder loaderBuilder) {
            mLoaderBuilder = loaderBuilder;
        }

        public ImageView getImageView() {
            return mLoaderBuilder.mImageView;
        }

        public String getImageUrl() {
            return mLoaderBuilder.mImageUrl;
        }

        public int getImageResId() {
            return mLoaderBuilder.mImageResId;
        }

        public File getImageFile() {
            return mLoaderBuilder.mImageFile;
        }

        public Uri getImageUri() {
            return mLoaderBuilder.mImageUri;
        }

        public int getPlaceHolderImageRes() {
            return mLoaderBuilder.mPlaceHolderImageRes;
        }

        public int getFailImageRes() {
            return mLoaderBuilder.mFailImageRes;
        }

        public int getHorizontalSize() {
            return mLoaderBuilder.mHorizontalSize;
        }

        public int getVerticalSize() {
            return mLoaderBuilder.mVerticalSize;
        }

        public Bitmap.Config getBitmapConfig() {
            return mLoaderBuilder.mBitmapConfig;
        }

        public boolean isGif() {
            return mLoaderBuilder.mIsGif;
        }

        public FddImageLoadingListener getListener() {
            return mLoaderBuilder.mListener;
        }

        public boolean isOriginalImage() {
            return mLoaderBuilder.mIsOriginalImage;
        }
    }
}
