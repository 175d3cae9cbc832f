/*
 * Builds one pager page per ImageItem, loads the item's sourcePath into that page with Glide, and
 * shows a progress bar while the load runs. It reads the list given to the constructor directly,
 * so after notifyDataSetChanged it shows changes the activity made to that list.
 */
package com.prinonia.agent.xf.ui.img;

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
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private List<ImageItem> images;
    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions options;


    public ImagePreviewAdapter(Context context, List<ImageItem> images) {
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return images == null ? 0 : images.size();
    }

    @Override
    public View instantiateItem(ViewGroup view, int position) {
        // Inflated without a parent, then attached to the pager by addView below.
        View imageLayout = inflater.inflate(R.layout.item_image_preview, null);
        final ImageItem item = images.get(position);
        // The page view's id equals its position, so the page can be found again with
        // findViewById(position).
        imageLayout.setId(position);
        final ImageView iv_photo = (ImageView) imageLayout.findViewById(R.id.image);

        // The loading bar's id comes from the image library's R class, not from this app's.
        final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(com.quavanor.mobile.image.R.id.loading);

        // Shows the placeholder while loading, skips the fade animation and caches on disk with
        // DiskCacheStrategy.ALL.
        Glide.with(context)
                .load(item.sourcePath)
                .placeholder(R.drawable.noimages)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget(iv_photo) {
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
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        progressBar.setVisibility(View.GONE);
                        // Because setResource is empty, this is the only place the loaded image
                        // reaches the view. The cast assumes the result is a Drawable.
                        iv_photo.setImageDrawable(((Drawable) resource));
                        super.onResourceReady(resource, animation);

                    }

                    @Override
                    protected void setResource(Object resource) {

                    }
                });

        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check matches pages to
        // keys.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added.
        container.removeView((View) object);
    }
}
