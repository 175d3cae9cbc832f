/*
 * Drives a pull-to-refresh list with paging on top of an EsfRefreshListVm, owning the single item
 * adapter and the page counters. The caller registers an OnRefreshListener, fetches page
 * getPageIndex when called back, and reports through loadSuccess or loadFailure. Both of those end
 * the spinner and the loading flag through loadfinish. loadSuccess advances the page only when a
 * full page arrives, which also decides whether more can load. setItemAdapter, called directly or
 * through the four-argument constructor, must run before any load result or data read, since those
 * use the item adapter.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.widget.RecyclerViewLoadMore;

import java.util.ArrayList;
import java.util.List;

/**
 * viewmodel 常规下拉刷新列表
 *
 * @param <T> 列表Item 对应的 entity
 */
public class EsfNormalRefreshListVm<T> extends BaseObservable {
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh and is raised by loadSuccess
     * after a full page.
     */
    int pageIndex = 1;
    int pageMaxSize = 20;
    /**
     * Cleared when a page comes back shorter than pageMaxSize. A refresh does not set it again;
     * only the next full page does.
     */
    boolean canLoadMore = true;
    boolean allowRefresh = true;
    boolean allowLoadMore = true;
    /**
     * Blocks a second load-more while one is in flight. It is set before onLoadMore is called and
     * cleared in loadfinish.
     */
    boolean isLoading = false;
    EsfRefreshListVm esfRefreshListVm;
    DataBindingSubAdapter<T> itemDemoAdapter;
    FragmentActivity activity;
    List<T> itemDemoList;

    /**
     * Creates the wrapped list view model but no item adapter, so setItemAdapter has to follow
     * before any load.
     */
    public EsfNormalRefreshListVm(FragmentActivity activity) {
        this.activity = activity;
        itemDemoList = new ArrayList<>();
        setEsfRefreshListVm(getRefreshListVm(activity));
    }

    public EsfNormalRefreshListVm(FragmentActivity activity, LayoutHelper layoutHelper, int itemLayoutId, int variableId) {
        this(activity);
        setItemAdapter(layoutHelper, itemLayoutId, variableId);

    }

    public void setItemAdapter(LayoutHelper layoutHelper, int itemLayoutId, int variableId) {
        itemDemoAdapter = createItemAdapter(activity, layoutHelper, itemLayoutId, variableId);
        esfRefreshListVm.setAdapter(itemDemoAdapter);
    }

    /**
     * Headers are added at index 0 of the wrapped list's adapters, while footers are appended.
     */
    public void setHeader(DataBindingSubAdapter subAdapter) {
        esfRefreshListVm.addAdapter(0, subAdapter);
    }

    public void setFooter(DataBindingSubAdapter subAdapter) {
        esfRefreshListVm.addAdapter(subAdapter);
    }

    public void setHeaderLists(List<DataBindingSubAdapter> subAdapter) {
        esfRefreshListVm.addAdapterList(0, subAdapter);
    }

    public void setFooterLists(List<DataBindingSubAdapter> subAdapter) {
        esfRefreshListVm.addAdapterList(subAdapter);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        esfRefreshListVm.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When refresh is not allowed or no listener is set, the spinner started by the
                // swipe is turned off at once instead of waiting for a load result.
                if (listener != null && allowRefresh) {
                    pageIndex = 1;
                    listener.onRefresh();
                } else {
                    esfRefreshListVm.setRefreshing(false);
                }

            }
        });
        esfRefreshListVm.setOnLoadMoreListener(new RecyclerViewLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // All four conditions must hold. isLoading is set before calling out, so repeated
                // scroll events during the request do nothing.
                if (listener != null && allowLoadMore && canLoadMore && !isLoading) {
                    setLoading(true);
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * A programmatic refresh resets the page to 1 just as a swipe does; turning the spinner off
     * leaves pageIndex alone.
     */
    public void setRefreshing(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        esfRefreshListVm.setRefreshing(isRefresh);
    }

    public void setNoDataImageRes(int imageRes) {
        esfRefreshListVm.setNoDataImageId(imageRes);
    }

    public void setNoDataImageMessage(String noDataMessage) {
        esfRefreshListVm.setNoDataMessage(noDataMessage);
    }

    /**
     * Example with pageMaxSize 20: a first page of 20 replaces the data, shows the list and moves
     * pageIndex from 1 to 2. An appended page of 7 then sets canLoadMore to false and leaves
     * pageIndex at 2. An empty list with isClearBeforeAdd shows the no-data state.
     */
    public void loadSuccess(@NonNull List<T> list, boolean isClearBeforeAdd) {
        loadfinish();
        if (isClearBeforeAdd) {
            itemDemoAdapter.setData(list);
            if (list.size() == 0) {
                esfRefreshListVm.setHaveData(false);
            } else {
                esfRefreshListVm.setHaveData(true);
            }
        } else {
            // Appending leaves the have-data state as it was.
            itemDemoAdapter.addData(list);
        }
        if (list.size() < pageMaxSize) {
            canLoadMore = false;
        } else {
            canLoadMore = true;
            pageIndex++;
        }
    }


    /**
     * isClearData true shows the no-data state, and false keeps the list shown. pageIndex and
     * canLoadMore stay as they were, so a retry asks for the same page.
     */
    public void loadFailure(boolean isClearData) {
        loadfinish();
        if (isClearData) {
            esfRefreshListVm.setHaveData(false);
        } else {
            esfRefreshListVm.setHaveData(true);
        }
    }

    public void loadfinish() {
        esfRefreshListVm.setRefreshing(false);
        setLoading(false);
    }

    private EsfRefreshListVm getRefreshListVm(FragmentActivity activity) {
        return new EsfRefreshListVm(activity);
    }

    private DataBindingSubAdapter<T> createItemAdapter(Context context, LayoutHelper layoutHelper, int itemLayoutId, int variableId) {
        // A null layoutHelper falls back to a LinearLayoutHelper.
        final LayoutHelper helper = (layoutHelper == null) ? new LinearLayoutHelper() : layoutHelper;
        final int layoutId = itemLayoutId;
        final int varId = variableId;
        final Context mContext = context;
        DataBindingSubAdapter<T> itemAdapter = new DataBindingSubAdapter<T>(mContext,
                helper,
                layoutId,
                varId) {

        };
        return itemAdapter;
    }


    public int getPageMaxSize() {
        return pageMaxSize;
    }

    /**
     * Has to match the page size the caller requests. If the server sends smaller pages than this,
     * paging ends after the first load.
     */
    public void setPageMaxSize(int pageMaxSize) {
        this.pageMaxSize = pageMaxSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isAllowLoadMore() {
        return allowLoadMore;
    }

    public void setAllowLoadMore(boolean allowLoadMore) {
        this.allowLoadMore = allowLoadMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isAllowRefresh() {
        return allowRefresh;
    }

    public void setAllowRefresh(boolean allowRefresh) {
        this.allowRefresh = allowRefresh;
    }

    @Bindable
    public EsfRefreshListVm getEsfRefreshListVm() {
        return esfRefreshListVm;
    }

    public void setEsfRefreshListVm(EsfRefreshListVm esfRefreshListVm) {
        this.esfRefreshListVm = esfRefreshListVm;
        notifyPropertyChanged(BR.esfRefreshListVm);
    }

    /**
     * Returns how many items the adapter holds, not the page number.
     */
    public int getCurrentIndex() {
        return itemDemoAdapter.getItemCount();
    }

    public List<T> getData() {
        return itemDemoAdapter.getData();
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
