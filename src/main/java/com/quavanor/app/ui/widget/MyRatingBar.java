/*
 * A RatingBar that draws its own stars from drawables given as attributes. The constructor reads a
 * gap size and the empty, filled and sizing star drawables. updateStarSize then derives each
 * star's slot width and the total width from the sizing drawable and the star count. onMeasure
 * wraps to that total, and onDraw paints an empty star in every slot and a filled star over the
 * first getProgress() slots, each slot being the star with a gap of starPadding on both sides.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.quavanor.mobile.agent.R;

public class MyRatingBar extends RatingBar {

    private float starWidth;        //单星宽度
    private float starHeight;       //单星高度
    private int starCount;          //星星总个数
    private float totalWidth;       //总宽度

    private float starStep;         //单星步长

    private float starPadding;    //单星内边距

    private int progress;   //当前进度

    ViewGroup.LayoutParams layoutParams;



    private Drawable emptyStarDrawable, filledStarDrawable, starDrawable;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar (Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    public MyRatingBar (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //实例化一个TypedArry
        TypedArray startPaddingTypedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.MyRatingBar, defStyle,0);
        //获取属性个数之后遍历
        int count = startPaddingTypedArray.getIndexCount();
        // Only attributes set in the XML or the style are visited, by their position in the
        // MyRatingBar styleable; when the gap attribute is absent the loop never reaches it and
        // starPadding stays 0.
        for( int i= 0;i<count;i++) {
            int attr = startPaddingTypedArray.getIndex(i);
            switch(attr){
                //解析星星间隙属性
                case 0:
                    //获取星星间隙的属性值,如果没有该属性取默认值10
                    starPadding = startPaddingTypedArray.getDimension(attr,10);
                    break;
                //解析空心星星属性
                case 1:
                    //获取空心星星默认的Drawable
                    emptyStarDrawable = startPaddingTypedArray.getDrawable(attr);
                    break;
                //解析实心星星属性
                case 2:
                    //获取实心星星默认的Drawable
                    filledStarDrawable = startPaddingTypedArray.getDrawable(attr);
                    break;
                //解析星星属性
                case 3:
                    //获取星星默认的Drawable
                    starDrawable = startPaddingTypedArray.getDrawable(attr);
                    break;
            }
        }
        startPaddingTypedArray.recycle();

        // starDrawable's intrinsic size sets the layout, and the empty and filled drawables are
        // drawn to that size; a bar created from code has none, so its stars are 0 wide.
        updateStarSize();

    }

    public void updateStarSize() {
        //获取星星图片宽高
        if (starDrawable != null) {
            // These are intrinsic sizes in pixels; a drawable that has none reports -1.
            starWidth = starDrawable.getIntrinsicWidth();
            starHeight = starDrawable.getIntrinsicHeight();
        }
        //星星总数量
        starCount = this.getNumStars();
        //计算总宽度
        totalWidth = (starWidth + starPadding * 2) * starCount;

        // For a 40 px star, a 10 px gap and 5 stars the step is 60 and totalWidth is 300.
        starStep = starWidth + starPadding * 2;
        // With the max equal to the star count, progress runs from 0 to starCount and onDraw fills
        // one star per unit. The values here are cached, so call updateStarSize again after
        // changing the number of stars or the drawable.
        setMax(starCount);

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wraps to totalWidth and starHeight plus padding unless the spec constrains them.
        int width = resolveSizeAndState((int) totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec, 0);
        int height = resolveSizeAndState((int) starHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutParams = getLayoutParams();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        // A bar created from code has no drawables to draw.
        if (emptyStarDrawable == null || filledStarDrawable == null) {
            return;
        }
        // Read once per draw; the second loop fills this many slots, counting from the left.
        progress = getProgress();
        canvas.save();
        // Adds antialiasing and bitmap filtering to every draw until restore, which smooths
        // drawables scaled to the star size.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //画出空心星
        for(int i = 0; i < starCount; i ++) {
            drawEmptyStar(canvas, i);
        }
        // Filled stars are drawn afterwards over the same bounds, so they cover the empty stars in
        // those slots.
        for(int i = 0; i < progress; i ++) {
            drawFilledStar(canvas, i);
        }
        canvas.restore();
    }

    /**
     *
     * @param canvas 画布
     * @param position 当前位置
     */
    private void drawEmptyStar(Canvas canvas, int position) {

        // The gap paint is fully transparent, so with the default blend the gap rectangles leave
        // what lies beneath them unchanged.
        Paint bgPaint = new Paint();
        bgPaint.setColor(0x00000000);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        //绘制星星背景
        //左间隙
        canvas.drawRect(getPaddingLeft() + position * starStep, getPaddingTop(), getPaddingLeft() + position * starStep + starPadding, getPaddingTop() + starHeight, bgPaint);

        // The slot position includes the left gap: with a left padding of 0, a step of 60, a gap
        // of 10 and position 2, the star spans x 130 to 170.
        emptyStarDrawable.setBounds(
                getPaddingLeft() + (int)starStep * position + (int) starPadding,
                getPaddingTop(),
                getPaddingLeft() + (int)starWidth + (int)starStep * position + (int) starPadding,
                getPaddingTop() + (int)starHeight);
        emptyStarDrawable.draw(canvas);
        //右间隙
        canvas.drawRect(
                getPaddingLeft() + position * starStep + starPadding + starWidth,
                getPaddingTop(),
                getPaddingLeft() + position * starStep + starPadding + starPadding + starWidth,
                getPaddingTop() + starHeight, bgPaint);

    }

    private void drawFilledStar(Canvas canvas, int position) {
        Paint bgPaint = new Paint();
        bgPaint.setColor(0x00000000);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        //绘制星星背景
        //左间隙
        canvas.drawRect(getPaddingLeft() + position * starStep, getPaddingTop(), getPaddingLeft() + position * starStep + starPadding, getPaddingTop() + starHeight, bgPaint);

        // Uses the same bounds as the empty star in this slot, so the filled drawable lies exactly
        // over it.
        filledStarDrawable.setBounds(getPaddingLeft() + (int)starStep * position + (int) starPadding,
                getPaddingTop(),
                getPaddingLeft() + (int)starWidth + (int)starStep * position + (int) starPadding,
                getPaddingTop() + (int)starHeight);
        filledStarDrawable.draw(canvas);

        //右间隙
        canvas.drawRect(
                getPaddingLeft() + position * starStep + starPadding + starWidth,
                getPaddingTop(),
                getPaddingLeft() + position * starStep + starPadding + starPadding + starWidth,
                getPaddingTop() + starHeight, bgPaint);

    }
}
