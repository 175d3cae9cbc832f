/*
 * Poster template that uses the base class's views and refresh unchanged and adds colour
 * selection: setBackgroundColorIndex paints the background layout and the half-transparent
 * rectangle with one colour from PosterConstants.colorGroups for this template.
 */
package com.quavanor.app.fddmvp.activity.poster.template;

import android.content.Context;
import android.util.AttributeSet;

import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.PosterConstants;

public class CommonPosterLayout extends AbsPosterLayout {


    @Override
    protected int getLayoutId() {
        return PosterConstants.layoutIds[templateType];
    }

    @Override
    public void setBackgroundColorIndex(int colorIndex) {
        // Either view may be absent from the template's layout, hence the null checks. colorIndex
        // must fall within the template's colour group.
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor(PosterConstants.colorGroups[templateType][colorIndex]);
        }
        if (halfTransView != null) {
            halfTransView.setHalfColor(PosterConstants.colorGroups[templateType][colorIndex]);
        }
    }

    /**
     * Nothing to do here, because setEntity refreshes right after this returns.
     */
    @Override
    protected void onEntityBound(RecordProjectDtoEntity entity) {

    }


    public CommonPosterLayout(Context context, int type) {
        super(context, type);
    }

    public CommonPosterLayout(Context context, AttributeSet attrs, int type) {
        super(context, attrs, type);
    }


}
