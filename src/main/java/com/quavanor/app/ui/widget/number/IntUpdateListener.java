package com.quavanor.app.ui.widget.number;

import android.animation.ValueAnimator;

/**
 * Shows each value of a {@link RiseNumberTextView}'s whole-number count; at the end the view is
 * idle again and its end listener is told.
 */
class IntUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final RiseNumberTextView view;

    IntUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setText(animation.getAnimatedValue().toString());
        if (animation.getAnimatedFraction() >= 1f) {
            finish(view);
        }
    }

    static void finish(RiseNumberTextView view) {
        view.state = 0;
        if (view.endListener != null) {
            view.endListener.onEnd();
        }
    }
}
