/*
 * Adds a fixed gap of dividerSpace pixels to the right of each item of a RecyclerView, without
 * drawing anything.
 */
package com.quavanor.rent.widget.imagepicker;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerSpace;

    public LinearItemDecoration(int dividerSpace) {
        this.dividerSpace = dividerSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the right side is set, so the last item also gets the gap.
        outRect.right = dividerSpace;
    }

}
