/*
 * Joins the paging manager with a single-list RecyclerView. Loaded pages are kept in mData: a
 * first page replaces it, later pages are appended, and the page size decides whether load-more
 * stays available. A caller's SimpleRecyclerAdapter only creates and binds rows, and
 * setSimpleAdapter wraps it in a RecyclerView.Adapter that reads mData. An observer built at
 * construction is registered on whichever adapter is set, and it shows the empty view when a full
 * data change leaves no items.
 */
package com.quavanor.mobile.base.utils.refreshmanager;

import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FddSimpleRefreshRecyclerManager<T> extends FddRefreshManager {

	protected RecyclerView mRecyclerView;
	protected View mEmptyView; // 空白视图.
	private SimpleRecyclerAdapter<T> mSimpleAdapter;
	private List<T> mData;
	private RecyclerView.Adapter mActualAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	private RecyclerView.AdapterDataObserver mObserver;
	/**
	 * Holds the result of the last successful load. onLoadDataFail reuses it, so a failed page
	 * keeps the earlier more-data state.
	 */
	private boolean hasMore;

	public FddSimpleRefreshRecyclerManager(ViewGroup container, @IdRes int refreshLayoutId, @IdRes int recyclerViewId) {
		super(container, refreshLayoutId);
		this.mRecyclerView = (RecyclerView) container.findViewById(recyclerViewId);
		settingRecyclerView();
	}

	public FddSimpleRefreshRecyclerManager(FddRefreshLayout refreshLayout, RecyclerView recyclerView) {
		super(refreshLayout);
		this.mRecyclerView = recyclerView;
		settingRecyclerView();
	}

	protected void settingRecyclerView() {
		if (mRecyclerView == null) {
			throw new RuntimeException("The RecyclerView cannot be null!");
		}

		// The default is a vertical, non-reversed LinearLayoutManager. setLayoutManager can
		// replace it later.
		if (mLayoutManager == null) {
			mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
		}
		mRecyclerView.setLayoutManager(mLayoutManager);

		// 观察者，用于判断是否显示空白提示.
		mObserver = new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				if (mActualAdapter == null) {
					return;
				}
				if (mActualAdapter.getItemCount() == 0) {
					showEmptyView(true);
				} else {
					showEmptyView(false);
				}
			}
		};
	}

	public void onLoadDataSuccess(List<T> list) {
		// The index is read before onLoadDataFinish advances it. Example with page size 20 and
		// start 0: 20 items at index 0 replace mData and hasMore is true; a later page of 7 is
		// appended and hasMore becomes false. With the default page size 0, any non-null list,
		// even an empty one, counts as having more.
		if (getPageIndex() == PAGE_START_NUMBER) {
			updateData(list);
			hasMore = list != null && list.size() >= getPageSize();
		} else {
			appendData(list);
			hasMore = list != null && list.size() >= getPageSize();
		}
		notifyDataSetChanged();
		super.onLoadDataFinish(true, hasMore);
	}

	public void onLoadDataFail() {
		// Sends failure so the page index does not advance.
		super.onLoadDataFinish(false, hasMore);
	}

	public void notifyDataSetChanged() {
		if (mActualAdapter != null) {
			mActualAdapter.notifyDataSetChanged();
		}
	}

	public void notifyItemChanged(int position) {
		if (mActualAdapter != null) {
			mActualAdapter.notifyItemChanged(position);
		}
	}

	public void notifyItemRemoved(int position) {
		if (mActualAdapter != null) {
			mActualAdapter.notifyItemRemoved(position);
		}
	}

	// 设置空白视图.
	public void setEmptyView(View emptyView) {
		this.mEmptyView = emptyView;
	}

	public View getEmptyView() {
		return mEmptyView;
	}

	public void showEmptyView(boolean isShow) {
		if (mEmptyView != null) {
			mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	// 更新数据，替换原来的数据.
	public void updateData(List<T> data) {
		// Keeps the caller's list by reference, so a later appendData adds to that same list.
		this.mData = data;
	}

	// 添加数据.
	public void appendData(List<T> data) {
		// Creates a list on the first append, so appending works even without an earlier
		// updateData. A null or empty page adds nothing.
		if (mData == null) {
			mData = new ArrayList<>();
		}
		if (data != null && !data.isEmpty()) {
			mData.addAll(data);
		}
	}

	public List<T> getData() {
		return mData;
	}

	public SimpleRecyclerAdapter<T> getSimpleAdapter() {
		return mSimpleAdapter;
	}

	public void setSimpleAdapter(SimpleRecyclerAdapter<T> simpleAdapter) {
		this.mSimpleAdapter = simpleAdapter;
		// The wrapper uses a single view type and binds row position to mData.get(position), so
		// rows follow mData order.
		mActualAdapter = new RecyclerView.Adapter() {

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				if (mSimpleAdapter != null) {
					return mSimpleAdapter.onCreateViewHolder(parent);
				}
				return null;
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				if (mSimpleAdapter != null) {
					mSimpleAdapter.onBindViewHolder(holder, position, mData.get(position));
				}
			}

			@Override
			public int getItemCount() {
				return mData == null ? 0 : mData.size();
			}

			@Override
			public int getItemViewType(int position) {
				return 0;
			}
		};

		// 注册观察者.
		mActualAdapter.registerAdapterDataObserver(mObserver);

		// The adapter is set only after the observer is registered, so the first
		// notifyDataSetChanged already updates the empty view.
		mRecyclerView.setAdapter(mActualAdapter);
	}

	public RecyclerView.Adapter getAdapter() {
		return mActualAdapter;
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		if (mActualAdapter != null) {
			// Moves the observer from the old adapter to the new one, so only the adapter on
			// screen drives the empty view. A custom adapter does not read mData, even though
			// onLoadDataSuccess still fills it.
			mActualAdapter.unregisterAdapterDataObserver(mObserver);
		}
		this.mActualAdapter = adapter;

		// 注册观察者.
		mActualAdapter.registerAdapterDataObserver(mObserver);

		mRecyclerView.setAdapter(mActualAdapter);
	}

	public RecyclerView.LayoutManager getLayoutManager() {
		return mLayoutManager;
	}

	public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
		// The new manager is applied to the RecyclerView at once.
		this.mLayoutManager = layoutManager;
		mRecyclerView.setLayoutManager(mLayoutManager);
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	/**
	 * Row callbacks for the wrapper built in setSimpleAdapter. onBindViewHolder receives the mData
	 * item at the given position.
	 */
	public interface SimpleRecyclerAdapter<T> {
		RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);
		void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T data);
	}
}
