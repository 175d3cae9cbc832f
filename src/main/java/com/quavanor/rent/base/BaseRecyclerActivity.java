/*
 * Supplies a list screen with pull-to-refresh, load-more and overlays for loading, empty and
 * failed states. initViews looks up the views, wires the click and refresh listeners, builds the
 * adapter from getBaseQuickAdapter, adds an optional header and, by default, starts a first
 * refresh. Subclasses fill in onRefresh and loadMore and report back through onComplete, onFail or
 * showEmptyView. Each of these ends in onRefreshComplete, which resets every overlay and stops
 * both spinners. Hook methods such as isAutoLoading, isRefreshEnable and getHeadViewById let
 * subclasses switch behaviour without touching the wiring.
 */
package com.quavanor.rent.base;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.rentfangdd.adapter.base.BaseQuickAdapter;
import com.rentfangdd.adapter.base.listener.OnItemClickListener;
import com.rey.material.widget.ProgressView;

/**
 * Description：列表类的公共父类,功能点如下：
 * <p>
 * 1、支持下拉刷新,Loading提示
 * <p>
 * 2、上拉加载更多功能
 * <p>
 * 3、loading ,加载失败页面 ,emptyView
 */
public abstract class BaseRecyclerActivity<P extends BasePresenter, M extends BaseModel> extends BaseFrameActivity<P, M> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mBaseQuickAdapter;

    protected View headView; //  用于添加在设置时 添加头布局 


    /**
     * Only TOTAL_COUNTER is read in this class, by onLoadMoreRequested; the paging values are left
     * for subclasses.
     */
    protected int TOTAL_COUNTER = 8888; // 数据总数上限，达到后不再触发加载更多
    protected int PAGE_SIZE = 10; //数据条目
    protected int PAGE_NO = 0;  //第一页


    //以下为列表加载loadding, 异常页面动画组件

    protected FrameLayout dataLoading; //loading 动画
    protected ProgressView loading;
    protected FrameLayout noData;  //无数据
    protected FrameLayout loadFailed; //加载失败
    protected TextView noDataText;  //无数据时显示文字描述
    protected LinearLayout llReload; //加载失败后的重新加载按钮 


    //子类通过复写 getViewById() 方法来改变布局
	@Override
    public int getViewById() {
        return R.layout.activity_re_list;
    }

    /**
     * Description: 需要子类复写 getBaseQuickAdapter()  获取适配器
     *
     */
    @Override
    public void initViews() {
        // All of these IDs must exist in the layout from getViewById, because the views are used
        // below without null checks.
        super.initViews();

        mRecyclerView = getViewById(R.id.rv_list);
        mSwipeRefreshLayout = getViewById(R.id.swipeLayout);
        dataLoading = getViewById(R.id.data_loading); //loading  加载
        loading = getViewById(R.id.loading);
        noData = getViewById(R.id.noData);
        loadFailed = getViewById(R.id.loadFailed);
        noDataText = getViewById(R.id.noDataText);
        llReload = getViewById(R.id.btnReLoad);

        //加载没有数据的
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onClickNoData();
            }
        });


        // 加载失败的 重新加载
        llReload.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onClickBtnReload();
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

				// If there are no children, scrollY stays 0, so an empty list can still be pulled
				// to refresh.
				int scrollY = 0;
				if (recyclerView != null && recyclerView.getChildCount() != 0)
				{
					View c = recyclerView.getChildAt(0);
					// The first attached child's top is negative once the list has scrolled, for
					// example -40 after a 40px scroll; that value disables pull-to-refresh.
					scrollY = c.getTop();
				}

				// Re-evaluated on every scroll, so a subclass's isRefreshEnable returning false
				// keeps refresh off at all times.
				mSwipeRefreshLayout.setEnabled(scrollY >= 0 && isRefreshEnable());
			}
		});

        // The adapter must exist before addHeadView, which adds the header to mBaseQuickAdapter.
        initAdapter();  // 适配器

        addHeadView();

        //表示 自动触发 刷新列表
        if (isAutoLoading()) {

            //显示
            dataLoading.setVisibility(View.VISIBLE);
            // The overlay is shown, but the loading animation is not started here;
            // onRefreshComplete hides the overlay again.
            onRefresh();
        }
    }

    /**
     * 添加ItemDecoration
     *
     * @param decor
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decor) {

        if (mRecyclerView != null) {

            mRecyclerView.addItemDecoration(decor);
        }

    }


    /**
     * Description：点击列表项
     */
    protected void onClickRecyclerItem(int position) {

    }

    protected void onClickItemChild(View view, int position) {

    }


    /**
     * Description ：加载更多数据
     */
	public void loadMore()
	{

	}

    /**
     * Description：上拉加载更多，数据达到上限时结束加载
     */
    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is turned off for the call so a refresh can't start in the middle of it,
        // and is then restored from isRefreshEnable.
        mSwipeRefreshLayout.setEnabled(false);
        // Example: with TOTAL_COUNTER 8888, 8890 loaded items ends load-more, while 40 items calls
        // loadMore.
        if (mBaseQuickAdapter.getData().size() >= TOTAL_COUNTER) {

            mBaseQuickAdapter.loadMoreEnd();
        } else {

            loadMore();
        }
        mSwipeRefreshLayout.setEnabled(isRefreshEnable());
    }


	/**
     * Description： 下拉刷新
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Description：点击「没有数据」的view
     */

    private void onClickNoData() {

        noData.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        loading.start();  //开始 loading 动画
        // The Handler is created on the thread that handles the click, so onRefresh runs there 300
        // ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                try {

                    onRefresh(); //执行刷新

                } catch (Exception e) {

                    // The catch only covers exceptions thrown straight out of onRefresh; it puts
                    // the empty view back and hides the loading overlay.
                    noData.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                    LogUtils.logException(e);
                }
            }
        }, 300);
    }

    /**
     * Description：点击「加载失败」的重新加载按钮
     */
    protected void onClickBtnReload() {

        loadFailed.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        loading.start();
        // This has the same delayed retry as onClickNoData, but a synchronous failure restores the
        // failed view instead.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                try {

                    onRefresh();

                } catch (Exception e) {

                    loadFailed.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                    LogUtils.logException(e);
                }

            }
        }, 300);
    }

    /**
     * Description： 子类可以复写确定是否有头布局
     */
    protected int getHeadViewById() {

        // A positive layout resource ID returned here makes addHeadView inflate it.
        return 0; //默认不需要打气 headerView
    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();  


    private void addHeadView() {

        //在这里给 recyclerView 添加 headerView
        if (getHeadViewById() > 0) {
            // The RecyclerView's parent is passed as root with attach false, so the header gets
            // layout params without being added to that parent.
            headView = getActivity().getLayoutInflater().inflate(getHeadViewById(), (ViewGroup) mRecyclerView.getParent(), false);
            mBaseQuickAdapter.addHeaderView(headView);
        }
    }

    /**
     * Description：是否启用上拉加载更多监听
     */
    protected boolean isOnLoadMoreListener() {

        return true;
    }


    /**
     * Description：是否在刚进入列表页面时自动调用刷新方法
     */
    protected boolean isAutoLoading() {

        return true;
    }


    // forbid sub-class overriding
    private void initAdapter() {

        // The subclass must return a non-null adapter; it is used right away without a check.
        mBaseQuickAdapter = getBaseQuickAdapter(); //子类实现

        if (isOnLoadMoreListener()) {


            // The RecyclerView is passed with the listener so the adapter can watch scrolling to
            // the end.
            mBaseQuickAdapter.setOnLoadMoreListener(this, mRecyclerView); //加载更多
        }

        mRecyclerView.setAdapter(mBaseQuickAdapter); //设置适配器
        // Item taps route to onClickRecyclerItem and onItemChildClick, which are empty by default;
        // long presses are ignored.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                onClickRecyclerItem(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                onClickItemChild(view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }


    /**
     * Description:是否激活,可以通过此开关，解决  recyclerView 在 scrollView 中上下滚动时的冲突 ，是否可以下拉刷新
     */
    public boolean isRefreshEnable() {

        return true;
    }

    /**
     * Description： listview 被动刷新，即设置 下拉刷新的时候结束时的UI设置
     */
    public void onRefreshComplete() {


        // Each overlay is hidden only if visible. Stopping the animation here matches the start
        // calls in the reload and loading paths.
        if (dataLoading.getVisibility() == View.VISIBLE) {

            dataLoading.setVisibility(View.GONE);
            loading.stop();
        }

        if (loadFailed.getVisibility() == View.VISIBLE) {

            loadFailed.setVisibility(View.GONE);
        }

        if (noData.getVisibility() == View.VISIBLE) {

            noData.setVisibility(View.GONE);
        }


        // Ends both the swipe spinner and the adapter's load-more state, so either kind of request
        // finishes through this one call.
        mSwipeRefreshLayout.setRefreshing(false);
        mBaseQuickAdapter.loadMoreComplete();

    }

    /**
     * Description：显示列表加载失败的View
     */
    public void showFailView() {

        // Clearing the overlays first leaves only the failed view showing.
        onRefreshComplete();
        loadFailed.setVisibility(View.VISIBLE);
    }

    /**
     * Description：显示列表无数据置UI
     */
    public void showEmptyView(String text) {
        // The label is changed only when StringUtils.isNull rejects the text; otherwise the
        // layout's existing text stays.
        onRefreshComplete();
        noData.setVisibility(View.VISIBLE);
        if (!StringUtils.isNull(text)) {
            noDataText.setText(text);
        }
    }

    @Override
    public void onComplete() {

        // Every presenter completion, whether from a refresh or a load-more, resets the list UI.
        super.onComplete();
        onRefreshComplete(); //停止加载
    }


    @Override
    public void onFail(int errorTag, String errorMsg) {

        // Any failure, whatever its errorTag, shows the full failed view.
        super.onFail(errorTag, errorMsg);
        showFailView();
    }

    /**
     * Hides the keyboard too, since this is shown while a new load, such as a search, runs.
     */
    public void showLoadingView() {
        dataLoading.setVisibility(View.VISIBLE);
        loading.start();

        hideKeyboard();
    }
}
