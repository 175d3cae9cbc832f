/*
 * Draws a pull-down refresh header: a wide icon anchored at the bottom center that grows with the
 * pull, and a small second drawable above its left part that spins while refreshing.
 * onPullingDown, also reused on release, sets both drawables' bounds from the header height and
 * clamps the pull percent into mScale. onStartAnimator starts the spin and onFinish stops it.
 * onDraw reads these fields and reschedules itself while spinning. In the layout editor preview
 * the drawables are never loaded, so onDraw draws nothing there.
 */
package com.quavanor.mobile.base.widgets.refresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.quavanor.mobile.base.widgets.R;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class FddRefreshHeader01 extends FddRefreshHeader {
    private static final int MIN_SIZE = 76;

    /**
     * Rotation in degrees for the spinning drawable, kept between 0 and 719.
     */
    private int mSweep = 0;

    /**
     * Clamped pull percent; it scales the icon, and scales the spinning drawable only while
     * animating.
     */
    private float mScale = 1.0f;
    private boolean mAnimation = false;

    private Drawable mHeadIcon;
    private Drawable mHeadSnow;

    public FddRefreshHeader01(Context context) {
        super(context);
        // fix the preview error
        if (!isInEditMode())
            initView(context);
    }

    public FddRefreshHeader01(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fix the preview error
        if (!isInEditMode())
            initView(context);
    }

    public FddRefreshHeader01(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fix the preview error
        if (!isInEditMode())
            initView(context);
    }

    @RequiresApi(api = 21)
    public FddRefreshHeader01(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // fix the preview error
        if (!isInEditMode())
            initView(context);
    }

    protected void initView(Context context) {
        mHeadIcon = ContextCompat.getDrawable(context, R.drawable.refresh_ic_header_01_part1);
        mHeadSnow = ContextCompat.getDrawable(context, R.drawable.refresh_ic_header_01_part2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_SIZE, metrics)));
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // Example with headerHeight 228: x = 178 and w = 334, so the icon spans 668 by 178 px with
        // its bottom edge on the origin.
        int x = Math.round(headerHeight * 0.78f);
        int w = Math.round(x * 1.875f);
        mHeadIcon.setBounds(-w, -x, w, 0);

        // The same height gives x = 26, a 52 px square centered on the origin so that it rotates
        // about its middle.
        x = Math.round(headerHeight * 0.112f);
        mHeadSnow.setBounds(-x, -x, x, x);

        // Percent below 0 becomes 0 and anything above 1.12 is capped, so an overpull grows the
        // icon by at most 12 percent.
        mScale = Math.min(1.12f, Math.max(percent, 0));
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        // Release keeps the same geometry and scale updates as pulling.
        onPullingDown(percent, offset, headerHeight, extendHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int saved = canvas.save();
        // Null drawables occur in edit mode, where the constructors skip initView.
        if (mHeadIcon == null || mHeadSnow == null) {
            canvas.restoreToCount(saved);
            return;
        }

        // 把画布原点移动到当前加载视图底部. Move the canvas to the bottom of the current view
        canvas.translate((float)this.getWidth() * 0.5F, (float)this.getHeight());
        // Scaling inside its own save keeps mScale out of the offset below. Scaling about the
        // bottom center makes the icon grow upward.
        canvas.save();
        canvas.scale(mScale, mScale);
        mHeadIcon.draw(canvas);
        canvas.restore();

        final Rect rect = mHeadIcon.getBounds();
        // Uses unscaled bounds: with the 668 by 178 icon this moves 167 px left and about 160 px
        // up, so the spinning drawable's anchor does not follow mScale.
        canvas.translate((float)rect.left * 0.5F, (float) -rect.height() * 0.9F);

        if (mAnimation) {
            // 旋转雪花动画. Rotate the snowflake animation
            ViewCompat.postInvalidateOnAnimation(this);
            canvas.scale(mScale, mScale);
            canvas.rotate(mSweep);
            mSweep += 7;
            // 7 degrees per frame; wrapping at 720 keeps the value bounded, for example 714 + 7 =
            // 721 becomes 1.
            mSweep %= 360 * 2;
        }

        mHeadSnow.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        mAnimation = true;
        // Resetting makes every refresh start its spin from 0 degrees.
        mSweep = 0;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mAnimation = false;
        // Returns 500, the milliseconds the layout waits after finishing. The spin stops at once
        // because onDraw no longer requests frames.
        return 500;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int extendWidth) {

    }

    @Override
    public void onRefreshReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
