package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the items of a RecyclerView: below each item (VERTICAL_LIST), right of it
 * (HORIZONTAL_LIST) or both (BOTH_SET, for grids). The line is the theme's list divider, else a
 * 1 px light grey line.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    public static final int BOTH_SET = 2;

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable d = a.getDrawable(0);
        a.recycle();
        this.divider = d != null ? d : new ColorDrawable(0xFFE0E0E0);
        this.orientation = orientation;
    }

    private int size(boolean horizontalLine) {
        int s = horizontalLine ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int right = orientation == VERTICAL_LIST ? 0 : size(false);
        int bottom = orientation == HORIZONTAL_LIST ? 0 : size(true);
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation != HORIZONTAL_LIST) {
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(child.getLeft(), top, child.getRight() + size(false), top + size(true));
                divider.draw(c);
            }
            if (orientation != VERTICAL_LIST) {
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, child.getTop(), left + size(false), child.getBottom());
                divider.draw(c);
            }
        }
    }
}
