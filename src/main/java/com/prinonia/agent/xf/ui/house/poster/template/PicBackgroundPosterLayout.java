/*
 * Poster template whose layout is picked by template index and whose background is an image
 * decoded by template and background index.
 */
package com.prinonia.agent.xf.ui.house.poster.template;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.house.poster.PosterConstants;

public class PicBackgroundPosterLayout extends AbsPosterLayout {

    public PicBackgroundPosterLayout(Context context, int templateIndex) {
        super(context, templateIndex);
    }

    public PicBackgroundPosterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        // The template index must lie inside TEMPLATE_LAYOUT_GROUP; PosterPreviewLayout checks
        // this range before it builds a layout.
        return PosterConstants.TEMPLATE_LAYOUT_GROUP[mTemplateIndex];
    }

    @Override
    protected void onContentChanged(RecordProjectDtoEntity recordProjectDtoEntity) {

    }


    @Override
    public void onBackgroundChanged(int backgroundIndex) {
        // Nothing is decoded without a background view. The bitmap and drawable are kept in
        // inherited fields, and PosterPreviewLayout calls recyclerBackgroundBitmap before this
        // method when the background changes.
        if (mBackgroudnView != null) {
            // init background bitmap
            backgroundBitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext, PosterConstants.BACKGROUND_RESOURCE_GROUP[mTemplateIndex] [backgroundIndex], 2);
            backgroundBitmapDrawable = new BitmapDrawable(mContext.getResources(), backgroundBitmap);
            mBackgroudnView.setBackgroundDrawable(backgroundBitmapDrawable);
        }
    }
}
