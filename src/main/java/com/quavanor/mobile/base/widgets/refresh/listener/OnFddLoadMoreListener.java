package com.quavanor.mobile.base.widgets.refresh.listener;

import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;

/**
 * Called by FddRefreshLayout when the user pulls up to load more.
 */
public interface OnFddLoadMoreListener {
    void onLoadMore(FddRefreshLayout refreshLayout);
}
