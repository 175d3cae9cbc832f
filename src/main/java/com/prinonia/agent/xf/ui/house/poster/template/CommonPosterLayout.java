/*
 * Concrete poster that takes its layout and background colours from PosterConstants tables indexed
 * by the template index, and does nothing extra when the content changes.
 */
package com.prinonia.agent.xf.ui.house.poster.template;

import android.content.Context;
import android.util.AttributeSet;

import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.house.poster.PosterConstants;

/**
 * 通用海报图布局
 *
 */
public class CommonPosterLayout extends AbsPosterLayout {

    public CommonPosterLayout(Context context, int templateIndex) {
        super(context, templateIndex);
    }

    public CommonPosterLayout(Context context, AttributeSet attrs, int templateIndex) {
        super(context, attrs, templateIndex);
    }

    @Override
    public void onBackgroundChanged(int position) {
        // position selects a colour from the template's row of BACKGROUND_GROUP; on the frame view
        // this colour replaces any bitmap background that initBackground set.
        if (mBackgroudnView != null) {
            mBackgroudnView.setBackgroundColor(PosterConstants.BACKGROUND_GROUP[mTemplateIndex][position]);
        }
        if (mHalfTransRectangleView != null) {
            mHalfTransRectangleView.setHalfColor(PosterConstants.BACKGROUND_GROUP[mTemplateIndex][position]);
        }
    }

    @Override
    protected void onContentChanged(RecordProjectDtoEntity recordProjectDtoEntity) {

    }

    @Override
    protected int getLayoutId() {
        // Called from the superclass constructor through init, after mTemplateIndex has been
        // assigned.
        return PosterConstants.TEMPLATE_LAYOUT_GROUP[mTemplateIndex];
    }
}
