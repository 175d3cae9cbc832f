/*
 * Shows the agent's list of popularized rental houses, with a total count, a remaining-slot count,
 * and entries for popularizing another house, viewing cancelled ones and reading the rules. After
 * the views are set up, initData fixes the search filters and calls loadData. The refresh and
 * load-more listeners and the error-retry runnable call loadData too. Each call cancels the
 * previous list request by its tag, requests one page and also re-queries permissions. The list
 * callback turns results into item view models and either replaces or appends them. pageIndex,
 * searchRequest and zfPermissionVo are shared across these callbacks, and the popularize click
 * reads zfPermissionVo to decide whether to go on.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCustomerddListBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfPermissionVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddListActivityVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房客多多首页
 */
@Route(path = "/esf/page/esf_rent_keduoduo")
public class ZfCustomerddListActivity extends BaseActivity {
    // 每页的大小
    public static final int PAGE_SIZE = 20;
    private ZfActivityCustomerddListBinding dataBinding;
    private ZfCustomerddListActivityVM zfCustomerddListActivityVM;
    private DataBindingSubAdapter<ZfHouseItemNormalVM> houseItemAdapter;
    private LoadingHelper loadingHelper;
    // 标记,用于取消房源列表请求
    private String loadZfHouseListTag;
    // 页码
    private int pageIndex = 1;
    private ZfHouseSearchRequest searchRequest;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private RecyclerView recyclerView;

