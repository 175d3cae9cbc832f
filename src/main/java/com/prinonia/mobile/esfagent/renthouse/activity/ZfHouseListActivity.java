/*
 * Shows a paged rental house list in three status tabs, with a filter bar, pull to refresh and
 * load more. initViews injects the route extras and binds the layout; afterViews builds the shared
 * search request, sets up the views, then loads the filter options and after them the first page.
 * Each tab keeps its own row cache, page counter, has-more flag and need-loading flag, so
 * switching back to a tab can show its cache without a request. Every list load goes through
 * loadHouseList, which cancels the previous list request and reuses one searchRequest. A response
 * fills the cache of the tab it asked for, but it changes the adapter only while that tab is still
 * shown.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHouseListBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.house.helper.ListFilterCacheHelper;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseListActivityVm;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/esf/page/esf_rent_house_list_old")
public class ZfHouseListActivity extends BaseActivity {


    /**
     * 列表类型
     */
    public static final int LIST_YTPE_RENTING = 1;
    /**
     * These values, together with LIST_YTPE_RENTING, are stored in type and sent unchanged as the
     * request's rent status.
     */
    public static final int LIST_YTPE_WAITRENT = 2;
    public static final int LIST_YTPE_RENTED = 3;


    /**
     * 页面类型
     */
    public static final int PAGE_TYPE_NORMAL = 1;
    /**
     * This page type hides the tabs, adds a search icon to the title bar and sends sale status 2
     * with every list request.
     */
    public static final int PAGE_TYPE_PROMOTE_OTHER = 2;


    /**
     * This is the page size sent with each request, and also the threshold for load more: a page
     * with fewer rows ends load more for its tab.
     */
    public static final int PAGE_SIZE = 20;


    /**
     * This prefix is joined with pageType to build the filter cache keys, for example
     * "zf_house_list_1" on the normal page, so each page type keeps its own filter selections.
     */
    private final String ZF_FILTER_TYPE = "zf_house_list_";


    private ZfActivityHouseListBinding binding;
    private ZfHouseListActivityVm viewModel;
    private LoadingHelper loadingHelper;
    private LoadingDataDialog loadingDialog;

    private FddRefreshVLayoutManager refreshVLayoutManager;
    private EsfFilterBar filterBar;
    private RecyclerView recyclerView;
    /**
     * This adapter holds only the rows of the tab that is shown now; the per-tab lists below keep
     * the rows of every tab.
     */
    private DataBindingSubAdapter<ZfHouseItemNormalVM> houseItemAdapter;

    /**
     * A single placeholder row that is shown when the list adapter is empty; a count of 0 hides
     * it.
     */
    SingleViewAdapter emptyAdapter;
    EsfHouseListEmptyVm emptyVm;

    /**
     * The tag returned by the last list request, used by cancelHouseListRequest. It stays null
     * until the first load.
     */
    private String loadZfHouseListTag;

    /**
     * A single request shared by all tabs, so the filters apply to every tab; loadHouseList
     * overwrites its page number and rent status on each call.
     */
    private ZfHouseSearchRequest searchRequest;

    /**
     * The rows loaded so far for each tab, filled by saveListCache. A tab switch shows these rows
     * instead of reloading.
     */
    final List<ZfHouseItemNormalVM> rentingListDatas = new ArrayList<>();
    final List<ZfHouseItemNormalVM> rentedListDatas = new ArrayList<>();
    final List<ZfHouseItemNormalVM> waitRentListDatas = new ArrayList<>();

    /**
     * The next page to ask for in each tab. A refresh resets it to 1 and each successful response
     * adds one.
     */
    int pageRenting = 1;
    int pageRented = 1;
    int pageWaitrent = 1;

    /**
     * When true, that tab's cache is missing or stale, so switching to it reloads. saveListCache
     * clears the flag after a success, and a filter change sets it for the tabs not shown.
     */
    boolean isNeedLoadingRenting = true;
    boolean isNeedLoadingRented = true;
    boolean isNeedLoadingWaitRent = true;

    /**
     * The has-more state of each tab's last page, restored when switching to that tab.
     */
    boolean hasMoreRenting = false;
    boolean hasMoreRented = false;
    boolean hasMoreWaitRent = false;

    /**
     * The selected filters: read from the cache in initParams, replaced when a filter is
     * confirmed, and given to the filter bar as its default selections.
     */
    List<EsfSearchFilterVo> houseFilterCache;


    /**
     * The tab that is shown now. It is filled from the "type" extra and changed by tab clicks.
     */
    @Autowired
    int type = LIST_YTPE_RENTING;

    @Autowired(name = "page_type")
    int pageType = PAGE_TYPE_NORMAL;


    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_house_list;
    }

    @Override
    public void initViews() {
        // This must run first, because every later step reads type and pageType from the extras it
        // injects.
        ARouter.getInstance().inject(this);

        binding = DataBindingUtil.bind(getContentView());

        viewModel = new ZfHouseListActivityVm();
        binding.setViewModel(viewModel);
    }


    @Override
    public void afterViews() {
        // Order matters: initParams creates searchRequest, initRecyclerView creates
        // refreshVLayoutManager, and initOtherView creates loadingHelper, loadingDialog and
        // filterBar, all before loadData uses them.
        initParams();
        initTitleBar();
        initRecyclerView();
        initOtherView();
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelHouseListRequest();
        if (filterBar != null) {
            filterBar.onDestroy();
        }
    }

    /**
     * A null or empty tag means nothing has been requested yet, so there is nothing to cancel.
     */
    private void cancelHouseListRequest() {
        if (!TextUtils.isEmpty(loadZfHouseListTag)) {
            RestfulNetworkManager.getInstance().cancelAll(loadZfHouseListTag);
        }
    }

    /**
     * An existing request is kept. The page number set here is always overwritten by
     * loadHouseList. If the cache holds no filters for this page type, the filters stay unset.
     */
    private void initParams() {
        if (searchRequest == null) {
            searchRequest = new ZfHouseSearchRequest();
        }

        searchRequest.setPageNo(pageRenting);
        searchRequest.setPageSize(PAGE_SIZE);

        houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(ZF_FILTER_TYPE + pageType);
        if (houseFilterCache != null) {
            searchRequest.setFilters(EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache));
        }
    }


    private void initTitleBar() {
        // A pageType other than the two known values leaves the title unset.
        if (pageType == PAGE_TYPE_NORMAL) {
            binding.titleBar.setTitle("查房源");
        } else if (pageType == PAGE_TYPE_PROMOTE_OTHER) {
            binding.titleBar.setTitle("推广其他房源");
        }
        binding.titleBar.setLeftClickListener(onBackClickListener);
        if (pageType == PAGE_TYPE_PROMOTE_OTHER) {
            binding.titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_search, onSearchClickListener);
        }
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    /**
     * The search page gets the current searchRequest object, with its filters, page number and
     * statuses.
     */
    private View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ARouter.getInstance()
                    .build("/esf/page/esf_rent_house_search")
                    .withObject("searchVo", searchRequest)
                    .navigation();
        }
    };


    /**
     * The list adapter is added before the empty adapter, so the placeholder row comes after the
     * house rows.
     */
    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        recyclerView.addOnScrollListener(onScrollListener);
        initListAdapter();
        initEmptyAdapter();
    }

    private void initEmptyAdapter() {
        // bindData ignores any data that is not an EsfHouseListEmptyVm.
        emptyAdapter = new SingleViewAdapter(this, new LinearLayoutHelper(), R.layout.esf_view_list_empty_house) {
            @Override
            public void bindData(View root, Object data, int position) {
                if (data == null || !(data instanceof EsfHouseListEmptyVm)) {
                    return;
                }
                EsfViewListEmptyHouseBinding binding = DataBindingUtil.bind(root);
                binding.setEmpty((EsfHouseListEmptyVm) data);
            }
        };
        emptyAdapter.setData(createEmptyVm());
        // The placeholder starts hidden; setEmptyListVisibility shows it again by giving it fresh
        // data.
        emptyAdapter.setCount(0);
        refreshVLayoutManager.addAdapter(emptyAdapter);
    }

    /**
     * Each call replaces the emptyVm field with a new view model.
     */
    private EsfHouseListEmptyVm createEmptyVm() {
        emptyVm = new EsfHouseListEmptyVm();
        emptyVm.setImageRes(R.drawable.esf_no_search_house2);
        emptyVm.setText("暂无相关房源~");
        emptyVm.setOperateVisible(false);
        return emptyVm;
    }

    private void initOtherView() {
        // loadingHelper shows the full-page loading and error states in fl_loading, while
        // loadingDialog covers reloads started by a tab switch.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
        loadingDialog = new LoadingDataDialog(this, "正在加载..");

        viewModel.setOnTabClickListener(onTabClickListener);

        filterBar = binding.filterBar;
        // The filter bar stays hidden until setSearchFilterVo fills it with options.
        filterBar.hideEverything();
        filterBar.setListener(onFilterDataChangedListener);

        // The tabs are hidden on the promote page, so type keeps its injected value there.
        if (pageType == PAGE_TYPE_PROMOTE_OTHER) {
            viewModel.setTabVisible(false);
        } else {
            viewModel.setTabVisible(true);
        }
    }


    private void initListAdapter() {
        houseItemAdapter = new DataBindingSubAdapter<>(this, new LinearLayoutHelper(), R.layout.zf_item_house_list_normal, BR.house);
        houseItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only whole-set change notifications toggle the placeholder. Item-range notifications
            // do not reach onChanged, because its other callbacks are not overridden.
            @Override
            public void onChanged() {
                setEmptyListVisibility(houseItemAdapter.getItemCount() == 0);
            }
        });
        refreshVLayoutManager.addAdapter(houseItemAdapter);
    }


    /**
     * The list is not requested here. requestFilter calls onRealFinished on both success and
     * failure, so the first page always uses the filters reconciled there.
     */
    private void loadData() {
        loadingHelper.showLoading();
        requestFilter(true);
    }

    /**
     * The page number comes from listType, but the rent status comes from type, the tab shown now;
     * every caller passes type as listType.
     */
    private void loadHouseList(final boolean isRefresh, final int listType) {
        cancelHouseListRequest();
        searchRequest.setPageNo(getPageNo(isRefresh, listType));
        searchRequest.setRentStatus(type);
        if (pageType == PAGE_TYPE_PROMOTE_OTHER) {
            searchRequest.setSaleStatus(2);
        }
        // The tag is kept so that the next load or onDestroy can cancel this request.
        loadZfHouseListTag = RestfulNetworkManager.getInstance().loadZfHouseList(searchRequest, new UIDataListener<ZfHouseListVo>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onFinished(boolean success) {

            }

            @Override
            public void onResponse(ZfHouseListVo entiry, String code, String msg) {
                // A null response is treated as an empty page: a refresh then clears the tab,
                // has-more becomes false (0 rows is under 20), and the toast reports the total of
                // an empty result.
                if (entiry == null) {
                    entiry = new ZfHouseListVo();
                }
                List<ZfHouseItemNormalVM> list = getZfHouseItemNormalVmData(entiry, listType);
                // Order matters. The has-more flag is taken from this page's size before the
                // adapter changes. The tab cache is updated before the adapter, which takes the
                // rows only while their tab is still shown. The page counter moves only after
                // success, so a failed load-more asks for the same page again. For example, a
                // refresh asks for page 1 and success sets the counter to 2.
                refreshSuccessLoadingUI(list.size(), listType);
                saveListCache(list, listType, isRefresh);
                if (listType == type) {
                    refreshList(list, isRefresh);
                }
                countPageNo(listType);
                toastLoadHouseNum(entiry.getTotalRecord());

                // The label is capped: a total of 150 gives the over-100 text, while exactly 100
                // still shows the count.
                if (isRefresh && filterBar != null) {
                    int totalRecord = entiry.getTotalRecord();
                    filterBar.changeConfirmButtonText(totalRecord > 100 ? "共有超过100套房源" : "共有" + totalRecord + "套房源");
                }
            }

            @Override
            public boolean onFail(ZfHouseListVo entity, String code, String message) {
                showToast(message);
                // A failed refresh shows the error page, whose retry reloads the current tab. A
                // failed load-more keeps the page and load-more.
                if (isRefresh) {
                    refreshFailLoadingUI(true, message);
                } else {
                    refreshVLayoutManager.onLoadDataFinish(false, true);
                }
                return false;
            }

            // A network error on refresh shows the error page with retry; on load more it only
            // toasts the message.
            @Override
            public boolean onError(VolleyError error) {
                refreshFailLoadingUI(isRefresh, "网络错误");
                return false;
            }
        });
    }


    /**
     * The default options are read from the cache before the call, so they can serve as a
     * fallback. On success, fresh options replace that cache. On failure, the cached options are
     * used if there are any. Both paths then call onRealFinished.
     */
    private void requestFilter(final boolean isRefreshList) {
        final List<EsfSearchFilterVo> cacheList = ListFilterCacheHelper.getDefaultFilterCache(ZF_FILTER_TYPE + pageType);
        RetrofitApiManager.getFilterData(11, new EsfNetworkResponseListener<List<EsfSearchFilterVo>>() {
            @Override
            protected void onSucceeded(List<EsfSearchFilterVo> result, int code, String message) {
                setSearchFilterVo(result);
                ListFilterCacheHelper.setDefaultFilterCache(ZF_FILTER_TYPE + pageType, result);
                onRealFinished(isRefreshList);
            }

            @Override
            protected void onFailed(int code, String message) {
                Toast toast = Toast.makeText(ZfHouseListActivity.this.getBaseContext(), message, Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                if (cacheList != null) {
                    setSearchFilterVo(cacheList);
                }
                onRealFinished(isRefreshList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    /**
     * Pull to refresh and load more both act on the tab that is shown now.
     */
    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {

        @Override
        public void onRefresh(FddRefreshLayout refreshlayout) {
            loadHouseList(true, type);
        }

        @Override
        public void onLoadMore(FddRefreshLayout refreshlayout) {
            loadHouseList(false, type);
        }
    };

    /**
     * A refresh resets the tab's counter to 1 and asks for page 1; load more asks for the counter
     * as it is. For example, after two successful renting pages pageRenting is 3, so load more
     * asks for page 3. An unknown listType uses the renting counter.
     */
    private int getPageNo(boolean isRefresh, int listType) {
        int pageNo = 1;
        switch (listType) {
            case LIST_YTPE_RENTING:
            default: {
                if (isRefresh) {
                    pageRenting = 1;
                    pageNo = 1;
                } else {
                    pageNo = pageRenting;
                }
                break;
            }
            case LIST_YTPE_WAITRENT: {
                if (isRefresh) {
                    pageWaitrent = 1;
                    pageNo = 1;
                } else {
                    pageNo = pageWaitrent;
                }
                break;
            }
            case LIST_YTPE_RENTED: {
                if (isRefresh) {
                    pageRented = 1;
                    pageNo = 1;
                } else {
                    pageNo = pageRented;
                }
                break;
            }
        }
        return pageNo;
    }

    /**
     * Null results give an empty list, and null entries are skipped, so the row count can fall
     * below the server's page. For example, 20 results with one null give 19 rows, which ends load
     * more.
     */
    private List<ZfHouseItemNormalVM> getZfHouseItemNormalVmData(ZfHouseListVo entity, int listType) {
        List<ZfHouseVo> resultList = entity.getResults() == null ? new ArrayList<ZfHouseVo>() : entity.getResults();
        List<ZfHouseItemNormalVM> resultVmList = new ArrayList<>();
        for (ZfHouseVo houseVo : resultList) {
            if (houseVo == null) {
                continue;
            }
            // Items are built with the tab they were asked for.
            ZfHouseItemNormalVM itemVm = new ZfHouseItemNormalVM(listType).parseEntity(houseVo);
            itemVm.setOnItemClickListener(onItemClickListener);
            resultVmList.add(itemVm);
        }
        return resultVmList;
    }

    /**
     * A refresh replaces the adapter rows; load more appends to them.
     */
    private void refreshList(List<ZfHouseItemNormalVM> list, boolean isRefresh) {
        if (isRefresh) {
            houseItemAdapter.setData(list);
        } else {
            houseItemAdapter.addData(list);
        }
    }

    /**
     * Each handler sets type first, so responses for other tabs stop touching the adapter. A
     * loaded tab gets a copy of its cache rather than the cache list itself, along with its stored
     * has-more state. A stale tab opens the dialog and refreshes, and the previous tab's rows stay
     * shown until that response arrives.
     */
    private ZfHouseListActivityVm.OnTabClickListener onTabClickListener = new ZfHouseListActivityVm.OnTabClickListener() {
        @Override
        public void onWaitRentClick(View view) {
            synchronized (ZfHouseListActivity.class) {
                type = LIST_YTPE_WAITRENT;
                if (!isNeedLoadingWaitRent) {
                    houseItemAdapter.setData(new ArrayList<>(waitRentListDatas));
                    refreshVLayoutManager.onLoadDataFinish(true, hasMoreWaitRent);
                } else {
                    loadingDialog.show();
                    loadHouseList(true, type);
                }
            }
        }

        @Override
        public void onRentingClick(View view) {
            synchronized (ZfHouseListActivity.class) {
                type = LIST_YTPE_RENTING;
                if (!isNeedLoadingRenting) {
                    houseItemAdapter.setData(new ArrayList<>(rentingListDatas));
                    refreshVLayoutManager.onLoadDataFinish(true, hasMoreRenting);
                } else {
                    loadingDialog.show();
                    loadHouseList(true, type);
                }
            }
        }

        @Override
        public void onRentedClick(View view) {
            synchronized (ZfHouseListActivity.class) {
                type = LIST_YTPE_RENTED;
                if (!isNeedLoadingRented) {
                    houseItemAdapter.setData(new ArrayList<>(rentedListDatas));
                    refreshVLayoutManager.onLoadDataFinish(true, hasMoreRented);
                } else {
                    loadingDialog.show();
                    loadHouseList(true, type);
                }
            }
        }
    };

    /**
     * A refresh replaces the tab's cache and load more appends to it; either way the tab is marked
     * as loaded. A listType outside the three tabs is not cached.
     */
    private void saveListCache(List<ZfHouseItemNormalVM> list, int listType, boolean isRefresh) {
        switch (listType) {
            case LIST_YTPE_RENTING: {
                if (isRefresh) {
                    rentingListDatas.clear();
                }
                rentingListDatas.addAll(list);
                isNeedLoadingRenting = false;
                break;
            }
            case LIST_YTPE_WAITRENT: {
                if (isRefresh) {
                    waitRentListDatas.clear();
                }
                waitRentListDatas.addAll(list);
                isNeedLoadingWaitRent = false;
                break;
            }
            case LIST_YTPE_RENTED: {
                if (isRefresh) {
                    rentedListDatas.clear();
                }
                rentedListDatas.addAll(list);
                isNeedLoadingRented = false;
                break;
            }
        }
    }

    /**
     * The has-more flag is computed and stored for listType even when another tab is shown.
     */
    private void refreshSuccessLoadingUI(int listSize, int listType) {
        loadingHelper.hide();
        boolean hasLoadMore = getHasLoadMore(listSize, listType);
        // Another tab shown meanwhile keeps its own more-state.
        if (listType == type) {
            refreshVLayoutManager.onLoadDataFinish(true, hasLoadMore);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * After a failed load more, load more stays enabled so it can be retried. A failed refresh
     * shows the error page, whose retry reloads the tab shown at that time. An open loading dialog
     * is closed and replaced by the same error page.
     */
    private void refreshFailLoadingUI(boolean isRefresh, String toast) {
        refreshVLayoutManager.onLoadDataFinish(false, !isRefresh);
        if (!isRefresh) {
            showToast(toast + "");
        } else {
            loadingHelper.update(reloadHouseListRunnable);
            loadingHelper.showLaderr();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
            loadingHelper.update(reloadHouseListRunnable);
            loadingHelper.showLaderr();
        }
    }

    /**
     * A full page means more rows may exist: 20 rows gives true and 19 gives false. The result is
     * also stored for the tab, so a later tab switch can restore it. A last page of exactly 20
     * rows allows one more load, which comes back empty.
     */
    private boolean getHasLoadMore(int listSize, int listType) {
        boolean hasLoadMore;
        switch (listType) {
            case LIST_YTPE_RENTING:
            default: {
                hasLoadMore = listSize >= PAGE_SIZE;
                hasMoreRenting = hasLoadMore;
                break;
            }
            case LIST_YTPE_WAITRENT: {
                hasLoadMore = listSize >= PAGE_SIZE;
                hasMoreWaitRent = hasLoadMore;
                break;
            }
            case LIST_YTPE_RENTED: {
                hasLoadMore = listSize >= PAGE_SIZE;
                hasMoreRented = hasLoadMore;
                break;
            }
        }
        return hasLoadMore;
    }


    /**
     * An unknown listType advances the renting counter, matching the default branch of getPageNo.
     */
    private void countPageNo(int listType) {
        switch (listType) {
            case LIST_YTPE_RENTING:
            default: {
                pageRenting++;
                break;
            }
            case LIST_YTPE_WAITRENT: {
                pageWaitrent++;
                break;
            }
            case LIST_YTPE_RENTED: {
                pageRented++;
                break;
            }
        }
    }


    private ZfHouseItemNormalVM.OnItemClickListener onItemClickListener = new ZfHouseItemNormalVM.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ZfHouseVo vo) {
            ARouter.getInstance().build("/esf/page/esf_rent_house_detail")
                    .withLong("rentId", vo.getRentId())
                    .navigation();
        }
    };

    /**
     * The retry reloads whichever tab is shown when it runs.
     */
    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            loadHouseList(true, type);
        }
    };

    /**
     * A null selection is ignored. With isOnlyCount, the pending selections are sent with
     * countOnly set to 1, and only the confirm button text changes. The tag of that request is not
     * stored, so cancelHouseListRequest never cancels it.
     */
    private EsfFilterBar.OnFilterDataChangedListener onFilterDataChangedListener = new EsfFilterBar.OnFilterDataChangedListener() {
        @Override
        public void onDataChanged(List<EsfSearchFilterVo> searchFilterVos, boolean isOnlyCount) {
            if (searchFilterVos == null) {
                return;
            }

            if (isOnlyCount) {
                ZfHouseSearchRequest paramVo = ZfHouseSearchRequest.removeUselessParam(searchRequest);
                paramVo.setFilters(EsfFilterEntityHelper.convertSelectedFilterToString(searchFilterVos));
                paramVo.setCountOnly(1);
                RestfulNetworkManager.getInstance().loadZfHouseList(paramVo, new UIDataListener<ZfHouseListVo>() {

                    @Override
                    public void onResponse(ZfHouseListVo entiry, String code, String msg) {
                        if (entiry == null) {
                            return;
                        }
                        int totalRecord = entiry.getTotalRecord();
                        filterBar.changeConfirmButtonText(totalRecord > 100 ? "共有超过100套房源" : "共有" + totalRecord + "套房源");
                    }

                    @Override
                    public boolean onFail(ZfHouseListVo entity, String code, String message) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        return false;
                    }

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onFinished(boolean success) {

                    }
                });
            } else {
                // On confirm, a changed filter string marks the other tabs stale. The shown tab is
                // refreshed either way, and the selection is saved for this page type.
                houseFilterCache = searchFilterVos;
                String convertFilter = EsfFilterEntityHelper.convertSelectedFilterToString(searchFilterVos);
                if (!TextUtils.equals(searchRequest.getFilters(), convertFilter)) {
                    initNeedRefresh();
                    searchRequest.setFilters(convertFilter);
                }
                refreshVLayoutManager.doRefresh();
                ListFilterCacheHelper.setHouseFilterCache(ZF_FILTER_TYPE + pageType, searchFilterVos);
            }
        }
    };

    /**
     * Default selections are applied before the options, so the bar opens with the saved choice.
     * It then shows the full bar that initOtherView had hidden.
     */
    private void setSearchFilterVo(List<EsfSearchFilterVo> searchFilterVos) {
        if (filterBar == null) {
            return;
        }
        if (houseFilterCache != null) {
            filterBar.setDefaultSelections(houseFilterCache);
        }
        filterBar.updateData(searchFilterVos);
        filterBar.showFullBar(true);
    }


    /**
     * The shown tab is not marked stale, because the doRefresh that follows reloads it. For
     * example, on the wait-rent tab the other two tabs are marked, giving (true, false, true). An
     * unknown type changes nothing.
     */
    private void initNeedRefresh() {
        switch (type) {
            case LIST_YTPE_RENTING: {
                initNeedRefresh(false, true, true);
                break;
            }
            case LIST_YTPE_WAITRENT: {
                initNeedRefresh(true, false, true);
                break;
            }
            case LIST_YTPE_RENTED: {
                initNeedRefresh(true, true, false);
                break;
            }
        }

    }

    /**
     * Showing the placeholder gives it a fresh view model; hiding it sets its count to 0.
     */
    private void setEmptyListVisibility(boolean visible) {
        if (emptyAdapter == null) {
            return;
        }
        if (visible) {
            emptyAdapter.setData(createEmptyVm());
        } else {
            emptyAdapter.setCount(0);
        }
    }


    /**
     * The argument order is renting, wait-rent, rented, which differs from the order in which the
     * fields are declared.
     */
    private void initNeedRefresh(boolean isNeedLoadingRenting, boolean isNeedLoadingWaitRent, boolean isNeedLoadingRented) {
        this.isNeedLoadingRenting = isNeedLoadingRenting;
        this.isNeedLoadingWaitRent = isNeedLoadingWaitRent;
        this.isNeedLoadingRented = isNeedLoadingRented;
    }

    /**
     * The saved selection and the filter bar's current selection are compared as filter strings.
     * If they differ, the bar's selection is sent in the request and saved. The shown tab then
     * reloads only if isRefreshList is true.
     */
    protected void onRealFinished(boolean isRefreshList) {
        final List<EsfSearchFilterVo> cacheList = ListFilterCacheHelper.getHouseFilterCache(ZF_FILTER_TYPE + pageType);
        if (filterBar != null) {
            String cacheString = EsfFilterEntityHelper.convertSelectedFilterToString(cacheList);
            String filterString = EsfFilterEntityHelper.convertSelectedFilterToString(filterBar.getFilterData());
            if (!TextUtils.equals(cacheString, filterString)) {
                searchRequest.setFilters(filterString);
                ListFilterCacheHelper.setHouseFilterCache(ZF_FILTER_TYPE + pageType, filterBar.getFilterData());
            }
        }
        if (isRefreshList) {
            loadHouseList(true, type);
        }
    }


    /**
     * The check runs only on scroll state changes: the full bar shows when the list can no longer
     * scroll up, that is, at the top.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!recyclerView.canScrollVertically(-1)) {// 滚到顶部
                filterBar.showFullBar(true);
            } else {
                filterBar.showFullBar(false);
            }
        }
    };

    /**
     * This runs after every successful page, load more included. The count is formatted with the
     * default locale and the toast is centered.
     */
    private void toastLoadHouseNum(int total) {
        Toast toast = Toast.makeText(getBaseContext(), String.format(Locale.getDefault(), "为您找到%d套房源", total), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        VdsAgent.showToast(toast);
    }
}
