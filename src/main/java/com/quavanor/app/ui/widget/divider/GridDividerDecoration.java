/*
 * Reads the theme's list-divider drawable and a spacing dimension once, at construction. It then
 * pads every RecyclerView item by that spacing on all four sides. After the children are drawn, it
 * paints a strip of the divider below each visible child and another to its right. Both passes
 * reuse one Drawable instance and reset its bounds before each draw.
 */
package com.quavanor.app.ui.widget.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds only listDivider, so index 0 of the obtained TypedArray is that drawable.
     */
    private static final int[] dividerAttrs = new int[] {
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int spacing;

    public GridDividerDecoration(Context context) {
        final TypedArray array = context.obtainStyledAttributes(dividerAttrs);
        divider = array.getDrawable(0);
        // The TypedArray is recycled straight after reading; the drawable it returned stays in
        // use.
        array.recycle();
        spacing = context.getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10);
    }


    /**
     * The dividers are drawn after the items, so they sit on top of them. The horizontal pass runs
     * second, so its strips overlap the vertical ones where they cross.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    // Draws a divider below each child
    public void drawVertical(Canvas c, RecyclerView parent) {
        if (parent.getChildCount() == 0) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount ; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip reaches past the child by its margin plus spacing on each side. For
            // example, left 100 with margin 0 and spacing 10 gives 90.
            final int left = child.getLeft() - params.leftMargin - spacing;
            final int right = child.getRight() + params.rightMargin + spacing;
            // With zero margins and spacing 10, a child ending at 200 puts the next row's top at
            // 220 because of getItemOffsets. The strip then starts at 210, the middle of that gap.
            final int top = child.getBottom() + params.bottomMargin + spacing;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    // Draws a divider to the right of each child
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same centring applies across columns: right edge 300 and spacing 10 put the
            // strip at 310, halfway to the next item at 320.
            final int left = child.getRight() + params.rightMargin + spacing;
            final int right = left + divider.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin - spacing;
            final int bottom = child.getBottom() + params.bottomMargin + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        // Each item gets spacing on every side, so neighbours end up two spacings apart. The
        // dividers are placed in the middle of that gap.
        outRect.set(spacing, spacing, spacing,spacing);
    }
}
