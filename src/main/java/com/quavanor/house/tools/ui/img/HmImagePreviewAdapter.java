/*
 * PagerAdapter that shows one page per ImageItem. Each page is an inflated item layout into which
 * Glide loads the item's sourcePath, and that page's progress bar is toggled during the load. Each
 * page view serves as its own key, so isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package com.quavanor.house.tools.ui.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.quavanor.house.tools.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * @导览 : 图片放大的适配器
 * @类名 : HmImagePreviewAdapter
 */
public class HmImagePreviewAdapter extends PagerAdapter {

    private List<ImageItem> images;
    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions options;

    public HmImagePreviewAdapter(Context context, List<ImageItem> images) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public View instantiateItem(ViewGroup view, int position) {
        // Inflated without a parent, then added to the container by hand below.
        View imageLayout = inflater.inflate(R.layout.hm_item_image_preview, null);
        ImageItem bjImageVo = images.get(position);
        // The page view's id is set to its position.
        imageLayout.setId(position);
        final ImageView iv_photo = (ImageView) imageLayout.findViewById(R.id.image);
        // The loading indicator id comes from the image library's R class, not from this app's R.
        final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(com.quavanor.mobile.image.R.id.loading);
        // The placeholder shows while loading, the fade-in is turned off, and both source and
        // transformed results are cached on disk.
        Glide.with(context).load(bjImageVo.sourcePath).placeholder(R.drawable.noimages).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<GlideDrawable>(iv_photo) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        progressBar.setVisibility(View.VISIBLE);
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        progressBar.setVisibility(View.GONE);
                        super.onLoadFailed(e, errorDrawable);
                    }

                    @Override
                    protected void setResource(GlideDrawable resource) {
                        // 图片已在 onResourceReady 中设置
                    }

                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        progressBar.setVisibility(View.GONE);
                        // The drawable is set directly before super is called, because setResource
                        // above does nothing.
                        iv_photo.setImageDrawable((Drawable) resource);
                        super.onResourceReady(resource, glideAnimation);
                    }

                });
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
