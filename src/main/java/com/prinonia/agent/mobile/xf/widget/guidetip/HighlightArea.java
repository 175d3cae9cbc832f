/*
 * Pairs a view with a highlight shape and reports the view's bounds in screen coordinates.
 */
package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.graphics.RectF;
import android.view.View;

public class HighlightArea {

    @HShape
    public int mShape;
    public View mHightlightView;

    public HighlightArea(View view,@HShape int shape) {
        mHightlightView = view;
        mShape = shape;
    }

    /**
     * Recomputed on every call from the view's current screen position and size, so it is
     * meaningful only after layout; a null view gives a rect of all zeros.
     */
    public RectF getRectF() {
        RectF rectF = new RectF();
        if (mHightlightView != null) {
            int[] location = new int[2];
            mHightlightView.getLocationOnScreen(location);
            rectF.left = location[0];
            rectF.top = location[1];
            rectF.right = location[0] + mHightlightView.getWidth();
            rectF.bottom = location[1] + mHightlightView.getHeight();
        }
        return rectF;
    }
}
