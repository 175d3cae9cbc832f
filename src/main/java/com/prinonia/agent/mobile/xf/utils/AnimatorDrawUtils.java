package com.prinonia.agent.mobile.xf.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The floating tip bubble: tipAnimator places the view at (x, y) and lets it bob up and down until
 * stopTipAnimator. The report tip's show and hide animations are stopped by their own calls.
 */
public class AnimatorDrawUtils {

    private static ObjectAnimator sTipAnimator;
    private static ObjectAnimator sShowReportTipAnimator;
    private static ObjectAnimator sHideReportTipAnimator;

    public static void tipAnimator(View view, float x, float y) {
        stopTipAnimator();
        view.setX(x);
        view.setY(y);
        view.setVisibility(View.VISIBLE);
        sTipAnimator = ObjectAnimator.ofFloat(view, View.Y, y, y - 12, y);
        sTipAnimator.setDuration(1200);
        sTipAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sTipAnimator.start();
    }

    public static void stopTipAnimator() {
        sTipAnimator = cancel(sTipAnimator);
    }

    public static void stopShowReportTipAnimator() {
        sShowReportTipAnimator = cancel(sShowReportTipAnimator);
    }

    public static void stopHideReportTipAnimator() {
        sHideReportTipAnimator = cancel(sHideReportTipAnimator);
    }

    private static ObjectAnimator cancel(ObjectAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
        return null;
    }
}
