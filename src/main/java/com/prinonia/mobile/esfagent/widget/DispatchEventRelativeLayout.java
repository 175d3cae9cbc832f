/*
 * Layout that lets one registered listener see every touch event that reaches it, before normal
 * dispatch runs. The listener's boolean result is ignored, so it cannot consume or block the
 * event. Children still receive it through the superclass, whose result is returned.
 */
package com.prinonia.mobile.esfagent.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DispatchEventRelativeLayout extends RelativeLayout {

    /**
     * Single listener slot; null means no one is watching.
     */
    private DispatchTouchEventListener mDispatchTouchEventListener;

    public DispatchEventRelativeLayout(Context context) {
        super(context);
    }

    public DispatchEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchEventRelativeLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = android.os.Build.VERSION_CODES.LOLLIPOP)
    public DispatchEventRelativeLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs first, then the superclass dispatch, so it sees each event even when a
        // child later consumes it.
        if (mDispatchTouchEventListener != null) {
            mDispatchTouchEventListener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener rather than adding another; passing null stops the callbacks.
     */
    public void addDispatchTouchEvent(DispatchTouchEventListener listener) {
        mDispatchTouchEventListener = listener;
    }

    public interface DispatchTouchEventListener {
        public boolean dispatchTouchEvent(MotionEvent event);
    }
}
