package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A header laid over the top of a RecyclerView (both in one FrameLayout) that scrolls with the
 * list: attachTo leaves room above the first row for the header and moves the header up as the
 * list scrolls; detach gives the room back.
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recyclerView;

    private final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            int firstRow = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
            if (position >= 0 && position < firstRow) {
                outRect.top = getHeight();
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            setTranslationY(-rv.computeVerticalScrollOffset());
        }
    };

    /** The room above the first row follows the header's measured height. */
    private final OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            if (recyclerView != null && b - t != ob - ot) {
                recyclerView.invalidateItemDecorations();
            }
        }
    };

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView recycler) {
        detach();
        recyclerView = recycler;
        recycler.addItemDecoration(decoration);
        recycler.addOnScrollListener(scrollListener);
        setVisibility(VISIBLE);
        addOnLayoutChangeListener(layoutListener);
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(decoration);
            recyclerView.removeOnScrollListener(scrollListener);
            removeOnLayoutChangeListener(layoutListener);
            recyclerView = null;
        }
        setTranslationY(0);
    }

    public boolean isAttached() {
        return recyclerView != null;
    }
}
