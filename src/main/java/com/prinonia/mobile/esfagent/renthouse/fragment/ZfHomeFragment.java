/*
 * Builds a rental home screen from stacked vlayout sub-adapters: an icon grid, a
 * recommended-listing header with its title, a company listing title with paged listing rows, and
 * an empty-state row. getFragmentViewModel registers these adapters in display order. init sets up
 * paging and calls loadData, which starts three independent requests: the icon config, the
 * recommended listings and the first list page. Pull-to-refresh repeats only the icon and list
 * requests, and load-more fetches the next page. Because the icon and recommended responses can
 * arrive in either order, both callbacks write the shared skip fields and rentFenxiao so the
 * matching icon always gets the skip data.
 */
package com.prinonia.mobile.esfagent.renthouse.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.fdd_renting.analytics.RentEventLog;
import com.quavanor.fdd_renting.entity.RentRecommentHouseResponse;
import com.quavanor.fdd_renting.logic.agent.AgentModel;
import com.quavanor.fdd_renting.logic.agent.AgentPresent;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.rent.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDataBindingFragment;
import com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.HomePageIconConfigVo;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.helper.PagingHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.quavanor.fdd_renting.entity.CellEntity;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.helper.ZfAdapterHelper;
import com.prinonia.mobile.esfagent.renthouse.view.AgentRentView;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHomeFragmentVm;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseRentHeaderRecyclerVm;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.viewmodel.HomePageIconVm;
import com.prinonia.mobile.esfagent.viewmodel.RentHouseTitleVm;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页
 */

public class ZfHomeFragment extends BaseDataBindingFragment<ZfHomeFragmentVm> {

    /**
     * Filled by loadHomePageIcon with one view model per configured icon.
     */
    private DataBindingSubAdapter<HomePageIconVm> homePageIconAdapter;
    private DataBindingSubAdapter<RentHouseTitleVm> homePageListTitleAdapter;
    private DataBindingSubAdapter<RentHouseTitleVm> homePageRentListTitleAdapter;
    private DataBindingSubAdapter<ZfHouseItemNormalVM> houseItemAdapter;
    private LoadingHelper loadingHelper;
    private ZfFragmentHomeBinding homeBinding;
    private PagingHelper pagingHelper;
    private ZfHouseSearchRequest searchRequest;
    private String requestListTag;
    /**
     * Kept as a field so the icon callback can switch auto-expand to match the number of icons
     * that arrive.
     */
    private GridLayoutHelper homePageLayoutHelper;
    /**
     * Created on the first successful or routed refresh and reused afterwards; onFail also
     * restores it after a non-special error.
     */
    private RentHouseTitleVm homePageListTitleVm;
    /**
     * Created only once, on the first non-empty recommended response. Later responses never reset
     * it, so the title stays visible after that.
     */
    private RentHouseTitleVm homePageRentListTitleVm;
    /**
     * Starts with count 0. It is shown or hidden through setEmptyListVisibility whenever the
     * listing adapter reports a change.
     */
    private SingleViewAdapter emptyAdapter;
    /**
     * onFail replaces it with a view model built from the error code, so the next empty state
     * reflects that failure.
     */
    private EsfListEmptyVm emptyVm;
    private DataBindingSubAdapter<ZfHouseRentHeaderRecyclerVm> houseRentItemAdapter;
    /**
     * The last non-empty recommended response. The icon callback reads it when icons arrive after
     * the recommendations.
     */
    RentRecommentHouseResponse recommentHouseResponse;

    /**
     * Each flag is set by its own request's failure. The error page appears only when both are
     * set, and loadData and refreshData clear them.
     */
    boolean refreshConfigError = false;
    boolean refreshListError = false;
    /**
     * Copied from the last non-empty recommended response and passed to gotoFddRent by the "see
     * all" button. It holds 0 and "" until such a response arrives.
     */
    int skipType = 0;
    String H5SkipUrl = "";


    @Override
    protected int getLayoutId() {
        return R.layout.zf_fragment_home;
    }

    @Override
    protected int getBRId() {
        return BR.viewModel;
    }

