/*
 * Adds two more image views to PicBackgroundPosterLayout. refreshContent clears three per-photo
 * flags, lets the parent refresh, then starts Glide loads of photo, photo1 and photo2 into the
 * main view and the two extra views. Each success or failure sets the flag for its index, and
 * notifyIfAllLoaded calls notifyDrawn once all three flags are set.
 */
package com.quavanor.app.fddmvp.activity.poster.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavanor.mobile.agent.R;

/**
 * Three-photo template that reports drawn only after all three photos have loaded or failed.
 */
public class MultiImagePosterLayout extends PicBackgroundPosterLayout {
    protected ImageView imageView2;
    protected ImageView imageView3;

    /**
     * These initializers run after the base constructor has already called refreshContent. No
     * entity existed then, so no load had started.
     */
    protected boolean photo0Loaded = false;
    protected boolean photo1Loaded = false;
    protected boolean photo2Loaded = false;

    public MultiImagePosterLayout(Context context, int type) {
        super(context, type);
    }

    public MultiImagePosterLayout(Context context, AttributeSet attrs, int type) {
        super(context, attrs, type);
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        imageView2 = (ImageView) view.findViewById(R.id.iv_property_2);
        imageView3 = (ImageView) view.findViewById(R.id.iv_property_3);
    }

    @Override
    protected void refreshContent() {
        // Cleared before the parent refresh and the new loads, so a second setEntity waits for its
        // own three photos.
        photo0Loaded = false;
        photo1Loaded = false;
        photo2Loaded = false;
        super.refreshContent();

        if (entity != null) {

            loadImageInto(propertyImageView, entity.photo, 0);
            loadImageInto(imageView2, entity.photo1, 1);
            loadImageInto(imageView3, entity.photo2, 2);

        }
    }

    /**
     * Checked after every completion, so the last of the three to finish triggers notifyDrawn.
     */
    private void notifyIfAllLoaded() {
        if (photo0Loaded && photo1Loaded && photo2Loaded) {
            notifyDrawn();
        }
    }

    private void loadImageInto(final ImageView imageView, String path, final int index) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.bg_morentu)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                  GlideAnimation<? super GlideDrawable> animation) {
                        imageView.setImageDrawable(resource);
                        // index selects the flag: 0 for the main photo, 1 for imageView2, 2 for
                        // imageView3.
                        switch (index) {
                            case 0:
                                photo0Loaded = true;
                                break;
                            case 1:
                                photo1Loaded = true;
                                break;
                            case 2:
                                photo2Loaded = true;
                                break;
                        }
                        notifyIfAllLoaded();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed photo counts as done, so the poster is still reported. Each
                        // line changes only the flag whose index matches; for example, index 1
                        // sets photo1Loaded and leaves the others as they were.
                        photo0Loaded |= index == 0;
                        photo1Loaded |= index == 1;
                        photo2Loaded |= index == 2;
                        notifyIfAllLoaded();
                    }
                });
    }
}
