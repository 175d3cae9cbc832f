/*
 * Data-binding adapters for ImageView attributes on the media publishing screens. One puts a given
 * bitmap straight into the view. One loads the file at a local path through Glide as a bitmap. One
 * shows either a fixed add-photo icon or a remote image. The adapters share no state, and
 * generated binding code calls each one on its own.
 */
package com.prinonia.agent.xf.video.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavanor.mobile.basecore.util.ImageUtils;
import com.prinonia.agent.xf.R;

import java.io.File;

public class PublishMediaBindingAdapter {

    @BindingAdapter("f_bitmap")
    public static void setShowPwd(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter("f_video_thumbnail")
    public static void setVideoThumbnail(ImageView cImageView, String filePath) {
        // A null or empty path returns early and leaves whatever the view already shows.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Glide.with(cImageView.getContext())
                .load(Uri.fromFile(new File(filePath)))
                .asBitmap()
                .into(cImageView);
    }

    @BindingAdapter({"f_source_url", "f_default_id", "f_choose_image_id"})
    public static void loadImage(ImageView imageView, String imageUrl, int defaultId, String chooseImageId) {
        // The choose id "-1" selects the add-photo placeholder, centered inside the view; any
        // other value, null included, takes the remote-image branch.
        if (TextUtils.equals(chooseImageId, "-1")) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.icon_add_photo_to_info_stream);
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // The URL and defaultId are passed through to ImageUtils together.
            ImageUtils.displayImage(imageView, imageUrl, defaultId);
        }
    }
}
