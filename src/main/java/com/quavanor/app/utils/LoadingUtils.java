package com.quavanor.app.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** The loading spinner of the pages' loading views: the image turns while loading. */
public final class LoadingUtils {

    private LoadingUtils() {
    }

    public static void startLoading(ImageView image) {
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(800);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        image.startAnimation(turn);
    }

    public static void stopLoading(ImageView image) {
        image.clearAnimation();
    }
}
