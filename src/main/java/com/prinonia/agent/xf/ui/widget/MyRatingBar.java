/*
 * Draws a rating bar as a row of equal cells, each an image between two side margins, taking the
 * images and margin from XML attributes. The constructor reads the attributes, and init derives
 * the cell sizes from them. onMeasure sizes the view from those cells. onDraw paints the normal
 * image in every cell, then the selected image over the first cells, one per unit of progress.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;

public class MyRatingBar extends AppCompatRatingBar {

    private Drawable childNormalBackground;
    private Drawable childSelectBackground;
    private Drawable childClickBackground;

    /**
     * Each cell is childMargin, then childWidth of image, then childMargin, so childItemWidth is
     * one cell and totalWidth the whole row.
     */
    private float childWidth,childHeight,totalWidth,childMargin,childItemWidth;
    ViewGroup.LayoutParams params;
    private int childNums,progressSelectNums;
    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The loop visits only attributes present in the XML, so an absent childMargin stays 0,
        // not the 10 default.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyRatingBar, defStyleAttr, 0);

        int indexCount = t.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = t.getIndex(i);
            if (attr == R.styleable.MyRatingBar_childMargin) {//获取childMargin属性的值
                childMargin = t.getDimension(attr, 10);
            } else if(attr == R.styleable.MyRatingBar_childClickBackground){
                childClickBackground=t.getDrawable(attr);
            } else if(attr == R.styleable.MyRatingBar_childNormalBackground){
                childNormalBackground=t.getDrawable(attr);
            } else if(attr == R.styleable.MyRatingBar_childSelectBackground){
                childSelectBackground=t.getDrawable(attr);
            }
        }
        // init must run after the attributes are read, because it sizes cells from
        // childClickBackground and childMargin.
        t.recycle();
        init();
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyRatingBar(Context context) {
        this(context, null);
    }

    /**
     * childClickBackground, set in XML, fixes the cell size for every state by its intrinsic size;
     * a bar created from code has none, so its cells are 0 wide. setMax(childNums) makes progress
     * count whole stars.
     */
    public void init(){
        if (childClickBackground != null) {
            childWidth=childClickBackground.getIntrinsicWidth();
            childHeight=childClickBackground.getIntrinsicHeight();
        }
        childNums=getNumStars();
        // Example: 40px images, a margin of 10 and 5 stars give a 60px cell and a 300px row.
        totalWidth=(childWidth + 2*childMargin)*childNums;
        childItemWidth=(childWidth + 2*childMargin);
        setMax(childNums);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from the cell sizes rather than super's measurement. Padding is
        // added.
        int widthSize = resolveSizeAndState((int) totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec, 0);
        int heightSzie = resolveSizeAndState((int)childHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec, 0);
        // resolveSizeAndState gives the wanted size under an unspecified spec and the spec's size
        // when it is exact. Under an at-most spec it gives the smaller of the two.
        setMeasuredDimension(widthSize,heightSzie);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        params=getLayoutParams();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A bar created from code has no drawables to draw.
        if (childNormalBackground == null || childSelectBackground == null) {
            return;
        }
        // With max set to the star count, progress is the number of cells to fill; progress 3
        // fills cells 0 to 2.
        progressSelectNums=getProgress();
        canvas.save();
        // Anti-aliasing and bitmap filtering smooth images scaled to their bounds; save and
        // restore keep this filter from outlasting this draw.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);
        // Normal images go under all cells first, so the selected ones drawn next cover them.
        for(int i=0;i<childNums;i++){
            drawUnSelectRect(canvas,i);
        }
        for(int i=0;i<progressSelectNums;i++){
            drawSelectRect(canvas,i);
        }
        canvas.restore();
    }


    /**
     * 绘制未选中子控件
     */
    private void drawUnSelectRect(Canvas canvas,int itemIndex){
        //绘制子控件
        Paint paint=new Paint();//创建画笔
        paint.setColor(0x00000000);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The left margin strip of the cell. The paint is fully transparent, so the strip leaves
        // the pixels beneath unchanged.
        RectF rect1 = new RectF(getPaddingLeft() + itemIndex * childItemWidth, getPaddingTop(),
                getPaddingLeft() + itemIndex * childItemWidth + childMargin,
                getPaddingTop() + childHeight);//绘制位置
        canvas.drawRect(rect1, paint);

        // Each term is cast to int separately, so fractional widths and margins are truncated. For
        // cell 2 with the sizes above, the image spans x = padding+130 to padding+170.
        childNormalBackground.setBounds(getPaddingLeft()+(int)childItemWidth*itemIndex+(int)childMargin,
                getPaddingTop(),
                getPaddingLeft()+(int)childWidth+itemIndex*(int)childItemWidth+(int)childMargin,
                getPaddingTop()+(int)childHeight);
        childNormalBackground.draw(canvas);

        // The right margin strip, from the image's right edge to the end of the cell.
        RectF rect2 = new RectF(getPaddingLeft() + itemIndex * childItemWidth + childMargin + childWidth,
                getPaddingTop(),
                getPaddingLeft() + itemIndex * childItemWidth + childMargin + childMargin + childWidth,
                getPaddingTop() + childHeight);//绘制位置
        canvas.drawRect(rect2, paint);
    }

    /**
     * 绘制选中子控件
     */
    private void drawSelectRect(Canvas canvas,int itemIndex){
        //绘制子控件
        Paint paint=new Paint();//创建画笔
        paint.setColor(0x00000000);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Same geometry as drawUnSelectRect, so the selected image lands exactly over the normal
        // one in that cell.
        RectF rect1 = new RectF(getPaddingLeft() + itemIndex * childItemWidth, getPaddingTop(),
                getPaddingLeft() + itemIndex * childItemWidth + childMargin,
                getPaddingTop() + childHeight);//绘制位置
        canvas.drawRect(rect1, paint);

        childSelectBackground.setBounds(getPaddingLeft()+(int)childItemWidth*itemIndex+(int)childMargin,
                getPaddingTop(),
                getPaddingLeft()+(int)childWidth+itemIndex*(int)childItemWidth+(int)childMargin,
                getPaddingTop()+(int)childHeight);
        childSelectBackground.draw(canvas);

        RectF rect2 = new RectF(getPaddingLeft() + itemIndex * childItemWidth + childMargin + childWidth,
                getPaddingTop(),
                getPaddingLeft() + itemIndex * childItemWidth + childMargin + childMargin + childWidth,
                getPaddingTop() + childHeight);//绘制位置
        canvas.drawRect(rect2, paint);
    }

}
