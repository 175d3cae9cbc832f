/*
 * Shows a poster whose background is a bitmap picked by template and colour index. The layout
 * resource and the background image both come from PosterConstants tables indexed by templateType,
 * and the project entity adds nothing to this layout.
 */
package com.quavanor.app.fddmvp.activity.poster.template;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.PosterConstants;
import com.quavanor.app.utils.BitmapUtils;

/**
 * 图片背景海报
 */
public class PicBackgroundPosterLayout extends AbsPosterLayout {

    public PicBackgroundPosterLayout(Context context, int templateType) {
        super(context, templateType);
    }

    public PicBackgroundPosterLayout(Context context, AttributeSet attrs, int templateType) {
        super(context, attrs, templateType);
    }

    @Override
    protected int getLayoutId() {
        // templateType must be a valid index into PosterConstants.layoutIds.
        return PosterConstants.layoutIds[templateType];
    }

    @Override
    public void setBackgroundColorIndex(int index) {
        if (backgroundLayout != null) {
            // The drawable comes from the row for templateType at the column index. The call does
            // nothing while backgroundLayout is null. Each call replaces the stored bitmap and
            // drawable fields.
            backgroundBitmap = BitmapUtils.decodeResource(context, PosterConstants.colorGroupDrawables[templateType][index], 2);
            backgroundDrawable = new BitmapDrawable(context.getResources(), backgroundBitmap);
            backgroundLayout.setBackgroundDrawable(backgroundDrawable);
        }
    }

    @Override
    protected void onEntityBound(RecordProjectDtoEntity projectEntity) {

    }

}
