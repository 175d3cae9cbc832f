package com.quavanor.mobile.util;

import android.view.View;
import android.view.animation.Animation;

/** View animations that tell when they end. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** Told when an animation has ended. */
    public interface OnAnimationStopListener {
        void onAnimationStop();
    }

    /** Moves the view by the given deltas (px, 500 ms), then tells the listener (which may be null). */
    public static void translate(View view, float fromX, float toX, float fromY, float toY,
                                 final OnAnimationStopListener listener) {
        AndroidAnimationUtils.translateView(view, fromX, toX, fromY, toY, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStop();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
