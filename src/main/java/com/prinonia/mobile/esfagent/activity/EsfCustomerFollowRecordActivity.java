/*
 * Shows a customer's follow-up records in a RecyclerView, loaded page by page through
 * RetrofitApiManager using the customer id from the intent. afterViews reads the id, builds the
 * LoadingHelper and refresh layout, and then requests page 1. mPageIndex is shared by every
 * request path: onRefresh and refreshViewFirst reset it to 1, while onLoading and reloadAction
 * send the current value. Each response either fills the adapter or swaps the list for the empty
 * layout. A RecordAudio event goes out on EventBus whenever the screen stops.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfCustomerFollowAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 跟进记录列表
 */
public class EsfCustomerFollowRecordActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {

    /**
     * Defaults to 0 when the extra is absent.
     */
    private long mApCustomerId;//客户ID

    private LoadingHelper loadingHelper = null;
    private int mPageIndex = 1;
    private RefreshLayout mRefreshLayout;
    private RecyclerView rv;
    private EsfCustomerFollowAdapter mAdapter;

    //启动Activity
    public static void startActivity(Context context, long apCustomerId) {
        // The "mApCustomerId" key must match the one read in afterViews.
        Intent intent = new Intent(context, EsfCustomerFollowRecordActivity.class);
        intent.putExtra("mApCustomerId", apCustomerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_onsale_history;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        mApCustomerId = getIntent().getLongExtra("mApCustomerId", 0);
        // A negative id stops setup: no loading helper, no list and no title. An id of 0 still
        // loads.
        if (mApCustomerId <0) return;

        // Must exist before refreshViewFirst, because it and the response callbacks use it without
        // further null checks.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        initRefreshLayout();//初始化refreshLayout
        refreshViewFirst();
        setTitleText("客户跟进");
    }

    /**
     * 第一次加载refreshlayout
     */
    public void refreshViewFirst() {
        if (loadingHelper != null)
            loadingHelper.showLoading();
        mPageIndex = 1;
        requestData();
    }

    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = findViewById(R.id.rv);
        pretreatRefreshLayout(mRefreshLayout);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListListener(this);
        mAdapter = new EsfCustomerFollowAdapter(mRefreshLayout, this);
        rv.setAdapter(mAdapter);
        // Load-more is driven by scrolling the RecyclerView, through a listener that holds the
        // adapter.
        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
        TextView tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无跟进记录");
    }

    /**
     * 每个页面创建 mRefreshLayout 后需要调用本方法做一些预处理
     *
     * @param mRefreshLayout 刷新布局
     */
    protected void pretreatRefreshLayout(RefreshLayout mRefreshLayout) {
        mRefreshLayout.setRefreshHeadView(new RefreshHeadView(mRefreshLayout.getContext()));
        mRefreshLayout.setRefreshFootView(new RefreshFootView(mRefreshLayout.getContext()));
        // Pull-to-refresh and load-more are switched off here, while dragging the content stays
        // on.
        mRefreshLayout.setRefreshLayoutEnable(false);
        mRefreshLayout.setLoadingMoreEnable(false);
        mRefreshLayout.setContentDragEnable(true);
    }

    @Override
    public boolean onRefresh() {
        mPageIndex = 1;
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        requestData();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on the default EventBus each time the screen stops, so any subscriber can react
        // to it leaving view.
        EventBus.getDefault().post(new RecordViewModel.RecordAudio());
    }

    //加载数据
    @Override
    public void requestData(Object... params) {
        loadData();
    }

    /**
     * 通过网络请求加载数据
     */
    private void loadData() {
        // The progress dialog is closed in onFinished and again in each outcome callback.
        toShowProgressMsg("数据获取中...");
        RetrofitApiManager.getCustomerFollowList(mApCustomerId, getPageIndex(), getPageSize(), new EsfNetworkResponseListener<List<CustomerFollowRecordVo>>() {
            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }

            @Override
            protected void onSucceeded(List<CustomerFollowRecordVo> vos, int errno, String msg) {
                loadingHelper.hide();
                // Any empty response, including a later page, hides the list and shows the empty
                // layout.
                if (CollectionUtils.isEmpty(vos)) {
                    rv.setVisibility(View.GONE);
                    findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_empty).setVisibility(View.GONE);
                    onLoadDataSuccess(vos);
                }
                toCloseProgressMsg();
            }

            @Override
            protected void onFailed(int errno, String msg) {
                // Shows a toast plus the error page, whose retry runs reloadAction.
                showToast("加载数据失败");
                loadingHelper.showLaderr();
                toCloseProgressMsg();
            }
        });
    }

    //加载网络数据成功回调
    protected void onLoadDataSuccess(List<CustomerFollowRecordVo> dataList) {
        // Adapter exceptions are logged and swallowed, so bad data cannot crash the screen.
        try {
            if (mAdapter != null) {
                mAdapter.updateData(dataList, false);
            }
        } catch (Exception e) {
            Log.e("error", "error", e);
        }
    }

    //获取 PageIndex
    protected int getPageIndex() {
        return mPageIndex;
    }

    //PageIndex加1后返回
    protected int getNextPage() {
        // Pre-increments, so from 1 it stores and returns 2.
        return ++mPageIndex;
    }

    //获取 PageSize(默认每页20条)
    protected int getPageSize() {
        return 20;
    }

    /**
     * Retries with the current mPageIndex rather than resetting it.
     */
    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };
}
