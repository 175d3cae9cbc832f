/*
 * Shows the list that getHouseOnsaleHistory returns for one house, identified by the houseId
 * extra. afterViews creates a LoadingHelper over container_layout, sets up the RefreshLayout and
 * RecyclerView, and calls refreshViewFirst, which shows the loading view and issues the request.
 * HouseHistoryListener receives the result: a response hides the loading view and then shows
 * either layout_empty or the records, while onFail and onError call showLaderr. A progress message
 * also runs from onPreExecute to onFinished.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHouseOnsaleHistoryAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfHouseOnsaleHistoryVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

/**
 * 上下架记录列表
 */


public class EsfHouseOnsaleHistoryActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener{

    private RefreshLayout mRefreshLayout;
    /**
     * Assigned in afterViews before the first request; the listener calls it without a null check,
     * so it has to be set before requestData runs.
     */
    private LoadingHelper loadingHelper = null;
    /**
     * Reset to 1 by refreshViewFirst and onRefresh, but loadData sends only houseId, so the page
     * number never reaches the request.
     */
    protected int mPageIndex = 1;
    private EsfHouseOnsaleHistoryAdapter mAdapter;
    private long houseId;
    private RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_onsale_history;
    }

    @Override
    public void afterViews() {

        super.afterViews();

        Intent intent = getIntent();
        // A missing houseId extra comes back as 0, and 0 is what gets requested.
        houseId = intent.getLongExtra("houseId", 0);

        // reloadAction is already non-null here, because field initializers run when the activity
        // is constructed, before afterViews.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        initRefreshLayout();
        refreshViewFirst();
        setTitleText("上下架记录");
    }



    /**
     * The null check only matters if this runs before afterViews has created loadingHelper.
     */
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
         mAdapter = new EsfHouseOnsaleHistoryAdapter(mRefreshLayout, this);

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


    private class HouseHistoryListener implements UIDataListener<List<EsfHouseOnsaleHistoryVo>> {

        @Override
        public void onPreExecute() {
            toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(List<EsfHouseOnsaleHistoryVo> records, String reqCode, String msg) {
            // The loading view is hidden on every response, empty or not, before the code chooses
            // between layout_empty and the list.
            loadingHelper.hide();
            if (CollectionUtils.isEmpty(records)) {
                rv.setVisibility(View.GONE);
                findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_empty).setVisibility(View.GONE);

                onLoadDataSuccess(records);
            }
        }

        @Override
        public boolean onFail(List<EsfHouseOnsaleHistoryVo> result, String reqCode, String msg) {
            // Both onFail and onError call showLaderr; closing the progress message is left to
            // onFinished.
            loadingHelper.showLaderr();
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            loadingHelper.showLaderr();
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }
    }

    /**
     * 正常业务逻辑，看具体实现
     */
    private void loadData() {
        // Sends only the listener and houseId; a new HouseHistoryListener is created for each
        // call.
        RestfulNetworkManager.getInstance().getHouseOnsaleHistory(new HouseHistoryListener(), houseId);
    }

    protected void onLoadDataSuccess(List<EsfHouseOnsaleHistoryVo> records) {
        // An exception from the adapter update is logged here and goes no further.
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
     * Calls requestData again; it is handed to LoadingHelper in afterViews along with the fragment
     * manager and container_layout.
     */
    private Runnable reloadAction = new Runnable() {
        public void run() {
            requestData();
        }
    };





}
