/*
 * Shows a paged list of rental houses, with the title, search button and filter bar chosen by
 * pageType and rentStatus. Router extras are injected in onCreate, then init builds searchRequest,
 * the title bar and the filter bar, and calls loadData. Outside the ID mode, filter options are
 * fetched first, or a cached default is used. onRealFinished then copies the bar's selection into
 * searchRequest and loads page 1. Later refreshes and load-more calls share the single
 * searchRequest and pagingHelper through loadHouseList. The user's filter selections are cached
 * under a key built from pageType and rentStatus.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDataBindingActivity;
import com.prinonia.mobile.esfagent.base.BaseVLayoutPageVm;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCommonHouseListBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.helper.EsfCommonTitleBarHelper;
import com.prinonia.mobile.esfagent.helper.PagingHelper;
import com.prinonia.mobile.esfagent.house.helper.ListFilterCacheHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.helper.ZfAdapterHelper;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 出租房源列表页，包括暂缓、已租的房源列表，和小区的房源列表
 * 根据pageType差别显示，如果pageType = {@link #PAGETYPE_NORMAL} 就显示出租房源，上面有搜索按钮
 * 如果pageType = {@link #PAGETYPE_CELL} 上面显示传入的标题，没有搜索按钮
 * 如果pageType = {@link #PAGETYPE_RENTIDS} 隐藏筛选栏，直接请求房源列表
 * 如过rentStatus = 2 就显示暂缓房源列表
 * 如过rentStatus = 3 就显示已租房源列表
 * 否则，就显示出租房源列表
 */

@Route(path = "/esf/page/esf_rent_house_list")
public class ZfCommonHouseListActivity extends BaseDataBindingActivity<BaseVLayoutPageVm> {
    /**
     * These are the three values of pageType that init and loadData branch on.
     */
    public static final int PAGETYPE_NORMAL = 1;
    public static final int PAGETYPE_CELL = 2;
    public static final int PAGETYPE_RENTIDS = 3;

    /**
     * The initializer value 1 (normal) survives injection when the "pageType" extra is missing.
     */
    @Autowired
    int pageType = 1;

    /**
     * When the "searchVo" extra is present, initSearchRequest takes rentStatus, saleStatus,
     * onlySelf and onlyCancelPop from this object instead of from the separate extras.
     */
    @Autowired(name = "searchVo")
    ZfHouseSearchRequest searchRequest;

    @Autowired(name = "rentStatus")
    int rentStatus;

    @Autowired
    int saleStatus;

    @Autowired
    int onlySelf;

    @Autowired
    int onlyCancelPop;

    /**
     * The title is shown only when pageType is not PAGETYPE_NORMAL.
     */
    @Autowired
    String title = "房源列表";

    private ZfActivityCommonHouseListBinding binding;
    private EsfCommonTitleBarHelper titleBarHelper;
    private EsfFilterBar filterBar;

    /**
     * This holds the tag of the latest list request, which cancelHouseListRequest uses to drop
     * that request before a new one starts.
     */
    private String loadZfHouseListTag;
    private PagingHelper pagingHelper;
    private LoadingHelper loadingHelper;
    private DataBindingSubAdapter<ZfHouseItemNormalVM> houseItemAdapter;
    private SingleViewAdapter emptyAdapter;
    private EsfListEmptyVm emptyVm;

