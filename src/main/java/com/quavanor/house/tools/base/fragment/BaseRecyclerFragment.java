/*
 * Base fragment for a paged list with pull-to-refresh and load-more. onRefresh restarts at page 0,
 * and onLoad moves to the next page while canLoadMore holds. Both call the subclass's toLoad,
 * whose rows come back through notifyDataSetChanged, which replaces or appends them according to
 * loadType and stops paging after a short page. A footer row shows loading, load-more or
 * all-loaded state, while page-level loading, empty and failed states go through PageLoadTool or
 * through optional layout views. initViewValue must run before afterInitView, which adds the
 * footer, may trigger the first refresh and then attaches the adapter.
 */
package com.quavanor.house.tools.base.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.BaseRequestPresent;
import com.quavanor.house.tools.base.view.LoadMoreRecyclerView;
import com.quavanor.house.tools.util.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

public abstract class BaseRecyclerFragment<P extends BaseRequestPresent, M extends BaseRequestModel, T extends BaseRecylerViewAdapter, Q extends Serializable>
        extends FddBaseFragment<P, M>
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    /**
     * Footer states handed to the adapter's setFOOTER_FLAG: ready to load more, loading, and
     * everything loaded.
     */
    protected static final int FOOTER_LOADMORE_FLAG = 0;
    protected static final int FOOTER_LOADING_FLAG = 1;
    private PageLoadTool loadTool;
    protected static final int FOOTER_LOADALL_FLAG = 2;
    protected SwipeRefreshLayout swipeRefreshLayout;// 下拉刷新控件
    protected LoadMoreRecyclerView recyclerView;// 上啦加载控件
    protected T mAdapter;// 数据源与列表的适配器

    @Nullable
    protected FrameLayout loading; // 加载中视图
    @Nullable
    protected View loadEmpty; // 加载为空视图

    @Nullable
    protected View loadFailed; // 加载失败视图

    @Nullable
    protected TextView tv_fail_title;
    @Nullable
    protected TextView tv_fail_info;

    @Nullable
    protected View pbLoading; // 加载动画

    protected int pageIndex;// 当前需要加载的页码
    protected boolean clearUselessItem = false; //是否已经清除了无效的尾布局
    protected boolean canLoadMore = true;//是否可以进行load more

    public static int loadType_refresh = 1;
    public static int loadType_loadmore = 2;
    /**
     * Starts at 0, which matches neither constant. notifyDataSetChanged treats any value other
     * than loadType_refresh as an append. onRefresh and onLoad pass the type to toLoad but do not
     * assign this field.
     */
    public int loadType = 0;

    /**
     * initViewEvent and afterInitView use swipeRefreshLayout and recyclerView without checks, so
     * the layout must contain both ids. The adapter is built only when none exists, so one
     * supplied through setmAdapter before this point is kept.
     */
    @Override
    protected void initViewValue() {
        super.initViewValue();
        //下拉刷新用
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_layout);
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);

        loading = (FrameLayout) findViewById(R.id.loading);
        pbLoading = findViewById(R.id.pbLoading);

        loadFailed = findViewById(R.id.loadFailed);
        loadEmpty = findViewById(R.id.loadEmpty);

        tv_fail_title = (TextView) findViewById(R.id.tv_fail_title);
        tv_fail_info = (TextView) findViewById(R.id.tv_fail_info);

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
        setItemDecoration();
    }

    protected void setItemDecoration(){
        recyclerView.addItemDecoration(new BaseItemDecoration(getActivity(), BaseItemDecoration.HORIZONTAL_LIST));
    }

    protected boolean isNeedLoadingFooter() {
        return true;
    }

    /**
     * The footer is added, and the recycler view is told how many extra rows to allow, before the
     * adapter is attached. loadTool must exist before any show method runs. onRefresh runs before
     * setAdapter, so the first toLoad happens while the adapter is not yet attached.
     */
    @Override
    protected void afterInitView() {
        if (isNeedLoadingFooter()) {
            addLoadFooter();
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 是否需要在显示fragment的时候就进行加载数据{@link #onRefresh()}
     */
    protected boolean isNeedToLoadRightNow() {
        return true;
    }

    protected void addLoadFooter() {
        if (mAdapter != null) {
            mAdapter.addFooterView(R.layout.header_view);
        }

    }

    protected int getPageSize() {
        return 15;
    }

    /**
     * Takes one page of results and does nothing until the views are found. A null list, or one
     * shorter than getPageSize, clears canLoadMore. With the default size of 15, 9 rows mark the
     * end, while exactly 15 leave room for one more request that may come back empty.
     */
    public void notifyDataSetChanged(List<Q> list) {
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        if (list == null || list.size() < getPageSize()) {
            canLoadMore = false;
        }
        // A refresh also stops the pull-to-refresh spinner and replaces every row, while any other
        // loadType appends.
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }
        // The footer at index 0 is dropped while the list is empty and comes back with the rows.
        if (mAdapter.getList() != null && mAdapter.getList().size() == 0 && !clearUselessItem) {
            mAdapter.removeFooterView(0);
            clearUselessItem = true;
        } else if (clearUselessItem && mAdapter.getList() != null && mAdapter.getList().size() > 0 && isNeedLoadingFooter()) {
            addLoadFooter();
            clearUselessItem = false;
        }
        // This runs after the rows are set, so the all-loaded footer replaces the loading state
        // that onRefresh or onLoad set.
        if (!canLoadMore) {
            notifyFooterState(FOOTER_LOADALL_FLAG);
        }
        mAdapter.notifyDataSetChangedDelay();
    }

    /**
     * 去加载
     *
     * @param page 要加载的页号
     * @param type loadType_refresh 刷新 loadType_loadmore 加载更多
     */
    protected abstract void toLoad(int page, int type);

    /**
     * Only the loading state triggers a delayed redraw here; the other states show at the
     * adapter's next redraw.
     */
    public void notifyFooterState(int flag) {
        if (mAdapter != null) {
            mAdapter.setFOOTER_FLAG(flag);
            if (flag == FOOTER_LOADING_FLAG)
                mAdapter.notifyDataSetChangedDelay();
        }
    }

    /**
     * 下拉刷新的回调
     */
    @Override
    public void onRefresh() {
        // canLoadMore is reset here, so a list that had reached its end can page again after a
        // refresh.
        this.pageIndex = 0;
        this.canLoadMore = true;
        notifyFooterState(FOOTER_LOADING_FLAG);
        toLoad(this.pageIndex, loadType_refresh);
    }

    @Override
    public void onLoad() {
        // The index is advanced before toLoad, so toLoad receives the new page number, e.g. 1
        // after a refresh of page 0.
        if (canLoadMore) {
            this.pageIndex++;
            toLoad(this.pageIndex, loadType_loadmore);
            notifyFooterState(FOOTER_LOADING_FLAG);
        }
    }

    /**
     * During load-more the footer already shows progress, so the full-page loading view is
     * skipped.
     */
    public void showLoading() {
        if(loadType == loadType_loadmore ){
            return;
        }
        loadTool.showLoading();
    }

    public void showLoadNoData() {
        loadTool.showLoadNoData();
    }

    public void showLoadFailed() {
        loadTool.showLoadFailed(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onRefresh();
            }
        });
    }

    /**
     * An empty adapter shows the no-data state. Otherwise the footer moves to load-more, or on to
     * all-loaded once paging has ended.
     */
    public void showLoadFinish() {
        if (mAdapter.getList() == null || mAdapter.getList().size() == 0) {
            showLoadNoData();
        } else {
            loadTool.showLoadFinish();
            notifyFooterState(FOOTER_LOADMORE_FLAG);
            if (!canLoadMore) {
                notifyFooterState(FOOTER_LOADALL_FLAG);
            }
        }
    }

    protected abstract T constructListAdapter();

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

    /**
     * The four layout-switching methods toggle the list and the optional loading, failed and empty
     * views. They change nothing unless all three optional views exist. Unlike the other states,
     * the empty state keeps the list visible.
     */
    protected void showLoadEmptyLayout() {

        if (loading == null || loadFailed == null || loadEmpty == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);

        closeLoadingAnim();

    }

    protected void showLoadingLayout() {
        if (loading == null || loadFailed == null || loadEmpty == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        startLoadingAnim();

    }

    protected void showContent() {
        if (this.loading == null || this.loadFailed == null || loadEmpty == null) {
            return;
        }
        this.loading.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.loadFailed.setVisibility(View.GONE);
        this.loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    /**
     * A data_size above 0 picks the lost-data wording, and 0 or less picks the no-network wording.
     * Each text is set only when its view exists.
     */
    protected void showPageLoadFailed(int data_size) {
        if (this.loading == null || this.loadFailed == null || loadEmpty == null) {
            return;
        }
        this.loading.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.loadFailed.setVisibility(View.VISIBLE);
        this.loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
        // 设置非网络重新加载监听器
        initViewLoadFailed();
        if (tv_fail_info != null) {
            if (data_size > 0)
                tv_fail_info.setText("数据可能丢失在石头门中\n点击按钮重新刷新");
            else
                tv_fail_info.setText("请检查您的手机是否联网\n点击按钮重新刷新");
        }
        if (tv_fail_title != null) {
            if (data_size > 0)
                tv_fail_title.setText("数据迷路了");
            else
                tv_fail_title.setText("无网络链接");
        }
    }

    /**
     * Retry switches to the loading layout and then refreshes from page 0. If the failed view has
     * no btnReLoad, no listener is set.
     */
    protected void initViewLoadFailed() {
        if (this.loadFailed != null) {
            View view = this.loadFailed.findViewById(R.id.btnReLoad);

            if (view != null) {

                view.setOnClickListener(new OnClickEventCompat() {

                    @Override
                    public void onClickEvent(View v) {
                        BaseRecyclerFragment.this.showLoadingLayout();
                        BaseRecyclerFragment.this.onRefresh();
                    }
                });
            }

        }
    }

    /**
     * pbLoading must be an ImageView or the cast throws; a frame animation in its drawable is
     * stopped before the view is hidden.
     */
    protected void closeLoadingAnim() {
        if (this.pbLoading != null) {
            ImageView iv = (ImageView) this.pbLoading;
            if (iv.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) iv.getDrawable()).stop();
            }
            this.pbLoading.setVisibility(View.GONE);
        }
    }

    protected void startLoadingAnim() {
        if (this.pbLoading != null) {
            this.pbLoading.requestFocus();
            ImageView iv = (ImageView) this.pbLoading;
            iv.setImageResource(R.drawable.loadingbg2);
            iv.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading));

            this.pbLoading.setVisibility(View.VISIBLE);
        }
    }
}
