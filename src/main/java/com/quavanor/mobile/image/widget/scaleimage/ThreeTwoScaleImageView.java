/*
 * Image view held at a 3:2 width-to-height ratio. ScaleImageView divides the measured width by
 * 3/2, so a 300-pixel-wide view gets a 200-pixel height.
 */
package com.quavanor.mobile.image.widget.scaleimage;

import android.content.Context;
import android.util.AttributeSet;

public class ThreeTwoScaleImageView extends ScaleImageView {
    public ThreeTwoScaleImageView(Context context) {
        super(context);
    }

    public ThreeTwoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeTwoScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeightScale() {
        return 2;
    }

    @Override
    protected int getWidthScale() {
        return 3;
    }
}