    /**
     * This holds the user's selected filters for the current cache key. They are reapplied as
     * default selections whenever filter options arrive.
     */
    private List<EsfSearchFilterVo> houseFilterCache;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_common_house_list;
    }

    @Override
    protected int getBRId() {
        return BR.viewModel;
    }

    @Override
    protected BaseVLayoutPageVm getActivityViewModel(ViewDataBinding dataBinding) {
        // The binding is kept because init later reads the title bar and filter bar from it.
        binding = (ZfActivityCommonHouseListBinding) dataBinding;
        // House items are added before the empty-view adapter, so the empty view is laid out after
        // the list.
        return new BaseVLayoutPageVm(binding.recyclerLayout.refreshLayout)
                .setOnFddRefreshLoadmoreListener(onFddRefreshLoadMoreListener)
                .addOnScrollListener(onScrollListener)
                .addAdapter(initRentHouseItemAdapter())
                .addAdapter(initEmptyItemAdapter());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the routed fields are already set for any
        // base-class setup that follows.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Paging starts at page 1 with 20 items per page. initSearchRequest copies this page size
        // into the request.
        pagingHelper = new PagingHelper(1, 20);
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, reloadData);

        // This call must come after pagingHelper is created, because it reads the page size.
        initSearchRequest();

        titleBarHelper = new EsfCommonTitleBarHelper(binding.titleBar);
        //设置标题
        if (pageType == PAGETYPE_NORMAL) {
            // rentStatus may already have been replaced by the value inside a passed "searchVo".
            if (rentStatus == 2) {
                titleBarHelper.setTitle("暂缓房源");
            } else if (rentStatus == 3) {
                titleBarHelper.setTitle("已租房源");
            } else {
                titleBarHelper.setTitle("出租房源");
            }
        } else {
            titleBarHelper.setTitle(title);
        }

        //初始化筛选条件
        filterBar = binding.filterBar;
        filterBar.hideEverything();
        filterBar.setListener(onFilterDataChangedListener);

        if (pageType == PAGETYPE_NORMAL) {
            titleBarHelper.setRightImage1(R.mipmap.esf_icon_titlebar_search, onSearchClickListener);
            // The cached selection is restored under a key such as "zf_1_2" for pageType 1 and
            // rentStatus 2.
            houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(getFilterTypeString());
            if (houseFilterCache != null) {
                searchRequest.setFilters(EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache));
            }
        }

        //隐藏漏斗
        if (pageType == PAGETYPE_RENTIDS) {
            // Besides hiding the bar, this mode makes loadData skip the filter request entirely.
            filterBar.setVisibility(View.GONE);
        }

        loadData();
    }

    @NonNull
    private String getFilterTypeString() {
        // The key keeps filter caches separate per mode and status. For example, pageType 2 with
        // rentStatus 0 gives "zf_2_0".
        return "zf_" + pageType + "_" + rentStatus;
    }

    /**
     * Without a passed request, one is built from the injected fields. With one, the fields are
     * overwritten from it, so the title, cache key and analytics follow the passed request.
     */
    private void initSearchRequest() {
        if (searchRequest == null) {
            searchRequest = new ZfHouseSearchRequest();
            searchRequest.setPageSize(pagingHelper.getPageSize());
            searchRequest.setRentStatus(rentStatus);
            searchRequest.setSaleStatus(saleStatus);
            searchRequest.setOnlySelf(onlySelf);
            searchRequest.setOnlyCancelPop(onlyCancelPop);
        } else {
            // The page size is forced to the helper's value even for a passed request.
            searchRequest.setPageSize(pagingHelper.getPageSize());
            //以传递进来的搜索对象为准
            rentStatus = searchRequest.getRentStatus();
            saleStatus = searchRequest.getSaleStatus();
            onlySelf = searchRequest.getOnlySelf();
            onlyCancelPop = searchRequest.getOnlyCancelPop();
        }
    }

    private DelegateAdapter.Adapter initRentHouseItemAdapter() {
        houseItemAdapter = new DataBindingSubAdapter<>(getActivity(), new LinearLayoutHelper(), R.layout.zf_item_house_list_normal, BR.house);
        // On each full change notification, the empty view is shown only when the list holds 0
        // items.
        houseItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setEmptyListVisibility(houseItemAdapter.getItemCount() == 0);
            }
        });
        return houseItemAdapter;
    }

    private DelegateAdapter.Adapter initEmptyItemAdapter() {
        emptyAdapter = ZfAdapterHelper.createEmptyAdapter(this);
        emptyVm = createEmptyVm();
        emptyAdapter.setData(emptyVm);
        // The empty view starts hidden with a count of 0 until the list reports empty.
        emptyAdapter.setCount(0);
        return emptyAdapter;
    }

    private EsfListEmptyVm createEmptyVm() {
        return EmptyViewModelHelper.createHouseWholePageEmptyVm(this, null);
    }

    /**
     * When the view is visible, the current emptyVm is bound again, so a model rebuilt in onFail
     * is the one shown. When hidden, or when emptyVm is null, the count is set to 0.
     */
    private void setEmptyListVisibility(boolean visible) {
        if (emptyAdapter == null) {
            return;
        }
        if (visible && emptyVm != null) {
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);
        }
    }

    private void loadData() {
        loadingHelper.showLoading();
        //按ID请求时直接加载数据，否则先查询筛选项，再加载数据
        if (pageType == PAGETYPE_RENTIDS) {
            loadHouseList(true);
        } else {
            requestFilter(true);
        }
    }

    /**
     * 加载筛选项，失败时使用默认筛选项缓存
     */
    private void requestFilter(final boolean isRefreshList) {
        // The cached default options are read before the request, so the failure path can fall
        // back to them.
        final List<EsfSearchFilterVo> cacheFilters = ListFilterCacheHelper.getDefaultFilterCache(getFilterTypeString());
        // Filter options are requested with type 12 for cell pages and type 11 otherwise.
        RetrofitApiManager.getFilterData(pageType == PAGETYPE_CELL ? 12 : 11, new EsfNetworkResponseListener<List<EsfSearchFilterVo>>() {
            @Override
            protected void onSucceeded(List<EsfSearchFilterVo> esfFilter, int esfCode, String esfMsg) {
                setSearchFilterVo(esfFilter);
                // Fresh options become the default fallback for this cache key.
                ListFilterCacheHelper.setDefaultFilterCache(getFilterTypeString(), esfFilter);
                // With isRefreshList true, onRealFinished already loads page 1. The loadHouseList
                // below then cancels that request by its tag and starts another one.
                onRealFinished(isRefreshList);
                if (isRefreshList) {
                    loadHouseList(true);
                }
            }

            @Override
            protected void onFailed(int esfCode, String esfMsg) {
                // If no cached options exist, the bar stays hidden from init's hideEverything, but
                // onRealFinished still loads the list.
                showToast(esfMsg + "");
                if (cacheFilters != null) {
                    setSearchFilterVo(cacheFilters);
                }
                onRealFinished(isRefreshList);
            }

            @Override
            protected void onFinished() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void loadHouseList(final boolean isRefresh) {
        // Cancelling first means only the newest list request feeds the adapter.
        cancelHouseListRequest();
        if (isRefresh) {
            // A refresh restarts paging at page 1.
            searchRequest.setPageNo(pagingHelper.setPageIndex(1));
        } else {
            // Load-more uses the index that the previous response advanced.
            searchRequest.setPageNo(pagingHelper.getPageIndex());
        }
        loadZfHouseListTag = RestfulNetworkManager.getInstance().loadZfHouseList(searchRequest, new UIDataListener<ZfHouseListVo>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(ZfHouseListVo response, String code, String msg) {
                // The page index moves forward on every response, including a failed refresh, which
                // reuses this method. After the first refresh it is 2, so the next load-more asks
                // for page 2.
                pagingHelper.pageIdnexIncrement();

                // A null response is treated as an empty page, so a refresh clears the list and
                // shows the empty view.
                if (response == null) {
                    response = new ZfHouseListVo();
                }
                List<ZfHouseItemNormalVM> houseItemNormalVMList = getZfHouseItemNormalVmData(response);
                if (isRefresh) {
                    houseItemAdapter.setData(houseItemNormalVMList);
                    showToast(String.format(Locale.getDefault(), "为您找到%d套房源", response.getTotalRecord()));
                } else {
                    houseItemAdapter.addData(houseItemNormalVMList);
                }

                //加载完成，是否还有更多数据
                mActivityVm.onLoadDataFinish(true, houseItemNormalVMList.size() >= pagingHelper.getPageSize());

                //显示筛选条件数目
                if (pageType != PAGETYPE_RENTIDS && isRefresh) {
                    if (filterBar != null) {
                        int totalRecord = response.getTotalRecord();
                        // A total of 150 shows the "over 100" text, while 37 shows the exact
                        // count.
                        filterBar.changeConfirmButtonText(totalRecord > 100 ? "共有超过100套房源" : "共有" + totalRecord + "套房源");
                    }
                }

                loadingHelper.hide();
            }

            @Override
            public boolean onFail(ZfHouseListVo response, String code, String msg) {
                // The empty view is rebuilt with the server's message. On a refresh the normal
                // success path then runs with a possibly null response and clears the list, so the
                // empty view shows that message. A failed load-more keeps the page and load-more.
                emptyVm = EmptyViewModelHelper.createHouseWholePageEmptyVm(getActivity(), code);
                if (isRefresh) {
                    onResponse(response, code, msg);
                } else {
                    mActivityVm.onLoadDataFinish(false, true);
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                // A failed refresh reports no more data and shows the loading-error page, whose
                // retry runs reloadData. A failed load-more keeps load-more enabled and only shows
                // a toast.
                mActivityVm.onLoadDataFinish(false, !isRefresh);
                if (!isRefresh) {
                    showToast("网络错误");
                } else {
                    loadingHelper.showLaderr();
                }
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        });
    }

    /**
     * 筛选项回来了，或者使用了默认筛选项缓存，就会走到这里
     */
    protected void onRealFinished(boolean isRefreshList) {
        // The cached selection is compared with the bar's current one. searchRequest and the cache
        // are written only when the two differ, for example after setSearchFilterVo applied
        // defaults that changed the selection.
        List<EsfSearchFilterVo> houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(getFilterTypeString());
        String cacheFilterString;
        String selectFilterString;
        if (filterBar != null) {
            cacheFilterString = EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache);
            selectFilterString = EsfFilterEntityHelper.convertSelectedFilterToString(filterBar.getFilterData());//当前选中的
            if (!TextUtils.equals(cacheFilterString, selectFilterString)) {
                searchRequest.setFilters(selectFilterString);
                ListFilterCacheHelper.setHouseFilterCache(getFilterTypeString(), filterBar.getFilterData());
            }
        }

        // isRefreshList is false only when requestFilter is called that way, and then no list load
        // follows.
        if (isRefreshList) {
            loadHouseList(true);
        }
    }

    private List<ZfHouseItemNormalVM> getZfHouseItemNormalVmData(ZfHouseListVo response) {
        // Null results give an empty list, and null house entries are skipped below.
        List<ZfHouseVo> houseList = response.getResults() == null ? new ArrayList<ZfHouseVo>() : response.getResults();
        List<ZfHouseItemNormalVM> houseItemNormalVMList = new ArrayList<>();
        for (ZfHouseVo house : houseList) {
            if (house == null) {
                continue;
            }
            // Houses with no rentStatus are built as status 1.
            ZfHouseItemNormalVM houseItemNormalVM = new ZfHouseItemNormalVM(house.getRentStatus() == null ? 1 : house.getRentStatus().intValue()).parseEntity(house);
            houseItemNormalVM.setOnItemClickListener(onItemClickListener);
            houseItemNormalVMList.add(houseItemNormalVM);
        }
        return houseItemNormalVMList;
    }

    private void cancelHouseListRequest() {
        // An empty tag means no list request has been started yet.
        if (!TextUtils.isEmpty(loadZfHouseListTag)) {
            RestfulNetworkManager.getInstance().cancelAll(loadZfHouseListTag);
        }
    }

    /**
     * 设置筛选项
     */
    private void setSearchFilterVo(List<EsfSearchFilterVo> esfSearchFilterVoList) {
        if (filterBar == null) {
            return;
        }

        // The saved selections are set before updateData, so the new options open with the user's
        // previous choice.
        if (houseFilterCache != null) {
            filterBar.setDefaultSelections(houseFilterCache);
        }
        filterBar.updateData(esfSearchFilterVoList);
        filterBar.showFullBar(true);
    }

    private OnFddRefreshLoadMoreListener onFddRefreshLoadMoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshlayout) {
            loadHouseList(false);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshlayout) {
            loadHouseList(true);
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(-1) is false only at the top of the list. The full bar is shown
            // there and collapsed after scrolling down.
            if (!recyclerView.canScrollVertically(-1)) {
                filterBar.showFullBar(true);
            } else {
                filterBar.showFullBar(false);
            }
        }
    };

    private View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, String> kv = new HashMap<>();
            // rentStatus is reported as the event type, after any override from a passed searchVo.
            kv.put("type", String.valueOf(rentStatus));
            AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_RentHouse_Search_Commit", kv);

            // The current request is passed under the same "searchVo" key that this activity
            // reads, so the search page receives the active filters and statuses.
            ARouter.getInstance().build("/esf/page/esf_rent_house_search")
                    .withObject("searchVo", searchRequest)
                    .navigation();
        }
    };

    private EsfFilterBar.OnFilterDataChangedListener onFilterDataChangedListener = new EsfFilterBar.OnFilterDataChangedListener() {
        @Override
        public void onDataChanged(List<EsfSearchFilterVo> data, boolean filterCounter) {
            // A null selection is ignored in both the preview and the confirm case.
            if (data == null) {
                return;
            }

            String filterString ;
            // filterCounter true is a live count preview while choosing. False is the confirm
            // action.
            if (filterCounter) {
                // The request returned by removeUselessParam carries the draft filters and
                // countOnly 1, so only the total is fetched. For cell pages the cellIds are copied
                // over from the page's own request.
                ZfHouseSearchRequest searchRequest = ZfHouseSearchRequest.removeUselessParam(ZfCommonHouseListActivity.this.searchRequest);
                filterString = EsfFilterEntityHelper.convertSelectedFilterToString(data);
                searchRequest.setFilters(filterString);
                searchRequest.setCountOnly(1);
                if (pageType == PAGETYPE_CELL) {
                    searchRequest.setCellIds(ZfCommonHouseListActivity.this.searchRequest.getCellIds());
                }

                // No tag is kept for this count request, so cancelHouseListRequest never cancels
                // it.
                RestfulNetworkManager.getInstance().loadZfHouseList(searchRequest, new UIDataListener<ZfHouseListVo>() {

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onResponse(ZfHouseListVo response, String code, String msg) {
                        if (response == null) {
                            return;
                        }
                        int totalRecord = response.getTotalRecord();
                        filterBar.changeConfirmButtonText(totalRecord > 100 ? "共有超过100套房源" : "共有" + totalRecord + "套房源");
                    }

                    @Override
                    public boolean onFail(ZfHouseListVo response, String code, String msg) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {
                    }
                });
            } else {
                //确认
                ZfCommonHouseListActivity.this.houseFilterCache = data;
                filterString = EsfFilterEntityHelper.convertSelectedFilterToString(data);
                if (!TextUtils.equals(ZfCommonHouseListActivity.this.searchRequest.getFilters(), filterString)) {
                    ZfCommonHouseListActivity.this.searchRequest.setFilters(filterString);
                }
                mActivityVm.doRefresh();
                //筛选项缓存
                ListFilterCacheHelper.setHouseFilterCache(ZfCommonHouseListActivity.this.getFilterTypeString(), data);

                Map<String, String> kv = new HashMap<>();
                kv.put("filterlist", filterString == null ? "" : filterString);
                kv.put("type", String.valueOf(rentStatus));
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_RentHouseList_Filter_Commit", kv);
            }
        }
    };

    private ZfHouseItemNormalVM.OnItemClickListener onItemClickListener = new ZfHouseItemNormalVM.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ZfHouseVo house) {
            // The tapped house's rentId opens its detail page.
            ARouter.getInstance().build("/esf/page/esf_rent_house_detail")
                    .withLong("rentId", house.getRentId())
                    .navigation();
        }
    };

    /**
     * The retry from the loading-error page reruns the whole loadData, including the filter
     * request outside the ID mode.
     */
    private Runnable reloadData = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };
}
