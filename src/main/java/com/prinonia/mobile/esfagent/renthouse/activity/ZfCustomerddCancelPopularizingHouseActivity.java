/*
 * Shows a paged, pull-to-refresh list of the agent's rental listings whose promotion was canceled,
 * with a footer row under the list. afterViews wires the title bar, the refresh manager with two
 * stacked adapters, the loading overlay and the search request, then starts the first load. Each
 * load cancels the request still in flight by its tag and asks RestfulNetworkManager for one page.
 * The callbacks then either replace the list (refresh) or append to it (load more). pageIndex is
 * the shared paging state: each successful response advances it, so afterwards it holds the next
 * page number to request.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCustomerddCancelPopularizingHouseBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSub2Adapter;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseActivityVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen through this path, alongside the static launch helper.
 */
@Route(path = "/esf/page/esf_agent_rent_cancel_sale")
public class ZfCustomerddCancelPopularizingHouseActivity extends BaseActivity {

    /**
     * Sent as the page size of every request, and also the threshold for deciding whether another
     * page may exist.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Next page number for load-more; a successful refresh resets it to 1 and then increments it,
     * so the first load-more asks for page 2.
     */
    int pageIndex = 1;

    private ZfActivityCustomerddCancelPopularizingHouseBinding dataBinding;
    private ZfCustomerddCancelPopularizingHouseActivityVM zfCustomerddCancelPopularizingHouseActivityVM;

    private View emptyview;
    private RecyclerView recyclerView;
    private FddRefreshVLayoutManager refreshVLayoutManager;

    // 数据结构:
    //recyclerView -> DataBindingSub2Adapter (房源列表)
    //             -> DataBindingSubAdapter (底部)
    private DataBindingSub2Adapter<ZfHouseItemNormalVM> houseItemAdapter;
    private DataBindingSubAdapter<ZfCustomerddCancelPopularizingHouseBottomVM> bottomItemAdapter;

    private LoadingHelper loadingHelper;
    private ZfHouseSearchRequest searchRequest;

