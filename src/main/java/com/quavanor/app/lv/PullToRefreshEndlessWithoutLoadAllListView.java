/*
 * Endless list variant whose adapter setup never switches to the load-all state. Lists at or above
 * the limit get the footer in its loading state, and shorter lists simply leave it detached.
 */
package com.quavanor.app.lv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

public class PullToRefreshEndlessWithoutLoadAllListView extends
        PullToRefreshEndlessListView {
    
    
    public PullToRefreshEndlessWithoutLoadAllListView(Context context) {
        super(context);
    }

    public PullToRefreshEndlessWithoutLoadAllListView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshEndlessWithoutLoadAllListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshEndlessWithoutLoadAllListView(Context context,
            PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public void setAdapterWithLimit(ListAdapter adapter, int limit) {
        if (footerAdded) {
            removeFooter();
        }
        // Below the limit nothing is shown or reset, so the footer keeps whatever state an earlier
        // adapter left it in.
        if (adapter.getCount() >= limit) {
            addFooter();
            showLoading();
        }
        super.setAdapter(adapter);
    }

}
