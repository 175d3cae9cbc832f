/*
 * Shows the follow-up records of one house as a vertical list. afterViews reads the house id from
 * the launching intent, sets up the RefreshLayout and RecyclerView, then fetches page 1. Every
 * fetch goes from requestData to loadData to RestfulNetworkManager.getHouseFollowRecordList,
 * carrying the id, the current mPageIndex and a page size of 20. The inner FollowRecordListener
 * receives the result: an empty follow list swaps the RecyclerView for layout_empty, otherwise the
 * rows reach the adapter through onLoadDataSuccess. A progress message is shown from onPreExecute
 * until onFinished.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.FollowVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseFollowRecordVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHouseFollowAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 跟进列表
 */
public class EsfHouseFollowRecordActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {

    private RefreshLayout mRefreshLayout;
    /**
     * 1-based page number sent with every request; refreshViewFirst and onRefresh put it back to
     * 1, and getNextPage pre-increments it.
     */
    private int mPageIndex = 1;
    private EsfHouseFollowAdapter mAdapter;
    /**
     * Id of the house whose follow-ups are listed; read once in afterViews and sent with every
     * request.
     */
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
        // getLongExtra yields 0 when the launcher set no houseId extra, and that 0 is then sent as
        // the id.
        houseId = intent.getLongExtra("houseId", 0);

        // The views and adapter have to exist before the first request, because the listener
        // writes to rv and mAdapter when the response comes back.
        initRefreshLayout();
        refreshViewFirst();
        setTitleText("房源跟进");
    }

    public void refreshViewFirst() {
        mPageIndex = 1;
        requestData();
    }

    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);

        pretreatRefreshLayout(mRefreshLayout);

        rv.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout.setOnRefreshListListener(this);
        // The adapter gets both the RefreshLayout and this activity, and the scroll listener added
        // below is built around the same adapter instance.
        mAdapter = new EsfHouseFollowAdapter(mRefreshLayout, this);

        rv.setAdapter(mAdapter);

        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));


        // Only the text is set here; whether the empty state is visible is decided per response in
        // FollowRecordListener.
        TextView tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_empty.setText("暂无跟进记录");
    }

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        // Both the refresh switch and the load-more switch get false, while content dragging stays
        // on.
        refreshLayout.setRefreshLayoutEnable(false);
        refreshLayout.setLoadingMoreEnable(false);
        refreshLayout.setContentDragEnable(true);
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
        // Every time the activity stops, a new RecordViewModel.RecordAudio event is posted on the
        // default EventBus, so its subscribers learn that this screen is no longer visible.
        EventBus.getDefault().post(new RecordViewModel.RecordAudio());
    }

    @Override
    public void requestData(Object... values) {
        loadData();
    }


    private class FollowRecordListener implements UIDataListener<FollowVo>{

        @Override
        public void onPreExecute() {
            toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(FollowVo vo, String reqCode, String msg) {
            // An empty list hides rv and shows layout_empty without calling the adapter, so rows
            // from an earlier load stay in the adapter but are not visible.
            List<HouseFollowRecordVo> list = vo.getFollowList();

            if (CollectionUtils.isEmpty(list)) {
                rv.setVisibility(View.GONE);
                findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_empty).setVisibility(View.GONE);

                onLoadDataSuccess(vo.getFollowList());
            }
        }

        @Override
        public boolean onFail(FollowVo result, String reqCode, String msg) {
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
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
        // A fresh FollowRecordListener is created for each call, so every request gets its own
        // callback object; with mPageIndex at 1 this asks for rows 1 to 20.
        RestfulNetworkManager.getInstance().getHouseFollowRecordList(new FollowRecordListener(), houseId, getPageIndex(), getPageSize());
    }

    protected void onLoadDataSuccess(List<HouseFollowRecordVo> records) {
        // Any exception thrown while the adapter takes the new rows is logged and not rethrown, so
        // it does not propagate out of the response callback.
        try {
            if (mAdapter != null) {
                mAdapter.updateData(records, false);
            }
        } catch (Exception e) {
            //when refresh data , the recyclerView adapter fail.
            Log.e("error", "error", e);
        }
    }


    protected int getPageIndex() {
        return mPageIndex;
    }

    protected int getNextPage() {
        // Pre-increment: with mPageIndex at 1 this returns 2 and leaves the field at 2.
        return ++mPageIndex;
    }

    protected int getPageSize() {
        // Fixed size of 20 rows per request.
        return 20;
    }

    private Runnable reloadAction = new Runnable() {
        public void run() {
            requestData();
        }
    };

}
