/*
 * Shows a paged list of viewing records for one house whose id ARouter injects from the route.
 * afterViews sets up the loading helper and the RecyclerView inside the refresh layout, then
 * refreshViewFirst shows the loading overlay and asks for page 1. Every load path (first open,
 * pull-to-refresh, load-more and the loading helper's reload action) goes through requestData into
 * loadData. loadData calls RetrofitApiManager with houseId, the shared mPageIndex and a page size
 * of 20. On success it puts the total count in the title, switches between the list and the empty
 * layout, and passes the rows to the adapter.
 */
package com.prinonia.mobile.esfagent.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.HouseLookRecordsVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHouseTakeLookAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfTakeLookRecordListResponseVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

@Route(path = "/esf/page/esf_house_take_look_list")
public class EsfHouseTakeLookRecordActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener{

    /**
     * Created in afterViews only after the houseId check passes; its retry action is reloadAction.
     */
    private LoadingHelper loadingHelper = null;
    private RefreshLayout mRefreshLayout;
    private RecyclerView rv;
    private EsfHouseTakeLookAdapter mAdapter;
    /**
     * One-based page number sent with every request; refreshViewFirst and onRefresh reset it to 1,
     * and only getNextPage advances it.
     */
    private int mPageIndex =  1;

    /**
     * Filled by the ARouter inject call in onCreate from the "houseId" extra; a negative value
     * makes afterViews return before the list is built or data requested.
     */
    @Autowired(name = "houseId")
    long houseId;

    /**
     * Passed to LoadingHelper as its reload callback, so a retry re-requests the current
     * mPageIndex.
     */
    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_take_look_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so houseId is already set when the base class's
        // creation steps run.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterViews() {
        super.afterViews();

        // Only negative ids stop here; zero still proceeds to set up and request.
        if (houseId < 0){
            return;
        }
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        initRefreshLayout();
        refreshViewFirst();

        setTitleText("带看记录");
    }

    public void refreshViewFirst(){
        if (loadingHelper != null) {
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
        mAdapter = new EsfHouseTakeLookAdapter(mRefreshLayout, this);
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter)); // 监听上拉加载更多

        TextView tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无带看记录");
    }


    /**
     * Head and foot views are installed, but pull-to-refresh and load-more start disabled while
     * content dragging stays on.
     */
    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(false);
        refreshLayout.setLoadingMoreEnable(false);
        refreshLayout.setContentDragEnable(true);
    }

    @Override
    public boolean onRefresh() {
        // A refresh restarts from the first page before requesting.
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
    public void requestData(Object... params) {
        loadData();
    }

    private void loadData() {

        // Sends houseId, the current page and size 20; onFinished hides the loading overlay after
        // the call completes.
        RetrofitApiManager.getHoudeTakeLookRecordList(houseId,  getPageIndex(),  getPageSize(), new EsfNetworkResponseListener<EsfTakeLookRecordListResponseVo>() {
            @Override
            protected void onFinished() {
                loadingHelper.hide();
            }

            @Override
            protected void onSucceeded(EsfTakeLookRecordListResponseVo result, int code, String msg) {

                // The title count changes only for a positive total; otherwise the earlier title
                // stays.
                if (result != null && result.getTotalRecord() > 0){
                    setTitleText("带看记录(" + result.getTotalRecord() + ")");
                }

                // A null result or empty results list hides the RecyclerView and shows the empty
                // layout, and returns before the adapter is updated.
                if(result == null || CollectionUtils.isEmpty(result.getResults())) {
                    rv.setVisibility(View.GONE);
                    findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                    return;
                }

                rv.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_empty).setVisibility(View.GONE);

                onLoadDataSuccess(result.getResults());
            }

            @Override
            protected void onFailed(int resultCode, String msg) {
                showToast("加载数据失败");
                loadingHelper.hide();
            }
        });
    }

    /**
     * 加载数据成功
     *
     * @param data
     */
    protected void onLoadDataSuccess(List<HouseLookRecordsVo> data) {
        // updateData gets false as its second argument; any exception it throws is logged and
        // swallowed so the screen stays up.
        try {
            if (mAdapter != null) {
                mAdapter.updateData(data, false);
            }
        } catch (Exception e) {
            Log.e("error", "error", e);
        }
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    /**
     * Pre-increment: with mPageIndex at 1 this returns 2 and leaves the field at 2.
     */
    protected int getNextPage() {
        return ++mPageIndex;
    }

    protected int getPageSize() {
        return 20;
    }
}
