package com.quavanor.rent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView that shows its picture clipped to a circle: the house tools' circle view under the rent
 * screens' name.
 */
public class CircleImageView extends com.quavanor.house.tools.ui.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
