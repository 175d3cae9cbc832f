package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The new-house module's name for the app's corner label (com.quavanor.app.ui.widget.LabelView). */
public class LabelView extends com.quavanor.app.ui.widget.LabelView {

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
