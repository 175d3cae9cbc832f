/*
 * Drives a rental-house search screen on top of BaseVLayoutPageVm. Alongside the main result list
 * it can manage a second refresh layout for search history, with pull-to-refresh and load-more
 * turned off. Three bindable flags switch between the history, results and empty-result sections.
 * Text changes and cancel or delete-history clicks are passed to listeners the activity registers,
 * and the registration methods return this so calls can be chained.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.Bindable;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.base.BaseVLayoutPageVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

public class ZfSearchHouseActivityVm extends BaseVLayoutPageVm {

    OnSearchTextChangedListener onSearchTextChangedListener;
    OnClickListener onClickListener;

    /**
     * History starts visible and the other two sections hidden; the two-layout constructor sets
     * the same values through the setters so bound views are notified.
     */
    boolean histroyVisible = true;
    boolean contentVisible = false;
    boolean searchEmptyVisible = false;

    /**
     * Both stay null when the single-layout constructor is used.
     */
    protected FddRecyclerRefreshLayout historyRefreshLayout;
    protected FddRefreshVLayoutManager historyLayoutManager;

    EsfListEmptyVm searchContentEmptyVm;

    /**
     * Without a history layout, addHistoryAdapter ignores any adapter it is given.
     */
    public ZfSearchHouseActivityVm(FddRecyclerRefreshLayout recyclerRefreshLayout) {
        super(recyclerRefreshLayout);
    }

    public ZfSearchHouseActivityVm(FddRecyclerRefreshLayout recyclerRefreshLayout, FddRecyclerRefreshLayout historyRefreshLayout) {
        super(recyclerRefreshLayout);
        this.historyRefreshLayout = historyRefreshLayout;
        // The manager wraps the history layout's own RecyclerView; it must exist before
        // addHistoryAdapter is called, or the adapter is dropped.
        historyLayoutManager = new FddRefreshVLayoutManager(historyRefreshLayout, historyRefreshLayout.getRecyclerView());
        // The history list never triggers refresh or load-more.
        historyRefreshLayout.enableRefresh(false);
        historyRefreshLayout.enableLoadmore(false);
        setHistroyVisible(true);
        setContentVisible(false);
        setSearchEmptyVisible(false);
    }

    /**
     * With no click listener set, the click is ignored.
     */
    public void onDeleteClick(View view){
        if(onClickListener != null){
            onClickListener.onDeleteHistoryClick(view);
        }
    }

    public void onCancelClick(View view){
        if(onClickListener != null){
            onClickListener.onCancelClick(view);
        }
    }

    /**
     * Takes the binding's text-changed arguments but passes on only the text; start and the length
     * counts are dropped.
     */
    public void searchTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter){
        if(onSearchTextChangedListener != null){
            onSearchTextChangedListener.onTextChanged(text);
        }
    }

    public ZfSearchHouseActivityVm setOnSearchTextChangedListener(OnSearchTextChangedListener onSearchTextChangedListener) {
        this.onSearchTextChangedListener = onSearchTextChangedListener;
        return this;
    }

    public ZfSearchHouseActivityVm setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Does nothing when no history manager exists, and still returns this for chaining.
     */
    public ZfSearchHouseActivityVm addHistoryAdapter(DelegateAdapter.Adapter mAdapter) {
        if(historyLayoutManager != null){
            historyLayoutManager.addAdapter(mAdapter);
        }
        return this;
    }

    @Bindable
    public boolean isContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        notifyPropertyChanged(BR.contentVisible);
    }

    @Bindable
    public boolean isHistroyVisible() {
        return histroyVisible;
    }

    public void setHistroyVisible(boolean histroyVisible) {
        this.histroyVisible = histroyVisible;
        notifyPropertyChanged(BR.histroyVisible);
    }

    @Bindable
    public boolean isSearchEmptyVisible() {
        return searchEmptyVisible;
    }

    /**
     * Marks whether the empty-result view is shown instead of the results.
     */
    public void setSearchEmptyVisible(boolean searchEmptyVisible) {
        this.searchEmptyVisible = searchEmptyVisible;
        notifyPropertyChanged(BR.searchEmptyVisible);
    }

    @Bindable
    public EsfListEmptyVm getSearchContentEmptyVm() {
        return searchContentEmptyVm;
    }

    public void setSearchContentEmptyVm(EsfListEmptyVm searchContentEmptyVm) {
        this.searchContentEmptyVm = searchContentEmptyVm;
        notifyPropertyChanged(BR.searchContentEmptyVm);
    }

    /**
     * Receives the full current text on each change in the search box.
     */
    public interface OnSearchTextChangedListener{
        void onTextChanged(CharSequence text);
    }

    public interface OnClickListener{
        void onCancelClick(View view);
        void onDeleteHistoryClick(View view);
    }

}
