package com.quavanor.mobile.mvvmcomponent.adapter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageLoader;

/** Data binding adapters for images: layouts bind a url and the picture shown until it loads or when it fails. */
public class ImageBindingAdapter {

    @BindingAdapter({"imageUrl", "defaultId"})
    public static void loadImage(ImageView imageView, String url, int defaultId) {
        FddImageLoader.loadeImage(imageView, url).placeHolder(defaultId).failImage(defaultId).execute();
    }
}
