package com.prinonia.agent.xf.ui.widget.lv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * The new-house lists' endless list: the shared pull-to-refresh endless list
 * (com.quavanor.app.lv) with the calls these lists make: page-complete and all-loaded, the refresh
 * labels in one call, an adapter with its page size, and removing the load-more footer.
 */
public class PullToRefreshEndlessListView extends com.quavanor.app.lv.PullToRefreshEndlessListView {

    public PullToRefreshEndlessListView(Context context) {
        super(context);
    }

    public PullToRefreshEndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A page came in and more may follow. */
    public void onLoadCompleted() {
        onLoadMoreComplete();
    }

    /** Every page is loaded. */
    public void onLoadCompletedAll() {
        onLoadNoMore();
    }

    public void setRefreshLabel(String pullLabel, String releaseLabel, String refreshingLabel, int labelColor) {
        setRefreshLabels(pullLabel, releaseLabel, refreshingLabel, labelColor);
    }

    /** The footer shows once the list holds a full page of pageSize rows. */
    public void setAdapter(ListAdapter adapter, int pageSize) {
        setAdapterWithLimit(adapter, pageSize);
    }

    /** The commission list is loaded whole: its footer says so. */
    public void setFootCommision() {
        onLoadNoMore();
    }

    public void removeFooterView() {
        if (footerAdded) {
            removeFooter();
        }
    }
}
