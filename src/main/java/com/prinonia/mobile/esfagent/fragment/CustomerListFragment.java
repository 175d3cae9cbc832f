/*
 * Shows an agent's customers as a paged, pull-to-refresh list, with a grid of configurable icons
 * and a count title above the rows and an empty-state view below them. onViewCreated adds four
 * sub-adapters to one layout manager, builds the search request from the cached filter, loads the
 * first page and then fetches the filter options. The shared searchRequest carries the page number
 * and filter string through refresh, load-more and filter changes, and each successful page
 * advances its page number. A refresh also reloads the icons and the unhandled-customer count,
 * which is posted on EventBus, and becoming visible again repeats those two loads.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentHouseListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.CustomerSearchRequest;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.entity.HomePageIconConfigVo;
import com.prinonia.mobile.esfagent.event.UntreatedCountEvent;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.house.helper.ListFilterCacheHelper;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.viewmodel.HomePageIconVm;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Instrumented
public class CustomerListFragment extends Fragment implements OnFddRefreshLoadMoreListener, EsfItemCustomerVm.OnItemClickListener {


    /**
     * Bound in onViewCreated; until then it is null, which refreshHomeConfig checks before loading
     * anything.
     */
    EsfFragmentHouseListBinding binding;
    LoadingHelper loadingHelper;
    RecyclerView recyclerView;
    CustomerSearchRequest searchRequest;
    /**
     * Rows asked for per page; the success path treats a page holding at least the server's page
     * size as a sign that more pages exist.
     */
    public static final int PAGE_SIZE = 20;
    SingleViewAdapter emptyAdapter;
    SingleViewAdapter titleAdapter;


    FddRefreshVLayoutManager vLayoutManager;
    /**
     * Only seeds the request's first page number in initParams; after that paging is tracked on
     * searchRequest itself.
     */
    int pageNo = 1;
    EsfListEmptyVm emptyVm;

    LoadingDataDialog loadingDialog;
    String requestHouseListTag;
    private Call untreatedCountCall;
    /**
     * Joined with 22, the same filter type sent to getFilterData, to form the key under which this
     * list's filter selections are cached.
     */
    private final String ESF_CUSTOMER_FILTER_Fragment_TYPE = "esf_customer_fragment_list_";
    private EsfFilterBar filterBar;
    /**
     * Selections restored from the cache at start and replaced whenever the user confirms a
     * filter; setSearchFilterVo hands them to the bar as its default choices.
     */
    List<EsfSearchFilterVo> houseFilterCache;
    private DataBindingSubAdapter<HomePageIconVm> homePageIconAdapter;
    /**
     * Stays null until loadHomePageIcon first runs, so refreshHomeConfig does nothing before the
     * first list refresh has started.
     */
    private Call configIconCall;
    private GridLayoutHelper homePageLayoutHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The filter bar is assigned in initOtherView, so it can still be null if the view was
        // never created.
        if (filterBar != null) {
            filterBar.onDestroy();
        }
    }

    /**
     * Five columns of icons on a white background with bottom padding; the helper is kept in a
     * field so the icon callback can switch auto-expand after each load.
     */
    private DelegateAdapter.Adapter initHomePageIconAdapter() {
        homePageLayoutHelper = new GridLayoutHelper(5);
        homePageLayoutHelper.setAutoExpand(true);
        homePageLayoutHelper.setBgColor(Color.WHITE);
        homePageLayoutHelper.setPaddingBottom(AndroidUtils.dip2px(getActivity(), 20));

        homePageIconAdapter = new DataBindingSubAdapter<>(getActivity(), homePageLayoutHelper, R.layout.layout_widget_home_page_icon, com.prinonia.mobile.esfagent.BR.viewModel);
        return homePageIconAdapter;
    }


    private void loadHomePageIcon() {
        // A previous icon request that is already executed is cancelled so that an older response
        // cannot overwrite the grid after a newer request.
        if (null != configIconCall && configIconCall.isExecuted()) {
            configIconCall.cancel();
        }
        configIconCall = RetrofitApiManager.getHomePageIconConfig(2L, new EsfNetworkResponseListener<List<HomePageIconConfigVo>>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(List<HomePageIconConfigVo> data, int code, String msg) {
                // A null body is handled as no icons, which clears the grid rather than leaving
                // stale entries.
                if (data == null) {
                    data = new ArrayList<>();
                }
                List<HomePageIconVm> homePageIconVms = new ArrayList<>();
                for (HomePageIconConfigVo itemConfigVo : data) {
                    HomePageIconVm homePageIconVm = new HomePageIconVm().parseEntity(itemConfigVo);
                    homePageIconVms.add(homePageIconVm);
                }
                // Auto-expand is kept only while the icons fit in one row of five; for example
                // seven icons fill two rows and auto-expand is turned off, while three icons keep
                // it on.
                if (homePageIconVms.size() > 5) {
                    homePageLayoutHelper.setAutoExpand(false);
                } else {
                    homePageLayoutHelper.setAutoExpand(true);
                }
                homePageIconAdapter.setData(homePageIconVms);
            }

            @Override
            protected void onFailed(int code, String msg) {
            }

        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        initEmptyAdapter();
        initTitleAdapter();
        initRecyclerView();
        initParams();
        loadListData(true);
        initOtherView();
        requestFilter(true);
    }

    private void initOtherView() {
        // Loading and error states are shown in the fl_loading container of the activity layout;
        // the list callbacks call hide, update and showLaderr on this helper.
        loadingHelper = new LoadingHelper(getActivity().getSupportFragmentManager(), R.id.fl_loading, null);
        filterBar = binding.filterBar;
        filterBar.setVisibility(View.VISIBLE);
        // The bar starts visible but with its content hidden; setSearchFilterVo fills it and shows
        // the full bar once filter options arrive.
        filterBar.hideEverything();
        filterBar.setListener(onFilterDataChangedListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.esf_fragment_house_list, container, false);
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Resuming counts as visible only when the fragment is not hidden, so a hidden tab does
        // not reload its icons or count.
        refreshHomeConfig(!isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists; refreshHomeConfig then skips the reload
        // because binding is still null.
        refreshHomeConfig(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        refreshHomeConfig(!hidden);
    }

    /**
     * Reloads icons and count only when visible, bound and after a first icon request exists;
     * synchronized because it is reached from three lifecycle callbacks.
     */
    private synchronized void refreshHomeConfig(boolean visible) {
        if (visible && binding != null && configIconCall != null) {
            loadHomePageIcon();
            loadUntreatedCount();
        }
    }

    private void initRecyclerView() {
        // The order in which adapters are added sets the vertical order: icon grid, count title,
        // customer rows, then the empty view.
        recyclerView = binding.refreshLayout.getRecyclerView();
        recyclerView.addOnScrollListener(onScrollListener);
        vLayoutManager = new com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        initHouseNormalAdapter();
        vLayoutManager.addAdapter(initHomePageIconAdapter());
        vLayoutManager.addAdapter(titleAdapter);
        vLayoutManager.addAdapter(houseItemNormalAdapter);
        // Lets the empty view follow the row count: each full data change of the customer adapter
        // shows or hides it.
        houseItemNormalAdapter.registerAdapterDataObserver(normalAdapterEmptyObserver);
        //初始化空页面
        emptyAdapter.setData(emptyVm = createEmptyVm());
        // The empty view starts with no item so that it does not flash before the first page has
        // arrived.
        emptyAdapter.setCount(0);
        vLayoutManager.addAdapter(emptyAdapter);
    }

    @Override
    public void onLoadMore(FddRefreshLayout refreshLayout) {
        // Load-more keeps the current page number, which the last successful page already
        // advanced.
        loadListData(false);
    }

    @Override
    public void onRefresh(FddRefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from page one and also reloads the icon grid and the
        // unhandled count.
        loadListData(true);
    }

    private DataBindingSubAdapter<EsfItemCustomerVm> houseItemNormalAdapter;

    private void initHouseNormalAdapter() {
        houseItemNormalAdapter = new DataBindingSubAdapter<>(getActivity(), new LinearLayoutHelper(), R.layout.esf_item_customer, com.prinonia.mobile.esfagent.BR.customer);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(-1) is false only when the list cannot scroll further up, that
            // is when it sits at the top; the bar is shown in full there and collapsed elsewhere.
            boolean isReachTop = !recyclerView.canScrollVertically(-1);
            if (isReachTop) {
                filterBar.showFullBar(true);
            } else {
                filterBar.showFullBar(false);
            }
        }
    };


    /**
     * Only onChanged is overridden, so range-only notifications from the customer adapter do not
     * update the empty view.
     */
    private final RecyclerView.AdapterDataObserver normalAdapterEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            boolean isEmpty = houseItemNormalAdapter.getItemCount() == 0;
            setEmptyListVisibility(isEmpty);
        }
    };

    private EsfListEmptyVm createEmptyVm() {
        // Built without a code; onFailed later rebuilds it with the response code when a load
        // fails on an empty list.
        return EmptyViewModelHelper.createCustomerHomePageEmptyVm(getActivity(), null, "customer_list");
    }

    private void setEmptyListVisibility(boolean show) {
        // Either part may still be null if called before initRecyclerView has run.
        if (null == emptyVm || null == emptyAdapter) return;
        if (show) {
            // Showing relies on setData giving the single-view adapter its item, and hiding sets
            // its count to zero instead of clearing the model.
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);
        }
    }

    public void initEmptyAdapter() {
        emptyAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_view_empty_new) {
            @Override
            public void bindData(View holder, Object data, int position) {
                // The instanceof test also rejects null, so anything other than an empty-state
                // model leaves the view unbound.
                if (data != null && data instanceof EsfListEmptyVm) {
                    EsfViewEmptyNewBinding binding = DataBindingUtil.bind(holder);
                    binding.setEmpty((EsfListEmptyVm) data);
                }
            }
        };
    }

    public void initTitleAdapter() {
        titleAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_view_only_text) {
            @Override
            public void bindData(View holder, Object data, int position) {
                // The title only takes a String; the list callback supplies text such as 我的客户(42).
                if (data != null && data instanceof String) {
                    TextView tv_title = holder.findViewById(R.id.tv_title);
                    tv_title.setText((String) data);
                }
            }
        };
    }

    private void initParams() {
        if (searchRequest == null) {
            searchRequest = new CustomerSearchRequest();
        }
        // Type 1 is also what loadListData passes as the list type for both the page and
        // count-only requests.
        searchRequest.setType(1);
        searchRequest.setAgentId(NewHouseAPIImpl.getAgentId());

        searchRequest.setPageNo(pageNo);
        searchRequest.setPageSize(PAGE_SIZE);
        // A previously confirmed filter is reused so that the first page already matches the
        // user's last selection.
        houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(ESF_CUSTOMER_FILTER_Fragment_TYPE + 22);
        if (houseFilterCache != null) {
            searchRequest.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache));
        }
        loadingDialog = new LoadingDataDialog(getActivity(), "正在加载..");
    }

    private void loadListData(final boolean isRefresh) {
        // A refresh starts over at page one; the success callback then advances the page to two.
        if (isRefresh) {
            searchRequest.setPageNo(1);
            loadHomePageIcon();
            loadUntreatedCount();
        }
        RetrofitApiManager.getCustomerList(searchRequest.getType(), searchRequest, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(EsfCustomerSearchResultVo data, int code, String msg) {
                // A null body is reported as a failed load and leaves the page number and rows
                // unchanged.
                if (data == null) {
                    vLayoutManager.onLoadDataFinish(false, !isRefresh);
                    return;
                }
                filterBar.setVisibility(View.VISIBLE);
                // The page number only moves forward after a successful response, so a failed
                // load-more retries the same page.
                searchRequest.setPageNo(searchRequest.getPageNo() + 1);

                if (filterBar != null) {
                    // The total is capped in the text: 150 customers show 共有超过100个客户, while 42
                    // show 共有42个客户.
                    filterBar.changeConfirmButtonText(data.getTotalRecord() > 100 ? "共有超过100个客户" : ("共有" + data.getTotalRecord() + "个客户"));
                }
                if (!NewHouseAPIImpl.getVirtualStore()) {
                    titleAdapter.setData("我的私客(" + data.getTotalRecord() + ")");
                } else {
                    titleAdapter.setData("我的客户(" + data.getTotalRecord() + ")");
                }
                List<EsfCustomerProfileVo> results = data.getResults();
                List<EsfItemCustomerVm> customerprofilevmList = new ArrayList<>();
                int count;
                if (results != null) {
                    for (EsfCustomerProfileVo item : results) {
                        if (item == null) {
                            continue;
                        }
                        EsfItemCustomerVm customerProfile = new EsfItemCustomerVm().parseEntity(item.getCustomerDetailVo());
                        int type = 0;
                        // Customer type 2 maps to dynamic-text type 2, type 3 to type 1, and any
                        // other type or a missing detail to 0.
                        switch (item.getCustomerDetailVo() != null ? item.getCustomerDetailVo().getCustType() : 0) {
                            case 2:
                                type = 2;
                                break;
                            case 3:
                                type = 1;
                                break;
                        }
                        customerProfile.setDynamicText(item.getLastAction(), item.getPushReason(), type);
                        customerProfile.setShowbgLine(true);
                        customerProfile.setOnItemClickListener(CustomerListFragment.this);

                        customerprofilevmList.add(customerProfile);
                    }
                    // The count includes null entries that were skipped above, so a page of 20
                    // with one null still counts as full.
                    count = results.size();
                    notifyNormalData(isRefresh, customerprofilevmList);
                    // For example, 20 results with a page size of 20 leave load-more enabled,
                    // while 13 mark the end of the list.
                    vLayoutManager.onLoadDataFinish(true, (count >= data.getPageSize()) ? true : false);
                    loadingHelper.hide();
                } else {
                    // Failure calls pass !isRefresh as the second flag: false after a failed
                    // refresh and true after a failed load-more.
                    vLayoutManager.onLoadDataFinish(false, !isRefresh);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                vLayoutManager.onLoadDataFinish(false, !isRefresh);
                // The error state gets a retry that triggers a pull-to-refresh, which reloads from
                // page one.
                loadingHelper.update(reloadHouseListRunnable);
                loadingHelper.showLaderr();
            }

            @Override
            protected void onFailed(int code, String msg) {
                // A response that arrives after the fragment has left its activity is ignored,
                // because the empty-state helper and toasts need a context.
                if (getActivity() == null) {
                    return;
                }
                // When no rows are shown, rebuilds the empty state using the request id as its code
                // and hides the filter bar, so a failed load shows only the empty view.
                if (houseItemNormalAdapter.getItemCount() == 0) {
                    emptyVm = EmptyViewModelHelper.createCustomerHomePageEmptyVm(getActivity(), code + "", "customer_list");
                    emptyAdapter.setData(emptyVm);
                    filterBar.setVisibility(View.GONE);
                }
                vLayoutManager.onLoadDataFinish(false, !isRefresh);
            }
        });
    }

    private void loadUntreatedCount() {
        // As with the icons, an earlier count request that was executed is cancelled so that only
        // the latest count is posted.
        if (null != untreatedCountCall && untreatedCountCall.isExecuted()) {
            untreatedCountCall.cancel();
        }
        untreatedCountCall = RetrofitApiManager.getRedDot(2L, new EsfNetworkResponseListener<Integer>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(Integer data, int code, String msg) {
                if (data == null) {
                    // A missing count is posted as zero, so listeners receive a count on every
                    // successful response.
                    data = 0;
                }
                EventBus.getDefault().post(new UntreatedCountEvent(UntreatedCountEvent.TYPE_CUSTOMER, data));
            }

            @Override
            protected void onFailed(int code, String msg) {
            }

        });
    }

    /**
     * Used as the retry action of the load-error state; doRefresh goes through the layout manager,
     * which calls back onRefresh.
     */
    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            vLayoutManager.doRefresh();
        }
    };

    public static CustomerListFragment newInstance() {
        return new CustomerListFragment();
    }

    /**
     * A refresh replaces all rows, while load-more appends the new page after the existing ones.
     */
    private void notifyNormalData(boolean isRefresh, List<EsfItemCustomerVm> houseList) {
        if (isRefresh) {
            houseItemNormalAdapter.setData(houseList);
        } else {
            houseItemNormalAdapter.addData(houseList);
        }
    }

    private void requestFilter(final boolean isRefreshList) {
        // Cached defaults are read before the request so that a failure can still fill the bar
        // with them.
        final List<EsfSearchFilterVo> sfs = ListFilterCacheHelper.getDefaultFilterCache(ESF_CUSTOMER_FILTER_Fragment_TYPE + 22);
        RetrofitApiManager.getFilterData(22, new EsfNetworkResponseListener<List<EsfSearchFilterVo>>() {
            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(List<EsfSearchFilterVo> data, int code, String msg) {
                setSearchFilterVo(data);
                onRealFinished(isRefreshList);
            }

            @Override
            protected void onFailed(int code, String msg) {
                // The server message is shown and the cached defaults are used instead; without
                // them the bar stays empty, yet the filter is still checked against the cache.
                VdsAgent.showToast(Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT));
                //处理一下默认
                if (null != sfs) setSearchFilterVo(sfs);
                onRealFinished(isRefreshList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network error the defaults are applied but onRealFinished is not called, so
                // the request filter is not checked against the bar.
                if (null != sfs) setSearchFilterVo(sfs);
            }
        });

    }

    private void setSearchFilterVo(List<EsfSearchFilterVo> data) {
        if (filterBar == null) return;

        // Cached selections are passed to the bar before its options are loaded, and the full bar
        // is then shown.
        if (houseFilterCache != null) {
            filterBar.setDefaultSelections(houseFilterCache);
        }
        filterBar.updateData(data);
        filterBar.showFullBar(true);
    }

    /**
     * Compares the cached selection string with what the bar now holds; when they differ, the
     * request filter and cache take the bar's value, but no reload is started.
     */
    protected void onRealFinished(boolean isRefreshList) {
        List<EsfSearchFilterVo> filterVos = ListFilterCacheHelper.getHouseFilterCache(ESF_CUSTOMER_FILTER_Fragment_TYPE + 22);
        if (filterBar != null) {
            String saved = EsfFilterEntityHelper.convertSelectedFilterToString(filterVos);
            String now = EsfFilterEntityHelper.convertSelectedFilterToString(filterBar.getFilterData());
            if (!TextUtils.equals(saved, now)) {
                searchRequest.setFilter(now);
                ListFilterCacheHelper.setHouseFilterCache(ESF_CUSTOMER_FILTER_Fragment_TYPE + 22, filterBar.getFilterData());
            }
        }
    }

    private EsfFilterBar.OnFilterDataChangedListener onFilterDataChangedListener = new EsfFilterBar.OnFilterDataChangedListener() {
        @Override
        public void onDataChanged(List<EsfSearchFilterVo> selectedVos, boolean countOnly) {
            // A null selection is ignored, leaving the request and cache as they were.
            if (selectedVos == null) {
                return;
            }
            if (countOnly) {
                // A preview request: it asks only for the total under the selected filter and
                // updates the confirm button text without touching the list.
                CustomerSearchRequest countOnlyParams = CustomerSearchRequest.removeUselessParam(searchRequest);
                countOnlyParams.setCountOnly(1);
                countOnlyParams.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(selectedVos));
                RetrofitApiManager.getCustomerList(searchRequest.getType(), countOnlyParams, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
                    @Override
                    protected void onFinished() {

                    }

                    @Override
                    protected void onSucceeded(EsfCustomerSearchResultVo data, int code, String msg) {
                        if (data != null) {
                            int total = data.getTotalRecord();
                            filterBar.changeConfirmButtonText(total > 100 ? "共有超过100个客户" : ("共有" + total + "个客户"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    protected void onFailed(int code, String msg) {

                    }
                });
            } else {
                // A confirmed filter is stored, the count-only flag is cleared so the full list is
                // requested, the list reloads from page one, and the selection is saved to the
                // cache and logged.
                houseFilterCache = selectedVos;
                String filterString = EsfFilterEntityHelper.convertSelectedFilterToString(selectedVos);
                if (!TextUtils.equals(searchRequest.getFilter(), filterString)) {
                    searchRequest.setFilter(filterString);
                }
                searchRequest.setCountOnly(null);
                vLayoutManager.doRefresh();
                ListFilterCacheHelper.setHouseFilterCache(ESF_CUSTOMER_FILTER_Fragment_TYPE + 22, selectedVos);
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Guest_Filter", filterString, "1");
            }
        }
    };


    @Override
    public void onItemClick(View view, EsfCustomerDetailVo esfCustomerDetailVo) {
        // A null detail is ignored; otherwise the click is logged and the profile opens using both
        // of the detail's customer ids.
        if (esfCustomerDetailVo != null) {
            AnalysisUtil.onEvent("ESF_V10_0_ESF_PrivateGuest_Click");
            EsfCustomerProfileActivityV2.startActivity(getActivity(), esfCustomerDetailVo.getFddCustId(), esfCustomerDetailVo.getApCustId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    /**
     * Class path in slash form, declared next to the VdsAgent lifecycle calls of this fragment.
     */
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/CustomerListFragment";
}
