/*
 * Rotates the pull-to-refresh header icon. While the user pulls, onPull turns the image through a
 * matrix around the drawable's centre, by an angle taken from the pull fraction. Once refreshing
 * starts, a repeating animation spins the icon. onReset stops the spin and clears the matrix so
 * the next pull starts upright. One attribute chooses between a quarter-turn mapping and a delayed
 * half-turn mapping.
 */
package com.quavanor.app.lv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.quavanor.mobile.agent.R;

/**
 * 刷新头样式
 */
public class RotateLoadingLayout extends LoadingLayout {
    static final int ROTATE_DURATION = 1200;

    private final Animation rotateAnimation;
    private final Matrix matrix;
    private float pivotX;
    private float pivotY;

    private final boolean quarterMode;

    public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation orientation, TypedArray attrs) {
        super(context, mode, orientation, attrs);

        // Defaults to quarter mode when the attribute is absent.
        quarterMode = attrs.getBoolean(17, true);
        // The MATRIX scale type is required for setImageMatrix to have any effect. The same matrix
        // is rewritten by onPull and cleared by resetMatrix.
        headerImage.setScaleType(ImageView.ScaleType.MATRIX);
        matrix = new Matrix();
        headerImage.setImageMatrix(matrix);

        // Makes two full turns per 1200 ms cycle around the view's centre, and restarts endlessly
        // until onReset clears it.
        rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(animationInterpolator);
        rotateAnimation.setDuration(ROTATE_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        if (null != imageDrawable) {
            // The pivot is half the intrinsic size, rounded. A null drawable keeps the previous
            // pivot, which starts at 0,0.
            pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
            pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected void onPullToRefresh() {
    }

    @Override
    protected void onReleaseToRefresh() {
    }

    @Override
    protected void onRefreshing() {
        headerImage.startAnimation(rotateAnimation);
    }

    @Override
    protected void onReset() {
        headerImage.clearAnimation();
        resetMatrix();
    }

    private void resetMatrix() {
        if (null != matrix) {
            matrix.reset();
            headerImage.setImageMatrix(matrix);
        }
    }

    @Override
    protected void onPull(float scaleOfLayout) {
        float angle;
        if (quarterMode) {
            // The mapping is linear and unclamped: scale 0.5 gives 45 degrees and 1.0 gives a
            // quarter turn.
            angle = scaleOfLayout * 90f;
        } else {
            // The icon stays still for the first half of the pull, then turns up to 180 degrees:
            // scale 0.5 gives 0, 0.75 gives 90, and 1.0 or more gives 180.
            angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }

        matrix.setRotate(angle, pivotX, pivotY);

        headerImage.setImageMatrix(matrix);
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.iv_fdd_loading;
    }

}
