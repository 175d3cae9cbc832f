/*
 * Starts a fixed-length slide animation on a view, with an optional listener.
 */
package com.quavanor.mobile.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AndroidAnimationUtils {

    /**
     * The deltas go straight to `TranslateAnimation`, so they are absolute pixel offsets from the
     * view's current position.
     */
    public static void translateView(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        // Duration is fixed at 500 ms for every caller.
        animation.setDuration(500);
        // When the animation ends the view jumps back to where it was laid out, so callers that
        // want it moved must do so themselves, for example from the listener.
        animation.setFillAfter(false);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }
}
