package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A large image page: pinch or double tap zooms it (1x to 3x), dragging moves a zoomed image, a single
 * tap goes to the listener (the pager closes on it).
 */
public class ZoomableImageView extends ImageView {

    public static final float MAX_SCALE = 3.0f;

    public interface OnSingleClickListener {
        boolean onSingleClick(MotionEvent event);
    }

    /** The scale over the fitted image; 1 is not zoomed. */
    public float currentScale = 1.0f;
    private int position;
    private int count;
    private final Matrix zoom = new Matrix();
    private OnSingleClickListener singleClickListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return singleClickListener != null && singleClickListener.onSingleClick(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoom()) {
                    resetImage();
                } else {
                    zoomBy(2.0f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!isZoom()) {
                    return false;
                }
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public void setPos(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

    public boolean isZoom() {
        return currentScale > 1.0f;
    }

    /** Back to the fitted image. */
    public void resetImage() {
        zoom.reset();
        currentScale = 1.0f;
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed image keeps the drag, so the pager does not turn the page.
        getParent().requestDisallowInterceptTouchEvent(isZoom());
        return true;
    }

    private void zoomBy(float factor, float x, float y) {
        float scale = Math.max(1.0f, Math.min(MAX_SCALE, currentScale * factor));
        factor = scale / currentScale;
        currentScale = scale;
        zoom.postScale(factor, factor, x, y);
        if (currentScale == 1.0f) {
            zoom.reset();
        }
        apply();
    }

    /** Fits the image in the view (centred), then applies the zoom. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        Matrix m = new Matrix();
        m.postScale(fit, fit);
        m.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
        m.postConcat(zoom);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }
}
