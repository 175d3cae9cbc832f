/*
 * Adds spacing around grid cells. Every item gets a full gap above it, and the final row also gets
 * one below. Left and right insets are graded by column so that each column gives up the same
 * total width. The spacing and its per-column step are fixed at construction, while the row and
 * column come from each view's grid layout params.
 */
package com.quavanor.media_impl.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 *  网格布局行间分割带
 *
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerSpace;
    private int offset;

    /**
     * @param spacingDp     分割带大小
     * @param spanCount     一行表格数
     */
    public GridItemDecoration(int spacingDp, int spanCount) {
        this.dividerSpace = spacingDp;
        // This is the integer step per column. With 12 and 3 columns it is 4, so columns 0, 1 and
        // 2 get left/right insets of 12/4, 8/8 and 4/12, and each pair sums to 16.
        this.offset = spacingDp / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int itemCount = state.getItemCount();
        //当前位置
        int position = param.getViewLayoutPosition();
        //获取一行表格数量
        int spanCount = ((GridLayoutManager)  parent.getLayoutManager()).getSpanCount();
        int column = param.getSpanIndex();
        outRect.set(dividerSpace - offset * column, dividerSpace, offset + offset * column, isLastRow(itemCount, spanCount, position) ? dividerSpace : 0);
    }

    private boolean isLastRow(int itemCount, int spanCount, int position) {
        // True for the positions in the final row, whether or not the final row is full.
        return position / spanCount == (itemCount - 1) / spanCount;
    }

    private boolean isLastColumn(int spanCount, int position) {
        return spanCount - 1 == position;
    }

}
