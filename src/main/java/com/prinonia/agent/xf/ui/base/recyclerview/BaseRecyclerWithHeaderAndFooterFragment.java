package com.prinonia.agent.xf.ui.base.recyclerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;

import java.io.Serializable;
import java.util.List;

public abstract class BaseRecyclerWithHeaderAndFooterFragment<P extends BasePresenter, M extends BaseModel, T extends BaseRecyclerViewWithHeaderAndFooterAdapter, Q extends Serializable, E extends Serializable> extends BaseRecyclerFragment<P, M, T, Q> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        addHeaders();
    }

    /**
     * 在afterInitView 方法中，做addHeader 操作
     */
    protected void addHeaders() {
        // Each id method is called twice here, so both calls must return the same list.
        if (addHeaderViewIds() != null && addHeaderViewIds().size() > 0) {
            mAdapter.addHeaderView(addHeaderViewIds());
        }
        if (addFooterViewIds() != null && addFooterViewIds().size() > 0) {
            mAdapter.addFooterView(addFooterViewIds());
        }
        // The recycler gets the total after both adds. For example, one header and one footer
        // gives 2.
        recyclerView.setHeaderAndFooterNumber(mAdapter.getHeadersCount() + mAdapter.getFootersCount());
    }

    protected void removeHeaders() {
        mAdapter.removeHeaderViews();
        mAdapter.notifyDataSetChangedDelay();
    }

    @Override
    public void notifyDataSetChanged(List<Q> moreList) {

        if (swipeRefreshLayout == null || recyclerView == null) return;
        // A short page marks the end. For example, a page size of 20 with 12 rows returned stops
        // further loads, and a null list also counts as the last page.
        if (moreList == null || moreList.size() < getPageSize()) {
            canLoadMore = false;
        }
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(moreList);
        } else {
            mAdapter.addList(moreList);
        }
        // Runs once per fragment. When the list is empty after this page, the last footer and the
        // last header are removed, and clearUselessItem stops it repeating on later empty pages.
        if (mAdapter.getList() != null && mAdapter.getList().size() == 0 && !clearUselessItem) {
            mAdapter.removeFooterView(mAdapter.getFootersCount() - 1);
            mAdapter.removeHeaderView(mAdapter.getHeadersCount() - 1);
            clearUselessItem = true;
        }
        if (!canLoadMore && isNeedLoadingFooter()) {
            notifyFooterState(BaseRecylerViewAdapter.FOOTER_LOADALL_FLAG);
        }
        mAdapter.notifyDataSetChangedDelay();

    }

    public void notifyHeaderDataSetChanged(List<E> headerList) {
        // Keeps the adapter's existing header list object and only clears and refills it.
        if (mAdapter.getHeaderList() != null) {
            mAdapter.getHeaderList().clear();
            mAdapter.addHeaderList(headerList);
        } else
            mAdapter.setHeaderList(headerList);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        mAdapter.notifyHeaderDataSetChangedDelay();
    }

    public abstract List<Integer> addHeaderViewIds();

    public abstract List<Integer> addFooterViewIds();


}
