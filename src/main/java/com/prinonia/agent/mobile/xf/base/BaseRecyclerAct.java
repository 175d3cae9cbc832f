/*
 * Drives a single-column list screen: initViews finds the list, swipe layout and state overlays,
 * installs the subclass's adapter and optional header, then starts a first load. Loads go through
 * queryData or queryAganData, which show the loading overlay and spinner and call onRefresh 300 ms
 * later. The subclass fetches data in onRefresh and reports back with onRefreshComplete on success
 * or initFailView on failure, and these choose which overlay stays visible. Paging is decided in
 * onLoadMoreRequested from the adapter's item count against PAGE_NO and PAGE_SIZE, and the actual
 * page fetch is left to loadMore.
 */
package com.prinonia.agent.mobile.xf.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class BaseRecyclerAct<P extends BasePresenter, M extends BaseModel> extends
        BaseFrameAct<P, M> implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView               mRecyclerView;
    protected BaseQuickAdapter           mBaseQuickAdapter;
    protected SwipeRefreshLayout         mSwipeRefreshLayout;
    protected FrameLayout                dataLoading;
    protected ImageView                  pbLoading;
    protected FrameLayout                noData;
    protected FrameLayout                loadFailed;
    protected LinearLayout               btnReLoad;
    protected TextView                   noDataText;
    protected       int                  TOTAL_COUNTER = 18;
    /**
     * Items per page; together with PAGE_NO it sets the count onLoadMoreRequested expects,
     * (PAGE_NO + 1) * PAGE_SIZE.
     */
    protected int PAGE_SIZE = 10;
    /**
     * Zero-based page index; nothing in this class changes it, so a paging subclass must advance
     * and reset it itself.
     */
    protected int PAGE_NO   = 0;

    protected View headView;

    private int mCurrentCounter = 0;

    private boolean isErr = true;

    private boolean mLoadMoreEndGone = false;

    private int delayMillis = 1000;

    /**
     * Called once from initAdapter during initViews; the result is kept in mBaseQuickAdapter and
     * used by every later state change, so it must not be null.
     */
    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    /**
     * Layout id for an optional list header; the default 0 means no header is inflated.
     */
    protected int getHeadViewById() {
        return 0;
    }

    /**
     * Returning false skips registering this activity as the adapter's load-more listener, so
     * scrolling to the end does not reach onLoadMoreRequested.
     */
    protected boolean isOnLoadMoreListener() {
        return true;
    }

    @Override
    public int getViewById() {
        return R.layout.act_re_list;
    }

    @Override
    public void initViews() {
        super.initViews();

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        dataLoading = (FrameLayout) findViewById(R.id.loading);
        pbLoading = (ImageView) findViewById(R.id.pbLoading);
        noData = (FrameLayout) findViewById(R.id.noData);
        loadFailed = (FrameLayout) findViewById(R.id.loadFailed);
        btnReLoad = (LinearLayout) findViewById(R.id.btnReLoad);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before addHeadView, which adds the header to mBaseQuickAdapter.
        initAdapter();
        addHeadView();
        /**
         * 点击刷新数据
         */
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the empty view starts a fresh load through queryData.
                queryData();

            }
        });
        btnReLoad.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The retry button goes through queryAganData, which hides the failure view rather
                // than the empty view.
                queryAganData();

            }
        });
        dataLoading.setVisibility(View.VISIBLE);
        // First load as soon as the views and adapter are ready.
        queryData();
    }

    /**
     * Hides the empty view, shows the overlay and spinner, then calls onRefresh 300 ms later
     * through a Handler tied to the calling thread's looper. Only an exception thrown directly by
     * onRefresh brings the empty view back and hides the overlay; failures reported later must go
     * through initFailView.
     */
    protected void queryData() {
        noData.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
        //重新加载一次数据
        Handler handler = new Handler();
        Runnable runnableUp = new Runnable() {
            @Override
            public void run() {
                try {
                    //更新数据中
                    onRefresh();
                } catch (Exception e) {
                    noData.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);

                }
            }
        };
        handler.postDelayed(runnableUp, 300);
    }

    /**
     * Same sequence as queryData for the retry path, except the failure view is hidden first and
     * shown again if onRefresh throws.
     */
    void queryAganData() {
        loadFailed.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
        //重新加载一次数据
        Handler handler = new Handler();
        Runnable runnableUp = new Runnable() {
            @Override
            public void run() {
                try {
                    //更新数据中
                    onRefresh();
                } catch (Exception e) {
                    loadFailed.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                }
            }
        };
        handler.postDelayed(runnableUp, 300);
    }

    /**
     * Empty by default; subclasses start their fetch here and finish with onRefreshComplete or
     * initFailView. It is also the pull-to-refresh callback, since this activity is the swipe
     * layout's listener.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Stops the drawable's animation only when the image holds an AnimationDrawable, then hides
     * the spinner; a null pbLoading is skipped.
     */
    protected void closeLoadingAnim() {
        if (pbLoading != null) {
            if (pbLoading.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) pbLoading.getDrawable();
                animationDrawable.stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the loading image, plays the rotate animation on the view and makes it visible; nothing
     * happens when pbLoading was not found.
     */
    protected void startLoadingAnim() {
        if (pbLoading != null) {
            pbLoading.requestFocus();
            pbLoading.setImageResource(R.drawable.loadingbg2);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            pbLoading.startAnimation(animation);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加头部view
     */
    private void addHeadView() {
        // With the default 0 no header is added; a positive layout id is inflated using the list's
        // parent for layout params but not attached to it, then handed to the adapter.
        if (getHeadViewById() > 0) {
            headView = getActivity().getLayoutInflater()
                    .inflate(getHeadViewById(), (ViewGroup) mRecyclerView.getParent(), false);
            mBaseQuickAdapter.addHeaderView(headView);
        }
    }

    public void loadMore() {

    }

    /**
     * Swipe refresh is disabled around the check and enabled again after it. Example with
     * PAGE_SIZE 10: on PAGE_NO 0, 7 items is below 10, so the adapter is told there is no more
     * data; 10 items calls loadMore. On PAGE_NO 1 the threshold becomes 20.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        if (mBaseQuickAdapter.getData().size() < (PAGE_NO + 1) * PAGE_SIZE) {
            mBaseQuickAdapter.loadMoreEnd();
        } else {
            loadMore();
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Success path: stops the spinner, hides the loading, failure and empty overlays if shown,
     * stops the swipe spinner and marks the current load-more as complete so the adapter can
     * request the next page.
     */
    public void onRefreshComplete() {
        closeLoadingAnim();
        if (dataLoading.getVisibility() == View.VISIBLE) {
            dataLoading.setVisibility(View.GONE);
        }
        if (loadFailed.getVisibility() == View.VISIBLE) {
            loadFailed.setVisibility(View.GONE);
        }

        if (noData.getVisibility() == View.VISIBLE) {
            noData.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mBaseQuickAdapter.loadMoreComplete();
    }

    /**
     * Code -2 shows the retry view. Any other code shows the empty view, which re-queries when
     * tapped. The loading overlay is hidden, the swipe spinner stopped and load-more marked failed.
     */
    public void initFailView(int code) {
        closeLoadingAnim();
        dataLoading.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        mBaseQuickAdapter.loadMoreFail();
        if (code == -2) {
            loadFailed.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        mBaseQuickAdapter = getBaseQuickAdapter();
        if (isOnLoadMoreListener()) {
            mBaseQuickAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        mRecyclerView.setAdapter(mBaseQuickAdapter);

        // Child-view clicks and whole-item clicks both land in onClickItemChild with the tapped
        // view and the adapter position.
        mBaseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                onClickItemChild(view, position);
            }
        });

        mBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickItemChild(view, position);
            }
        });
    }

    protected void onClickRecyclerItem(int position) {

    }

    /**
     * Empty hook for item and child clicks; view is either the tapped child or the item view
     * itself.
     */
    protected void onClickItemChild(View view, int position) {
    }

}
