/*
 * Base for a vlayout DelegateAdapter section that adds a load-more footer row after its data
 * whenever the RefreshLayout has load-more enabled. Subclasses supply the normal rows through the
 * onProxy and getProxy methods. This class owns the data list and sends the footer position to
 * RefreshLayout.FooterHolder. Callers push pages with updateData to replace or appendData to add,
 * and each reports the paging state to the RefreshLayout and redraws. updateLoading, the
 * RecyclerLoadMoreStatus hook, decides when the next page load may start.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.prinonia.mobile.esfagent.base.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout的封装的具有自动下拉加载更多的Adapter
 */
public abstract class VLayoutLoadMoreAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements RefreshLayout.RecyclerLoadMoreStatus{

    protected RefreshLayout mRefreshLayout = null;
    /**
     * Subclass view types must not use this value, or onCreateViewHolder would build footers for
     * their rows.
     */
    static final int RECYCLE_FOOTER_VIEW_TYPE = 999;

    //数据源
    protected List<T> mData;

    /**
     * Returned unchanged from onCreateLayoutHelper, so it decides how this section is laid out
     * inside the vlayout.
     */
    private LayoutHelper layoutHelper;

    public VLayoutLoadMoreAdapter(RefreshLayout view, LayoutHelper layoutHelper) {
        mRefreshLayout = view;
        this.layoutHelper = layoutHelper;
    }

    /**
     * Used after a full reload: ends pull-to-refresh as well as loading, then redraws. With no
     * RefreshLayout it does nothing, not even redraw.
     */
    public final void refreshAdapter(boolean isLoadComplate) {
        if (mRefreshLayout != null) {
            mRefreshLayout.updateLoading();
            mRefreshLayout.setRefreshComplete();
            mRefreshLayout.setLoadingComplete(isLoadComplate);

            notifyDataSetChanged();
        }
    }

    /**
     * Same as refreshAdapter but leaves the pull-to-refresh state alone, for pages added to the
     * end.
     */
    public final void postLoadingAdapter(boolean isLoadComplate) {
        if (mRefreshLayout != null) {
            mRefreshLayout.updateLoading();
            mRefreshLayout.setLoadingComplete(isLoadComplate);

            notifyDataSetChanged();
        }
    }

    /**
     * Starts a load only when more data exists, no load or refresh is already running and the last
     * load has not failed. This keeps repeated scroll callbacks from firing duplicate requests.
     */
    @Override
    public final void updateLoading(int state) {
        // 滚动到最底部才去请求数据
        if (state == RefreshLayout.RefreshStatus.LOADING) {
            // 是否还有新数据
            if (mRefreshLayout.isHasMoreData()) {
                // 是否已经在加载或者正在下拉刷新
                if (!mRefreshLayout.isLoadMoring() && !mRefreshLayout.isRefreshing()) {
                    if (!mRefreshLayout.isLoadingFail()) {

                        mRefreshLayout.loading();
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECYCLE_FOOTER_VIEW_TYPE) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Full span stretches the footer across all columns when a staggered grid is used.
            lp.setFullSpan(true);
            return new RefreshLayout.FooterHolder(mRefreshLayout, lp);
        } else {
            return onProxyCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof RefreshLayout.FooterHolder) {
            ((RefreshLayout.FooterHolder) holder).update();
        } else {
            onProxyBindViewHolder(holder, pos);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer is always the last position. For example, with 10 items and load-more on, the
        // count is 11 and position 10 is the footer. Every other position goes to the subclass.
        if(position == getItemCount() - 1 && mRefreshLayout != null && mRefreshLayout.isEnableLoadMore()) {
            return RECYCLE_FOOTER_VIEW_TYPE;
        } else {
            return getProxyItemViewType(position);
        }
    }

    @Override
    public final int getItemCount() {
        // Adds one slot for the footer when load-more is on.
        int count = getProxyItemCount();
        if(mRefreshLayout != null) {
            count += mRefreshLayout.isEnableLoadMore()? 1 : 0;
        }
        return count;
    }

    /**
     * 分页刷新数据
     * @param data 需要刷新的数据
     * @param isLoadComplete 是否加载完成
     */
    public void updateData(List<T> data, boolean isLoadComplete){
        // A fresh list each time, so the caller's list is copied, not kept; null or empty input
        // leaves the section empty.
        mData = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        refreshAdapter(isLoadComplete);
    }

    /**
     * 分页加载数据
     * @param data 需要加载的数据
     * @param isLoadComplete 是否加载完成
     */
    public void appendData(List<T> data, boolean isLoadComplete){
        // Creates the list if nothing was loaded yet, so appending first works like loading into
        // an empty list.
        if(mData == null){
            mData = new ArrayList<>();
        }
        if(data != null && !data.isEmpty()){
            mData.addAll(data);
        }
        postLoadingAdapter(isLoadComplete);
    }

    /**
     * 获取List数据
     * @return
     */
    public List<T> getData(){
        return mData;
    }

    /**
     * 获取数据源的单个对象
     * @param pos position
     * @return 对象
     */
    public T getItem(int pos) {
        // Throws IndexOutOfBoundsException for a position outside the data, such as the footer
        // position.
        return mData != null ? mData.get(pos) : null;
    }

    /**
     * 获取委托Adapter的List的数量
     * @return List的数量
     */
    public int getProxyItemCount(){
        return mData != null ? mData.size() : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Called for every view type except the footer type.
     */
    public abstract RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int pos);
    public abstract int getProxyItemViewType(int position);
}
