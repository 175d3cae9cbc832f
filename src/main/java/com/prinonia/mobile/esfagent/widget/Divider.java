/*
 * RecyclerView item decoration that draws the theme's listDivider drawable next to each child and
 * reserves room for it. The constructor reads the drawable and sets one of three modes.
 * getItemOffsets enlarges each item's rect on the bottom, the right or both. onDraw then picks the
 * matching draw method, which places the drawable in that reserved space, just past the child's
 * margin.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Divider extends RecyclerView.ItemDecoration {

    /**
     * Read once from the theme in the constructor; the draw and offset methods call it without a
     * null check.
     */
    private Drawable mDivider;

    public Divider(Context context, int orientation) {
        // The attribute array has one element, so index 0 is listDivider; recycle releases the
        // TypedArray after the drawable is taken.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * LinearLayoutManager uses 0 for HORIZONTAL and 1 for VERTICAL, so 2 does not collide with
     * either.
     */
    public static final int GRID_LIST = 2;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mOrientation;

    public void setOrientation(int orientation) {
        // Any other value throws, so after construction mOrientation always holds one of the three
        // modes.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST && orientation != GRID_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any value that is neither vertical nor horizontal reaches the grid branch, which
        // setOrientation limits to GRID_LIST.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else if (mOrientation == HORIZONTAL_LIST) {
            drawHorizontal(c, parent);
        } else {
            drawGrid(c, parent);
        }
    }

    /**
     * Draws a bar under each attached child that spans the parent's width inside its padding. The
     * bar starts at the child's bottom plus its bottom margin. Example: child bottom 200, margin 8
     * and drawable height 2 give a bar from y 208 to 210.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical: a bar to the right of each child that spans the parent's height inside
     * its padding, as wide as the drawable's intrinsic width.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Draws only a square at each child's bottom-right corner, past its margins, using the
     * drawable's intrinsic height for both sides.
     */
    public void drawGrid(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // divider at the bottom-right corner of the child
            final int top1 = child.getBottom() + params.bottomMargin;
            final int bottom1 = top1 + mDivider.getIntrinsicHeight();
            final int left1 = child.getRight() + params.rightMargin;
            final int right1 = left1 + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left1, top1, right1, bottom1);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets create the space the draw methods fill: bottom only for vertical lists,
        // right only for horizontal lists, both for grids. Without them the divider would be drawn
        // over the neighbouring item.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else if (mOrientation == HORIZONTAL_LIST) {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }
    }
}