    /**
     * Tag of the current list request, returned by the network manager; it stays null until the
     * first load and is what cancelHouseListRequest cancels.
     */
    private String loadZfHouseListTag;


    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_customerdd_cancel_popularizing_house;
    }

    @Override
    public void initViews() {
        // Binds the layout from getLayoutId; this must run before afterViews, because every later
        // step reads dataBinding.
        dataBinding = DataBindingUtil.bind(getContentView());
        zfCustomerddCancelPopularizingHouseActivityVM = new ZfCustomerddCancelPopularizingHouseActivityVM();
        dataBinding.setVm(zfCustomerddCancelPopularizingHouseActivityVM);
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initRecyclerView();
        initOtherView();
        initData();
    }

    private void initTitleBar() {
        dataBinding.titleBar.setTitle("已取消推广房源");
        dataBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = dataBinding.refreshLayout.getRecyclerView();
        // The manager drives the refresh layout and the recycler, and its listener turns pull-down
        // and load-more gestures into loadData calls.
        refreshVLayoutManager = new FddRefreshVLayoutManager(dataBinding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);

        initListAdapter();
        // The order of the addAdapter calls puts the house list above the footer.
        refreshVLayoutManager.addAdapter(houseItemAdapter);
        refreshVLayoutManager.addAdapter(bottomItemAdapter);
    }

    private void initListAdapter() {
        // Both item layouts bind their view model to BR.house, and setData and addData hand this
        // adapter each item together with its date string.
        houseItemAdapter = new DataBindingSub2Adapter<>(this,
                new LinearLayoutHelper(),
                R.layout.zf_item_house_list_normal,
                BR.house,
                R.layout.zf_item_house_list_date,
                BR.house
        );

        bottomItemAdapter = new DataBindingSubAdapter<>(this, new SingleLayoutHelper(),
                R.layout.zf_customerdd_cancel_popularizing_house_bottom, BR.vm);
    }

    private void initOtherView() {
        // Overlay hosted in fl_loading; it covers the first load and shows the retry state when a
        // refresh fails.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
        emptyview = findViewById(R.id.empty_view);
    }

    private void initData() {
        // An existing request object is reused; its page number is set separately by each loadData
        // call.
        if (searchRequest == null) {
            searchRequest = new ZfHouseSearchRequest();
        }

        searchRequest.setPageSize(PAGE_SIZE);
        searchRequest.setOnlySelf(1);
        searchRequest.setOnlyCancelPop(1);

        loadingHelper.showLoading();
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        // Dropping the earlier request keeps a late response from overwriting newer data, e.g. a
        // pull-to-refresh started while a load-more is pending.
        cancelHouseListRequest();

        // A refresh always asks for page 1; a load-more asks for pageIndex, which the last success
        // advanced.
        searchRequest.setPageNo(isRefresh ? 1 : pageIndex);
        loadZfHouseListTag = RestfulNetworkManager.getInstance().loadZfHouseList(
                searchRequest, new UIDataListener<ZfHouseListVo>() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public boolean onError(VolleyError e) {
                        // The second argument is true only for a failed load-more; a failed
                        // refresh passes false.
                        refreshVLayoutManager.onLoadDataFinish(false, !isRefresh);

                        // A failed load-more only shows a toast and keeps the rows already shown,
                        // while a failed refresh switches the overlay to its error state, whose
                        // retry runs reloadHouseListRunnable.
                        if (!isRefresh) {
                            showToast("网络错误");
                        } else {
                            loadingHelper.update(reloadHouseListRunnable);
                            loadingHelper.showLaderr();
                        }
                        return false;
                    }

                    @Override
                    public boolean onFail(ZfHouseListVo data, String code, String msg) {
                        showToast(msg);
                        // A failed refresh is still rendered like a success, with a null body
                        // treated as an empty list, so the user sees the message and the list or
                        // the empty view rather than a stuck loading state. A failed load-more
                        // keeps the page and load-more.
                        if (isRefresh) {
                            onResponse(data, code, msg);
                        } else {
                            refreshVLayoutManager.onLoadDataFinish(false, true);
                        }
                        return false;
                    }

                    @Override
                    public void onResponse(ZfHouseListVo data, String code, String msg) {
                        // A null body becomes an empty list object, so a failed refresh routed
                        // here from onFail ends in the empty view instead of throwing.
                        ZfHouseListVo houseListVo = (data != null) ? data : new ZfHouseListVo();
                        List<ZfHouseItemNormalVM> itemNormalDataList = getZfHouseItemNormalVmData(houseListVo);
                        List<String> stringDateList = new ArrayList<>();

                        // Dates are collected in the same order as the items, so index i of both
                        // lists describes the same house.
                        for (int i = 0; i < itemNormalDataList.size(); i++) {
                            stringDateList.add(itemNormalDataList.get(i).getDate());
                        }

                        if (isRefresh) {
                            // a refresh loaded page 1, so paging restarts from there
                            pageIndex = 1;

                            // An empty first page hides the list, shows the empty view, and turns
                            // off both refresh and load-more on the layout; nothing here turns
                            // them back on.
                            if (itemNormalDataList.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyview.setVisibility(View.GONE);
                            } else {
                                dataBinding.refreshLayout.enableRefresh(false);
                                dataBinding.refreshLayout.enableLoadmore(false);
                                recyclerView.setVisibility(View.GONE);
                                emptyview.setVisibility(View.VISIBLE);
                            }

                            houseItemAdapter.setData(itemNormalDataList, stringDateList);

                            // The footer is set again on every successful response, so it stays
                            // below the rows that were just replaced or appended.
                            bottomItemAdapter.setSingleData(new ZfCustomerddCancelPopularizingHouseBottomVM());
                        } else {
                            houseItemAdapter.addData(itemNormalDataList, stringDateList);

                            bottomItemAdapter.setSingleData(new ZfCustomerddCancelPopularizingHouseBottomVM());
                        }

                        // After a refresh this makes pageIndex 2, and after loading page 2 it
                        // becomes 3; a load-more that returns no rows still advances it.
                        pageIndex += 1;

                        loadingHelper.hide();
                        // The second argument says whether another page may exist: 20 items gives
                        // true, 13 gives false.
                        refreshVLayoutManager.onLoadDataFinish(true, itemNormalDataList.size() >= PAGE_SIZE);
                    }

                    @Override
                    public void onFinished(boolean success) {
                    }
                }
        );
    }

    private void cancelHouseListRequest() {
        // Before the first load the tag is null, so nothing is cancelled.
        if (!TextUtils.isEmpty(loadZfHouseListTag)) {
            RestfulNetworkManager.getInstance().cancelAll(loadZfHouseListTag);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means the pending list response does not reach this
        // screen's views once it is torn down.
        cancelHouseListRequest();
        super.onDestroy();
    }

    private List<ZfHouseItemNormalVM> getZfHouseItemNormalVmData(ZfHouseListVo zfHouseListVo) {
        // Null results count as an empty page, and null entries inside the list are skipped, so
        // the returned list never holds null.
        List<ZfHouseVo> zfHouseVoList = (zfHouseListVo.getResults() == null) ? new ArrayList<ZfHouseVo>() : zfHouseListVo.getResults();
        List<ZfHouseItemNormalVM> zfHouseItemNormalVmList = new ArrayList<>();

        for (ZfHouseVo zfHouseVo : zfHouseVoList) {
            if (zfHouseVo == null) {
                continue;
            }

            // Every row shares the one click listener below, which opens that house's details.
            ZfHouseItemNormalVM houseItem = new ZfHouseItemNormalVM(5).parseEntity(zfHouseVo);
            houseItem.setOnItemClickListener(onItemClickListener);

            zfHouseItemNormalVmList.add(houseItem);
        }
        return zfHouseItemNormalVmList;
    }

    /**
     * 点击进入房源详情
     */
    private ZfHouseItemNormalVM.OnItemClickListener onItemClickListener = new ZfHouseItemNormalVM.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ZfHouseVo zfHouseVo) {
            // Navigation goes through the router path and passes only the house's rentId.
            ARouter.getInstance()
                    .build("/esf/page/esf_rent_house_detail")
                    .withLong("rentId", zfHouseVo.getRentId())
                    .navigation();
        }
    };

    /**
     * Pull-down maps to loadData(true) and the load-more gesture maps to loadData(false).
     */
    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            loadData(true);
        }

        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            loadData(false);
        }
    };

    /**
     * The retry action in the error overlay reloads from page 1.
     */
    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            loadData(true);
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, ZfCustomerddCancelPopularizingHouseActivity.class);
        // A context that is not an Activity has no task of its own to start into, so the intent
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
}
