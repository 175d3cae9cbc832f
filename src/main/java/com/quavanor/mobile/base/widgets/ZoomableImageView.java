package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An ImageViewer page: the zoomable image of the second-hand module (pinch or double tap zooms, a
 * single tap goes to its listener), which can also be fixed (setZoomable(false): taps only) and reports
 * a long press.
 */
public class ZoomableImageView extends com.prinonia.mobile.esfagent.widget.ZoomableImageView {

    public interface OnImageLongClickListener {
        void onImageLongClick(ZoomableImageView view);
    }

    private boolean zoomable = true;
    private OnSingleClickListener singleClickListener;
    private OnImageLongClickListener longClickListener;
    private final GestureDetector tapDetector;

    public ZoomableImageView(Context context) {
        super(context);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return !zoomable && singleClickListener != null && singleClickListener.onSingleClick(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onImageLongClick(ZoomableImageView.this);
                }
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            resetImage();
        }
    }

    @Override
    public void setOnSingleClickListener(OnSingleClickListener listener) {
        super.setOnSingleClickListener(listener);
        singleClickListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return zoomable ? super.onTouchEvent(event) : true;
    }
}
