package com.quavanor.fdd_renting.base.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quavanor.fdd_renting.R;
import com.quavanor.house.tools.base.view.LoadMoreRecyclerView;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list screen: pull to refresh reloads page 0, scrolling to the end loads the next page until
 * a page comes back shorter than getPageSize(). T is the list adapter and Q the row type.
 */
public abstract class BaseRecyclerFragment<P extends BasePresenter, M extends BaseModel, T extends BaseRecylerViewAdapter, Q extends Serializable>
        extends FddBaseFragment<P, M>
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    protected static final int FOOTER_LOADMORE_FLAG = 0;
    protected static final int FOOTER_LOADING_FLAG = 1;
    protected static final int FOOTER_LOADALL_FLAG = 2;
    public static int loadType_refresh = 1;
    public static int loadType_loadmore = 2;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected LoadMoreRecyclerView recyclerView;
    protected T mAdapter;
    protected int pageIndex;
    protected boolean clearUselessItem = false;
    protected boolean canLoadMore = true;
    public int loadType = 0;
    private PageLoadTool loadTool;

    @Override
    protected void initViewValue() {
        super.initViewValue();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_layout);
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);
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
        if (isNeedLoadingFooter() && mAdapter != null) {
            mAdapter.addFooterView(R.layout.header_view);
            recyclerView.setHeaderAndFooterNumber(1);
        } else {
            recyclerView.setHeaderAndFooterNumber(0);
        }
        super.afterInitView();
        loadTool = PageLoadTool.getInstance(getFragmentView());
        if (isNeedToLoadRightNow()) {
            onRefresh();
        }
        recyclerView.setAdapter(mAdapter);
    }

    protected boolean isNeedToLoadRightNow() {
        return true;
    }

    protected int getPageSize() {
        return 15;
    }

    public void notifyDataSetChanged(List<Q> list) {
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        if (list == null || list.size() < getPageSize()) {
            canLoadMore = false;
        }
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }
        if (mAdapter.getList() != null && mAdapter.getList().size() == 0 && !clearUselessItem) {
            mAdapter.removeFooterView(0);
            clearUselessItem = true;
        } else if (clearUselessItem && mAdapter.getList() != null && mAdapter.getList().size() > 0 && isNeedLoadingFooter()) {
            mAdapter.addFooterView(R.layout.header_view);
            clearUselessItem = false;
        }
        if (!canLoadMore) {
            notifyFooterState(FOOTER_LOADALL_FLAG);
        }
        mAdapter.notifyDataSetChangedDelay();
    }

    /** Loads page {@code page}; type is loadType_refresh or loadType_loadmore. */
    protected abstract void toLoad(int page, int type);

    protected abstract T constructListAdapter();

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
        pageIndex = 0;
        canLoadMore = true;
        loadType = loadType_refresh;
        notifyFooterState(FOOTER_LOADING_FLAG);
        toLoad(pageIndex, loadType_refresh);
    }

    @Override
    public void onLoad() {
        if (canLoadMore) {
            pageIndex++;
            loadType = loadType_loadmore;
            toLoad(pageIndex, loadType_loadmore);
            notifyFooterState(FOOTER_LOADING_FLAG);
        }
    }

    public void showLoading() {
        if (loadType != loadType_loadmore && loadTool != null) {
            loadTool.showLoading();
        }
    }

    public void showLoadFailed() {
        loadTool.showLoadFailed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    public void showLoadFinish() {
        if (mAdapter.getList() == null || mAdapter.getList().size() == 0) {
            loadTool.showLoadNoData();
        } else {
            loadTool.showLoadFinish();
            notifyFooterState(canLoadMore ? FOOTER_LOADMORE_FLAG : FOOTER_LOADALL_FLAG);
        }
    }

    public T getmAdapter() {
        return mAdapter;
    }
}
