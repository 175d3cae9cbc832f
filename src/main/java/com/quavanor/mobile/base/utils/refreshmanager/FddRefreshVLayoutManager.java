/*
 * Adds a vlayout-driven RecyclerView to the paging manager. At construction it installs one
 * VirtualLayoutManager and one DelegateAdapter built on it. Sub-adapters are then added, inserted
 * or removed through this class. Each change goes to both mAdapterList and the DelegateAdapter in
 * the same order, so an index names the same adapter in both.
 */
package com.quavanor.mobile.base.utils.refreshmanager;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class FddRefreshVLayoutManager extends FddRefreshManager {

	protected RecyclerView mRecyclerView;
	private VirtualLayoutManager mVirtualLayoutManager;
	private DelegateAdapter mDelegateAdapter;
	/**
	 * Mirrors the DelegateAdapter's sub-adapters. It is null until the first add or
	 * setAdapterList.
	 */
	private List<DelegateAdapter.Adapter> mAdapterList;

	public FddRefreshVLayoutManager(ViewGroup container, @IdRes int refreshLayoutId, @IdRes int recyclerViewId) {
		// The super constructor has already checked the refresh layout, so a missing refresh
		// layout is reported before a missing RecyclerView.
		super(container, refreshLayoutId);
		this.mRecyclerView = (RecyclerView) container.findViewById(recyclerViewId);
		settingRecyclerView();
	}

	public FddRefreshVLayoutManager(FddRefreshLayout refreshLayout, RecyclerView recyclerView) {
		super(refreshLayout);
		this.mRecyclerView = recyclerView;
		settingRecyclerView();
	}

	protected void settingRecyclerView() {
		if (mRecyclerView == null) {
			throw new RuntimeException("The RecyclerView cannot be null!");
		}
		// The DelegateAdapter is bound to the same VirtualLayoutManager that the RecyclerView
		// uses.
		mVirtualLayoutManager = new VirtualLayoutManager(mRecyclerView.getContext());
		mRecyclerView.setLayoutManager(mVirtualLayoutManager);
		mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager);
		mRecyclerView.setAdapter(mDelegateAdapter);
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	public VirtualLayoutManager getVirtualLayoutManager() {
		return mVirtualLayoutManager;
	}

	public DelegateAdapter getDelegateAdapter() {
		return mDelegateAdapter;
	}

	public List<DelegateAdapter.Adapter> getAdapterList() {
		return mAdapterList;
	}

	public void setAdapterList(List<DelegateAdapter.Adapter> adapterList) {
		// The list is kept by reference, so later add and remove calls also change the caller's
		// list.
		this.mAdapterList = adapterList;
		mDelegateAdapter.setAdapters(mAdapterList);
	}

	public void addAdapter(DelegateAdapter.Adapter adapter) {
		if (adapter != null) {
			if (mAdapterList == null) {
				mAdapterList = new LinkedList<>();
			}
			mAdapterList.add(adapter);
			mDelegateAdapter.addAdapter(adapter);
		}
	}

	public void addAdapter(int position, DelegateAdapter.Adapter adapter) {
		if (adapter != null) {
			if (mAdapterList == null) {
				mAdapterList = new LinkedList<>();
			}
			// position follows List.add rules, from 0 to size. Any other value throws from the
			// local list before the DelegateAdapter is touched.
			mAdapterList.add(position, adapter);
			mDelegateAdapter.addAdapter(position, adapter);
		}
	}

	public void removeAdapter(DelegateAdapter.Adapter adapter) {
		if (adapter != null && mAdapterList != null) {
			mAdapterList.remove(adapter);
			mDelegateAdapter.removeAdapter(adapter);
		}
	}

	public void removeAdapter(int index) {
		// A negative index, an index past the end, or no list yet is ignored silently. For
		// example, with 3 adapters, index 3 does nothing.
		if (index >= 0 && mAdapterList != null) {
			if (index < mAdapterList.size()) {
				mAdapterList.remove(index);
				mDelegateAdapter.removeAdapter(index);
			}
		}
	}

	public void notifyAllDataSetsChanged() {
		if (mAdapterList != null && !mAdapterList.isEmpty()) {
			// Each sub-adapter is notified itself rather than the DelegateAdapter. Null entries
			// are skipped.
			for (DelegateAdapter.Adapter adapter : mAdapterList) {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
