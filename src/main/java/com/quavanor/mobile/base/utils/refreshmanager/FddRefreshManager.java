/*
 * Keeps paging state for a pull-to-refresh layout and routes its callbacks. Callers register
 * listeners through this class. A refresh resets the page index to the start number before the
 * listener runs, while load-more leaves it unchanged. When a page finishes, onLoadDataFinish uses
 * the index to pick which animation to end, then advances the index only on success, so after each
 * success it names the next page to request.
 */
package com.quavanor.mobile.base.utils.refreshmanager;

import android.support.annotation.IdRes;
import android.view.ViewGroup;

import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddLoadMoreListener;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshListener;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 泛manager，封装了分页刷新的状态、回调等.
 * 
 */
public class FddRefreshManager {

	/**
	 * mPageIndex takes this value only at construction. A later setPageStartNumber does not move
	 * the index until the next refresh resets it.
	 */
	protected int PAGE_START_NUMBER = 0;
	protected int mPageIndex = PAGE_START_NUMBER;
	/**
	 * Defaults to 0 and is only stored here. Subclasses compare a loaded page's size with it to
	 * decide whether more pages exist.
	 */
	protected int mPageSize;
	protected FddRefreshLayout mRefreshLayout;

	public FddRefreshManager(ViewGroup container, @IdRes int refreshLayoutId) {
		this.mRefreshLayout = (FddRefreshLayout) container.findViewById(refreshLayoutId);
		initViews();
	}

	public FddRefreshManager(FddRefreshLayout refreshLayout) {
		this.mRefreshLayout = refreshLayout;
		initViews();
	}

	/**
	 * Runs from both constructors, so every other method can use mRefreshLayout without a null
	 * check.
	 */
	protected void initViews() {
		if (mRefreshLayout == null) {
			throw new RuntimeException("The RefreshLayout cannot be null!");
		}
	}

	public void doRefresh() {
		mRefreshLayout.doRefresh();
	}

	/**
	 * Example with start 0: the first load succeeds at index 0, ends the refresh and moves the
	 * index to 1. The next load at index 1 ends the load-more and moves it to 2. A failed load
	 * leaves the index alone, so the same page can be requested again.
	 */
	public void onLoadDataFinish(boolean isSuccess, boolean hasMore) {
		if (mPageIndex == PAGE_START_NUMBER) {
			mRefreshLayout.onRefreshFinish(isSuccess, hasMore);
		} else {
			mRefreshLayout.onLoadMoreFinish(isSuccess, hasMore);
		}
		if (isSuccess) {
			increasePageIndex();
		}
	}

	// 设置刷新回调.
	public void setOnFddRefreshListener(final OnFddRefreshListener listener) {
		if (listener != null) {
			mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					// Reset happens before the listener runs, so the listener sees the start page
					// through getPageIndex().
					setPageIndex(PAGE_START_NUMBER);
					listener.onRefresh((FddRefreshLayout) refreshLayout);
				}

			});
		} else {
			mRefreshLayout.setOnRefreshListener(null);
		}
	}

	// 设置加载回调.
	public void setOnFddLoadmoreListener(final OnFddLoadMoreListener listener) {
		if (listener != null) {
			mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshLayout) {
					// Load-more keeps the current index, which the previous successful load has
					// already advanced.
					listener.onLoadMore((FddRefreshLayout) refreshLayout);
				}
			});
		} else {
			mRefreshLayout.setOnLoadmoreListener(null);
		}
	}

	// 设置上下拉全部回调.
	public void setOnFddRefreshLoadmoreListener(final OnFddRefreshLoadMoreListener listener) {
		if (listener != null) {
			mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

				@Override
				public void onLoadmore(RefreshLayout refreshLayout) {
					listener.onLoadMore((FddRefreshLayout) refreshLayout);
				}

				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					// Same reset as setOnFddRefreshListener, so the combined listener pages the
					// same way.
					setPageIndex(PAGE_START_NUMBER);
					listener.onRefresh((FddRefreshLayout) refreshLayout);
				}

			});
		} else {
			mRefreshLayout.setOnRefreshLoadmoreListener(null);
		}
	}

	public int getPageStartNumber() {
		return PAGE_START_NUMBER;
	}

	public void setPageStartNumber(int pageStartNumber) {
		this.PAGE_START_NUMBER = pageStartNumber;
	}

	public FddRefreshLayout getRefreshLayout() {
		return mRefreshLayout;
	}

	public int getPageIndex() {
		return mPageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.mPageIndex = pageIndex;
	}

	public void increasePageIndex() {
		this.mPageIndex++;
	}

	public int getPageSize() {
		return mPageSize;
	}

	public void setPageSize(int pageSize) {
		this.mPageSize = pageSize;
	}
}
