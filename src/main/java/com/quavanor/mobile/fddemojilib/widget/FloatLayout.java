/*
 * Places children left to right and wraps to a new row when the next child would not fit in the
 * width inside the padding. onMeasure walks the rows the same way onLayout does in order to total
 * their heights. When a column count is set, onMeasure first forces each child's width so that
 * many children plus horizontal gaps fill a row. Spacing and column count come from the platform
 * horizontalSpacing, verticalSpacing and numColumns XML attributes or from the setters. The
 * setters do not request a layout, so call them before the next measure pass.
 */
package com.quavanor.mobile.fddemojilib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FloatLayout extends ViewGroup {

    /**
     * initView reads these by index 0, 1 and 2, so their order must stay as it is.
     */
    private static final int[] LAYOUT_ATTRS = new int[] {android.R.attr.horizontalSpacing,
            android.R.attr.verticalSpacing, android.R.attr.numColumns };

    public FloatLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public float gethSpacing() {
        return hSpacing;
    }

    public void sethSpacing(float hSpacing) {
        this.hSpacing = hSpacing;
    }

    public float getvSpacing() {
        return vSpacing;
    }

    public void setvSpacing(float vSpacing) {
        this.vSpacing = vSpacing;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    /**
     * Gap in pixels after each child in a row, counted after the last child too.
     */
    private float hSpacing = 0;
    /**
     * Gap in pixels between rows.
     */
    private float vSpacing = 0;
    /**
     * Zero or less leaves child widths as their own layout params set them.
     */
    private int colCount = 0;

    private void initView(Context context, AttributeSet attrs) {
        if(attrs != null) {
            // Only inflated instances read attributes; instances built in code keep zero spacing
            // and no fixed columns until the setters are used.
            TypedArray a = context.obtainStyledAttributes(attrs, LAYOUT_ATTRS);

            hSpacing = a.getDimensionPixelOffset(0, 0);

            vSpacing = a.getDimensionPixelOffset(1, 0);

            colCount = a.getInt(2, 0);

            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();

        float vHeight = 0f;
        // Despite its name, this holds the total horizontal padding.
        float tLeft = getPaddingLeft() + getPaddingRight();
        if(count > 0) {
            vHeight += getPaddingTop();
        }
        // heightForNextRow is the tallest child in the open row, and leftForNextRow is the width
        // used so far, each child adding its width plus hSpacing. Zero means no row is open.
        float heightForNextRow = 0;
        float leftForNextRow = 0;
        int childLeft;
        int childWidth;
        int childHeight;

        float limitWidth = sizeWidth - tLeft;
        for(int i = 0; i < count; i ++) {
            View child = getChildAt(i);
            if(child.getVisibility() == GONE) continue;

            if(colCount > 0) {
                // Example: a 720px width with no padding, 7 columns and 10px spacing gives (720 -
                // 60) / 7 = 94px per child. Seven children then need 6*104 + 94 = 718px, so the
                // eighth child wraps.
                int childAreaWidth = (int)(limitWidth -  (colCount - 1) * hSpacing);
                // The width is written into the child's own layout params before measureChild, so
                // the child spec built from them uses it.
                child.getLayoutParams().width = childAreaWidth / colCount;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            childLeft = childWidth;
            // A child at least as wide as the row takes a row of its own: its height plus vSpacing
            // is added and the row state is reset.
            if(childLeft >= limitWidth) {
                vHeight += childHeight + vSpacing;
                heightForNextRow = 0;
                leftForNextRow = 0;
                continue;
            }

            // Wrap: start a new row below a vSpacing gap, holding only this child.
            if(leftForNextRow + childLeft > limitWidth) {
                vHeight += vSpacing + childHeight;
                heightForNextRow = childHeight;
                leftForNextRow = childLeft + hSpacing;

            } else {
                // In an open row, the total grows only by how much this child is taller than the
                // row so far.
                if(heightForNextRow > 0) {
                    leftForNextRow += (childLeft + hSpacing);
                    if(heightForNextRow < childHeight) {
                        vHeight += childHeight - heightForNextRow;
                        heightForNextRow = childHeight;
                    }
                } else {
                    // The first child after a reset opens a row with no vSpacing above it.
                    vHeight += childHeight;
                    heightForNextRow = childHeight;
                    leftForNextRow += childLeft + hSpacing;
                }
            }

        }

        // The summed rows plus bottom padding become the measured height regardless of the height
        // spec's mode; the width follows the default rules for the width spec.
        heightMeasureSpec = (int) (vHeight + (count > 0 ? getPaddingBottom() : 0));

        super.setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Repeats the measure walk to place children. It tracks the x position (moveX), the row's
        // top (childTop), the used width (placedWidth, which counts widths plus hSpacing) and the
        // tallest child in the row (maxHeightInSameLine).
        int sizeWidth = getMeasuredWidth();
        int count = getChildCount();


        int childLeft;
        float childTop;
        int childWidth;
        int childHeight;
        float moveX = getPaddingLeft();
        childTop = getPaddingTop();

        int heightForNextRow = 0;

        float limitWidth = sizeWidth - getPaddingLeft() - getPaddingRight();

        float placedWidth = 0f;
        int maxHeightInSameLine = 0;

        View curChild;
        for (int i = 0; i < count; i++) {
            curChild = getChildAt(i);
            if(curChild.getVisibility() == GONE) continue;
            childWidth = curChild.getMeasuredWidth();
            childHeight = curChild.getMeasuredHeight();

            // Over-wide child: first move below any open row, then stretch the child across the
            // full inner width and move down by its height plus vSpacing.
            if(childWidth >= limitWidth) {
                if(placedWidth > 0) {
                    childTop += maxHeightInSameLine;
                }
                moveX = getPaddingLeft();
                childLeft = (int) (getPaddingLeft() + limitWidth);
                curChild.layout((int)moveX, (int)childTop, childLeft, (int)(childTop + childHeight));

                heightForNextRow = childHeight;

                childTop += heightForNextRow + vSpacing;
                placedWidth = 0;
                maxHeightInSameLine = 0;
                continue;
            }

            // Width of the current row if this child were appended to it
            float nextPlacedWidth = placedWidth + childWidth;
            // Wrap: drop below the current row by its tallest height plus vSpacing, place the
            // child at the left padding, and clip its right edge to the inner width.
            if (nextPlacedWidth > limitWidth) {
                moveX = getPaddingLeft();
                childTop += maxHeightInSameLine + vSpacing;
                childLeft = (int) (moveX + childWidth);
                curChild.layout((int)moveX, (int)childTop, (int)Math.min(childLeft, getPaddingLeft() + limitWidth), (int)(childTop + childHeight));

                placedWidth = childWidth + hSpacing;
                maxHeightInSameLine = childHeight;
                moveX += childWidth + hSpacing;
                continue;
            }

            // An exact fit ends the row here, and the next row starts below this child's height
            // plus vSpacing.
            if (nextPlacedWidth == limitWidth) {
                childLeft = (int) (moveX + childWidth);
                curChild.layout((int)moveX, (int)childTop, childLeft, (int)(childTop + childHeight));

                heightForNextRow = childHeight;

                moveX = getPaddingLeft();
                placedWidth = 0;
                maxHeightInSameLine = 0;
                childTop += (heightForNextRow + vSpacing);
                continue;
            }

            // Appending to an open row raises the row height if this child is taller; the else
            // branch opens a row with this child.
            if(maxHeightInSameLine > 0) {
                childLeft = (int) (moveX + childWidth);
                curChild.layout((int)moveX, (int)childTop, childLeft, (int)(childTop + childHeight));
                moveX += (childWidth + hSpacing);
                placedWidth += childWidth + hSpacing;
                if(maxHeightInSameLine < childHeight) {
                    maxHeightInSameLine = childHeight;
                }

            } else {
                childLeft = (int) (moveX + childWidth);
                curChild.layout((int)moveX, (int)childTop, childLeft, (int)(childTop + childHeight));
                moveX += (childWidth + hSpacing);
                placedWidth += childWidth + hSpacing;
                maxHeightInSameLine = childHeight;
            }
        }
    }

}
