/*
 * TextView that counts up to a number with a ValueAnimator. A setter picks the target and a start
 * value near it, and chooses integer or float mode. start then runs the matching animation,
 * ignoring further calls while the state reads running. Per-frame text updates are handed to the
 * update listener classes.
 */
package com.quavanor.app.ui.widget.number;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView implements NumberAnimator {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;

    int state = STATE_IDLE;

    /**
     * Largest value with 1, 2, 3 and more digits. The last entry catches every int above
     * 999999999, so the scan in countDigits always stops.
     */
    static final int[] DIGIT_THRESHOLDS = new int[]{
            9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE
    };
    private float targetValue;
    private float startValue;
    private long duration = 1500;
    //1:int 2:float
    private int mode = 2;
    RiseAnimator endListener = null;

    public boolean isRunning() {
        return this.state == STATE_RUNNING;
    }

    DecimalFormat decimalFormat;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void startFloatAnimation() {
        ValueAnimator va = ValueAnimator.ofFloat(startValue, targetValue);
        va.setDuration(duration);
        va.addUpdateListener(new FloatUpdateListener(this));
        va.start();
    }

    private void startIntAnimation() {
        ValueAnimator va = ValueAnimator.ofInt((int) startValue, (int) targetValue);
        va.setDuration(duration);
        va.addUpdateListener(new IntUpdateListener(this));
        va.start();
    }

    /**
     * Counts the decimal digits of a non-negative int by finding the first threshold it does not
     * exceed. For example, 12345 passes 9, 99, 999 and 9999, then stops at 99999, index 4, giving
     * 5. Zero and negatives give 1.
     */
    static int countDigits(int a) {
        int i = 0;
        while (a > DIGIT_THRESHOLDS[i]) {
            i++;
        }
        return i + 1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Assigned only here, so it exists only for views inflated from layout XML.
        decimalFormat = new DecimalFormat("##0.00");
    }

    @Override
    public void start() {
        if (!isRunning()) {
            this.state = STATE_RUNNING;
            if (mode == 1) {
                startIntAnimation();
            } else {
                startFloatAnimation();
            }
        }
    }

    @Override
    public RiseNumberTextView setFloatNumber(float number) {
        targetValue = number;
        mode = 2;
        if (number > 1000) {
            int digits = countDigits((int) number);
            // Starts one tenth of the leading digit's place below the target: 12345 has 5 digits,
            // so it starts at 12345 - 1000 = 11345. Values up to 1000 start from half.
            startValue = number - (float) Math.pow(10, digits - 2);
        } else {
            startValue = number / 2;
        }
        return this;
    }

    @Override
    public RiseNumberTextView setNumber(int number) {
        targetValue = number;
        mode = 1;
        if (number > 1000) {
            int digits = countDigits(number);
            startValue = number - (float) Math.pow(10, digits - 2);
        } else {
            // Integer division: 801 starts at 400, and 1000 itself takes this branch, starting at
            // 500.
            startValue = number / 2;
        }
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long base) {
        duration = base;
        return this;
    }

    @Override
    public void setOnEnd(RiseAnimator listener) {
        endListener = listener;
    }

    public interface RiseAnimator {
        void onEnd();
    }

}
