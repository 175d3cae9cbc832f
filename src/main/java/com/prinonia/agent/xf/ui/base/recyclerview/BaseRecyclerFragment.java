package com.prinonia.agent.xf.ui.base.recyclerview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;

import java.io.Serializable;
import java.util.List;

/**
 * A paged list fragment: swipe to refresh loads page 0, scrolling to the end loads the next page
 * (toLoad), and a footer row tells "加载更多", "加载中..." or "加载完成". T is the list adapter and Q
 * the row type passed to notifyDataSetChanged. swipeRefreshLayout and recyclerView are bound by
 * BaseRecyclerFragment_ViewBinding.
 */
public abstract class BaseRecyclerFragment<P extends BasePresenter, M extends BaseModel, T extends BaseRecylerViewAdapter, Q extends Serializable>
        extends FddBaseFragment<P, M>
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    /** Footer states handed to the adapter through setFOOTER_FLAG. */
    protected static final int FOOTER_LOADMORE_FLAG = 0;
    protected static final int FOOTER_LOADING_FLAG = 1;
    protected static final int FOOTER_LOADALL_FLAG = 2;

    public static int loadType_refresh = 1;
    public static int loadType_loadmore = 2;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected LoadMoreRecyclerView recyclerView;
    protected T mAdapter;

    protected int pageIndex;
    /** Whether the footer row was dropped because the list came back empty. */
    protected boolean clearUselessItem = false;
    protected boolean canLoadMore = true;
    /** The row count when the last load-more started: no other starts until its page changes it (-1: none asked). */
    private int loadMoreFrom = -1;
    public static int loadType = 0;
    /** The kind of the load this fragment started last: loadType_refresh or loadType_loadmore. */
    private int currentLoadType = 0;

    @Override
    protected void initViewValue() {
        super.initViewValue();
        if (mAdapter == null) {
            mAdapter = constructListAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    protected boolean isNeedLoadingFooter() {
        return true;
    }

    @Override
    protected void afterInitView() {
        if (isNeedLoadingFooter()) {
            addLoadFooter();
            recyclerView.setHeaderAndFooterNumber(1);
        } else {
            recyclerView.setHeaderAndFooterNumber(0);
        }
        super.afterInitView();
        if (isNeedToLoadRightNow()) {
            onRefresh();
        }
        recyclerView.setAdapter(mAdapter);
    }

    /** Whether onRefresh runs as soon as the views are set up. */
    protected boolean isNeedToLoadRightNow() {
        return true;
    }

    protected void addLoadFooter() {
        if (mAdapter != null) {
            mAdapter.addFooterView(R.layout.header_view);
        }
    }

    /** A page shorter than this ends paging. */
    protected int getPageSize() {
        return 15;
    }

    /** Puts a loaded page into the list: a refresh replaces the rows, a load-more appends them. */
    public void notifyDataSetChanged(List<Q> list) {
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        if (list == null || list.size() < getPageSize()) {
            canLoadMore = false;
        }
        if (currentLoadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }
        if (mAdapter.getList() != null && mAdapter.getList().size() == 0 && !clearUselessItem) {
            mAdapter.removeFooterView(0);
            clearUselessItem = true;
        } else if (clearUselessItem && mAdapter.getList() != null && mAdapter.getList().size() > 0 && isNeedLoadingFooter()) {
            addLoadFooter();
            clearUselessItem = false;
        }
        if (!canLoadMore) {
            notifyFooterState(FOOTER_LOADALL_FLAG);
        } else {
            notifyFooterState(FOOTER_LOADMORE_FLAG);
        }
        mAdapter.notifyDataSetChangedDelay();
    }

    /**
     * Loads a page.
     *
     * @param page the page number, from 0
     * @param type loadType_refresh or loadType_loadmore
     */
    protected abstract void toLoad(int page, int type);

    protected abstract T constructListAdapter();

    /** Only FOOTER_LOADING_FLAG redraws at once; the other flags show with the next data change. */
    public void notifyFooterState(int flag) {
        if (mAdapter != null) {
            mAdapter.setFOOTER_FLAG(flag);
            if (flag == FOOTER_LOADING_FLAG) {
                mAdapter.notifyDataSetChangedDelay();
            }
        }
    }

    @Override
    public void onRefresh() {
        this.pageIndex = 0;
        this.canLoadMore = true;
        this.loadMoreFrom = -1;
        this.loadType = loadType_refresh;
        this.currentLoadType = loadType_refresh;
        notifyFooterState(FOOTER_LOADING_FLAG);
        toLoad(this.pageIndex, loadType_refresh);
    }

    @Override
    public void onLoad() {
        if (canLoadMore && (loadMoreFrom < 0 || mAdapter == null || mAdapter.getItemCount() != loadMoreFrom)) {
            loadMoreFrom = mAdapter == null ? -1 : mAdapter.getItemCount();
            this.pageIndex++;
            this.loadType = loadType_loadmore;
            this.currentLoadType = loadType_loadmore;
            toLoad(this.pageIndex, loadType_loadmore);
            notifyFooterState(FOOTER_LOADING_FLAG);
        }
    }

    public T getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(T mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void notifyDataSetChangedDelay() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChangedDelay();
        }
    }
}
