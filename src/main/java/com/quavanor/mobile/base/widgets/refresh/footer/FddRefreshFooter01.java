/*
 * Draws the footer for a pull-up-to-load list: a line of status text centered in the view,
 * replaced by a spinning progress drawable while loading. The refresh layout drives it through its
 * callbacks. onInitialized sizes the paint and icon square from the footer height. onStateChanged
 * picks the text and turns the spin on or off, and onFinish records the success flag used for the
 * finish text. setLoadmoreFinished and onPullingUp swap in a no-more-content message. onDraw reads
 * these shared fields and, while spinning, schedules its own next frame.
 */
package com.quavanor.mobile.base.widgets.refresh.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quavanor.mobile.base.widgets.R;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class FddRefreshFooter01 extends FddRefreshFooter {
    /**
     * Footer height in dp, applied directly in onMeasure.
     */
    private static final int MIN_SIZE = 52;

    private Paint mPaint = null;
    /**
     * Scale unit derived from the footer height in onInitialized; the text size and the icon
     * square are both multiples of it.
     */
    private float stroke = 1;
    /**
     * Square centered on the origin, so once onDraw moves the origin to the view center the
     * drawable spins about its own middle.
     */
    private Rect rect = null;
    private Drawable progress = null;
    private boolean animation = false;
    /**
     * Rotation in degrees, advanced by 5 on each animated frame and never reset in this class.
     */
    private int startAngle1 = 0;
    private String message = "";
    private boolean cannotLoadMore = false;
    /**
     * Read only by the LoadFinish branch; it starts true and is overwritten by each onFinish call.
     */
    private boolean loadSuccess = true;

    public FddRefreshFooter01(Context context) {
        super(context);
        initView(context);
    }

    public FddRefreshFooter01(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FddRefreshFooter01(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = 21)
    public FddRefreshFooter01(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The drawable may be null, which onDraw checks before drawing it.
     */
    protected void initView(Context context) {
        progress = ContextCompat.getDrawable(context, R.drawable.refresh_ic_footer_01_part1);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the measure spec and is always 52dp. For example, at
        // density 2.0 it is 104 px.
        setMeasuredDimension(getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)MIN_SIZE, this.getResources().getDisplayMetrics())));
    }

    /**
     * Stores the no-more-data flag, which onPullingUp reads on the next pull to switch the text.
     * Returns true in every case.
     */
    public boolean setLoadmoreFinished(boolean noMoreData) {
        if (cannotLoadMore != noMoreData) {
            cannotLoadMore = noMoreData;
        }

        return true;
    }

    /**
     * Maps each layout state to the text shown and whether the spinner runs. States not listed
     * keep the previous text and animation flag.
     */
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch(newState) {
            case PullToUpLoad:
            case PullUpCanceled:
                animation = false;
                message = "上拉加载更多";
                break;
            case ReleaseToLoad:
            case LoadReleased:
                animation = false;
                message = "松开立即加载";
                break;
            case Loading:
                animation = true;
                message = "正在加载更多...";
                break;
            case LoadFinish:
                animation = false;
                if (loadSuccess) {
                    message = "加载成功";
                } else {
                    message = "加载失败，请重试";
                }
                break;
            default:
                break;
        }

    }

    /**
     * The text branch and the icon bounds rely on onInitialized having already created mPaint and
     * rect.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A height of 0 or 1 px means the footer is collapsed, so nothing is drawn.
        if (this.getHeight() <= 1) {
            return;
        }

        Paint local = mPaint;
        int saveCount = canvas.save();
        canvas.translate((float)this.getWidth() * 0.5F, (float)this.getHeight() * 0.5F);
        if (animation) {
            // Each frame rotates 5 degrees further, and postInvalidateOnAnimation below requests
            // the next frame, so the loop runs until animation turns false.
            this.startAngle1 += 5;
            canvas.rotate((float)this.startAngle1);
            if (progress != null) {
                progress.setBounds(this.rect);
                progress.draw(canvas);
            }

            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            local.setColor(-11316397);
            // With stroke at 2.08 the text size is 20.8 px.
            local.setTextSize(stroke * 10.0F);
            local.setStyle(Paint.Style.FILL);
            local.setTextAlign(Paint.Align.CENTER);
            // Drawn at y 0, the text baseline lies on the vertical center, so the glyphs sit just
            // above the middle.
            canvas.drawText(message, 0.0F, 0.0F, local);
        }

        // Undoes the translate and rotate so later drawing on this canvas is unaffected.
        canvas.restoreToCount(saveCount);
    }

    /**
     * Keeps the result for the LoadFinish text and returns 1000, the time in milliseconds the
     * layout holds the finished state.
     */
    public int onFinish(RefreshLayout layout, boolean success) {
        this.loadSuccess = success;
        return 1000;
    }

    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
        // The equality check only avoids reassigning the same text; a later state change can still
        // replace it through onStateChanged.
        if (cannotLoadMore && !"没有更多内容".equalsIgnoreCase(message)) {
            message = "没有更多内容";
        }

    }

    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int rectHW = 0;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Example: a 104 px footer gives stroke 2.08 and rectHW round(16.64) = 17, so rect is a 34
        // px square.
        stroke = (float)height * 0.02F;
        rectHW = Math.round(stroke * 8.0F);
        rect = new Rect(-rectHW, -rectHW, rectHW, rectHW);
    }

    @NonNull
    public View getView() {
        return this;
    }

    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public void onPullReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    public void onLoadmoreReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    public void onHorizontalDrag(float percentX, int offsetX, int extendWidth) {
    }

    public void setPrimaryColors(int... colors) {
    }
}
