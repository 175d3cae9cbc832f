/*
 * Draws a divider drawable, loaded once from resources, between the children of a RecyclerView.
 * getItemOffsets reserves room after each child: below it in HORIZONTAL_LIST mode, sized by the
 * drawable's intrinsic height, or to its right in VERTICAL_LIST mode, sized by its intrinsic
 * width. onDraw then paints the drawable into that room through the draw method that matches the
 * orientation. setOrientation accepts only the two constants.
 */
package com.quavanor.house.tools.base.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.house.tools.R;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    private Drawable decoration; // 分割线的样式
    private int mOrientation; // 列表的方向：HORIZONTAL_LIST或VERTICAL_LIST

    public BaseItemDecoration(Context context, int orientation) {
        decoration = ContextCompat.getDrawable(context, R.drawable.base_theme_item_decoration);
        setOrientation(orientation);
    }

    /**
     * Any value other than 0 or 1 throws IllegalArgumentException and leaves the earlier
     * orientation in place, so onDraw and getItemOffsets never see another value.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // HORIZONTAL_LIST draws a horizontal line below each child; VERTICAL_LIST draws a
        // vertical line right of each child, in the room getItemOffsets keeps.
        if (mOrientation == HORIZONTAL_LIST) {
            drawHorizontalLine(c, parent, state);
        } else {
            drawVerticalLine(c, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Every child gets the same offset, the last one included, so a divider's worth of space also
     * follows the final item.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL_LIST) {
            outRect.set(0, 0, 0, decoration.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, decoration.getIntrinsicWidth(), 0);
        }

    }

    /**
     * The line spans the parent's width inside its left and right padding and starts at the
     * child's bottom plus its bottom margin. For example, a child ending at 200 with margin 4 and
     * a 2 px drawable gets top 204 and bottom 206.
     */
    public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + decoration.getIntrinsicHeight();
            decoration.setBounds(left, top, right, bottom);
            decoration.draw(c);
        }
    }

    /**
     * Works like drawHorizontalLine on the other axis: lines span the padded height and start at
     * each child's right edge plus its right margin.
     */
    public void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + decoration.getIntrinsicWidth();
            decoration.setBounds(left, top, right, bottom);
            decoration.draw(c);
        }
    }

}
