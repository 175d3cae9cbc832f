/*
 * Draws solid-colour bands to the right of and below each attached child of a RecyclerView, and
 * reserves the matching space in each item's layout. The constructor converts the size from dp to
 * pixels once and builds one anti-aliased Paint. getItemOffsets makes the room, and onDraw fills
 * it by calling drawRight and then drawBottom, which share the same size and Paint.
 */
package com.quavanor.rent.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration  extends RecyclerView.ItemDecoration {

    /**
     * Band thickness in pixels, converted from dp in the constructor and used for both the offsets
     * and the drawn rectangles.
     */
    private int mDividerSize;
    private Paint mPaint;

    public GridItemDecoration(Context context, int dividerSize, @ColorRes int color){
        mDividerSize = dp2px(context, dividerSize);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves the band on the right and bottom of every item while left and top stay 0; a
        // size of 1 dp at density 3 gives 3 px on each of those two sides.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 小分割线
        drawRight(c, parent);
        drawBottom(c, parent);
    }

    private void drawRight(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The vertical band starts past the child's right margin and spans the child's height
            // including its margins; unlike drawBottom, it ignores translationY.
            int left = childView.getRight() + params.rightMargin;
            int right = left + mDividerSize;
            int top = childView.getTop() + params.topMargin;
            int bottom = childView.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawBottom(Canvas c, RecyclerView parent) {
        // Horizontal bands span the parent's whole inner width between paddings, not just the
        // child's width, so children in one row draw overlapping bands.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // Adding the rounded translationY keeps the band under its item while the item is
            // shifted vertically, for example during animation.
            int top = childView.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(childView));
            int bottom = top + mDividerSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.0, truncated
     * to 28.
     */
    private  int dp2px (Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
