// Stand-in for the maker's BaseQuickAdapter library (com.rentfangdd.adapter, not served): a 1px grey line
// under each row of a vertical list, indented on the left by the given dp.
package com.rentfangdd.adapter.base.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int left;

    public LineItemDecoration(Context context) {
        this(context, 0);
    }

    public LineItemDecoration(Context context, int leftDp) {
        paint.setColor(0xFFE5E5E5);
        left = (int) (leftDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft() + left, child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
