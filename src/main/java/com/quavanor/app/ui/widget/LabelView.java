/*
 * Draws a filled triangle, semi-transparent black by default, that can be rotated by 45 degrees
 * either way, with one line of centred text drawn over it. The constructor reads styled
 * attributes, builds the text and background paints and measures the text. onMeasure derives the
 * view size from the three paddings and that text height, and onDraw uses the stored size to place
 * the triangle and the text. setText and setBackGroundColor change this state and redraw.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class LabelView extends View {

    /**
     * Only these two rotation values turn the triangle in onDraw; any other value leaves it
     * unrotated.
     */
    public static final int leftAngle = -45;
    public static final int rightAngle = 45;

    String text = "Top";
    Paint textPaint, backgroundPaint;

    int viewWidth, viewHeight;

    float textWidth, textHeight;

    float paddingTop;	//内边距top
    float paddingMiddle;//内边距中
    float paddingBottom;//内边距下

    int backgroundColor;//背景颜色
    int textColor;			//文字颜色
    float textSize;			//文字大小
    int typefaceStyle;		//字体格式
    float rotation;			//旋转方向

    public LabelView(Context context) {
        this(context,null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the LabelTextView styleable, so these indexes
        // must stay in step with the order declared there; each default applies when the attribute
        // is absent.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.LabelTextView);
        paddingTop = array.getDimension(4, dpToPx(7));
        paddingMiddle = array.getDimension(5, dpToPx(0));
        paddingBottom = array.getDimension(6, dpToPx(3));
        backgroundColor = array.getColor(0, Color.parseColor("#66000000"));
        textColor = array.getColor(1, Color.WHITE);
        textSize = array.getDimension(3, spToPx(8));
        String attrText = array.getString(2);
        if (attrText != null) {
            text = attrText;
        }
        // 1 selects sans serif and 2 default bold; 0 or any other value keeps the paint's default
        // typeface.
        typefaceStyle = array.getInt(8, 0);
        // Read as an int and kept as a float; the default 45 equals rightAngle.
        rotation =  array.getInt(9, 45);
        array.recycle();
        // Both paints must exist before measureText, which measures with textPaint.
        initTextPaint();
        initBackgroundPaint();
        measureText();
    }

    /**
     * 设置文字
     * @param text 文本
     */
    public void setText(String text) {
        // text must not be null, since measureText calls text.length(). Only invalidate follows,
        // so a new text height changes the view size at the next measure pass, not here.
        this.text = text;
        measureText();
        invalidate();
    }

    /**
     * 设置背景颜色
     * @param color 颜色
     */
    public void setBackGroundColor(int color) {
        // Changes only the paint that onDraw uses; the backgroundColor field keeps its attribute
        // value.
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * 初始化文字画笔
     */
    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        if(typefaceStyle == 1) {
            textPaint.setTypeface(Typeface.SANS_SERIF);
        }else if(typefaceStyle == 2) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * 初始化背景画刷
     */
    private void initBackgroundPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
    }

    /**
     * 测量文本的宽高
     */
    private void measureText() {
        Rect bounds = new Rect();
        // Bounds are the tight box of the actual glyphs, so textHeight depends on the characters
        // in the text rather than the font's full line height.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        textWidth = bounds.width();
        textHeight = bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifts the triangle down by viewHeight·(√2−1), the extra height onMeasure adds beyond
        // viewHeight; with viewHeight 32 that is about 13.25 px.
        canvas.translate(0, (float) (viewHeight * Math.sqrt(2) - viewHeight));
        //绘制旋转角度
        if(Float.compare(rotation, leftAngle) == 0) {
            // Pivots on the triangle's bottom-left corner for -45 and its bottom-right corner for
            // 45.
            canvas.rotate(rotation, 0, viewHeight);
        } else if(Float.compare(rotation, rightAngle) == 0) {
            canvas.rotate(rotation, viewWidth, viewHeight);
        }
        //画出斜面的背景
        Path path = new Path();
        // The triangle's base runs along the bottom edge and its apex is at the top centre.
        path.moveTo(0, viewHeight);
        path.lineTo(viewWidth / 2f ,0);
        path.lineTo(viewWidth, viewHeight);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        // Restoring first means the text below is drawn without the shift or the rotation.
        canvas.restore();
        //画出文字
        float right = (float) (viewWidth * Math.sin(45) / 3);
        // The baseline sits paddingTop plus the text height plus 2 px below the top of the view.
        canvas.drawText(text, right, paddingTop + textHeight + 2, textPaint);
    }

    //测量高度，宽为高的两倍
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are ignored. With paddings of 14, 0 and 6 px and a text height of 12
        // px, viewHeight is 32, the width is 64 and the measured height is (int)(32·√2) = 45.
        viewHeight = (int) (paddingTop + paddingMiddle + paddingBottom + textHeight);
        viewWidth = viewHeight * 2;
        int realHeight = (int) (viewHeight * Math.sqrt(2));
        setMeasuredDimension(viewWidth, realHeight);
    }

    /**
     * DP转PX
     * @param dpValue DP值
     * @return PX大小
     */
    public int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 7 dp at density 2.625 gives
        // 18.875, which becomes 18.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * SP转PX
     * @param spValue SP值
     * @return PX值
     */
    public float spToPx(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity so the user's font scale applies, and keeps the fraction unrounded.
        return (spValue * fontScale);
    }

}
