package com.quavanor.app.ui.widget.number;

import android.animation.ValueAnimator;

import java.text.DecimalFormat;

/**
 * Shows each value of a {@link RiseNumberTextView}'s float count with two decimals; at the end
 * the view is idle again and its end listener is told.
 */
class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final RiseNumberTextView view;

    FloatUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DecimalFormat format = view.decimalFormat != null ? view.decimalFormat : new DecimalFormat("##0.00");
        view.setText(format.format(Float.parseFloat(animation.getAnimatedValue().toString())));
        if (animation.getAnimatedFraction() >= 1f) {
            IntUpdateListener.finish(view);
        }
    }
}
