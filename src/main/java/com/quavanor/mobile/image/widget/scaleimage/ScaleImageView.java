/*
 * Image view that sets its own height from its measured width and a width-to-height ratio.
 * Subclasses supply the ratio through the two scale hooks, which are both 1 here for a square.
 */
package com.quavanor.mobile.image.widget.scaleimage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private double getSacle() {
        return ((double) getWidthScale() / (double) getHeightScale());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The measured height is ignored and recomputed from the width: width 400 with scales 4
        // and 3 gives 400 / 1.333… = 300, truncated to an int.
        height = (int) (width / getSacle());
        // setLayoutParams requests a new layout, so it runs only when the height is wrong; once
        // the height matches, later draws skip it.
        if (height != getMeasuredHeight()) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            setLayoutParams(lp);
        }
        super.onDraw(canvas);
    }

    protected int getWidthScale() {
        return 1;
    }

    protected int getHeightScale() {
        return 1;
    }
}
