package com.quavanor.mobile.base.widgets.refresh.listener;

import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;

/**
 * Called by FddRefreshLayout when the user pulls down to refresh.
 */
public interface OnFddRefreshListener {
    void onRefresh(FddRefreshLayout refreshLayout);
}
