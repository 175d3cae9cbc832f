/*
 * Draws grid divider lines around each attached child of a RecyclerView, stretching them over the
 * child's margins. The constructor chosen sets the look: the theme's listDivider drawable alone,
 * that drawable with a solid colour rectangle painted over it, or a drawable the caller supplies.
 * dividerWidth sets line thickness in pixels. On each onDraw pass the horizontal lines are drawn
 * first, then the vertical ones. Each pass walks the attached children and uses spanCount so that
 * first-row and first-column children also get an outer edge line.
 */
package com.quavanor.app.fddmvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线,已加入对margin的支持
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Drawn for every line. The third constructor replaces it; otherwise it is read from the
     * theme.
     */
    private Drawable divider;
    /**
     * Set only by the colour constructor. When it is non-null, every line is also filled with a
     * rectangle in this colour after the drawable is drawn.
     */
    private Paint   paint;
    /**
     * Line thickness in pixels. Only the first constructor keeps this default of 1.
     */
    private int     dividerWidth = 1;
    /**
     * Every constructor overwrites this through the first one. A value of zero makes the % and /
     * in both draw methods throw ArithmeticException.
     */
    private int     spanCount    = 2;

    public DividerGridItemDecoration(Context context, int spanCount) {
        // ATTRS is declared further down, but instance field initialisers run before this
        // constructor body, so it is already filled here.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);//在系统主题中获取分割线drawable，兼容Holo主题以上
        styledAttributes.recycle();
        this.spanCount = spanCount;
    }

    /**
     * The int passed as dividerSize is handed to setColor, so it acts as an ARGB colour, not a
     * size.
     */
    public DividerGridItemDecoration(Context context, int dividerWidth, int dividerSize, int spanCount) {
        this(context, spanCount);
        this.dividerWidth = dividerWidth;
        paint = new Paint();
        paint.setColor(dividerSize);
    }

    public DividerGridItemDecoration(Context context, int dividerWidth, Drawable drawable, int spanCount) {
        this(context, spanCount);
        this.dividerWidth = dividerWidth;
        this.divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration's onDraw paints before the item views, so children drawn on top cover any
        // overlapping part of these lines.
        super.onDraw(c, parent, state);

        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    public final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Finds each child's column from its index among attached children, not its adapter position.
     * The first-column test therefore matches only when the first attached child begins a row.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Extends the line over the top and bottom margins so that lines in stacked rows
            // touch.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;

            // With spanCount 2, children 0, 2, 4 take this branch and get both a left and a right
            // line; 1, 3, 5 get only a right line.
            if (i % spanCount == 0) {
                // Despite the rightLine names, this pair sits on the child's left edge, from
                // getLeft to getLeft plus dividerWidth.
                int rightLineLeft = child.getLeft();
                int rightLineright = rightLineLeft + dividerWidth;
                divider.setBounds(rightLineLeft, top, rightLineright, bottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(rightLineLeft, top, rightLineright, bottom, paint);
                }

                // Ends at the outer edge of the right margin. For example, right 100, rightMargin
                // 4, width 1 gives x from 103 to 104.
                int leftLineLeft = child.getRight() + params.rightMargin - dividerWidth;
                int leftLineRight = leftLineLeft + dividerWidth;
                divider.setBounds(leftLineLeft, top, leftLineRight, bottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(leftLineLeft, top, leftLineRight, bottom, paint);
                }
            } else {
                // Other columns need only the right line, since the neighbour on their left
                // already drew its own right line.
                int left = child.getRight() + params.rightMargin - dividerWidth;
                int right = left + dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

    /**
     * Row test by integer division: with spanCount 3, indices 0 to 2 give 0 and count as the first
     * row, while index 3 gives 1.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts dividerWidth past the left margin, so this line also covers the column of a
            // left vertical line. For example, left 10, leftMargin 4, width 2 gives 4.
            final int left = child.getLeft() - params.leftMargin - dividerWidth;
            final int right = child.getRight() + params.rightMargin;

            if (i / spanCount == 0) {
                // The top line starts at getTop without subtracting topMargin, unlike the bottom
                // line, which adds bottomMargin.
                final int topLineTop = child.getTop();
                final int topLineBottom = topLineTop + dividerWidth;
                divider.setBounds(left, topLineTop, right, topLineBottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(left, topLineTop, right, topLineBottom, paint);
                }

                final int bottomLineTop = child.getBottom() + params.bottomMargin;
                final int bottomLineBottom = bottomLineTop + dividerWidth;
                divider.setBounds(left, bottomLineTop, right, bottomLineBottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(left, bottomLineTop, right, bottomLineBottom, paint);
                }
            } else {
                // Rows after the first draw only their bottom line; the row above supplies the
                // line at their top.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }
}
