/*
 * Base for list screens that put a RecyclerView inside a pull-to-refresh layout, with overlay
 * layouts for loading, empty and failed states. initViews binds the views, wires the click and
 * touch handlers, builds the subclass adapter and then adds an optional header. initViewsValue
 * then starts the first onRefresh. Subclasses fill in onRefresh and loadMore, and results come
 * back through onComplete, onFail, showEmptyView or showFailView. Those methods show or hide the
 * overlays and stop the spinners, switching between overlay visibility, the swipe layout's
 * refreshing flag and the adapter's load-more state.
 */
package com.quavanor.rent.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.rentfangdd.adapter.base.BaseQuickAdapter;
import com.rentfangdd.adapter.base.listener.OnItemClickListener;
import com.rey.material.widget.ProgressView;

/**
 * Recyclerview Fragment基类
 * */
public abstract class BaseRecyFragment<P extends BasePresenter, M extends BaseModel> extends
        BaseFrameFragment<P, M> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener{
    /** 数据加载动画*/
    protected FrameLayout dataLoading;
    /** 数据空布局*/
    protected FrameLayout noData;
    /**
     * Clicking this view retries the load through onClickNoData.
     */
    private View llData;
    /** 数据加载失败布局*/
    protected FrameLayout loadFailed;
    protected TextView noDataText;
    protected ProgressView loading;
    protected LinearLayout llReload;
    /** 下拉刷新加载view*/
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /** RecyclerView */
    protected RecyclerView mRecyclerView;
    /** 为true时首次加载显示下拉刷新动画，否则显示加载布局*/
    protected boolean isDefaultRefresh = false;
    /** RecyclerView适配器*/
    protected BaseQuickAdapter mBaseQuickAdapter;
    /**
     * onLoadMoreRequested calls loadMoreEnd once the adapter holds at least this many items, and
     * calls loadMore otherwise.
     */
    protected int TOTAL_COUNTER = 8888;
    protected int PAGE_SIZE = 10;
    protected int PAGE_NO = 0;
    private int delayMillis = 1000;
    private boolean mLoadMoreEndGone = false;
    /** 头部*/
    protected View headView;

    @Override
    public int getViewById() {
        return R.layout.fragment_re_list;
    }

    @Override
    public void initViews() {
        mRecyclerView = getViewById(R.id.rv_list);
        mSwipeRefreshLayout = getViewById(R.id.swipeLayout);
        dataLoading = getViewById(R.id.data_loading);
        loading = getViewById(R.id.loading);
        noData = getViewById(R.id.noData);
        llData=getViewById(R.id.llData);
        loadFailed = getViewById(R.id.loadFailed);
        llReload = getViewById(R.id.btnReLoad);
        noDataText = getViewById(R.id.noDataText);
        // Both click handlers report to the VdsAgent hook before running their retry.
        llData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onClickNoData();
            }
        });
        llReload.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onClickBtnReload();
            }
        });
        //防止事件穿透
        noData.setOnTouchListener(this);
        loadFailed.setOnTouchListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initAdapter must run before addHeadView, which adds the header to mBaseQuickAdapter and
        // would fail on a null adapter.
        initAdapter();
        addHeadView();
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        setRefreshStyle();
    }

    /**
     * onRefresh starts before the indicator is chosen. By default the loading overlay shows; when
     * isDefaultRefresh is true the swipe spinner shows instead.
     */
    protected void setRefreshStyle(){
        onRefresh();
        if(!isDefaultRefresh){
            dataLoading.setVisibility(View.VISIBLE);
        }else{
            // setRefreshing is posted to the view's queue, so it runs on a later pass of the main
            // thread's message loop instead of during setup.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    private void onClickNoData(){
        noData.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        loading.start();
        // After a 300 ms delay the retry calls onRefresh. If that throws synchronously, the empty
        // layout comes back and the loading overlay is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    onRefresh();
                } catch (Exception e) {
                    noData.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                }
            }
        }, 300);
    }
    /**
     * Same retry flow as onClickNoData, but it starts from and falls back to the failed layout. It
     * is protected so subclasses can extend it.
     */
    protected void onClickBtnReload(){
        loadFailed.setVisibility(View.GONE);
        dataLoading.setVisibility(View.VISIBLE);
        loading.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    onRefresh();
                } catch (Exception e) {
                    loadFailed.setVisibility(View.VISIBLE);
                    dataLoading.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * 添加headerview
     */
    private void addHeadView(){
        // A result of 0 or less means no header. The header is inflated against the RecyclerView's
        // parent for its layout params but not attached, since the adapter adds it.
        if( getHeadViewById() > 0){
            headView = getActivity().getLayoutInflater().inflate(getHeadViewById(), (ViewGroup)mRecyclerView.getParent(), false);
            mBaseQuickAdapter.addHeaderView(headView);
        }
    }

    /**
     * 获取headerview
     */
    protected View getHeadView(){
        return headView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off for the paging decision and back on before the method
        // returns, both within this one call.
        mSwipeRefreshLayout.setEnabled(false);
            // Example: with the default limit, 8888 or more loaded items end paging, while 20
            // items lead to loadMore.
            if (mBaseQuickAdapter.getData().size() >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mBaseQuickAdapter.loadMoreEnd();
            } else {
                //加载更多数据
                loadMore();
            }
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Returning false leaves the adapter without a load-more listener, so onLoadMoreRequested is
     * never registered.
     */
    protected boolean isOnLoadMoreListener(){
        return true;
    }

    /**
     * Consuming every event on the empty and failed overlays keeps touches from reaching the list
     * beneath them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public void loadMore(){

    }

    /**
     * Resets each state indicator: it hides whichever overlays are visible, stops the loading
     * animation and the swipe animation, and marks the adapter's current load-more as finished so
     * it can request the next page.
     */
    public void onRefreshComplete(){
        if(dataLoading.getVisibility() == View.VISIBLE){
            dataLoading.setVisibility(View.GONE);
            loading.stop();
        }
        if(loadFailed.getVisibility() == View.VISIBLE){
            loadFailed.setVisibility(View.GONE);
        }
        if(noData.getVisibility() == View.VISIBLE){
            noData.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setRefreshing(false);
        mBaseQuickAdapter.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        onRefreshComplete();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // After the parent handles the error, the failed layout is shown whatever errorCode is.
        super.onFail(errorCode, errorMsg);
        showFailView();
    }

    /**
     * 失败时的布局
     * */
    public void initFailView(int errorCode){
        // Only code -2 shows the failed layout; any other value shows the empty layout. Neither
        // branch hides the other overlay.
        if(errorCode == -2){
            loadFailed.setVisibility(View.VISIBLE);
        }else{
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示空数据布局
     * */
    public void showEmptyView(String msg){
        noData.setVisibility(View.VISIBLE);
        // When StringUtils.isNull reports the message as null, the text already in noDataText is
        // kept.
        if(!StringUtils.isNull(msg)){
            noDataText.setText(msg);
        }
    }

    public void showFailView(){
        // onRefreshComplete hides loadFailed, so it must run before the failed layout is made
        // visible again.
        onRefreshComplete();
        loadFailed.setVisibility(View.VISIBLE);
    }

    /**
     * 获取BaseQuickAdapter实例
     * 子类重写此方法，返回Adapter实例
     */
    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    /**
     * 返回头部布局,
     *
     * 如果没有则返回0,不能为null
     */
    protected int getHeadViewById() {
        return 0;
    }

    /**
     * itme 点击事件
     *
     * @param position
     */
    protected void onClickRecyclerItem(int position) {
    }

    /**
     * itme 中的item控件 点击事件
     *
     * @param view
     * @param position
     */
    protected void onClickItemChild(View view, int position) {
    }

    private void initAdapter() {
        // getBaseQuickAdapter is called once here and its result kept. The item touch listener
        // passes single and child clicks to the overridable hooks and ignores long clicks.
        mBaseQuickAdapter = getBaseQuickAdapter();
        if( isOnLoadMoreListener()){
            mBaseQuickAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickRecyclerItem( position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onClickItemChild(view, position);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
    /**显示加载框*/
    protected void showLoading(){
        // Shows the overlay and starts its animation; onRefreshComplete is what hides it again.
        dataLoading.setVisibility(View.VISIBLE);
        loading.start();
        hideKeyboard();
    }
}
