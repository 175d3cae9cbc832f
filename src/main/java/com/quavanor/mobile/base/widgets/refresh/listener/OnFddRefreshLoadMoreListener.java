package com.quavanor.mobile.base.widgets.refresh.listener;

/**
 * One listener for both refresh and load-more of a FddRefreshLayout.
 */
public interface OnFddRefreshLoadMoreListener extends OnFddRefreshListener, OnFddLoadMoreListener {
}
