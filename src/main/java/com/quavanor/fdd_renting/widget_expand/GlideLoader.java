/*
 * Supplies BannerLayout with a Glide-based loader that shows a placeholder, skips the load
 * animation and caches both original and transformed images on disk.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.fdd_renting.R;
import com.quavanor.rent.widget.BannerLayout;

public class GlideLoader implements BannerLayout.ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }
}
