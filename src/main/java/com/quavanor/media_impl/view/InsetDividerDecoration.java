/*
 * Paints a solid strip of fixed height under attached item views of a RecyclerView, starting after
 * a left inset and ending at the right padding. Both sizes are used as pixels with no dp
 * conversion.
 */
package com.quavanor.media_impl.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 *
 *  左侧缩进的分割带
 *
 */
public class InsetDividerDecoration extends RecyclerView.ItemDecoration {

    private int insetSize;
    private int dividerHeight;
    private Paint dividerPaint;

    /**
     *
     * @param insetSizeDp    左侧缩进大小
     * @param dividerHeightDp    分割带高度
     * @param dividerColor   分割带颜色（@ColorInt）
     */
    public InsetDividerDecoration(int insetSizeDp, int dividerHeightDp, @ColorInt int dividerColor) {
        this.insetSize = insetSizeDp;
        this.dividerHeight = dividerHeightDp;
        // The Paint is made once here and reused on every draw pass.
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are counted, so the child the loop skips is the last one on
        // screen, not necessarily the adapter's last item.
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft() + insetSize;
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Draw a simple rectangle below every item except the last one.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(),
                    right, child.getBottom() + dividerHeight, dividerPaint);
        }
    }

}
