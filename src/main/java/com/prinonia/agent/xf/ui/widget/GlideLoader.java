package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinonia.agent.xf.R;
import com.prinonia.mobile.esfagent.widget.BannerLayout;

/**
 * Loads the banner pictures of the new-house home pages with Glide, the ad placeholder showing
 * until a picture arrives.
 */
public class GlideLoader implements BannerLayout.ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_ad)
                .into(imageView);
    }
}
