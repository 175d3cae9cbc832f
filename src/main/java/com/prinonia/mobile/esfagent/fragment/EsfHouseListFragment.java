package com.prinonia.mobile.esfagent.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentHouseListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.HomePageIconConfigVo;
import com.prinonia.mobile.esfagent.event.UntreatedCountEvent;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.viewmodel.HomePageIconVm;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Instrumented
public class EsfHouseListFragment extends Fragment implements OnFddRefreshLoadMoreListener {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfHouseListFragment";

    public static final int PAGE_SIZE = 20;

    public static final int TYPE_GEOPONICS = 60; //庄园类型
    public static final int TYPE_COMPANY = 10;   //门店经营类型房源

    LoadingDataDialog loadingDialog;

    RecyclerView recyclerView;
    FddRefreshVLayoutManager vLayoutManager;
    EsfFragmentHouseListBinding binding;
    int pageNo = 1;
    EsfHouseSearchRequest searchRequest;
    LoadingHelper loadingHelper;
    SingleViewAdapter emptyAdapter;
    EsfListEmptyVm emptyVm;
    SingleViewAdapter titleAdapter;
    private DataBindingSubAdapter<HomePageIconVm> homePageIconAdapter;
    private GridLayoutHelper homePageLayoutHelper;
    DataBindingSubAdapter<EsfHouseItemNormalVM> houseItemNormalAdapter;

    //Houserequest的tag
    String requestHouseListTag;

    //【空对象观察者】【重要】 用于在刷新和下拉上拉时判断列表是否还有数据
    private final RecyclerView.AdapterDataObserver normalAdapterEmptyObserver = new RecyclerView.AdapterDataObserver() {
        // Only full-change notifications are handled here. Range inserts or removals do not
        // re-check whether the house list is empty.
        @Override
        public void onChanged() {
            setEmptyListVisibility(houseItemNormalAdapter.getItemCount() == 0);
        }
    };

    //房源点击事件
    private final View.OnClickListener onNormalItemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Only views tagged with a HouseDetailVo open the detail page. Clicks on views without
            // that tag do nothing.
            if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                HouseDetailVo houseDetailVo = ((HouseDetailVo) v.getTag(R.raw.tag_0));

