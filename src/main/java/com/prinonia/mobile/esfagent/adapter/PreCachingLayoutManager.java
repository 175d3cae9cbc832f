package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A linear layout manager that lays out one extra screen of rows beyond the visible ones, so a
 * chat scrolled back to older messages has them ready.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    private final Context context;

    public PreCachingLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public PreCachingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
