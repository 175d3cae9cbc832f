/*
 * Sets up the banner in a XjjHomePageBannerBinding so that each banner image URL is loaded with
 * Glide.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.XjjHomePageBannerBinding;
import com.prinonia.mobile.esfagent.widget.BannerLayout;

import java.util.List;

public class XjjHomePageBannerVM extends BaseObservable {


    /**
     * The binding is kept for the lifetime of this view model.
     */
    private XjjHomePageBannerBinding binding;

    public XjjHomePageBannerVM(XjjHomePageBannerBinding binding, List<String> imgs, BannerLayout.OnItemClickListener onItemClickListener) {
        this.binding = binding;
        // The loader is installed during construction, so it is in place on bannerContent as soon
        // as the view model exists.
        binding.bannerContent.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                // Glide shows the bg_ad mipmap until the image arrives, caches both source and
                // resized images on disk, and skips the fade-in animation.
                Glide.with(context)
                        .load(url)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.bg_ad)
                        .into(imageView);
            }
        });
    }
}
