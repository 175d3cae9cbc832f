package com.prinonia.agent.xf.ui.widget;

import android.content.Context;

/** The new-house module's name for the app shell's RecyclerView divider (2 = grid, both ways). */
public class DividerItemDecoration extends com.quavanor.app.ui.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
