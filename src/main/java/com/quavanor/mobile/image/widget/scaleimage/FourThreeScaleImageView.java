/*
 * Image view held at a 4:3 width-to-height ratio. It returns 4 and 3 as the scale factors that
 * ScaleImageView divides its measured width by.
 */
package com.quavanor.mobile.image.widget.scaleimage;

import android.content.Context;
import android.util.AttributeSet;

public class FourThreeScaleImageView extends ScaleImageView {
    public FourThreeScaleImageView(Context context) {
        super(context);
    }

    public FourThreeScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourThreeScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeightScale() {
        return 3;
    }

    @Override
    protected int getWidthScale() {
        return 4;
    }
}
