/*
 * Runs a search screen for choosing a cell. Typing in the search box requests a paged cell list
 * from the network and shows the results. An empty box shows the cells picked before, read from a
 * cache kept per page type. Picking an item stores it in that cache and passes it, with the shared
 * search request, to the ESF or ZF publish helper chosen by type. A publish-success event on
 * EventBus closes the screen. Setup runs initViews (injection, event registration, binding,
 * request creation) and then afterViews (lists, listeners, adapters, prefilled text), and onResume
 * reloads the history each time.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddLoadMoreListener;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivitySearchCellBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.publishhouse.EsfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.helper.SearchCacheHelper;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSearchCellActivityVm;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选取楼盘的界面
 */
@Route(path = "/esf/page/esf_search_cell")
public class EsfSearchCellActivity extends BaseActivity {
    /**
     * These type values pick which publish helper handles a chosen item; any other value still
     * caches the pick but opens nothing.
     */
    public static final int PAGE_TYPE_PUBLISH_ESF = 1;
    public static final int PAGE_TYPE_PUBLISH_ZF = 2;

    private EsfActivitySearchCellBinding binding;

    @Autowired(name = "type")
    int type = PAGE_TYPE_PUBLISH_ESF;

    @Autowired(name = "house_json_string")
    String houseJsonString;

    @Autowired(name = "search_content")
    String searchContent;

    /**
     * Holds the tag returned by the last getNewCellList call, so that request can be cancelled
     * before a new search and on destroy.
     */
    String cellListRequestTag;
    String searchKeyword = "";
    /**
     * Holds the page number of the next request: loadData(true) resets it to 1, and each
     * successful load advances it.
     */
    int pageIndex;
    private EsfHouseSearchRequest searchRequest;
    private RecyclerView recyclerViewContent;
    private RecyclerView recyclerViewHistory;
    private FddRefreshVLayoutManager vLayoutManagerContent;
    private FddRefreshVLayoutManager vLayoutManagerHistory;
    private EsfSearchCellActivityVm viewModel;
    DataBindingSubAdapter<EsfSimpleCellItemVm> historyListAdapter;
    DataBindingSubAdapter<EsfSimpleCellItemVm> contentListAdapter;

