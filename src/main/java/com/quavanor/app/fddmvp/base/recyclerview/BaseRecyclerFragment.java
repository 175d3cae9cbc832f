/*
 * Runs a paged list inside a LoadMoreRecyclerView with pull-to-refresh. loadData adds the extra
 * layout type, creates the PageLoadTool, starts page 0 through onRefresh and then attaches the
 * adapter. Subclasses supply createAdapter and requestPage, and deliver each page back through
 * showData, which replaces or appends items depending on mode. pageIndex, mode, hasMore and
 * emptyShown are shared between the refresh, load-more and display paths. refreshContent,
 * showLoading, showNoData and setRetryListener switch the page between its content, loading, empty
 * and failure views.
 */
package com.quavanor.app.fddmvp.base.recyclerview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.adapter.BaseRecylerViewAdapter;
import com.quavanor.app.fddmvp.fragment.FddBaseFragment;
import com.quavanor.app.ui.widget.recyclerview.LoadMoreRecyclerView;
import com.quavanor.mobile.agent.R;

import java.io.Serializable;
import java.util.List;

public abstract class BaseRecyclerFragment<T extends BaseRecylerViewAdapter, Q extends Serializable> extends FddBaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    @InjectView(R.id.swip_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    protected LoadMoreRecyclerView recyclerView;
    protected T adapter;

    /**
     * These values are passed straight to adapter.setLoadState.
     */
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_NO_MORE = 2;

    /**
     * mode records which kind of request is in flight, so that showData knows whether to replace
     * or append.
     */
    public static int MODE_DEFAULT = 0;
    public static int MODE_REFRESH = 1;
    public static int MODE_LOAD_MORE = 2;

    /**
     * Set the first time an empty list is shown, and never reset by this class, so the extra item
     * is removed at most once.
     */
    protected boolean emptyShown = false;
    protected boolean hasMore = true;

    /**
     * Zero-based page number: onRefresh sets it to 0 and each accepted onLoadMore adds 1.
     */
    private int pageIndex;
    private PageLoadTool pageLoadTool;
    protected int mode = MODE_DEFAULT;



    @Override
    protected void initViews() {
        super.initViews();
        // An adapter passed in earlier through setAdapter is kept; createAdapter runs only when
        // none was set.
        if(adapter == null){
            adapter = createAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        //判断是否需要添加头部
        addHeaderView();
        super.loadData();
        // This call binds a PageLoadTool to this fragment's root view, so it must run before
        // showLoading, showNoData or setRetryListener are used.
        pageLoadTool = PageLoadTool.getInstance(getRootView());
        // The page 0 request is issued before the adapter is attached, so the adapter is already
        // in the list when showData fills it.
        onRefresh();
        recyclerView.setAdapter(adapter);
        //设置头部数量
        recyclerView.setHeaderAndFooterNumber(1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void addHeaderView() {
        /**
         * 此处需要根据adapter的不同，继承此fragment的子fragment进行重写，进行不同的操作
         */
        adapter.addFooterType(R.layout.header_view);
    }

    /**
     * 给外部调用的方法
     * @param datas
     */
    public void showData(List<Q> datas){
        //增强控件严谨性，进行非空判断
        if(swipeRefreshLayout == null || recyclerView == null) return;
        //根据数据长度判断是否还需要进行加载更多操作，在历史详情中，数据分页是15条一页。所以此点依据分页情况决定是否使用
        if(datas == null || datas.size() < getPageSize()){
            // For example, with a page size of 15, a result of 15 items keeps hasMore true, while
            // 9 items or null sets it false, which stops further onLoadMore requests.
            hasMore = false;
        }
        //判断是刷新还是加载更多操作
        if(mode == MODE_REFRESH){
            swipeRefreshLayout.setRefreshing(false);
            adapter.setData(datas);
        }else {
            adapter.addData(datas);
        }
        // Runs only when the list is non-null and empty, and only once, because emptyShown guards
        // it.
        if(adapter.getDataList() != null && adapter.getDataList().size() == 0 && !emptyShown){
            //隐藏头部
            adapter.removeFooterType(0);
            emptyShown = true;
        }
        if(!hasMore){
            //没有更多时，更改布局方式
            setLoadState(STATE_NO_MORE);
        }
        adapter.notifyDataChangedDelayed();
    }

    /**
     * Only STATE_LOADING triggers a notify here. Other states appear on the next notify, such as
     * the one at the end of showData.
     */
    public void setLoadState(int state) {
        adapter.setLoadState(state);
        if (state == STATE_LOADING)
            adapter.notifyDataChangedDelayed();
    }

    /**
     * showData compares each result against this value, so a subclass with a different page size
     * must override it.
     */
    protected int getPageSize(){
        return 15;
    }

    @Override
    public void onRefresh() {
        //下拉刷新时，将数据归为0，显示正在加载
        pageIndex = 0;
        // hasMore is reset so that loading more works again after a refresh that follows a short
        // last page.
        hasMore = true;
        setLoadState(STATE_LOADING);
        mode = MODE_REFRESH;
        requestPage(pageIndex, MODE_REFRESH);
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多时，显示正在加载
        if(hasMore) {
            // After a refresh of page 0, the first load-more requests page 1. When hasMore is
            // false, the call does nothing.
            pageIndex++;
            mode = MODE_LOAD_MORE;
            requestPage(pageIndex, MODE_LOAD_MORE);
            // 1 equals STATE_LOADING.
            setLoadState(1);
        }
    }
    public void showLoading() {
        // During load-more, the full-page loading view is skipped, so the items already shown stay
        // visible.
        if(mode != MODE_LOAD_MORE)
            pageLoadTool.showLoading();
    }
    public void showNoData() {
        pageLoadTool.showNoData();
    }

    public void setRetryListener() {
        // Shows the failure view; tapping it restarts from page 0 through onRefresh.
        pageLoadTool.showLoadFailed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }
    public void refreshContent() {
        // A null or empty list shows the no-data view. Otherwise the content view is shown with
        // the normal state, replaced by STATE_NO_MORE when hasMore is false.
        if(adapter.getDataList() == null || adapter.getDataList().size() == 0){
            showNoData();
        }else {
            pageLoadTool.showContent();
            setLoadState(STATE_NORMAL);
            if(!hasMore){
                setLoadState(STATE_NO_MORE);
            }
        }
    }

    public T getAdapter() {
        return adapter;
    }

    public void setAdapter(T adapter) {
        this.adapter = adapter;
    }

    protected abstract T createAdapter();

    public void notifyAdapterChanged(){
        if(adapter != null)
            adapter.notifyDataChangedDelayed();
    }

    /**
     * pageIndex is zero-based, and mode is MODE_REFRESH or MODE_LOAD_MORE. The result is expected
     * back through showData.
     */
    protected abstract void requestPage(int pageIndex, int mode);

}
