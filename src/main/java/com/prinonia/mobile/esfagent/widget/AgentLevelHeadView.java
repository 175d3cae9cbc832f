/*
 * Draws a centred level badge: a head bitmap chosen by the level number, with a rank line and a
 * smaller sub-rank line laid over it. setData stores the texts and the level and asks for a
 * redraw. onSizeChanged derives the side gap and the usable width that onDraw centres everything
 * on. onMeasure sizes the view from the level-1 head bitmap when the parent does not fix its size,
 * and each getHeadBitmap call decodes its bitmap afresh from resources.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class AgentLevelHeadView extends View {

    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Replaced in onSizeChanged by a twentieth of the screen width; the initial value only applies
     * before the first size change.
     */
    private int gap = 80;
    private String rank = "普通经纪人";
    private String subRank = "名次";

    /**
     * Level number from 1 to 5 that picks the head bitmap and the text colour; any other value
     * falls back to the level-1 look.
     */
    private int light = 1;
    Rect rect;

    private boolean isRed = false;


    public AgentLevelHeadView(Context context) {
        super(context);
        init();
    }

    public AgentLevelHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgentLevelHeadView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(5);
        rect = new Rect();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // gap and mWidth are chosen so that gap + mWidth / 2 equals w / 2, the horizontal centre:
        // for w 1080 on a 1080-pixel screen, gap is 54, mWidth is 972 and the centre is 540.
        gap = getContext().getResources().getDisplayMetrics().widthPixels / 20;
        mWidth = w - gap * 2;
        mHeight = h;
    }

    private int width;

    @Override
    protected void onDraw(Canvas canvas) {
        // Shifts all drawing 30dp down from the view top; every y value below is relative to that
        // shifted origin.
        canvas.translate(0, AndroidUtils.dip2px(getContext(), 30));
        canvas.drawBitmap(getHeadBitmap(light), gap + mWidth / 2 - getHeadBitmap(light).getWidth() / 2, 0, mPaint);
        //画文字
        mPaint.setStrokeWidth(1f);
        // The text size is set before getTextBounds fills rect, so the measured bounds match what
        // is drawn. x subtracts half the text width to centre the rank, and its baseline is the
        // head's vertical middle minus half the text height plus 8dp.
        mPaint.setTextSize(AndroidUtils.dip2px(getContext(), 20));
        mPaint.setColor(Color.parseColor(getTextColorString(light)));
        mPaint.getTextBounds(rank, 0, rank.length(), rect);
        canvas.drawText(rank, gap + mWidth / 2 - rect.width() / 2, 0 + getHeadBitmap(light).getHeight() / 2 - rect.height() / 2 + AndroidUtils.dip2px(getContext(), 8), mPaint);

        mPaint.setTextSize(AndroidUtils.dip2px(getContext(), 14));
        mPaint.getTextBounds(subRank, 0, subRank.length(), rect);
        // Places the sub-rank baseline near the bottom of the head bitmap: head height minus half
        // the text height minus 3dp.
        canvas.drawText(subRank, gap + mWidth / 2 - rect.width() / 2, 0 + getHeadBitmap(light).getHeight() - rect.height() / 2 - AndroidUtils.dip2px(getContext(), 3), mPaint);
    }


    private String getTextColorString(int light) {
        // Returns colour strings for levels 1 to 5; unknown levels get the level-1 colour.
        switch (light) {
            case 1: {
                return "#505050";
            }
            case 2: {
                return "#645A32";
            }
            case 3: {
                return "#3C3C46";
            }
            case 4: {
                return "#6E3200";
            }
            case 5: {
                return "#0A4B78";
            }

        }
        return "#505050";
    }

    private Bitmap getHeadBitmap(int light) {
        switch (light) {
            case 1: {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_head_normal);
            }
            case 2: {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_head_bronze);

            }
            case 3: {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_head_sliver);

            }
            case 4: {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_head_gold);

            }
            case 5: {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_head_diamond);
            }
        }
        return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_head_normal);
    }

    /**
     * Requests only a redraw, not a new layout, because the measured size depends on padding and
     * the level-1 bitmap, and none of these fields change them. postInvalidate can also be called
     * off the UI thread.
     */
    public void setData(String rank, String subRank, int light, boolean isRed) {
        this.light = light;
        this.rank = rank;
        this.subRank = subRank;
        this.isRed = isRed;
        postInvalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        width = getMeasuredSize(widthMeasureSpec, true);
        height = getMeasuredSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    private int getMeasuredSize(int measureSpec, boolean isWidth) {
        int result = 0;
        int padding = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (isWidth) {
            padding = getPaddingLeft() + getPaddingRight();
        } else {
            padding = getPaddingTop() + getPaddingBottom();
        }
        // EXACTLY keeps the parent's size. Otherwise width is the level-1 head width plus padding,
        // and height is 1.5 times its height plus padding, both capped by AT_MOST: a
        // 200-pixel-high head with 20 pixels of vertical padding under AT_MOST 250 gives height
        // min(320, 250) = 250.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (isWidth) {
                result = getHeadBitmap(1).getWidth();
            } else {
                result = (int) (getHeadBitmap(1).getHeight() * 1.5);
            }
            result += padding;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