    /**
     * Load-more on the result list fetches the next page and appends it to the shown results
     * without clearing them.
     */
    private OnFddLoadMoreListener onContentLoadmoreListener = new OnFddLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshlayout) {
            loadData(false);
        }
    };

    private View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            //删除缓存数据
            SearchCacheHelper.clearZfPublishCellCache(type);
            historyListAdapter.setData(new ArrayList<EsfSimpleCellItemVm>());
        }
    };

    private View.OnClickListener onAddCellClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            String url = "https://jiandaoyun.com/f/5ab8b6f77176f15e76715fc5";
            // Opened from the empty-result view; it shows a fixed web page through
            // NewHouseAPIImpl.
            NewHouseAPIImpl.gotoWebviewPage(getActivity(), url, "", true);
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every change, including the setText in fillData, so every edit starts a
            // fresh search from page 1.
            onSearchKeywords(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private EsfSimpleCellItemVm.OnItemClickListener onContentItemClickListener = new EsfSimpleCellItemVm.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CellVo vo) {
            if (vo != null) {
                if (type == PAGE_TYPE_PUBLISH_ESF) {
                    // For ESF publishing, the house JSON passed in at launch is saved to shared
                    // preferences before the publish flow opens.
                    SharedPref.getInstance().setEsfPublishAttachedHouse(houseJsonString);
                    EsfPublishHouseHelper.enterPublishing(getActivity(), vo, searchRequest);
                } else if (type == PAGE_TYPE_PUBLISH_ZF) {
                    ZfPublishHouseHelper.enterPublishing(getActivity(), vo, searchRequest);
                }

                //保存到缓存
                SearchCacheHelper.setZfPublishCellCache(type, vo);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_search_cell;
    }

    @Override
    public void initViews() {
        // Injection must run first, because later setup reads type and searchContent.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfSearchCellActivityVm();
        binding.setViewModel(viewModel);

        initParams();
    }

    @Override
    public void afterViews() {
        initContentView();

        initHistoryView();

        initEmptyView();

        fillData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows picks cached before the user left; it relies on
        // historyListAdapter, which fillData creates.
        loadHistoryData();
    }

    @Override
    protected void onDestroy() {
        //取消可能正在进行的网络请求
        if (!TextUtils.isEmpty(cellListRequestTag)) {
            RestfulNetworkManager.getInstance().cancelAll(cellListRequestTag);
        }
        // Balances the registration made in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initParams() {
        // The request is created once and reused by every search and page; loadData changes only
        // the page number, size and keyword.
        if (searchRequest == null) {
            searchRequest = new EsfHouseSearchRequest();
            searchRequest.setType(2);
        }
    }

    private void initContentView() {
        recyclerViewContent = binding.refreshLayoutContent.getRecyclerView();
        // Pull-to-refresh is off, so the results change only through new keywords and load-more
        // paging.
        binding.refreshLayoutContent.enableRefresh(false);
        vLayoutManagerContent = new FddRefreshVLayoutManager(binding.refreshLayoutContent, recyclerViewContent);
        vLayoutManagerContent.setOnFddLoadmoreListener(onContentLoadmoreListener);

        binding.tvCancel.setOnClickListener(onCancelClickListener);
    }

    private void initHistoryView() {
        recyclerViewHistory = binding.refreshLayoutHistory.getRecyclerView();
        binding.refreshLayoutHistory.enableRefresh(false);
        // The history list neither refreshes nor pages; it shows the whole cache at once.
        binding.refreshLayoutHistory.enableLoadmore(false);
        vLayoutManagerHistory = new FddRefreshVLayoutManager(binding.refreshLayoutHistory, recyclerViewHistory);
        binding.ivDelete.setOnClickListener(onDeleteClickListener);
        // The watcher is attached here, before fillData, so prefilled search text starts a search.
        binding.etSearch.addTextChangedListener(searchTextWatcher);
    }

    private void initEmptyView() {
        binding.addCell.setOnClickListener(onAddCellClickListener);
    }

    private void fillData() {
        initContentAdapter();
        initHistoryAdapter();

        vLayoutManagerContent.addAdapter(contentListAdapter);
        vLayoutManagerHistory.addAdapter(historyListAdapter);

        //自动填写的搜索内容
        if (TextUtils.equals("null", searchContent)) {
            // The extra may arrive as the literal text "null", which is treated as no prefill.
            searchContent = null;
        }
        if (!TextUtils.isEmpty(searchContent)) {
            // Setting the text fires the watcher, which hides the history and loads page 1 for
            // this keyword.
            binding.etSearch.setText(searchContent);
        }
    }

    private void initContentAdapter() {
        contentListAdapter = new DataBindingSubAdapter<>(this, new LinearLayoutHelper(), R.layout.esf_item_cell_list_simple, BR.cell);
    }

    private void initHistoryAdapter() {
        historyListAdapter = new DataBindingSubAdapter<>(this, new LinearLayoutHelper(), R.layout.esf_item_cell_list_simple, BR.cell);
    }

    private void onSearchKeywords(CharSequence s) {
        // Empty text shows the history and hides the results; non-empty text does the reverse and
        // searches.
        boolean empty = TextUtils.isEmpty(s);

        viewModel.setContentVisible(!empty);
        viewModel.setHistroyVisible(empty);
        if (!empty) {
            this.searchKeyword = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            loadData(true);
        }
    }

    private void loadHistoryData() {
        List<EsfSimpleCellItemVm> listVm = new ArrayList<>();
        List<CellVo> cellVoList = SearchCacheHelper.getZfPublishCellCache(type);

        // A null cache leaves an empty history list.
        if (cellVoList != null) {
            for (CellVo vo : cellVoList) {
                // History items are built with argument 2 and no keyword, while search results use
                // 3 and the searched keyword.
                EsfSimpleCellItemVm vm = new EsfSimpleCellItemVm(2).parseEntity(vo);
                vm.setOnItemClickListener(onContentItemClickListener);
                listVm.add(vm);
            }
        }

        historyListAdapter.setData(listVm);
    }

    private void loadData(final boolean isRefresh) {
        // Example: a new keyword sets page 1 and sends pageNo 1 with pageSize 20, while load-more
        // sends the page left by the last success, such as 2.
        if (isRefresh) {
            this.pageIndex = 1;
        }

        searchRequest.setPageNo(getPageIndex());
        searchRequest.setPageSize(getPageSize());
        searchRequest.setKeyWord(this.searchKeyword);

        //先取消可能正在进行的网络请求
        if (!TextUtils.isEmpty(cellListRequestTag)) {
            RestfulNetworkManager.getInstance().cancelAll(cellListRequestTag);
        }

        // The previous tagged request is cancelled just above, so fast typing leaves only the
        // newest search issued.
        cellListRequestTag = RestfulNetworkManager.getInstance().getNewCellList(searchRequest, new UIDataListener<List<CellVo>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public boolean onFail(List<CellVo> data, String code, String msg) {
                // On failure the first argument is false and the second is true only for page 1.
                // The page number is not advanced, so the next load-more asks for the same page
                // again.
                if (getPageIndex() != 1) {
                    vLayoutManagerContent.onLoadDataFinish(false, false);
                } else {
                    vLayoutManagerContent.onLoadDataFinish(false, true);
                }
                showToast(msg);
                return false;
            }

            @Override
            public void onResponse(List<CellVo> data, String code, String msg) {
                onLoadCellListSuccess(data, isRefresh);
            }

            @Override
            public void onFinished(boolean success) {

            }

            @Override
            public boolean onError(VolleyError volleyError) {
                // Network errors go through onFail with null data and a fixed message, so they get
                // the same toast and list handling.
                return this.onFail(null, "", "网络错误");
            }
        });
    }

    private int getPageSize() {
        // The page size also decides whether more pages exist, through the size comparison in
        // onLoadCellListSuccess.
        return 20;
    }

    private int getPageIndex() {
        return pageIndex;
    }

    private int getNextPage() {
        // Pre-increment updates the field and returns the new value.
        return ++pageIndex;
    }

    private synchronized void onLoadCellListSuccess(List<CellVo> data, boolean isRefresh) {
        // A null response is treated as an empty page, so a refresh with null clears the list and
        // shows the empty view.
        List<CellVo> cellVOList = data != null ? data : new ArrayList<CellVo>();
        List<EsfSimpleCellItemVm> vmList = new ArrayList<>();

        for (CellVo vo : cellVOList) {
            // The keyword is read from the request, which holds the keyword set by the most recent
            // loadData.
            EsfSimpleCellItemVm vm = new EsfSimpleCellItemVm(3).parseEntity(vo, searchRequest.getKeyWord());
            vm.setOnItemClickListener(onContentItemClickListener);
            vmList.add(vm);
        }
        try {
            if (isRefresh) {
                contentListAdapter.setData(vmList);
            } else {
                contentListAdapter.addData(vmList);
            }

            // Example: 20 items pass true as the second argument, and 7 items pass false. The page
            // number then advances, from 1 to 2 for instance.
            vLayoutManagerContent.onLoadDataFinish(true, vmList.size() == getPageSize());
            getNextPage();

            // Visibility depends on the total adapter size, not on this page, so an empty later
            // page keeps the earlier results shown.
            if (contentListAdapter.getData().size() > 0) {
                binding.refreshLayoutContent.setVisibility(View.VISIBLE);
                binding.rlEmpty.setVisibility(View.GONE);
            } else {
                binding.rlEmpty.setVisibility(View.VISIBLE);
                binding.refreshLayoutContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in the update is logged and swallowed. If it is thrown before them,
            // onLoadDataFinish and the page advance do not run.
            Logger.e(e, false);
        }
    }

    @Subscribe
    public void onHousePublishSuccessfully(EsfPublishHouseSuccessEvent event) {
        // A posted publish-success event closes the screen, and the isFinishing check skips finish
        // when it is already closing.
        if (!isFinishing()) {
            finish();
        }
    }
}
