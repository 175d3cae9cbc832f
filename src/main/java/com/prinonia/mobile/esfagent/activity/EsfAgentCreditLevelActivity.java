/*
 * Shows the agent's credit level as a head item followed by a paged list of credit records, all in
 * one RecyclerView. afterViews sets up the loading helper, a refresh layout with pull-to-refresh
 * off and load-more on, and a title with a rules button, then fetches the head data. The first
 * list page is requested only after a non-null head arrives. Each page is appended to
 * creditVoList, and the adapter data is rebuilt with the head first. The adapter is also given
 * myHander, whose messages open a one-button dialog.
 */
package com.prinonia.mobile.esfagent.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.AgentLevelAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.AgentLevelVo;
import com.prinonia.mobile.esfagent.entity.CreditVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人达人等级页面
 */
@Route(path = "/esf/page/esf_agent_level")
public class EsfAgentCreditLevelActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener{
    private RefreshLayout mRefreshLayout;
    private AgentLevelAdapter mAdapter;
    /**
     * Page counter starting at 1. getNextPage advances it after each full page, and onRefresh
     * resets it.
     */
    private int mPageIndex = 1;
    private RecyclerView recyclerView;
    private FrameLayout emptyView;
    private LoadingHelper loadingHelper = null;
    /**
     * Buffer passed to the adapter; buildRecycleDataList clears and refills it for every page.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Holds every record loaded so far; each new page is appended to it.
     */
    private List<CreditVo> creditVoList = new ArrayList<>();
    private ArrayList<CreditVo> creditVos;
    /**
     * Starts non-null and is only replaced by a non-null response, so the head is always the
     * adapter's first item.
     */
    private AgentLevelVo head= new AgentLevelVo();
    private myHander handler = new myHander();
    public class myHander extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

             // msg.obj must be a String containing at least one comma. "A,B" gives title A and
             // content B, "A,B,C" drops C, and text without a comma throws on index 1.
             String title = ((String)msg.obj).split(",")[0];
             String content = ((String)msg.obj).split(",")[1];
             // No dialog is built when getActivity() returns null.
             if (EsfAgentCreditLevelActivity.this.getActivity()==null){
                 return;
             }
            final CommonDialog dialog = new CommonDialog(EsfAgentCreditLevelActivity.this.getActivity());

            dialog.setTitle(title);


            dialog.setContentTxt(content);

            // Only the right button is shown, and it just closes the dialog.
            dialog.hideLeftButton();
            dialog.setRightBtn("知道了", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
            if (EsfAgentCreditLevelActivity.this.getActivity()!=null){
                dialog.show();
            }


        }

    }
    /**
     * Passed to LoadingHelper as the retry action; it reloads the current list page.
     */
    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_agent_credit_level;
    }
    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void afterViews() {
        super.afterViews();
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        emptyView = (FrameLayout)findViewById(R.id.layout_empty);
        emptyView.setTag("DRAG");
        initRefereshLayout();
        setTitleText("我的信用值");
        setRightVisible();
        setRightText("规则");
        loadHeadData();

        AnalysisUtil.onEvent("ESF_V8_6_ESF_Event_AgentLevel");

    }


    @Override
    protected void onTitleRightLayoutClick(View view) {
        super.onTitleRightLayoutClick(view);
        NewHouseAPIImpl.gotoWebviewPage(getActivity(), "http://r.xiumi.us/board/v5/2Ilx5/43612834","",false);
    }

    private void initRefereshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        pretreatRefreshLayout(mRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListListener(this);
        mAdapter = new AgentLevelAdapter(mRefreshLayout,this,handler);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));

    }

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        // Pull-to-refresh starts disabled, while load-more and content drag are on.
        refreshLayout.setRefreshLayoutEnable(false);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);
    }

    //获取头部数据
    private void loadHeadData(){
        // This progress dialog is closed by the list request's onFinished, or by the head
        // listener when no list request follows.
        this.toShowProgressMsg("数据获取中...");
        RetrofitApiManager.getAgentLevelHeadInfo(new EsfNetworkResponseListener<AgentLevelVo>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(AgentLevelVo vo, int code, String msg) {

                if (vo == null){
                    EsfAgentCreditLevelActivity.this.toCloseProgressMsg();
                    return;
                }else {
                    // The head is stored before the list is requested, so it is already in place
                    // when the first page is built.
                    head =  vo;
                    loadListData();
                }

            }

            @Override
            protected void onFailed(int code, String msg) {
                // On failure the list is never requested; the server message is shown instead.
                EsfAgentCreditLevelActivity.this.toCloseProgressMsg();
                EsfAgentCreditLevelActivity.this.showToast(msg);
            }
        });
    }

    //获取body列表数据
    private void loadListData(){
        // The progress dialog is shown again for each page, and onFinished closes it.
        this.toShowProgressMsg("数据获取中...");
        RetrofitApiManager.getAgentListInfo(getPageIndex(), getPageSize(),
                new EsfNetworkResponseListener<ArrayList<CreditVo>>() {

                    @Override
                    protected void onFinished() {
                        EsfAgentCreditLevelActivity.this.toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(ArrayList<CreditVo> listVo, int code, String msg) {
                        // For an empty page, the adapter is rebuilt from what is already loaded
                        // and marked not full, and load-more is told it finished.
                        if (CollectionUtils.isEmpty(listVo)) {
                            onloadSuccess(false);
                            mRefreshLayout.setLoadingComplete(false);
                            return;
                        }
                        creditVoList.addAll(listVo);

                        // With a page size of 20, a page of 12 marks the end. A page of exactly 20
                        // means more may follow and advances mPageIndex, so the next load asks for
                        // page 2.
                        if (listVo.size() < getPageSize()) {
                            onloadSuccess(false);
                        } else {
                            onloadSuccess(true);
                            getNextPage();
                        }
                    }


                    @Override
                    protected void onFailed(int code, String msg) {
                        // A failure only shows the message. The page index stays the same, so the
                        // next load asks for the same page again.
                        EsfAgentCreditLevelActivity.this.showToast(msg);
                    }
                });
    }


    @Override
    public boolean onRefresh() {
        mPageIndex = 1;
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        // Load-more requests mPageIndex as it stands, which the last full page has already
        // advanced.
        requestData();
        return true;
    }

    private void requestData() {
        loadListData();
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    protected int getNextPage() {
        return ++mPageIndex;
    }

    private void onloadSuccess(boolean isFullPage) {
        // isFullPage tells the adapter whether more pages may follow.
        mAdapter.updateData(buildRecycleDataList(), isFullPage);
    }

    private List buildRecycleDataList() {
        mData.clear();
        if(head!=null) {
            mData.add(head);
        }
        if (!CollectionUtils.isEmpty(creditVoList)){
            mData.addAll(creditVoList);
        }
        return  mData;
    }

    protected int getPageSize() {
        // Fixed page size, also used as the threshold for deciding that a page is the last one.
        return 20;
    }
}
