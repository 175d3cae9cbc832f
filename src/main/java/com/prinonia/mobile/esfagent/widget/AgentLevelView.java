/*
 * Draws a five-level progress track: a row of level icons spread evenly across the width, a
 * gradient fill from the first icon up to the current fraction with a grey remainder, a text
 * background bitmap carrying "current/total" above the fill end, and a level name under each icon.
 * init decodes every bitmap once and sets the default labels. onSizeChanged fixes the side gap and
 * track width, and setData sets the fraction and the lit level. onDraw reads all of these, using
 * bright icons and darker text up to the lit level, and dark icons with pale text after it.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AgentLevelView extends View {

    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * These defaults apply before setData; size starts at 1 rather than 6000/10000, so the first
     * draw puts the text background at the end of the track while its text reads "6000/10000".
     */
    private float current = 6000;
    private float total = 10000;
    /**
     * Filled fraction of the track, current divided by total; it is not clamped, so a value above
     * 1 carries the fill end past the last icon centre.
     */
    private float size = 1;
    /**
     * Zero-based index of the highest lit icon: 0 lights only the first, 4 lights all five.
     */
    private int light = 0;//等级

    private String[] title;
    private String[] levelThresholds;
    private List<String> number;
    private String rank = "钻石经纪人";
    private String subRank = "浦东：第一名";
    Rect rect;
    private int gap = 80;

    public AgentLevelView(Context context) {
        super(context);
        init();
    }

    public AgentLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgentLevelView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(5);
        mPaint.setColor(Color.parseColor("#F24500"));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 屏幕宽度
        width = (int) (dm.widthPixels / dm.scaledDensity);
        Log.e("width", width + "");
        title = new String[]{"普通", "铜牌", "银牌", "金牌", "钻石"};
        levelThresholds = new String[]{"100", "1300", "2000", "5000", "10000"};
        number = Arrays.asList(levelThresholds);
        // The height of this text background bitmap is the band above the icon row in every y
        // coordinate of onDraw.
        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_agent_level_text_back_ground);
        normalIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_normal);
        bronzeIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_bronze);
        silverIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_silver);
        goldIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_gold);
        diamondIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_diamond);
        bronzeDarkIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_bronze_dark);
        silverDarkIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_silver_dark);
        goldDarkIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_gold_dark);
        diamondDarkIcon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.esf_icon_agent_level_diamond_dark);
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("size", size + "");
        // The second plus is unary, so this reads, for example, "600/1000", with both values
        // truncated to int.
        String progress = (int) current + "/" + +(int) total;
        mPaint.setTextSize(16f);
        mPaint.setStrokeWidth(1f);

        //画进度条
        mPaint.setStrokeWidth(8);
        // The gradient spans the full track, from the first icon's right edge to mWidth beyond it,
        // with the five colours spaced evenly because positions is null; the fill line ends at the
        // current point, so a short fill shows only the leading colours.
        LinearGradient gradient = new LinearGradient(gap + normalIcon.getWidth(), 0 + bitmap.getHeight() + normalIcon.getHeight() / 2, gap + normalIcon.getWidth() + mWidth, 0 + bitmap.getHeight() + normalIcon.getHeight() / 2,
                new int[]{Color.parseColor("#EBEBEB"), Color.parseColor("#ECD6B5"), Color.parseColor("#DFEDFA"),
                        Color.parseColor("#FFE878"), Color.parseColor("#AFFFD3")}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(gradient);
        // The fill runs at the icons' centre height, text background height plus half the icon
        // height, and ends at gap + iconWidth/2 + mWidth*size, the same x formula used for the
        // icon centres: size 0.25 ends at the second icon's centre.
        canvas.drawLine(gap + normalIcon.getWidth(), 0 + bitmap.getHeight() + normalIcon.getHeight() / 2, gap + normalIcon.getWidth() / 2 + mWidth * size, 0 + bitmap.getHeight() + normalIcon.getHeight() / 2, mPaint);

        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mPaint.setShader(null);
        // Draws the grey remainder from the fill end to the last icon centre; the shader is
        // cleared first, or the gradient would paint this line too.
        canvas.drawLine(gap + normalIcon.getWidth() / 2 + mWidth * size, 0 + bitmap.getHeight() + normalIcon.getHeight() / 2, gap + normalIcon.getWidth() / 2 + mWidth, 0 + bitmap.getHeight() + normalIcon.getHeight() / 2, mPaint);

        mPaint.setColorFilter(null);
        mPaint.setShader(null);

        mPaint.setColorFilter(null);
        mPaint.setShader(null);
        // Icon i sits at gap + mWidth*i/4: with gap 60, a 60-pixel icon and mWidth 900, the left
        // edges are 60, 285, 510, 735 and 960, and the last icon ends at w - gap.
        for (int i = 0; i < 5; i++) {
            // Indices above light get the dark variant of level i + 1; the rest use the bright
            // one.
            if (i > light) {
                canvas.drawBitmap(getBitmapDark(i + 1), gap + mWidth * i / 4, 0 + bitmap.getHeight(), mPaint);
            } else {
                canvas.drawBitmap(getBitmap(i + 1), gap + mWidth * i / 4, 0 + bitmap.getHeight(), mPaint);

            }
        }

        mPaint.setColorFilter(null);

        // Centres the text background on the fill end at the top of the view; the progress text
        // below is centred on the same x, with its baseline halfway down that bitmap.
        canvas.drawBitmap(bitmap, gap + normalIcon.getWidth() / 2 + mWidth * size - bitmap.getWidth() / 2, 0, mPaint);
        //画文字
        mPaint.setColor(Color.parseColor("#d0d0d0"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextSize(AndroidUtils.dip2px(getContext(), 10));
        mPaint.getTextBounds(progress, 0, progress.length(), rect);
        canvas.drawText(progress, gap + normalIcon.getWidth() / 2 + mWidth * size - rect.width() / 2, 0 + bitmap.getHeight() / 2, mPaint);

        mPaint.setTextSize(AndroidUtils.dip2px(getContext(), 10));
        // Centres each name under its icon; only the colour differs between lit and unlit names,
        // while the y position is shared.
        for (int i = 0; i < 5; i++) {
            mPaint.getTextBounds(title[i], 0, title[i].length(), rect);
            if (i <= light) {
                mPaint.setColor(Color.parseColor("#888888"));
                canvas.drawText(title[i], gap + normalIcon.getWidth() / 2 - rect.width() / 2 + mWidth * i / 4, AndroidUtils.dip2px(getContext(), 30) + bitmap.getHeight() / 2 + normalIcon.getHeight() + rect.height(), mPaint);

            } else {
                mPaint.setColor(Color.parseColor("#d0d0d0"));
                canvas.drawText(title[i], gap + normalIcon.getWidth() / 2 - rect.width() / 2 + mWidth * i / 4, AndroidUtils.dip2px(getContext(), 30) + bitmap.getHeight() / 2 + normalIcon.getHeight() + rect.height(), mPaint);

            }
        }
    }

    Bitmap normalIcon, bronzeIcon, silverIcon, goldIcon, diamondIcon, normalDarkIcon;
    Bitmap bronzeDarkIcon, silverDarkIcon, goldDarkIcon, diamondDarkIcon;
    Bitmap bitmap, bitmap3;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gap = getContext().getResources().getDisplayMetrics().widthPixels / 18;
        // Subtracting the icon width keeps the last icon, drawn at gap + mWidth, inside the right
        // gap: w 1080 on a 1080-pixel screen gives gap 60, and a 60-pixel icon gives mWidth 900.
        // This relies on normalIcon, which init decodes before any size change.
        mWidth = w - gap * 2 - normalIcon.getWidth();
        mHeight = h;
    }

    public void setData(float current, float total, int light, ArrayList<String> number) {
        this.number = number;
        this.current = current;
        this.total = total;
        // A non-positive total is replaced by 1000 before dividing, so the division never uses
        // zero, and the progress text then shows 1000; current 600 over total 1000 gives size 0.6.
        if (this.total <= 0) {
            this.total = 1000;
        }
        this.light = light;
        size = current / this.total;
        Log.e("current", current + "");
        Log.e("total", total + "");
        postInvalidate();

    }

    private int width;

    /**
     * Returns the bright icon for levels 1 to 5; any other level gives null.
     */
    private Bitmap getBitmap(int light) {
        switch (light) {
            case 1: {
                return normalIcon;
            }
            case 2: {
                return bronzeIcon;
            }
            case 3: {
                return silverIcon;
            }
            case 4: {
                return goldIcon;
            }
            case 5: {
                return diamondIcon;
            }
        }
        return null;
    }

    /**
     * Returns the dark counterpart for levels 2 to 5; level 1 reuses the bright normal icon, and
     * other levels give null.
     */
    private Bitmap getBitmapDark(int light) {
        switch (light) {
            case 1: {
                return normalIcon;
            }
            case 2: {
                return bronzeDarkIcon;
            }
            case 3: {
                return silverDarkIcon;
            }
            case 4: {
                return goldDarkIcon;
            }
            case 5: {
                return diamondDarkIcon;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        width = getMeasuredSize(widthMeasureSpec, true);
        height = getMeasuredSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    /**
     * Non-exact width is the screen width, with no padding added; non-exact height is a third of mWidth plus
     * padding. mWidth is set only in onSizeChanged, so a pass before that sees 0.
     */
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

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (isWidth) {
                result = getResources().getDisplayMetrics().widthPixels;
            } else {
                // With mWidth 900 and 20 pixels of vertical padding, this gives 320.
                result = mWidth * 1 / 3 + padding;
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
