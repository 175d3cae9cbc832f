/*
 * Adds the same pixel inset, read once from a dimension resource, on all four sides of every
 * RecyclerView item. Neighbours end up two insets apart, and nothing is drawn.
 */
package com.quavanor.app.ui.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class InsetDecoration extends RecyclerView.ItemDecoration {

    private int inset;

    public InsetDecoration(Context context) {
        inset = context.getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        outRect.set(inset, inset, inset,inset);
    }
}
