package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout under the name that the newer screens and layouts use; the layout,
 * its listeners and adapters (RefreshRecyclerAdapter2, ...) are those of base.RefreshLayout.
 */
public class RefreshLayout extends com.prinonia.mobile.esfagent.base.RefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
