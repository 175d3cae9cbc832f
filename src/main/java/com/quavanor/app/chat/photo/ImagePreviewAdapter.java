/*
 * Supplies one pager page per ImageItem, loading each item's thumbnail with Glide into an inflated
 * page that also holds a progress bar. The inflated view itself is the page key: instantiateItem
 * adds it to the container, isViewFromObject compares by identity and destroyItem removes it. The
 * item list is the caller's own, so its size and contents at the time of each call decide the
 * pages.
 */
package com.quavanor.app.chat.photo;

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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;
    private List<ImageItem> images;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    /**
     * Keeps the list reference, not a copy; after changing the list, a caller must call
     * notifyDataSetChanged.
     */
    public ImagePreviewAdapter(Context context, List<ImageItem> images) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    public View createItemView(ViewGroup container, int position) {
        // Inflated without a parent, then added to the container at the end; the view id is set to
        // the page position.
        View view = inflater.inflate(com.quavanor.mobile.agent.R.layout.item_image_preview, null);

        final ImageItem imageItem = images.get(position);
        view.setId(position);
        final ImageView imageView = (ImageView) view.findViewById(com.yuyh.library.R.id.image);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(com.quavanor.mobile.agent.R.id.loading);

        // Shows the placeholder until the load ends, crops to fill the view, and keeps both the
        // source and the resized images in the disk cache.
        Glide.with(context)
                .load(imageItem.thumbnailPath)
                .placeholder(com.quavanor.mobile.agent.R.drawable.noimages)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget(imageView) {

                    // The progress bar is shown for the whole load and hidden on both failure and
                    // success.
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

                    // Left empty because onResourceReady sets the drawable on the view itself.
                    @Override
                    protected void setResource(Object resource) {

                    }

                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageDrawable((Drawable) resource);
                        super.onResourceReady(resource, glideAnimation);
                    }
                });
        container.addView(view);
        return view;
    }

    /**
     * Page key and page view are the same object, since createItemView returns the view.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
