/*
 * Abstract FrameLayout base for animated views: its three constructors pass straight to
 * FrameLayout, and each subclass must supply startAnim and stopAnim.
 */
package com.quavanor.app.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAnimView extends FrameLayout {

    public BaseAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAnimView(Context context) {
        super(context);
    }


    public abstract void startAnim();

    public abstract void stopAnim();

}
