package com.quavanor.app.ui.widget.seekbar;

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
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.quavanor.mobile.agent.R;

import java.math.BigDecimal;

/**
 * A seek bar to pick a min and a max value.
 */
public class RangeSeekBar<T extends Number> extends ImageView {

    public static final int GREEN_MASK = 0xff00;

    public static final int DEFAULT_COLOR = Color.argb(0xff, 0x33, 0xb5, 0xe5);

    public static final int OPAQUE_ALPHA = 0xff;

    public static final int SIX = 6;

    public static final int EIGHT = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap thumbNormal = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hongdian);
    private final Bitmap thumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hongdian);
    /**
     * Thumb metrics come from the bitmap. padding equals half the thumb width, so a thumb at 0 or
     * 1 stays fully inside the view.
     */
    private final float thumbWidth = thumbNormal.getWidth();
    private final float thumbHalfWidth = 0.5f * thumbWidth;
    private final float thumbHalfHeight = 0.5f * thumbNormal.getHeight();
    /**
     * Track thickness is 30% of half the thumb height. For example, a 40px thumb gives a 6px
     * track.
     */
    private final float trackHeight = 0.3f * thumbHalfHeight;
    private final float padding = thumbHalfWidth;
    private final T absoluteMin;
    private final T absoluteMax;
    private final double rangeMin;
    private final double rangeMax;
    private final NumberType numberType;
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    /**
     * minDistance is in normalized units, not value units. For example, with a range of 0..1000,
     * 0.1 keeps the selected values at least 100 apart.
     */
    private double minDistance = 0d;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener<T> listener;

    //  "Drag can start" slop value, ViewConfiguration.getScaledTouchSlop()
    private int touchSlop;
    float touchOffset;
    private Thumb pressedThumb = null;
    private boolean isDragging;
    private float lastTouchX;
    /**
     * 255 is only a placeholder until the first ACTION_DOWN sets a real id.
     */
    private int activePointerId = 255;

    /**
     * The runtime type of absoluteMin decides the type of every value returned. An unsupported
     * type throws IllegalArgumentException.
     */
    public RangeSeekBar(T absoluteMin, T absoluteMax, double minDistance, Context context) throws
            IllegalArgumentException {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        this.minDistance = minDistance;
        rangeMin = absoluteMin.doubleValue();
        rangeMax = absoluteMax.doubleValue();
        numberType = NumberType.forNumber(absoluteMin);
        setFocusable(true);
        setFocusableInTouchMode(true);
        initTouchSlop();
    }

    private final void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    /**
     * Should the widget notify the listener callback while the user is still dragging a thumb? Default is false.
     */
    public void setNotifyWhileDragging(boolean flag) {
        notifyWhileDragging = flag;
    }

    /**
     * Returns the absolute minimum value of the range that has been set at construction time.
     */
    public T getAbsoluteMinValue() {
        return absoluteMin;
    }

    /**
     * Returns the absolute maximum value of the range that has been set at construction time.
     */
    public T getAbsoluteMaxValue() {
        return absoluteMax;
    }

    /**
     * Returns the currently selected min value.
     */
    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    /**
     * Sets the currently selected minimum value. The widget will be invalidated and redrawn.
     */
    public void setSelectedMinValue(T value) {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero when normalizing.
        if (Double.compare(rangeMax - rangeMin, 0d) == 0) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Returns the currently selected max value.
     */
    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    /**
     * Sets the currently selected maximum value. The widget will be invalidated and redrawn.
     */
    public void setSelectedMaxValue(T value) {
        // in case absoluteMinValue == absoluteMaxValue, avoid division by zero when normalizing.
        if (Double.compare(rangeMax - rangeMin, 0d) == 0) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /**
     * Registers given listener callback to notify about changed selected values.
     */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // Masking strips the pointer index bits so that POINTER_DOWN and POINTER_UP match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                lastTouchX = event.getX(event.findPointerIndex(activePointerId));
                pressedThumb = getPressedThumb(lastTouchX);
                // Touches that miss both thumbs go to ImageView's default handling instead of
                // starting a drag.
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();
                // Dragging starts immediately on a thumb, so the thumb jumps to the finger's x.
                // Claiming the drag keeps scrolling parents from intercepting later moves.
                startDrag();

                trackTouchEvent(event);
                attemptClaimDrag();

                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (isDragging) {
                        trackTouchEvent(event);
                    } else {
                        final float x = event.getX(event.findPointerIndex(activePointerId));

                        // Movement within touchSlop is ignored until a drag starts.
                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }
                    // Only with notifyWhileDragging does the listener get values on every move.
                    // Otherwise it hears only on ACTION_UP.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChange(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    stopDrag();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should be interpreted as a tap-seek to that
                    // location.
                    startDrag();
                    trackTouchEvent(event);
                    stopDrag();
                }
                // The listener is notified on every ACTION_UP that reaches this point, whether or
                // not the values changed.
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChange(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The pointer at the last index becomes the active one, and its x is the new
                // reference point.
                final int index = event.getPointerCount() - 1;
                lastTouchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                invalidate();
                break;
            // Cancel leaves both thumbs where the last move put them and does not notify the
            // listener.
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    stopDrag();
                    setPressed(false);
                }
                invalidate();
                break;
            default:
        }
        return true;
    }

    private final void onPointerUp(MotionEvent event) {
        // Index of the pointer that went up, taken from the action bits.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent
                .ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    private final void trackTouchEvent(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        // equals on a null pressedThumb is false, so with no thumb pressed nothing changes.
        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    /**
     * Tries to claim the user's drag motion, and requests disallowing any ancestors from stealing events in the drag.
     */
    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * This is called when the user has started touching this widget.
     */
    void startDrag() {
        isDragging = true;
    }

    /**
     * This is called when the user either releases his touch or the touch is canceled.
     */
    void stopDrag() {
        isDragging = false;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try to use height if it fits on screen, or the available width if it does not.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ?
                MeasureSpec.getSize(widthMeasureSpec) : 200;
        // Height is the thumb bitmap height, capped by the spec when one is given. Width falls
        // back to 200px when unspecified.
        int height = thumbNormal.getHeight();

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track spans padding..width-padding and is centred vertically.
        final RectF rect = new RectF(padding, 0.5f * (getHeight() - trackHeight), getWidth() - padding, 0.5f * (getHeight
                () + trackHeight));

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.seek_bg));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rect, 4F, 4F, paint);

        // The selected segment between the thumbs is drawn over the background track.
        rect.left = normalizedToScreen(normalizedMin);
        rect.right = normalizedToScreen(normalizedMax);
        paint.setColor(getResources().getColor(R.color.quavanor_red));
        canvas.drawRect(rect, paint);

        drawThumb(normalizedToScreen(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
        drawThumb(normalizedToScreen(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // Only the normalized positions are saved. The restore side expects exactly this Bundle
        // layout.
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        // Restored values skip the clamping setters, so minDistance is not reapplied here.
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    /**
     * Draws the thumb on the canvas, taking pressed state into account.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas bmpCanvas) {
        bmpCanvas.drawBitmap(pressed ? thumbPressed : thumbNormal, screenCoord - thumbHalfWidth, 0.5f * getHeight() -
                thumbHalfHeight, paint);
    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     */
    private Thumb getPressedThumb(float touchX) {
        Thumb pressedThumb = null;
        boolean minThumbPressed = isThumbAt(touchX, normalizedMin);
        boolean maxThumbPressed = isThumbAt(touchX, normalizedMax);
        if (minThumbPressed && maxThumbPressed) {
            // If both thumbs are pressed (they lie on top of each other), choose the one with more room to drag. this avoids
            // "stalling" the thumb.
            pressedThumb = (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            pressedThumb = Thumb.MIN;
        } else if (maxThumbPressed) {
            pressedThumb = Thumb.MAX;
        }
        return pressedThumb;
    }

    /**
     * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized thumb x-coordinate.
     *
     * @param touchX           the x-coordinate in screen space to check.
     * @param normalizedThumbValue the normalized x-coordinate of the thumb to check.
     * @return true if x-coordinate is in thumb range, false otherwise.
     */
    private boolean isThumbAt(float touchX, double normalizedThumbValue) {
        // The hit zone is one thumb width wide, centred on the thumb.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth;
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max value <= 1. The View will get invalidated when
     * calling this method.
     *
     * @param value The new minimum value to set.
     */
    public void setNormalizedMinValue(double value) {
        // Clamping first keeps min at or below max - minDistance, then clamps into [0, 1]. For
        // example, max 0.5, minDistance 0.2 and value 0.4 give 0.3.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax - minDistance)));
        invalidate();
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <= value <= 1. The View will get invalidated when
     * calling this method.
     *
     * @param value The new maximum value to set.
     */
    public void setNormalizedMaxValue(double value) {
        // For example, min 0.3 and minDistance 0.2 keep max at no less than 0.5, unless the result
        // is clamped to 1.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin + minDistance)));
        invalidate();
    }

    /**
     * Converts a normalized value to a Number object in the value space between absolute minimum and maximum.
     */
    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // For example, a range of 100..500 at normalized 0.25 gives 200, then it is converted to
        // the constructor's number type.
        double v = rangeMin + normalized * (rangeMax - rangeMin);
        return (T) numberType.toNumber(v);
    }

    /**
     * Converts the given Number value to a normalized double.
     *
     * @param value The Number value to normalize.
     * @return The normalized double.
     */
    private double valueToNormalized(T value) {
        if (Double.compare(rangeMax - rangeMin, 0d) == 0) {
            // prevent division by zero, simply return 0.
            return 0d;
        }
        // Values outside the absolute range give results outside [0, 1]. The setters clamp them.
        return (value.doubleValue() - rangeMin) / (rangeMax - rangeMin);
    }

    /**
     * Converts a normalized value into screen space.
     *
     * @param normalizedCoord The normalized value to convert.
     * @return The converted value in screen space.
     */
    private float normalizedToScreen(double normalizedCoord) {
        // For example, width 200 and padding 20 map 0.5 to x = 100.
        return (float) (padding + normalizedCoord * (getWidth() - 2.0f * padding));
    }

    /**
     * Converts screen space x-coordinates into normalized values.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private double screenToNormalized(float screenCoord) {
        int width = getWidth();
        if (width <= 2.0f * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            // Clamped so that touches within the padding map to the ends of the range.
            double result = (screenCoord - padding) / (width - 2.0f * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    public interface OnRangeSeekBarChangeListener<T> {

        void onRangeSeekBarValuesChange(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private enum Thumb {MIN, MAX}

    private enum NumberType {
        LONG,
        DOUBLE,
        INTEGER,
        FLOAT,
        SHORT,
        BYTE,
        BIG_DECIMAL;

        /**
         * Checks run in this order. A null value throws NullPointerException at getClass below.
         */
        public static <E extends Number> NumberType forNumber(E value) throws IllegalArgumentException {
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
                    // Narrowing casts truncate toward zero, so 2.9 becomes 2. SHORT and BYTE
                    // narrow through int, so out-of-range values wrap.
                    return Long.valueOf((long) value);
                case DOUBLE:
                    return (value);
                case INTEGER:
                    return (int) (value);
                case FLOAT:
                    return Float.valueOf((float) value);
                case SHORT:
                    return (short) (value);
                case BYTE:
                    return (byte) (value);
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
                default:
                    throw new InstantiationError("can't convert " + this + " to a Number object");
            }
        }
    }
}