    @Override
    protected ZfHomeFragmentVm getFragmentViewModel(ViewDataBinding viewDataBinding) {
        // The binding is stored first because the view model needs the refresh layout from it, and
        // init later uses it indirectly through mContentView.
        homeBinding = (ZfFragmentHomeBinding) viewDataBinding;
        // Each addAdapter call appends a section, so this order is the top-to-bottom order on
        // screen: icons, recommended title, recommended header, company title, listings, empty
        // row.
        return (ZfHomeFragmentVm) new ZfHomeFragmentVm(homeBinding.recyclerLayout.refreshLayout)
                .setOnFddRefreshLoadmoreListener(onFddRefreshLoadMoreListener)
                .addAdapter(initHomePageIconAdapter())
                .addAdapter(initHomePageRentListTitleAdapter())
                .addAdapter(initRentSaleHouseItemAdapter())
                .addAdapter(initHomePageListTitleAdapter())
                .addAdapter(initRentHouseItemAdapter())
                .addAdapter(initEmptyItemAdapter());
    }

    @Override
    protected void init() {
        AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_RentHouse");
        FddEvent.onEvent("点击多多经纪租房入口");
        EventLog.onEvent(getContext(), "点击多多经纪租房入口");
        // Pages are numbered from 1 with 20 items each. The page size is copied into the request,
        // and onResponse uses it to decide whether more pages exist.
        pagingHelper = new PagingHelper(1, 20);
        loadingHelper = new LoadingHelper(getChildFragmentManager(), R.id.fl_loading, reloadData, "ZfHomeFragment");
        searchRequest = new ZfHouseSearchRequest();
        searchRequest.setPageSize(pagingHelper.getPageSize());
        // Only listings with rent status 1 are requested. The "see all" route passes the same
        // value.
        searchRequest.setRentStatus(1);

        // These views must be looked up before loadData, because the icon callback may make
        // introductionDialog visible.
        introductionDialog = mContentView.findViewById(R.id.introduction);
        tv_3 = mContentView.findViewById(R.id.tv_3);

        // Tapping tv_3 hides the introduction overlay. The VdsAgent call only reports the click to
        // the analytics SDK.
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                introductionDialog.setVisibility(View.GONE);
            }
        });
        // Runs last because loadData needs loadingHelper, searchRequest and the views found above.
        loadData();
    }


    @Override
    public void onDestroyView() {
        // Cancels any pending list request so that a late response cannot update adapters
        // belonging to a destroyed view.
        cancelHouseListRequest();
        super.onDestroyView();
    }

    private DelegateAdapter.Adapter initHomePageIconAdapter() {
        // A five-column grid. With auto-expand on, a short row stretches to fill the width; the
        // icon callback turns it off once there are more than five icons.
        homePageLayoutHelper = new GridLayoutHelper(5);
        homePageLayoutHelper.setAutoExpand(true);
        homePageLayoutHelper.setBgColor(Color.WHITE);
        homePageLayoutHelper.setPaddingBottom(AndroidUtils.dip2px(getActivity(), 20));
        homePageIconAdapter = new DataBindingSubAdapter<>(getActivity(), homePageLayoutHelper, R.layout.layout_widget_home_page_icon, BR.viewModel);
        return homePageIconAdapter;
    }

    private DelegateAdapter.Adapter initHomePageListTitleAdapter() {
        homePageListTitleAdapter = new DataBindingSubAdapter<>(getActivity(), new LinearLayoutHelper(),
                R.layout.layout_home_page_list_title, BR.viewModel);
        return homePageListTitleAdapter;
    }

    private DelegateAdapter.Adapter initHomePageRentListTitleAdapter() {
        homePageRentListTitleAdapter = new DataBindingSubAdapter<>(getActivity(), new LinearLayoutHelper(),
                R.layout.layout_home_page_list_title, BR.viewModel);
        return homePageRentListTitleAdapter;
    }

    private DelegateAdapter.Adapter initRentHouseItemAdapter() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setBgColor(Color.WHITE);
        houseItemAdapter = new DataBindingSubAdapter<>(
                getActivity(), helper, R.layout.zf_item_house_list_normal, BR.house);
        // Each general change to the listing data re-evaluates the empty row. For example, a
        // refresh that returns 0 listings makes it visible, and a later page with items hides it
        // again.
        houseItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setEmptyListVisibility(houseItemAdapter.getItemCount() == 0);
            }
        });
        return houseItemAdapter;
    }

    private DelegateAdapter.Adapter initRentSaleHouseItemAdapter() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setBgColor(Color.WHITE);
        houseRentItemAdapter = new DataBindingSubAdapter<>(
                getActivity(), helper, R.layout.layout_rent_header, BR.houseRent);
        // On bind, each header view model receives the inner RecyclerView from the bound item and
        // a new horizontal LinearLayoutManager before it is notified.
        // getZfHouseRentItemNormalVmData puts exactly one view model in this list.
        houseRentItemAdapter.setCustomizeDataBindingAction(new DataBindingSubAdapter.CustomizeDataBindingAction() {
            @Override
            public void doCustomizeDBAction(DataBindingSubAdapter.DataBindingSubHolder holder, int position) {
                if (houseRentItemAdapter.getData() != null && houseRentItemAdapter.getData().size() > 0) {
                    for (ZfHouseRentHeaderRecyclerVm vm : houseRentItemAdapter.getData()) {
                        vm.setRecyclerView((RecyclerView) holder.itemView.findViewById(R.id.recycler_view));
                        vm.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        vm.notifyDate();
                    }
                }
            }
        });
        return houseRentItemAdapter;
    }

    private DelegateAdapter.Adapter initEmptyItemAdapter() {
        emptyAdapter = ZfAdapterHelper.createEmptyAdapter(getActivity());
        emptyVm = createEmptyVm();
        emptyAdapter.setData(emptyVm);
        // The data is set but the count is 0, so the empty row starts hidden until the observer
        // above reports an empty list.
        emptyAdapter.setCount(0);
        return emptyAdapter;
    }

    private List<ZfHouseItemNormalVM> getZfHouseItemNormalVmData(ZfHouseListVo vo) {
        // A null results list is treated as empty, and null entries are skipped. The returned list
        // can therefore be shorter than the page the server sent.
        List<ZfHouseVo> list = vo.getResults() == null ? new ArrayList<ZfHouseVo>() : vo.getResults();
        List<ZfHouseItemNormalVM> vmList = new ArrayList<>();
        for (ZfHouseVo house : list) {
            if (house == null) {
                continue;
            }
            // A listing with no rent status is treated as status 1, the same status the search
            // filters on.
            ZfHouseItemNormalVM itemNormalVM = new ZfHouseItemNormalVM(house.getRentStatus() == null ? 1 : house.getRentStatus());
            itemNormalVM.parseEntity(house);
            itemNormalVM.setOnItemClickListener(onItemClickListener);
            vmList.add(itemNormalVM);
        }
        return vmList;
    }

    /**
     * Wraps every recommended cell into a single header view model, so the header adapter always
     * holds exactly one item. A null house list becomes an empty one.
     */
    private List<ZfHouseRentHeaderRecyclerVm> getZfHouseRentItemNormalVmData(RentRecommentHouseResponse vo) {
        List<CellEntity> list = vo.getHouses() == null ? new ArrayList<CellEntity>() : vo.getHouses();
        List<ZfHouseRentHeaderRecyclerVm> vmList = new ArrayList<>();
        ZfHouseRentHeaderRecyclerVm recyclerVm = new ZfHouseRentHeaderRecyclerVm();
        recyclerVm.setDatas(list);
        recyclerVm.setContext(getContext());
        vmList.add(recyclerVm);
        return vmList;
    }

    private EsfListEmptyVm createEmptyVm() {
        return EmptyViewModelHelper.createHouseHomePageEmptyVm(getActivity(), null);
    }

    /**
     * true re-sets emptyVm as the row's data. false, or a null emptyVm, hides the row by setting
     * its count to 0.
     */
    private void setEmptyListVisibility(boolean visibility) {
        if (emptyAdapter == null) {
            return;
        }
        if (visibility && emptyVm != null) {
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);
        }
    }

    /**
     * Both flags are cleared before any request starts, so a failure from an earlier round cannot
     * combine with this one. Unlike refreshData, this also shows the loading overlay and fetches
     * the recommended listings.
     */
    private void loadData() {
        refreshConfigError = false;
        refreshListError = false;
        loadingHelper.showLoading();
        loadHomePageIcon();
        loadZfHouseRentList();
        loadHouseList(true);
    }

    private void loadHomePageIcon() {
        RetrofitApiManager.getHomePageIconConfig(4, new EsfNetworkResponseListener<List<HomePageIconConfigVo>>() {
            @Override
            protected void onSucceeded(List<HomePageIconConfigVo> datas, int code, String msg) {
                // A null icon list is treated as empty. The grid is then cleared and auto-expand
                // stays on.
                datas = datas == null ? new ArrayList<HomePageIconConfigVo>() : datas;
                List<HomePageIconVm> iconVms = new ArrayList<>();
                for (HomePageIconConfigVo vo : datas) {
                    HomePageIconVm vm = new HomePageIconVm();
                    vm.parseEntity(vo);
                    iconVms.add(vm);
                }
                // Seven icons, for example, fill one row of five and a second row of two, so
                // auto-expand is turned off. At five or fewer, the single row stretches instead.
                if (iconVms.size() > 5) {
                    homePageLayoutHelper.setAutoExpand(false);
                } else {
                    homePageLayoutHelper.setAutoExpand(true);
                }
                // Only the first icon whose action contains the fenxiao marker is handled. The
                // introduction overlay appears only when the stored first-visit flag is unset, and
                // the flag is set immediately so it shows at most once.
                for (HomePageIconVm vm : iconVms) {
                    if (vm.getConfigVo().getAction() != null && vm.getConfigVo().getAction().contains("fdd-agent://esf/zf_fenxiao")) {
                        if (!AppSpManager.getInstance(getActivity()).getFirstInRentPage()) {
                            introductionDialog.setVisibility(View.VISIBLE);
                            AppSpManager.getInstance(getActivity()).setFirstInRentPage(true);
                        }
                        rentFenxiao = vm;
                        // Covers the case where the recommended response arrived before the icons.
                        // The reverse case is handled in loadZfHouseRentList.
                        if (recommentHouseResponse != null) {
                            vm.setH5SkipUrl(recommentHouseResponse.getH5SkipUrl());
                            vm.setSkipType(recommentHouseResponse.getSkipType());
                        }
                        break;
                    }
                }
                homePageIconAdapter.setData(iconVms);
            }

            @Override
            protected void onFailed(int code, String message) {
                // Sets only this request's flag. showLoadingErr shows the error page only if the
                // list request has failed too.
                refreshConfigError = true;
                showLoadingErr();
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    /**
     * The tip icon and the title open an introduction web page. "See all" logs an event and opens
     * the rental flow with the skip type and URL from the last recommended response.
     */
    View.OnClickListener rentTitleClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.iv_tip || v.getId() == R.id.tv_rent_title) {
                NewHouseAPIImpl.gotoWebviewPage(getContext(), "https://shimo.im/docs/e7pUatR1B8owAgau/", "租房分销产品介绍", true);
            } else if (v.getId() == R.id.tv_see_all) {
                RentEventLog.allOnEvent("分销房源_查看更多");
                NewHouseAPIImpl.gotoFddRent(getContext(), skipType, H5SkipUrl);
            }
        }
    };

    /**
     * Opens the rental list route with rentStatus 1, the same filter that searchRequest uses.
     */
    private View.OnClickListener onListTitleRightClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.tv_see_all) {
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_RentHouse_Rent_Click");
                ARouter.getInstance().build("/esf/page/esf_rent_house_list")
                        .withInt("rentStatus", 1)
                        .navigation();
            }
        }
    };

    /**
     * Refresh reloads icons and the first page; load-more requests the page index that the last
     * success advanced to.
     */
    private OnFddRefreshLoadMoreListener onFddRefreshLoadMoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            refreshData();
        }

        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            loadHouseList(false);
        }
    };

    private ZfHouseItemNormalVM.OnItemClickListener onItemClickListener = new ZfHouseItemNormalVM.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ZfHouseVo vo) {
            ARouter.getInstance().build("/esf/page/esf_rent_house_detail")
                    .withLong("rentId", vo.getRentId())
                    .navigation();
        }
    };

    /**
     * Handed to LoadingHelper in init. It runs the full loadData, including the recommended
     * request and the loading overlay.
     */
    private Runnable reloadData = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private void loadHouseList(final boolean isRefresh) {
        // Only one list request is in flight at a time. A newer call cancels the older one by the
        // stored tag.
        cancelHouseListRequest();
        // A refresh resets the index to 1 and uses the returned value. Load-more uses the current
        // index. For example, a refresh requests page 1 and its success advances the index to 2,
        // so the next load-more requests page 2.
        int pageIndex = isRefresh ? pagingHelper.setPageIndex(1) : pagingHelper.getPageIndex();
        searchRequest.setPageNo(pageIndex);
        requestListTag = RestfulNetworkManager.getInstance().loadZfHouseList(searchRequest,
                new UIDataListener<ZfHouseListVo>() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onResponse(ZfHouseListVo zfHouseListVo, String code, String msg) {
                        // This increment also runs for a failed refresh, because onFail routes
                        // that case here.
                        pagingHelper.pageIdnexIncrement();
                        zfHouseListVo = zfHouseListVo == null ? new ZfHouseListVo() : zfHouseListVo;
                        List<ZfHouseItemNormalVM> vmList = getZfHouseItemNormalVmData(zfHouseListVo);
                        // A refresh replaces the listings and a load-more appends to them. Either
                        // change fires the observer, which updates the empty row.
                        if (isRefresh) {
                            houseItemAdapter.setData(vmList);
                        } else {
                            houseItemAdapter.addData(vmList);
                        }
                        // The company-list title is set only on refresh and reuses the single view
                        // model.
                        if (isRefresh) {
                            if (homePageListTitleVm == null) {
                                homePageListTitleVm = new RentHouseTitleVm();
                            }
                            homePageListTitleVm.setTitleText("公司在租·推广获客");
                            homePageListTitleVm.setOnClickListener(onListTitleRightClickListener);
                            homePageListTitleAdapter.setSingleData(homePageListTitleVm);
                        }
                        loadingHelper.hide();
                        // More pages are assumed only if this page was full. With page size 20, 20
                        // rows allow load-more and 12 rows end it. Null entries skipped earlier
                        // count against the total.
                        mFragmentVm.onLoadDataFinish(true, vmList.size() >= pagingHelper.getPageSize());
                    }

                    @Override
                    public boolean onFail(ZfHouseListVo data, String errCode, String errMsg) {
                        // Rebuilt before onResponse runs, so the observer shows this error's empty
                        // state if the list ends up empty.
                        emptyVm = EmptyViewModelHelper.createHouseHomePageEmptyVm(getActivity(), errCode);
                        // A failed refresh is routed through onResponse so loading is hidden and
                        // paging completes as for an empty (or returned) result. A failed load-more
                        // keeps the page and load-more.
                        if (isRefresh) {
                            // data may be null, in which case onResponse substitutes an empty list
                            // and the listings are cleared.
                            onResponse(data, errCode, errMsg);
                        } else {
                            mFragmentVm.onLoadDataFinish(false, true);
                        }
                        //判断是否是特殊错误码, 不需要显示title 栏
                        for (String code : EmptyViewModelHelper.SPECIAL_ERROR_CODE) {
                            if (TextUtils.equals(code, errCode)) {
                                homePageListTitleAdapter.setSingleData(null);
                                return false;
                            }
                        }
                        // Any other error code restores the title view model. That view model is
                        // still null if no refresh has reached onResponse yet.
                        homePageListTitleAdapter.setSingleData(homePageListTitleVm);
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError volleyError) {
                        // The second argument mirrors onResponse's more-pages flag. It stays true
                        // after a failed load-more so the user can retry, and becomes false after
                        // a failed refresh.
                        mFragmentVm.onLoadDataFinish(false, !isRefresh);
                        if (!isRefresh) {
                            AndroidUtils.showMsg(getActivity(), "网络错误");
                        } else {
                            // A network failure on refresh hides the loading overlay. The error
                            // page appears only if the icon request has also failed; otherwise the
                            // screen keeps whatever it already showed.
                            refreshListError = true;
                            loadingHelper.hide();
                            showLoadingErr();
                        }
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {
                    }
                });
    }

    /**
     * Both failure callbacks call this method. Synchronizing on the fragment makes them check the
     * flags one at a time.
     */
    private synchronized void showLoadingErr() {
        //当配置请求和列表请求都失败的时候,显示loadingerr
        if (refreshConfigError && refreshListError) {
            loadingHelper.showLaderr();
        }
    }

    private void cancelHouseListRequest() {
        // Before the first request the tag is null, so nothing is cancelled.
        if (!TextUtils.isEmpty(requestListTag)) {
            RestfulNetworkManager.getInstance().cancelAll(requestListTag);
        }
    }

    /**
     * Skips the recommended request and the loading overlay, so the recommended header keeps the
     * data from the last loadData.
     */
    private void refreshData() {
        refreshConfigError = false;
        refreshListError = false;
        loadHomePageIcon();
        loadHouseList(true);
    }

    private void loadZfHouseRentList() {
        // Each call builds a new presenter attached to a new AgentRentView and AgentModel.
        AgentPresent present = new AgentPresent();
        present.attachVM(new AgentRentView(), new AgentModel());
        present.getRentRecommendList(new IRequestResult<RentRecommentHouseResponse>() {
            @Override
            public void onSuccess(RentRecommentHouseResponse rentRecommentHouseResponse) {
                // Only a response with at least one house counts as data. A null response or an
                // empty list takes the else branch.
                if (rentRecommentHouseResponse != null && rentRecommentHouseResponse.getHouses() != null && rentRecommentHouseResponse.getHouses().size() > 0) {
                    List<ZfHouseRentHeaderRecyclerVm> vmList = getZfHouseRentItemNormalVmData(rentRecommentHouseResponse);
                    houseRentItemAdapter.setData(vmList);
                    skipType = rentRecommentHouseResponse.getSkipType();
                    H5SkipUrl = rentRecommentHouseResponse.getH5SkipUrl();
                    recommentHouseResponse = rentRecommentHouseResponse;
                    // Covers the case where the icons arrived first. The icon callback covers the
                    // reverse order.
                    if (rentFenxiao != null) {
                        rentFenxiao.setSkipType(skipType);
                        rentFenxiao.setH5SkipUrl(H5SkipUrl);
                    }
                    if (homePageRentListTitleVm == null) {
                        homePageRentListTitleVm = new RentHouseTitleVm();
                        homePageRentListTitleVm.setOnClickListener(rentTitleClickListener);
                        homePageRentListTitleVm.setTitleText("分销房源·带看赚佣");
                        homePageRentListTitleVm.setTipVisiable(true);
                        homePageRentListTitleAdapter.setSingleData(homePageRentListTitleVm);
                    }
                } else {
                    // The header is cleared, but the title is cleared only if it was never
                    // created. Once shown, the title stays even when later results are empty or
                    // fail.
                    houseRentItemAdapter.setData(null);
                    if (homePageRentListTitleVm == null) {
                        homePageRentListTitleAdapter.setSingleData(null);
                    }
                }
            }

            @Override
            public void onFail(int resultCode, String errorMesg) {
                houseRentItemAdapter.setData(null);
                if (homePageRentListTitleVm == null) {
                    homePageRentListTitleAdapter.setSingleData(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Found in init. Shown once by the icon callback and hidden by tapping tv_3.
     */
    View introductionDialog;
    View tv_3;
    /**
     * Set by the icon callback to the first fenxiao icon. Recommended responses write skip data
     * into it.
     */
    HomePageIconVm rentFenxiao;

}
