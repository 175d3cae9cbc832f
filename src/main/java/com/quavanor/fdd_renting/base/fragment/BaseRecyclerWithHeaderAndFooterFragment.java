/*
 * Base screen whose adapter shows header and footer rows around the paged content list. After the
 * parent's view setup, it asks the subclass for header and footer layout ids, registers them with
 * the adapter, and tells the recycler view how many rows are not content. Content pages arrive
 * through notifyDataSetChanged and header data through notifyHeaderDataSetChanged. Both stop the
 * refresh spinner where needed and schedule the adapter's 10 ms delayed refresh.
 */
package com.quavanor.fdd_renting.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;

import java.io.Serializable;
import java.util.List;

/**
 * 支持添加头尾视图的base界面
 * base界面主体来自BaseRecyclerFragment
 */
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

    public abstract List<Integer> addHeaderViewIds();

    public abstract List<Integer> addFooterViewIds();

    protected void addHeaders() {
        // Each id method may be called up to three times here, so subclasses should return the
        // same ids on every call.
        if (addHeaderViewIds() != null && addHeaderViewIds().size() > 0) {
            mAdapter.addHeaderView(addHeaderViewIds());
        }
        if (addFooterViewIds() != null && addFooterViewIds().size() > 0) {
            mAdapter.addFooterView(addFooterViewIds());
        }
        // The number passed counts headers and footers together, so 2 headers and 1 footer pass 3.
        recyclerView.setHeaderAndFooterNumber(mAdapter.getHeadersCount() + mAdapter.getFootersCount());
    }

    protected void removeHeaders() {
        mAdapter.removeHeaderViews();
        mAdapter.notifyDataSetChangedDelay();
    }

    @Override
    public void notifyDataSetChanged(List<Q> list) {
        // Pages that arrive after the views are gone are dropped.
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        // A null page, or one shorter than the page size, marks the end. With a page size of 10, a
        // page of 7 items stops further loading.
        if (list == null || list.size() < getPageSize()) {
            canLoadMore = false;
        }
        // A refresh replaces the content and stops the spinner. Any other load type appends the
        // page.
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }

        // The first time the content is empty, the last footer and the last header are dropped by
        // position. clearUselessItem keeps this from running again.
        if (mAdapter.getList() != null && mAdapter.getList().size() == 0 && !clearUselessItem) {
            mAdapter.removeFooterView(mAdapter.getFootersCount() - 1);
            mAdapter.removeHeaderView(mAdapter.getHeadersCount() - 1);
            clearUselessItem = true;
        }

        if (!canLoadMore && isNeedLoadingFooter()) {
            notifyFooterState(FOOTER_LOADALL_FLAG);
        }
        // The refresh is deferred by 10 ms, so the row removals above show up on that same
        // refresh.
        mAdapter.notifyDataSetChangedDelay();
    }


    public void notifyHeaderDataSetChanged(List<E> list) {
        // Existing header data is cleared and refilled in place. Otherwise the adapter creates the
        // list.
        if (mAdapter.getHeaderList() != null) {
            mAdapter.getHeaderList().clear();
            mAdapter.addHeaderList(list);

        } else {
            mAdapter.setHeaderList(list);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        mAdapter.notifyHeaderDataSetChangedDelay();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showLoadFinish() {
        super.showLoadFinish();
    }
}