                //房源详情
                startActivity(new Intent(getActivity(), EsfFinalHouseDetailActivity.class)
                        .putExtra("houseId", houseDetailVo.getHouseId()));
            }
        }
    };

    //重新加载
    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            //首页加载时显示loading
            if (pageNo < 2) {
                loadingHelper.showLoading();
            }
            loadHouseList(true);
        }
    };
    private Call configIconCall;
    private Call untreatedCountCall;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here. The empty and title adapters must exist before initRecyclerView adds
        // them to the layout manager. initParams must create searchRequest and loadingHelper
        // before loadHouseList uses them.
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);

        initEmptyAdapter();
        initTitleAdapter();
        initRecyclerView();
        initParams();

        loadHouseList(true);
        loadHomePageIcon();
        loadUntreatedCount();

    }


    /**
     * The home config is refreshed only when the fragment is not hidden.
     */
    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();

        //未隐藏时刷新首页配置
        refreshHomeConfig(!isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can run before onViewCreated. refreshHomeConfig relies on its binding
        // check for that case.
        refreshHomeConfig(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);

        refreshHomeConfig(!hidden);
    }

    /**
     * This does nothing until the view is bound and the first icon request has been issued. Any
     * visibility callback before onViewCreated is ignored.
     */
    private synchronized void refreshHomeConfig(boolean userVisible) {
        if (userVisible && binding != null && (configIconCall != null)) {
            loadHomePageIcon();
            loadUntreatedCount();
        }
    }

    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);

        initHouseNormalAdapter();

        // The order of addAdapter sets the vertical order: icon grid, title, house list, then the
        // empty view at the bottom.
        vLayoutManager.addAdapter(initHomePageIconAdapter());
        vLayoutManager.addAdapter(titleAdapter);
        vLayoutManager.addAdapter(houseItemNormalAdapter);

        // The observer must be registered before any data arrives. Otherwise the first list update
        // would not toggle the empty view.
        houseItemNormalAdapter.registerAdapterDataObserver(normalAdapterEmptyObserver);

        //空列表
        emptyVm = createEmptyVm();
        emptyAdapter.setData(emptyVm);
        // The empty view starts with zero rows, so nothing shows before the first response.
        emptyAdapter.setCount(0);
        vLayoutManager.addAdapter(emptyAdapter);
    }

    private DelegateAdapter.Adapter initHomePageIconAdapter() {
        // This is a 4-column icon grid with a white background and 20dp of bottom padding.
        homePageLayoutHelper = new GridLayoutHelper(4);
        homePageLayoutHelper.setAutoExpand(true);
        homePageLayoutHelper.setBgColor(0xffffffff);
        homePageLayoutHelper.setPaddingBottom(AndroidUtils.dip2px(getActivity(), 20));
        homePageIconAdapter = new DataBindingSubAdapter<>(getActivity()
                , homePageLayoutHelper, R.layout.layout_widget_home_page_icon, BR.viewModel);

        return homePageIconAdapter;
    }

    private void loadHomePageIcon() {
        // An executed earlier request is cancelled, so only the latest config response fills the
        // grid.
        if(configIconCall!=null && configIconCall.isExecuted()){
            configIconCall.cancel();
        }
        configIconCall = RetrofitApiManager.getHomePageIconConfig(1l, new EsfNetworkResponseListener<List<HomePageIconConfigVo>>() {
                    @Override
                    protected void onSucceeded(List<HomePageIconConfigVo> homePageIconConfigs, int code, String message) {
                        // A null list clears the grid instead of leaving stale icons.
                        if (homePageIconConfigs == null) {
                            homePageIconConfigs = new ArrayList<>();
                        }
                        List<HomePageIconVm> data = new ArrayList<>();
                        for (HomePageIconConfigVo homePageIconConfig : homePageIconConfigs) {
                            data.add(new HomePageIconVm().parseEntity(homePageIconConfig));
                        }
                        // Up to 4 icons fit in one row and may auto-expand across it. From 5 icons
                        // on, auto-expand is off, so the wrapped second row keeps the column
                        // widths. For example, 3 icons stretch over the row, while 6 icons show 4
                        // and then 2.
                        if (data.size() > 4) {
                            homePageLayoutHelper.setAutoExpand(false);
                        } else {
                            homePageLayoutHelper.setAutoExpand(true);
                        }
                        homePageIconAdapter.setData(data);
                    }

                    @Override
                    protected void onFailed(int code, String message) {

                    }

                    @Override
                    protected void onFinished() {

                    }
                }
        );
    }

    private void loadUntreatedCount() {
        // A newer badge request replaces an executed earlier one.
        if(untreatedCountCall!=null && untreatedCountCall.isExecuted()){
            untreatedCountCall.cancel();
        }

        untreatedCountCall = RetrofitApiManager.getRedDot(1l, new EsfNetworkResponseListener<Integer>() {
                    @Override
                    protected void onSucceeded(Integer count, int code, String message) {
                        // A null count is posted as 0, so subscribers always receive a number.
                        if (count == null) {
                            count = 0;
                        }
                        //发送未处理数量事件
                        EventBus.getDefault().post(new UntreatedCountEvent(UntreatedCountEvent.TYPE_HOUSE, count));
                    }

                    @Override
                    protected void onFailed(int code, String message) {

                    }

                    @Override
                    protected void onFinished() {

                    }
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.esf_fragment_house_list, container, false);
    }

    @Override
    public void onLoadMore(FddRefreshLayout refreshLayout) {
        loadHouseList(false);
    }

    @Override
    public void onRefresh(FddRefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 of the list and re-fetches both the icons and the badge
        // count.
        loadHouseList(true);
        loadHomePageIcon();
        loadUntreatedCount();
    }

    private void initHouseNormalAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        houseItemNormalAdapter = new DataBindingSubAdapter<>(getActivity(), layoutHelper, R.layout.esf_item_house_list_normal, BR.house);
    }

    private EsfListEmptyVm createEmptyVm() {
        return EmptyViewModelHelper.createHouseHomePageEmptyVm(getActivity(), null);
    }

    private synchronized void loadHouseList(final boolean refresh) {
        // A refresh restarts paging at 1. Load-more sends whatever page the last response advanced
        // to.
        if (refresh) {
            searchRequest.setPageNo(1);
        }
        //根据是否虚拟门店选择房源类型
        int houseType;
        // A virtual store requests TYPE_COMPANY houses and also sets apSaleStatus to 1 on the
        // shared request. That value stays on searchRequest for later pages. Other stores request
        // TYPE_GEOPONICS.
        if (NewHouseAPIImpl.getVirtualStore()) {
            searchRequest.setApSaleStatus(1);
            houseType = TYPE_COMPANY;
        } else {
            houseType = TYPE_GEOPONICS;
        }

        requestHouseListTag = RestfulNetworkManager.getInstance().loadHouseList(houseType, searchRequest,
                new UIDataListener<EsfHouseListVo>() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onResponse(EsfHouseListVo result, String status, String msgInfo) {
                        if (binding == null) {
                            return;
                        }
                        // A null result becomes an empty EsfHouseListVo, so the title and paging
                        // code below can read it without null checks.
                        if (result == null) {
                            result = new EsfHouseListVo();
                        }
                        //非虚拟门店时检查用户设置以决定空页面
                        if (!NewHouseAPIImpl.getVirtualStore()) {
                            // Only a success status checks the user's setting. That check may swap
                            // the empty view for its "not set" variant.
                            if (TextUtils.equals(status, "00000")) { //请求成功
                                requestUserProfile();
                            }

                            titleAdapter.setData("精耕房源(" + result.getTotalRecord() + "套)");
                        } else {
                            titleAdapter.setData("我的房源(" + result.getTotalRecord() + "套)");
                        }

                        // The page number advances after every response, including one routed here
                        // from onFail. The next load-more then asks for the following page.
                        searchRequest.setPageNo(searchRequest.getPageNo() + 1);

                        List<EsfFinalHouseDetailVo> list;
                        if (result.getResults() == null) {
                            list = new ArrayList<>();
                        } else {
                            list = result.getResults();
                        }
                        int size = list.size();
                        notifyNormalData(refresh, list);

                        //加载数据完成，是否还有更多
                        vLayoutManager.onLoadDataFinish(true, size >= result.getPageSize());
                        loadingHelper.hide();
                    }

                    @Override
                    public boolean onFail(EsfHouseListVo result, String status, String msgInfo) {
                        if (binding == null) {
                            return false;
                        }
                        // The list, title and paging are handled as a normal response first. The
                        // status-specific empty view is set afterwards, so it replaces whatever
                        // that update put in place.
                        onResponse(result, status, msgInfo);
                        emptyVm = EmptyViewModelHelper.createHouseHomePageEmptyVm(getActivity(), status);
                        emptyAdapter.setData(emptyVm);
                        //特殊错误码时隐藏标题
                        for (String specialCode : EmptyViewModelHelper.SPECIAL_ERROR_CODE) {
                            if (TextUtils.equals(specialCode, status)) {
                                titleAdapter.setData(null);
                                break;
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        if (binding == null) {
                            return false;
                        }
                        // After a load-more error, hasMore stays true so the user can retry
                        // paging. After a refresh error, paging stops and a retry page runs
                        // reloadHouseListRunnable instead.
                        vLayoutManager.onLoadDataFinish(false, !refresh);
                        if (!refresh) {
                            AndroidUtils.showMsg(getActivity(), "网络错误");
                        } else {
                            loadingHelper.update(reloadHouseListRunnable);
                            loadingHelper.showLaderr();
                        }
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // The dialog is hidden whether or not the result came from cache.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                    }
                });
    }


    private void requestUserProfile() {

        RetrofitApiManager.getUserFocusCell(new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onSucceeded(Boolean result, int code, String message) {
                // A null result is treated the same as false.
                if (result == null || !result) {
                    emptyVm = EmptyViewModelHelper.createHouseListNoSetVm(80, 300);
                    emptyAdapter.setData(emptyVm);
                }
            }

            @Override
            protected void onFailed(int code, String message) {

            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void initParams() {
        if (searchRequest == null) {
            searchRequest = new EsfHouseSearchRequest();
        }
        // The request starts at the pageNo field and fixes the page size at PAGE_SIZE (20).
        searchRequest.setPageNo(pageNo);
        searchRequest.setPageSize(PAGE_SIZE);

        loadingHelper = new LoadingHelper(getChildFragmentManager(), R.id.fl_loading, null);

        loadingDialog = new LoadingDataDialog(getActivity(), "正在加载..");

        emptyAdapter.setData(createEmptyVm());
        emptyAdapter.setCount(0);
    }

    public void initEmptyAdapter() {
        emptyAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_view_empty_new) {
            @Override
            public void bindData(final View view, Object data, int position) {
                // Binding happens only for an EsfListEmptyVm. Other data leaves the view unbound.
                if (data != null && data instanceof EsfListEmptyVm) {
                    EsfViewEmptyNewBinding emptyNewBinding = DataBindingUtil.bind(view);
                    emptyNewBinding.setEmpty((EsfListEmptyVm) data);
                }
            }
        };
    }

    public void initTitleAdapter() {
        titleAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_view_only_text) {
            @Override
            public void bindData(View view, Object data, int position) {
                // Null or non-String data leaves the title row unbound. This is how special error
                // codes hide it.
                if (data != null && data instanceof String) {
                    ((TextView) view.findViewById(R.id.tv_title)).setText((String) data);
                    // The "all" entry shows only for virtual stores. It always opens the common
                    // list with TYPE_COMPANY.
                    if (!NewHouseAPIImpl.getVirtualStore()) {
                        ((TextView) view.findViewById(R.id.tv_all)).setVisibility(View.GONE);
                    } else {
                        ((TextView) view.findViewById(R.id.tv_all)).setVisibility(View.VISIBLE);
                    }
                    ((TextView) view.findViewById(R.id.tv_all)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            //跳转房源列表
                            ARouter.getInstance()
                                    .build("/esf/page/esf_common_house_list")
                                    .withInt("houseType", TYPE_COMPANY)
                                    .navigation();
                        }
                    });
                }
            }
        };
    }

    private void notifyNormalData(boolean isRefresh, List<EsfFinalHouseDetailVo> houses) {
        List<EsfHouseItemNormalVM> vmList = new ArrayList<>();
        for (EsfFinalHouseDetailVo house : houses) {
            EsfHouseItemNormalVM vm = createHouseItemNormalVm(house);
            vmList.add(vm);
        }

        // A refresh replaces the list; load-more appends to it.
        if (isRefresh) {
            houseItemNormalAdapter.setData(vmList);
        } else {
            houseItemNormalAdapter.addData(vmList);
        }
    }

    private EsfHouseItemNormalVM createHouseItemNormalVm(EsfFinalHouseDetailVo data) {
        // The house type follows the same virtual-store rule as loadHouseList. It is evaluated
        // when each item is built.
        int houseType = !NewHouseAPIImpl.getVirtualStore() ? TYPE_GEOPONICS : TYPE_COMPANY;
        EsfHouseItemNormalVM vm = new EsfHouseItemNormalVM(houseType);
        vm.parseFromEntity(data);
        vm.setOnItemClickListener(onNormalItemClickListener);
        return vm;
    }

    public static EsfHouseListFragment newInstance() {
        return new EsfHouseListFragment();
    }

    private void setEmptyListVisibility(boolean visibility) {
        if (emptyAdapter == null) {
            return;
        }
        // An empty list rebuilds the default empty view model. This overwrites any profile- or
        // status-specific model set earlier. A non-empty list hides the empty view with zero rows.
        if (visibility && emptyVm != null) {
            emptyVm = createEmptyVm();
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onDestroyView() {
        if (configIconCall != null) {
            configIconCall.cancel();
        }
        if (untreatedCountCall != null) {
            untreatedCountCall.cancel();
        }
        binding = null;
        super.onDestroyView();
    }
}
