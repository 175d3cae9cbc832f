/*
 * Extends the paged list fragment to an adapter with several header and footer layout types, plus
 * a second item type E for header data. Subclasses supply the layout id lists.
 * setupHeaderAndFooter passes them to the adapter and tells the recycler how many extra rows there
 * are. showData follows the base flow but trims the last footer and the last header type on the
 * first empty result. showHeaderData loads header items separately from the paged list items.
 */
package com.quavanor.app.fddmvp.base.recyclerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.fddmvp.adapter.BaseRecyclerViewWithHeaderAndFooterAdapter;

import java.io.Serializable;
import java.util.List;

public abstract class BaseRecyclerWithHeaderAndFooterFragment<T extends BaseRecyclerViewWithHeaderAndFooterAdapter, Q extends Serializable, E extends Serializable>
        extends BaseRecyclerFragment<T, Q> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * The recycler gets the sum of the two counts; for example, two header types and one footer
     * type give 3.
     */
    protected void setupHeaderAndFooter(){
        adapter.setHeaderTypes(getHeaderLayoutIds());
        adapter.setFooterTypes(getFooterLayoutIds());
        recyclerView.setHeaderAndFooterNumber(adapter.getHeaderCount() + adapter.getFooterCount());
    }

    /**
     * Removes only the last header type, then refreshes the list.
     */
    protected void clearHeaders(){
        adapter.removeLastHeaderType();
        adapter.notifyDataChangedDelayed();
    }

    public abstract List<Integer> getHeaderLayoutIds();
    public abstract List<Integer> getFooterLayoutIds();

    @Override
    public void showData(List<Q> datas) {
        if (swipeRefreshLayout == null || recyclerView == null) return;
        if (datas == null || datas.size() < getPageSize()) {
            hasMore = false;
        }
        if (mode == MODE_REFRESH) {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setData(datas);
        } else {
            adapter.addData(datas);
        }

        // Uses the current counts, so the last footer type and the last header type are removed,
        // once per fragment, guarded by emptyShown.
        if (adapter.getDataList() != null && adapter.getDataList().size() == 0 && !emptyShown) {
            adapter.removeFooterType(adapter.getFooterCount() - 1);
            adapter.removeHeaderType(adapter.getHeaderCount() - 1);
            emptyShown = true;

        }

        if (!hasMore) {
            setLoadState(STATE_NO_MORE);
        }

        adapter.notifyDataChangedDelayed();
    }

    /**
     * An existing header list is cleared and refilled; otherwise the given list is set as the
     * header list. Both paths then stop the refresh spinner and notify only the header data.
     */
    public void showHeaderData(List<E> datas) {
        if (adapter.getHeaderItems() != null) {
            adapter.getHeaderItems().clear();
            adapter.addHeaderItems(datas);
        }else {
            adapter.setHeaderItems(datas);
        }
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyHeaderDataChangedDelayed();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
    }
}
