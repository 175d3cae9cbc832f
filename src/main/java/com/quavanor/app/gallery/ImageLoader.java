package com.quavanor.app.gallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Shows gallery pictures (a {@link PhotoItem}'s file) in image views, loaded off the main thread by Glide. */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** Loads the picture into icon; frame (may be null) marks a selected picture. */
    public void displayImage(PhotoItem photo, ImageView icon, ImageView frame) {
        Glide.with(context).load(new File(photo.path)).centerCrop().into(icon);
        if (frame != null) {
            frame.setVisibility(photo.selected ? View.VISIBLE : View.GONE);
        }
    }
}
