/*
 * Backs a pull-to-refresh list with load-more, built on vlayout. The constructor creates a
 * `VirtualLayoutManager`, a `DelegateAdapter` tied to it, and one `LinkedList` of sub-adapters
 * that stays registered with the delegate. Every add or replace method edits that list in place
 * and then passes it to `setAdapters` again, so the delegate rebuilds its sections. The refresh
 * and load-more listeners, the refreshing flag and the empty-state flag, image and message are
 * bindable properties for the layout.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.widget.RecyclerViewLoadMore;

import java.util.LinkedList;
import java.util.List;

public class EsfRefreshListVm extends BaseObservable {

    /**
     * The single list handed to `delegateAdapter`. Mutation methods change it in place, and a
     * change shows up in the delegate only through the following `setAdapters` call.
     */
    List<DelegateAdapter.Adapter> adapters ;
    DelegateAdapter delegateAdapter;
    RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener;
    SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    RecyclerView.LayoutManager layoutManager;
    boolean refreshing;
    boolean haveData;
    int noDataImageId;
    String noDataMessage;
    public EsfRefreshListVm(FragmentActivity activity) {
        VirtualLayoutManager gridLayoutManager = new VirtualLayoutManager(activity);
        // This local variable shadows the field. The field receives the adapter only at
        // `setDelegateAdapter` below, which runs before any public method can use it.
        DelegateAdapter delegateAdapter = new DelegateAdapter(gridLayoutManager);
        adapters = new LinkedList<>();
        // Registers the still-empty list first, so the delegate and this model share the same list
        // object from the start.
        delegateAdapter.setAdapters(adapters);
        setLayoutManager(gridLayoutManager);
        setDelegateAdapter(delegateAdapter);
        // Starts with data assumed present, with image id 0 and a default no-customer message.
        setHaveData(true);
        setNoDataImageId(0);
        setNoDataMessage("暂无客户");

    }

    /**
     * Appends at the end, so the new section is laid out after the existing ones.
     */
    public void addAdapter(DataBindingSubAdapter adapter){
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Refreshes every section without changing which sub-adapters are registered. Use it when only
     * the sub-adapters' data changed.
     */
    public void notifyDataSetChanged(){
        delegateAdapter.notifyDataSetChanged();
    }
    /**
     * `index` must be between 0 and the current size, otherwise `LinkedList.add` throws
     * `IndexOutOfBoundsException`.
     */
    public void addAdapter(int index,DataBindingSubAdapter adapter){
        adapters.add(index,adapter);
        delegateAdapter.setAdapters(adapters);
    }
    /**
     * Replaces all sections with one. The clear and the add share a single `setAdapters` call
     * through `addAdapter`.
     */
    public void setAdapter(DataBindingSubAdapter adapter){
        adapters.clear();
        addAdapter(adapter);
    }
    /**
     * A null or empty list is ignored completely, including the `setAdapters` call, so the
     * delegate stays as it was.
     */
    public void addAdapterList(List<DataBindingSubAdapter> novAdapters){
        if(novAdapters!= null && novAdapters.size() > 0) {
            adapters.addAll(novAdapters);
            delegateAdapter.setAdapters(adapters);
        }
    }
    public void addAdapterList(int index,List<DataBindingSubAdapter> novAdapters){
        if(novAdapters!= null && novAdapters.size() > 0) {
            // As with `addAdapter(int, ...)`, `index` must lie within 0..size, otherwise `addAll`
            // throws.
            adapters.addAll(index,novAdapters);
            delegateAdapter.setAdapters(adapters);
        }
    }
    /**
     * The list is always cleared and re-set, so null or empty input leaves no sub-adapters.
     */
    public void setAdapterList(List<DataBindingSubAdapter> novAdapters){
        adapters.clear();
        if(novAdapters!= null && novAdapters.size() > 0) {
            adapters.addAll(novAdapters);
        }
        delegateAdapter.setAdapters(adapters);
    }

    @Bindable
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        notifyPropertyChanged(BR.onRefreshListener);
    }

    @Bindable
    public RecyclerViewLoadMore.OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        notifyPropertyChanged(BR.onLoadMoreListener);
    }
    @Bindable
    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    /**
     * A delegate set here receives the `adapters` list only on the next add or set method, because
     * this setter does not call `setAdapters` itself.
     */
    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
        notifyPropertyChanged(BR.delegateAdapter);
    }
    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }
    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Bound to the swipe layout's spinner. Set it back to false when a refresh finishes so the
     * spinner stops.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }
    @Bindable
    public boolean isHaveData() {
        return haveData;
    }

    public void setHaveData(boolean haveData) {
        this.haveData = haveData;
        notifyPropertyChanged(BR.haveData);
    }
    @Bindable
    public int getNoDataImageId() {
        return noDataImageId;
    }

    public void setNoDataImageId(int noDataImageId) {
        this.noDataImageId = noDataImageId;
        notifyPropertyChanged(BR.noDataImageId);
    }
    @Bindable
    public String getNoDataMessage() {
        return noDataMessage;
    }

    public void setNoDataMessage(String noDataMessage) {
        this.noDataMessage = noDataMessage;
        notifyPropertyChanged(BR.noDataMessage);
    }
}
