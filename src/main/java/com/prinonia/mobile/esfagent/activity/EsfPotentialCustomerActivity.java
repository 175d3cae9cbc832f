/*
 * Shows a paged list of platform-assigned potential customers with pull-to-refresh and load-more,
 * and opens a chat when a row is tapped. afterViews builds the views and fires the first request;
 * pull-to-refresh, load-more and the loading helper's reload all go through requestData to
 * loadData. mPageIndex is shared state: each request sends its current value, and each successful
 * page moves it forward. The inner listener hides the progress indicators and hands each page to
 * onLoadDataSuccess, which fills or extends the adapter and switches between the list and the
 * empty view.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfPotenticalCustomerListAdapterNew;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfPotentialVo;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/esf/page/esf_potential_customer")
public class EsfPotentialCustomerActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {

    private RecyclerView rv;
    private EsfPotenticalCustomerListAdapterNew mAdapter = null;
    private FrameLayout emptyView;
    private RefreshLayout mRefreshLayout;
    /**
     * One-based index of the page the next request asks for; reset to 1 on refresh and advanced
     * after each page is applied.
     */
    private int mPageIndex = 1;

    /**
     * Created in afterViews over container_layout; its reload callback is reloadAction.
     */
    private LoadingHelper loadingHelper = null;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_potentical_customer_list;
    }

    @Override
    public void afterViews() {
        setTitleText("平台派客");
        setRightVisible();
        setRightImage(R.mipmap.esf_icon_right_potentical_customer_desc);
        // Looked up again by findViewById in initRefereshLayout, which overwrites this reference.
        rv = (RecyclerView) getView(R.id.rv);
        emptyView = (FrameLayout) findViewById(R.id.empty);
        initRefereshLayout();
        loadingHelper = new LoadingHelper(
                getSupportFragmentManager(), R.id.container_layout, reloadAction);

        // Runs before the stored potential-customer count is reset, so the reset happens while the
        // first request is still in flight.
        loadData();
        SharedPref.getInstance().resetPotenticalCount();
    }

    /**
     * 初始化RefreshLayout及RecyclerView
     */
    private void initRefereshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);
        pretreatRefreshLayout(mRefreshLayout);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListListener(this);
        // The adapter gets the refresh layout, and the scroll listener added below drives
        // load-more from that adapter.
        mAdapter = new EsfPotenticalCustomerListAdapterNew(mRefreshLayout);
        mAdapter.setOnItemClickListener(onItemClickListener);
        rv.setAdapter(mAdapter);

        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
    }

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));

        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));

        refreshLayout.setRefreshLayoutEnable(true);

        refreshLayout.setLoadingMoreEnable(true);

        refreshLayout.setContentDragEnable(true);

    }

    @Override
    protected void onTitleRightLayoutClick(View view) {
        // Opens a fixed external page in the app's web view when the title's right icon is tapped.
        NewHouseAPIImpl.gotoWebviewPage(getActivity(), "http://d.xiumi.us/board/v5/29INS/34916418", "", false);
    }

    private void loadData() {
        // Page size is fixed at 20 by getPageSize.
        RestfulNetworkManager.getInstance().getPotentialCustomersPaging(new PotenticalCustomerListener(), getPageIndex(), getPageSize());
    }

    /**
     * Its public (View) signature is the one a layout onClick attribute needs; it logs an event
     * and routes to the publish-house introduction page.
     */
    public void toMain(View view) {
        AnalysisUtil.onEvent("ESF_Event_Potential_Customers_Publish_House_Empty");
        ARouter.getInstance().build("/esf/page/esf_publish_house_introduction").navigation();
    }

    @Override
    public void requestData(Object... args) {
        loadData();
    }

    private class PotenticalCustomerListener implements UIDataListener<List<EsfPotentialVo>> {

        @Override
        public void onPreExecute() {
            // The blocking progress message is shown only for the first page, so load-more
            // requests show just the footer.
            if (mPageIndex == 1) {
                toShowProgressMsg("数据获取中...");
            }
        }

        @Override
        public void onResponse(List<EsfPotentialVo> data, String errorCode, final String errorMsg) {
            mRefreshLayout.setRefreshComplete();
            toCloseProgressMsg();
            loadingHelper.hide();

            // A null or empty page is passed on as an empty list, so load-more is switched off
            // and the empty view is decided by what the adapter holds.
            if (!CollectionUtils.isEmpty(data)) {
                if (mPageIndex == 1) {
                    AnalysisUtil.onEvent("ESF_V8_2_POTENTICAL_CUSTOMERS_HAVE_CUSTOMER_ENTER");
                }
                onLoadDataSuccess(data);
            } else {
                onLoadDataSuccess(new ArrayList<EsfPotentialVo>());

                AnalysisUtil.onEvent("ESF_V8_2_POTENTICAL_CUSTOMERS_NO_CUSTOMER_ENTER");
            }
        }

        @Override
        public boolean onFail(List<EsfPotentialVo> data, String errorCode, final String errorMsg) {
            loadingHelper.hide();
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            // Returning false leaves error handling to the listener's caller.
            return false;
        }

        @Override
        public void onFinished(boolean isSuccess) {
            mRefreshLayout.setRefreshComplete();
            toCloseProgressMsg();
        }
    }

    @Override
    public boolean onRefresh() {
        // Resetting to 1 makes onLoadDataSuccess replace the list rather than append to it.
        mPageIndex = 1;
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        // The index is not advanced here, because onLoadDataSuccess already moved it to the next
        // page after the last load.
        requestData();
        return true;
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    /**
     * Pre-increments, so the returned value is the page the next request will ask for.
     */
    protected int getNextPage() {
        return ++mPageIndex;
    }

    /**
     * Chooses replace or append from mPageIndex, and turns load-more off when a page is shorter
     * than getPageSize. Example: page 1 brings 20 items, so updateData(data, true) runs and the
     * index becomes 2; page 2 brings 7 items, so appendData(data, false) runs and the index
     * becomes 3.
     */
    protected void onLoadDataSuccess(List<EsfPotentialVo> data) {
        try {
            if (null == mAdapter) return;
            if (mPageIndex == 1) {
                if (data == null || data.size() < getPageSize()) {
                    mAdapter.updateData(data, false);
                } else {
                    mAdapter.updateData(data, true);
                }
            } else {
                if (data == null || data.size() < getPageSize()) {
                    mAdapter.appendData(data, false);
                } else {
                    mAdapter.appendData(data, true);
                }
            }

            // Empty state comes from the adapter's whole data set, so an empty later page still
            // leaves earlier rows visible.
            if (CollectionUtils.isEmpty(mAdapter.getData())) {
                emptyView.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }

            // Advances even after an empty page, so a later load-more asks for the page after it.
            getNextPage();
        } catch (Exception e) {
            // Any exception here is only logged, and the index is then not advanced.
            Log.e("error", "error", e);
        }
    }

    protected int getPageSize() {
        return 20;
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Rows must carry their EsfPotentialVo under tag_0; any other tag makes the tap do
            // nothing.
            if (!(v.getTag(R.raw.tag_0) instanceof EsfPotentialVo)) {
                return;
            }
            EsfPotentialVo vo = (EsfPotentialVo) v.getTag(R.raw.tag_0);
            final EsfPotentialVo bean = vo;
            RestfulNetworkManager.getInstance()
                    .getCustomerConversationId(bean.getUserId(),
                            1,
                            new UIDataListener<String>() {

                                @Override
                                public void onPreExecute() {
                                }

                                @Override
                                public void onResponse(String cid, String errorCode, String errorMsg) {
                                    // The conversation id returned by the server is handed
                                    // straight to the chat screen.
                                    Intent intent = EsfCommonChatActivity.createIntent(getActivity(), cid, 0);
                                    VdsAgent.startActivity(EsfPotentialCustomerActivity.this, intent);
                                }


                                @Override
                                public boolean onError(VolleyError error) {
                                    return false;
                                }

                                @Override
                                public boolean onFail(String data, String errorCode, String errorMsg) {
                                    return false;
                                }

                                @Override
                                public void onFinished(boolean isSuccess) {
                                }
                            });

        }
    };

    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            // Reloads the page at the current mPageIndex, so after a failure the same page is
            // requested again.
            requestData();
        }
    };
}
