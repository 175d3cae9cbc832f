/*
 * Draws a horizontal track with two draggable thumbs that select a sub-range between
 * absoluteMinValue and absoluteMaxValue. Thumb positions are held as normalized doubles from 0 to
 * 1, kept in order by the setters. They are converted linearly to values of the bounds' number
 * type through NumberType, or to screen x through the thumb padding. onTouchEvent picks the thumb
 * under the finger and moves it while dragging. It reports the selected values to the listener on
 * release, or on every move when notifyWhileDragging is set. The two positions are kept across
 * state saves through a Bundle.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.quavanor.app.utils.CommonUtil;
import com.quavanor.mobile.agent.R;

import java.math.BigDecimal;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range.
 * The range value types can be one of Long, Double, Integer, Float, Short, Byte or BigDecimal.
 */
public class RangeSeekBarBk<T extends Number> extends ImageView{
    public final static int DEFAULT_COLOR = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    /**
     * Field initializers run after the ImageView constructor, so getResources() is usable here;
     * both thumb states use the same drawable.
     */
    private final Bitmap thumbNormal = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hongdian);
    private final Bitmap thumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hongdian);
    private final float thumbWidth = thumbNormal.getWidth();
    private final float thumbHalfWidth = 0.5f * thumbWidth;
    /**
     * Padding equals half the thumb width, so a thumb centred at either end of the track still
     * lies wholly inside the view.
     */
    private final float thumbPadding = 0.5f * thumbWidth;
    private final float thumbHalfHeight = 0.5f * thumbNormal.getHeight();
    /**
     * The track's full drawn height is this value, since onDraw spans half of it above and half
     * below the centre line.
     */
    private final float trackHalfHeight = 0.4f * thumbHalfHeight;
    private final T absoluteMinValue, absoluteMaxValue;
    private final NumberType numberType;
    /**
     * Double copies of the bounds, used by every conversion.
     */
    private final double absoluteMinDouble, absoluteMaxDouble;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    float touchOffset;
    public final static int ALPHA_MAX = 255;
    /*
     * 多点触控抬起
     */
    public static final int ACTION_POINTER_UP = 0x06;

    /*
     * 索引
     */

    public static final int ACTION_POINTER_INDEX_MASK = 0xff00;
    /*
    *按下索引
    */
    public static final int ACTION_POINTER_INDEX_SHIFT = 8;

    /**
     * Id of the pointer that drives the drag; it is set on each ACTION_DOWN and
     * ACTION_POINTER_DOWN and moved to another pointer when that one lifts.
     */
    private int activePointerId = 255;

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * The setters keep 0 <= normalizedMin <= normalizedMax <= 1.
     */
    private double normalizedMin = 0d;

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    public void setSelectedMinValue(T value) {
        // When both bounds are equal the range has no width, so the thumb goes to the start
        // instead of dividing by zero; otherwise, with bounds 0 and 100, a value of 25 becomes
        // 0.25.
        if (Double.compare(absoluteMaxDouble - absoluteMinDouble, 0d) == 0) {
            setNormalizedMinValue(0d);
        }
        else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    private double normalizedMax = 1d;

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public void setSelectedMaxValue(T value) {
        // Equal bounds put the max thumb at the end; out-of-range values are clamped by
        // setNormalizedMaxValue.
        if (Double.compare(absoluteMaxDouble - absoluteMinDouble, 0d) == 0) {
            setNormalizedMaxValue(1d);
        }
        else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    private Thumb pressedThumb = null;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBarBk(T absoluteMinValue, T absoluteMaxValue, Context context)
            throws IllegalArgumentException {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMinDouble = this.absoluteMinValue.doubleValue();
        absoluteMaxDouble = this.absoluteMaxValue.doubleValue();
        // Only the type of the minimum bound decides how values are converted back; an unsupported
        // type throws IllegalArgumentException here.
        numberType = NumberType.fromNumber(absoluteMinValue);
        setFocusable(true);
        setFocusableInTouchMode(true);
        initTouchSlop();
    }

    private final void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Should the widget notify the listener callback while the user is still dragging a thumb? Default is false.
     */
    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    /**
     * Should the widget notify the listener callback while the user is still dragging a thumb? Default is false.
     */
    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        // Masking drops the pointer index bits, so secondary-pointer actions match their base
        // codes.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // With a single pointer down this is index 0; touchX records where the press
                // started, for the slop test.
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                touchX = event.getX(event.findPointerIndex(activePointerId));
                pressedThumb = getPressedThumb(touchX);

                // Only handle thumb presses.
                if (pressedThumb == null) {
                    // A press away from both thumbs goes to ImageView's handling, and its result
                    // is returned.
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();

                // A press on a thumb starts dragging at once and stops the parent, such as a
                // scroll container, from taking over the gesture.
                startDrag();
                trackTouchEvent(event);
                disallowParentIntercept();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {


                    if (dragging) {
                        trackTouchEvent(event);
                    } else {
                        // Scroll to follow the motion event
                        final float x = event.getX(event.findPointerIndex(activePointerId));

                        // Without an active drag, movement must exceed the system touch slop
                        // before the thumb starts to follow.
                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            invalidate();

                            startDrag();
                            trackTouchEvent(event);
                            disallowParentIntercept();
                        }
                    }

                    // Called on every move while a thumb is held when notifyWhileDragging is set, not only on release.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                // trackTouchEvent does nothing when pressedThumb is null, so a release after a
                // press away from both thumbs changes no value, though the listener below is still
                // called.
                if (dragging) {
                    trackTouchEvent(event);
                    stopDrag();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold
                    // should be interpreted as a tap-seek to that location.
                    startDrag();
                    trackTouchEvent(event);
                    stopDrag();
                }

                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The pointer at the last index becomes the active one, and its x replaces touchX.
                final int index = event.getPointerCount() - 1;
                touchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends a drag but keeps pressedThumb, and no listener call is made.
                if (dragging) {
                    stopDrag();
                    setPressed(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    private final void onPointerUp(MotionEvent event) {
        // Extracts the index of the lifting pointer from the action bits; for action 0x0106 this
        // gives (0x0106 & 0xff00) >> 8 = 1.
        final int pointerIndex = (event.getAction() & RangeSeekBarBk.ACTION_POINTER_INDEX_MASK) >>
                RangeSeekBarBk.ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            // Falls back to index 0, or to index 1 when index 0 is the one lifting, and restarts
            // slop tracking from that pointer's x.
            touchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    /**
     * 根据当前触点移动被按下的滑块
     */
    private final void trackTouchEvent(MotionEvent event) {
        final float x = event.getX(event.findPointerIndex(activePointerId));
        // The setters clamp the result, so a dragged min thumb stops at the max thumb and a
        // dragged max thumb stops at the min thumb.
        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private float touchX;
    private boolean dragging;

    void startDrag() {
        dragging = true;
    }

    void stopDrag() {
        dragging = false;
    }


    private int touchSlop;

    /**
     * Width takes the spec size in any mode except UNSPECIFIED, where it falls back to 200 px;
     * height is the thumb bitmap's height, capped by the spec size when one is given.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 200;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec)) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = thumbNormal.getHeight();
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The full track runs in white between the two padding insets; the same rect is then
        // narrowed to the span between the thumbs and filled red, and the thumbs are drawn last so
        // they sit on top.
        RectF rect = new RectF(thumbPadding, 0.5f * (getHeight() - trackHalfHeight), getWidth() - thumbPadding, 0.5f * (getHeight() + trackHalfHeight));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
        paint.setAntiAlias(true);
        canvas.drawRect(rect, paint);
        // With width 300 and padding 10, normalizedMin 0.5 maps to 10 + 280 * 0.5 = 150.
        rect.left = normalizedToScreen(normalizedMin);
        rect.right = normalizedToScreen(normalizedMax);

        paint.setColor(getResources().getColor(R.color.quavanor_red));
        canvas.drawRect(rect, paint);
        drawThumb(normalizedToScreen(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
        drawThumb(normalizedToScreen(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
    }


    private static enum Thumb {
        MIN, MAX
    }

    /**
     * Only the two normalized positions are saved; the bounds and the listener are not part of
     * this state.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the Bundle built by onSaveInstanceState and sets the positions directly, without
        // the setters' clamping or a redraw request.
        final Bundle bundle = (Bundle) parcelable;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        // Centres the bitmap on screenCoord horizontally and on the view's middle vertically.
        canvas.drawBitmap(pressed ? thumbPressed : thumbNormal, screenCoord - thumbHalfWidth, (0.5f * getHeight()) - thumbHalfHeight, paint);
    }

    private Thumb getPressedThumb(float touchX) {
        Thumb pressedThumb = null;
        boolean minThumbPressed = isInThumbRange(touchX, normalizedMin);
        boolean maxThumbPressed = isInThumbRange(touchX, normalizedMax);
        if (minThumbPressed && maxThumbPressed) {
            // When the touch falls on both thumbs they overlap; a touch right of centre picks MIN
            // and otherwise MAX, so the chosen thumb is the one the clamping lets move. For
            // example, at the right end only MIN can go left.
            pressedThumb = (touchX / getWidth()) > 0.5f ? Thumb.MIN : Thumb.MAX;
        }
        else if (minThumbPressed) {
            pressedThumb = Thumb.MIN;
        }
        else if (maxThumbPressed) {
            pressedThumb = Thumb.MAX;
        }
        return pressedThumb;
    }

    private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
        // A thumb is hit when the touch is within half its width of the thumb's centre.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth;
    }

    public void setNormalizedMinValue(double value) {
        // Clamped to [0, normalizedMax] and then to [0, 1]; for example, 0.8 with normalizedMax
        // 0.6 becomes 0.6.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    public void setNormalizedMaxValue(double value) {
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    private T normalizedToValue(double normalized) {
        // Linear mapping back to the bounds; with Integer bounds 0 and 100, 0.333 gives 33.3,
        // which the INTEGER conversion truncates to 33.
        double v = absoluteMinDouble + (absoluteMaxDouble - absoluteMinDouble) * normalized;
        return (T) numberType.toNumber(v);
    }

    private double valueToNormalized(T value) {
        if (Double.compare(absoluteMaxDouble - absoluteMinDouble, 0d) == 0) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble);
    }

    private float normalizedToScreen(double normalized) {
        return (float) (thumbPadding + (getWidth() - 2 * thumbPadding) * normalized);
    }

    private double screenToNormalized(float screenCoord) {
        int width = getWidth();
        // A view no wider than both paddings has no track, so every position maps to 0.
        if (width <= 2 * thumbPadding) {
            return 0d;
        }
        else {
            // Inverse of normalizedToScreen, clamped to [0, 1] so that touches beyond the track
            // ends pin the thumb at an end.
            double result = (screenCoord - thumbPadding) / (width - 2 * thumbPadding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    public static interface OnRangeSeekBarChangeListener<T> {
        public void onRangeSeekBarValuesChanged(RangeSeekBarBk<?> bar, T minValue, T maxValue);
    }

    /**
     * Utility enumeration used to convert between Numbers and doubles.
     */
    private static enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Checks the boxed types in order and throws IllegalArgumentException for any other Number
         * subclass.
         */
        public static <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return new Long((long) value);
                case DOUBLE:
                    return value;
                case INTEGER:
                    return new Integer((int) value);
                case FLOAT:
                    return new Float(value);
                case SHORT:
                    // Short and byte values go through int first, so values outside their range
                    // wrap rather than saturate; for example, 40000.0 becomes -25536 as a short.
                    return new Short((short) (int) value);
                case BYTE:
                    return new Byte((byte) (int) value);
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            // Every constant has a case above, so this throw is not reached.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

    /**
     * Both return the current screen x of a thumb centre, in the view's own coordinates.
     */
    public float getLeftMargin() {
        return normalizedToScreen(normalizedMin);
    }

    public float getRightMargin() {
        return normalizedToScreen(normalizedMax);
    }

    /**
     * Offset for slot index: the CommonUtil.dip2px value for 35, plus index times the screen width
     * less the value for 70, divided by the value for 20.
     */
    public float getThumbOffset(int index) {
        return  CommonUtil.dip2px(getContext(), 35.0F) + ((float) index * ((getResources().getDisplayMetrics().widthPixels - CommonUtil.dip2px(getContext(), 70.0F))/CommonUtil.dip2px(getContext(), 20.0F)));
    }
}