    /**
     * Pull-down reloads page 1 and replaces the list; pull-up requests page pageIndex and appends
     * to it.
     */
    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            loadData(false);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            loadData(true);
        }
    };
    /**
     * Handed to loadingHelper as the retry action after a network error on refresh, so a retry
     * starts again from page 1.
     */
    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            loadData(true);
        }
    };

    /**
     * Set on every item view model built in getZfHouseItemNormalVmData; opens the detail page
     * keyed by the tapped house's rentId.
     */
    private ZfHouseItemNormalVM.OnItemClickListener onItemClickListener = new ZfHouseItemNormalVM.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ZfHouseVo houseVo) {
            // 跳转到租房房源详情
            ARouter.getInstance().build("/esf/page/esf_rent_house_detail")
                    .withLong("rentId", houseVo.getRentId())
                    .navigation();
        }
    };

    // 获取权限信息
    private ZfPermissionVo zfPermissionVo;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_customerdd_list;
    }

    @Override
    public void initViews() {
        // Binds to the content view already inflated from getLayoutId, so dataBinding exists
        // before afterViews uses it.
        dataBinding = DataBindingUtil.bind(getContentView());
        zfCustomerddListActivityVM = new ZfCustomerddListActivityVM();
        // Starts with an empty state built from a null error code; a failed request replaces it in
        // onFail.
        zfCustomerddListActivityVM.setSearchContentEmptyVm(getHousePageEmptyVm(null));
        zfCustomerddListActivityVM.setQueryCancelledHouseClickListerner(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 查看已取消推广的房源
                ZfCustomerddCancelPopularizingHouseActivity.launch(ZfCustomerddListActivity.this);
                AnalysisUtil.onEvent("SF_V9_9_ESF_Event_RentHousePort_PopularizeCancel_Click");
            }
        });
        dataBinding.setVm(zfCustomerddListActivityVM);
    }

    @Override
    public void afterViews() {
        // Order matters: initRecyclerView creates the adapter and refresh manager, and
        // initOtherView creates loadingHelper, and initData's request callbacks use all of them.
        initTitleBar();
        initRecyclerView();
        initOtherView();
        initData();
    }

    private void initTitleBar() {
        dataBinding.titleBar.setTitle("客多多");
        dataBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        dataBinding.titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_rule, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 跳转到推广规则
                ZfPopularizationRulesActivity.launch(ZfCustomerddListActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = dataBinding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(dataBinding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        initListAdapter();
        // initListAdapter must run first, since the adapter is created there and added here.
        refreshVLayoutManager.addAdapter(houseItemAdapter);
    }

    private void initListAdapter() {
        LinearLayoutHelper listViewLayoutHelper = new LinearLayoutHelper();
        // Each row inflates zf_item_house_list_normal and binds its ZfHouseItemNormalVM to the
        // layout variable house.
        houseItemAdapter = new DataBindingSubAdapter<>(this, listViewLayoutHelper, R.layout.zf_item_house_list_normal, BR.house);
    }

    private void initOtherView() {
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
        // 推广房源入口
        dataBinding.popularizeHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePort_Popularize_Click");
                // 检查是否有权限
                if (checkPermission()) {
                    return;
                }
                // 跳转到房源选择界面
                ARouter.getInstance().build("/esf/page/esf_rent_house_list_old")
                        .withInt("type", 1)
                        .withInt("page_type", 2)
                        .navigation();
            }
        });
    }

    private EsfListEmptyVm getHousePageEmptyVm(String errorCode) {
        return EmptyViewModelHelper.createHousePageEmptyVm(this, errorCode, "customer_dd", 80, 0);
    }

    private void initData() {
        // Keeps an existing request object; the status and ownership filters are set once here,
        // and loadData only changes its page number.
        if (null == searchRequest) {
            searchRequest = new ZfHouseSearchRequest();
        }
        searchRequest.setPageSize(PAGE_SIZE);
        // 设置houseList搜索条件
        searchRequest.setRentStatus(1);
        searchRequest.setSaleStatus(1);
        searchRequest.setOnlySelf(1);
        // 显示加载中
        loadingHelper.showLoading();
        // 加载数据
        loadData(true);
    }

    /**
     * Requests page 1 on refresh and page pageIndex otherwise, after cancelling any list request
     * still running so a late response cannot mix into the list.
     */
    private void loadData(boolean isRefresh) {
        // 取消前一个请求
        cancelHouseListRequest();
        // 加载数据
        searchRequest.setPageNo((isRefresh) ? 1 : pageIndex);
        // 根据条件搜索
        loadZfHouseListTag = RestfulNetworkManager.getInstance().loadZfHouseList(searchRequest,
                new UIDataListener<ZfHouseListVo>() {
                    @Override
                    public void onPreExecute() {
                        // 预留加载中动画
                    }

                    @Override
                    public void onResponse(ZfHouseListVo response, String code, String msg) {
                        // A null body becomes an empty value object, which yields an empty item
                        // list, so a refresh then shows the empty view.
                        ZfHouseListVo houseListVo;
                        if (null != response) {
                            houseListVo = response;
                        } else {
                            houseListVo = new ZfHouseListVo();
                        }
                        List<ZfHouseItemNormalVM> houseVmList = getZfHouseItemNormalVmData(houseListVo);
                        if (isRefresh) {
                            // 刷新后从第一页重新计数
                            pageIndex = 1;
                            // 总数
                            zfCustomerddListActivityVM.setPopularizedHouse("" + houseListVo.getTotalRecord());
                            if (houseVmList.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                zfCustomerddListActivityVM.setEmptyVisible(false);
                            } else {
                                // 无数据
                                dataBinding.refreshLayout.enableRefresh(false);
                                dataBinding.refreshLayout.enableLoadmore(false);
                                recyclerView.setVisibility(View.GONE);
                                zfCustomerddListActivityVM.setEmptyVisible(true);
                            }
                            houseItemAdapter.setData(houseVmList);
                        } else {
                            houseItemAdapter.addData(houseVmList);
                        }
                        // On refresh pageIndex was just reset to 1, so after page 1 arrives the
                        // next load-more asks for page 2, then 3, and so on.
                        pageIndex++;
                        // 取消加载中动画
                        loadingHelper.hide();
                        // 刷新完成
                        refreshVLayoutManager.onLoadDataFinish(true, (houseVmList.size() >= PAGE_SIZE));
                    }

                    @Override
                    public boolean onFail(ZfHouseListVo response, String errorCode, String msg) {
                        showToast(msg);
                        // 空状态
                        zfCustomerddListActivityVM.setSearchContentEmptyVm(getHousePageEmptyVm(errorCode));
                        // On refresh the success path is reused with the failure's body, possibly
                        // null. A failed refresh therefore clears the list and shows the empty view
                        // built just above. A failed load-more keeps the page and load-more.
                        if (isRefresh) {
                            onResponse(response, errorCode, msg);
                        } else {
                            refreshVLayoutManager.onLoadDataFinish(false, true);
                        }
                        // 特殊的code码，搜索框要隐藏
                        boolean isSpecial = false;
                        // A match of errorCode with any entry of
                        // SPECIAL_ERROR_CODE hides rlTop, and any other code shows it again.
                        for (String code : EmptyViewModelHelper.SPECIAL_ERROR_CODE) {
                            if (TextUtils.equals(code, errorCode)) {
                                isSpecial = true;
                            }
                        }
                        if (isSpecial) {
                            dataBinding.rlTop.setVisibility(View.GONE);
                        } else {
                            dataBinding.rlTop.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        // 刷新完成,刷新异常，加载更多正常
                        refreshVLayoutManager.onLoadDataFinish(false, !isRefresh);

                        if (!isRefresh) {
                            showToast("网络错误");
                        } else {
                            // The retry action is set before the error view is shown, so its retry
                            // button reloads from page 1.
                            loadingHelper.update(reloadHouseListRunnable);
                            loadingHelper.showLaderr();
                        }
                        return false;
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                    }
                });
        // Runs on every refresh and load-more, separately from the list request; only a non-null
        // result updates zfPermissionVo and the remaining-slot text, and failures keep the
        // previous values.
        RetrofitApiManager.queryPermission(new EsfNetworkResponseListener<ZfPermissionVo>() {

            @Override
            protected void onSucceeded(ZfPermissionVo result, int code, String message) {
                if (null != result) {
                    zfPermissionVo = result;
                    zfCustomerddListActivityVM.setLeftPopularizingVacancy(result.getPopUsableCount().toString());
                }
            }

            @Override
            protected void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void cancelHouseListRequest() {
        // The tag is null before the first request, so nothing is cancelled then.
        if (!TextUtils.isEmpty(loadZfHouseListTag)) {
            // 取消前一个请求
            RestfulNetworkManager.getInstance().cancelAll(loadZfHouseListTag);
        }
    }

    /**
     * Null result lists and null entries are skipped, so the returned list is never null and may
     * be shorter than the page.
     */
    private List<ZfHouseItemNormalVM> getZfHouseItemNormalVmData(ZfHouseListVo houseListVo) {
        List<ZfHouseVo> houseInfoList;
        if (houseListVo.getResults() == null) {
            houseInfoList = new ArrayList<>();
        } else {
            houseInfoList = houseListVo.getResults();
        }
        List<ZfHouseItemNormalVM> houseVmList = new ArrayList<>();
        for (ZfHouseVo zfHouseVo : houseInfoList) {
            if (zfHouseVo == null) {
                continue;
            }
            ZfHouseItemNormalVM houseVM = new ZfHouseItemNormalVM().parseEntity(zfHouseVo);
            houseVM.setOnItemClickListener(onItemClickListener);
            houseVmList.add(houseVM);
        }
        return houseVmList;
    }

    private boolean checkPermission() {
        // Until the first permission response arrives, clicks are blocked without any message.
        if (null == zfPermissionVo) {
            return true;
        }
        // Checks run in order: verified, verifying, store, allowPop. The first that fails decides
        // the outcome, and only when all pass does this return false.
        if (!zfPermissionVo.getVerified()) {
            showToast("请实名认证通过再操作");
            return true;
        } else if (zfPermissionVo.getVerifying()) {
            showToast("实名认证正在审核中，请等待1个工作日");
            return true;
        } else if (!zfPermissionVo.getHasStore()) {
            showToast("请先绑定门店");
            return true;
        } else if (!zfPermissionVo.getAllowPop()) {
            goToZfCustomerddIntroduction();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the introduction page in the in-app webview when popularizing is not allowed.
     */
    private void goToZfCustomerddIntroduction() {
        String url = "https://m.rentportal.example/artboardpage/3b9b9392-9e82-4e47-b027-2b1f93604dbf";
        if (!TextUtils.isEmpty(url)) {
            NewHouseAPIImpl.gotoWebviewPage(getActivity(), url, "租房客多多介绍", true);
        }
    }
}
