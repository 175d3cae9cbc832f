package com.quavanor.rent.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.quavanor.rent.iface.IRiseNumber;

import java.text.DecimalFormat;

/**
 * TextView that counts up to a number: withNumber sets the target, start runs the count from half
 * the target (or from just below it for targets over 1000) over the duration, and the end
 * listener hears when it stops. Floats show two decimals unless withNumber was told otherwise.
 */
public class RiseNumberTextView extends AppCompatTextView implements IRiseNumber {

    public interface EndListener {
        void onEndFinish();
    }

    private final DecimalFormat twoDecimals = new DecimalFormat("##0.00");
    private float startValue;
    private float targetValue;
    private boolean isInt;
    private boolean showDecimals = true;
    private long duration = 1000;
    private boolean running;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static float startFor(float number) {
        if (number > 1000) {
            int digits = String.valueOf((int) number).length();
            return number - (float) Math.pow(10, digits - 2);
        }
        return number / 2;
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, true);
    }

    /** flag true shows two decimals while counting; false shows the number without them. */
    @Override
    public RiseNumberTextView withNumber(float number, boolean flag) {
        targetValue = number;
        startValue = startFor(number);
        isInt = false;
        showDecimals = flag;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        targetValue = number;
        startValue = (int) startFor(number);
        isInt = true;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        ValueAnimator va = ValueAnimator.ofFloat(startValue, targetValue);
        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (Float) animation.getAnimatedValue();
                if (isInt) {
                    setText(String.valueOf((int) v));
                } else if (showDecimals) {
                    setText(twoDecimals.format(v));
                } else {
                    setText(String.valueOf((int) v));
                }
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        va.start();
    }
}
