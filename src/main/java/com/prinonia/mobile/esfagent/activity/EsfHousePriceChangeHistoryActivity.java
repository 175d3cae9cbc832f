/*
 * Shows the list that getHousePriceChangeHistory returns for one house, set up the same way as the
 * other list screens. afterViews reads houseId, creates a LoadingHelper on container_layout, sets
 * up the RefreshLayout and RecyclerView, and calls refreshViewFirst to show the loading view and
 * fetch. HousePriceListener receives the result; it shows no progress message and hides the
 * loading view in onFinished rather than in onResponse. Non-empty records go to the adapter, and
 * an empty list switches the screen to layout_empty.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHousePriceChangeHistoryAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

/**
 * 操作记录列表
 */


public class EsfHousePriceChangeHistoryActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener{

    private RefreshLayout mRefreshLayout;
    private LoadingHelper loadingHelper = null;
    /**
     * Reset to 1 on the first load and on refresh, but loadData sends no page number.
     */
    protected int mPageIndex = 1;
    private EsfHousePriceChangeHistoryAdapter mAdapter;
    private long houseId;
    private RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_price_change_history;
    }

    @Override
    public void afterViews() {

        super.afterViews();

        Intent intent = getIntent();
        // With no houseId extra this is 0, and 0 is sent to the server.
        houseId = intent.getLongExtra("houseId", 0);

        // Created before refreshViewFirst because that method shows its loading view, and before
        // the listener can reach onFinished, which calls hide without a null check.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        initRefreshLayout();
        refreshViewFirst();
        setTitleText("操作记录");

    }



    public void refreshViewFirst() {
        if(loadingHelper != null) {
            loadingHelper.showLoading();
        }
        mPageIndex = 1;
        requestData();
    }

    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);

        pretreatRefreshLayout(mRefreshLayout);

        rv.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout.setOnRefreshListListener(this);
        // This adapter is built from the RefreshLayout alone, without the activity.
        mAdapter = new EsfHousePriceChangeHistoryAdapter(mRefreshLayout);

        rv.setAdapter(mAdapter);

        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
    }

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(false);
        refreshLayout.setLoadingMoreEnable(false);
        refreshLayout.setContentDragEnable(true);
    }

    @Override
    public boolean onRefresh() {
        mPageIndex = 1 ;
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        requestData();
        return true;
    }


    @Override
    public void requestData(Object... values) {
        loadData();
    }


    private class HousePriceListener implements UIDataListener<List<EsfHousePriceChangeHistoryVo>> {

        /**
         * The first load is covered by the loading view shown in refreshViewFirst; requests from
         * onRefresh or onLoading get no indicator from this class.
         */
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(List<EsfHousePriceChangeHistoryVo> records, String reqCode, String msg) {
            // An empty list leaves the adapter untouched, so earlier rows stay in it but rv is
            // hidden.
            if (CollectionUtils.isEmpty(records)) {
                rv.setVisibility(View.GONE);
                findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_empty).setVisibility(View.GONE);

                onLoadDataSuccess(records);
            }
        }

        /**
         * onFail and onError only return false; hiding the loading view is left to onFinished.
         */
        @Override
        public boolean onFail(List<EsfHousePriceChangeHistoryVo> result, String reqCode, String msg) {
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            // Hiding here rather than in onResponse takes the loading view down whenever
            // onFinished runs, whatever the success flag.
            loadingHelper.hide();
        }
    }

    /**
     * 正常业务逻辑，看具体实现
     */
    private void loadData() {
        // Only houseId is sent, with a new HousePriceListener for each call.
        RestfulNetworkManager.getInstance().getHousePriceChangeHistory (new HousePriceListener(), houseId);
    }

    protected void onLoadDataSuccess(List<EsfHousePriceChangeHistoryVo> records) {
        // A failure inside the adapter update is logged and swallowed, so the response callback
        // still returns normally.
        try {
            if (mAdapter != null) {
                mAdapter.updateData(records, false);
            }
        } catch (Exception e) {
            //when refresh data , the recyclerView adapter fail.
            Log.e("error", "error", e);
        }
    }




    /**
     * Reruns requestData; passed to LoadingHelper in afterViews as the action it is constructed
     * with.
     */
    private Runnable reloadAction = new Runnable() {
        public void run() {
            requestData();
        }
    };





}
