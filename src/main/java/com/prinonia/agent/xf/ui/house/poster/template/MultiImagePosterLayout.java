/*
 * Fills a poster template with three property photos and reports the poster as drawn only once
 * every photo has settled. updateViews clears three readiness flags, lets the base class update,
 * then starts one Glide load per image view, tagging each with an order of 0, 1 or 2. The success
 * and failure callbacks of each load set the matching flag and call onAllResourceReady, which
 * calls onDrawChanged once all three flags are true. The flags are shared by all three callbacks
 * and are reset on every update.
 */
package com.prinonia.agent.xf.ui.house.poster.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.prinonia.agent.xf.R;

public class MultiImagePosterLayout extends PicBackgroundPosterLayout {

    /**
     * Second and third photo slots; the first slot is the inherited mPropertyView.
     */
    protected ImageView mPropertyView2;
    protected ImageView mPropertyView3;

    /**
     * Set by the load callbacks for orders 0, 1 and 2; all three must be true before onDrawChanged
     * runs.
     */
    protected boolean isFirstReady = false;
    protected boolean isSecondReady = false;
    protected boolean isThirdReady = false;

    public MultiImagePosterLayout(Context context, int templateIndex) {
        super(context, templateIndex);
    }

    public MultiImagePosterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindViews(View viewRoot) {
        // The base class binds its views first, then the two extra photo slots are looked up in
        // the same root.
        super.bindViews(viewRoot);
        mPropertyView2 = (ImageView) viewRoot.findViewById(R.id.iv_property_2);
        mPropertyView3 = (ImageView) viewRoot.findViewById(R.id.iv_property_3);
    }

    @Override
    protected void updateViews() {
        // Cleared before any load starts, so results from a previous update cannot complete this
        // one.
        isFirstReady = false;
        isSecondReady = false;
        isThirdReady = false;
        super.updateViews();
        // With no entity no load starts and the flags stay false, so onDrawChanged is not called
        // for this update.
        if (mRecordProjectDtoEntity == null) {
            return;
        }

        setImageView(mPropertyView, mRecordProjectDtoEntity.photo, 0);
        setImageView(mPropertyView2, mRecordProjectDtoEntity.photo1,1);
        setImageView(mPropertyView3, mRecordProjectDtoEntity.photo2,2);
    }

    private void onAllResourceReady() {
        if (isFirstReady && isSecondReady && isThirdReady) {
            onDrawChanged();
        }
    }

    /**
     * A null path loads the placeholder resource instead, so a missing photo still counts as
     * ready. A failed load also sets its flag, so the poster is still reported as drawn.
     */
    private void setImageView(final ImageView imageView, String loadPath, final int order) {
        Glide.with(mContext)
                .load(loadPath == null ? Integer.valueOf(R.drawable.bg_morentu) : loadPath)
                .placeholder(R.drawable.bg_morentu)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        imageView.setImageDrawable(resource);
                        // Only orders 0, 1 and 2 map to a flag; the order comes from the fixed
                        // values passed in updateViews.
                        switch (order) {
                            case 0: {
                                isFirstReady = true;
                                break;
                            }
                            case 1: {
                                isSecondReady = true;
                                break;
                            }
                            case 2: {
                                isThirdReady = true;
                                break;
                            }
                        }
                        onAllResourceReady();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Each OR sets only the flag whose order matches and leaves the others as
                        // they were; order 1, for example, ORs false, true and false into the
                        // three flags.
                        isFirstReady |= order == 0;
                        isSecondReady |= order == 1;
                        isThirdReady |= order == 2;
                        onAllResourceReady();
                    }
                });

    }
}
