/*
 * Search screen for rental listings, driven by text typed into the view model's search box. When
 * the text is empty, the screen shows a history list read from the "zf_search_cache" cell cache. A
 * keyword made only of digits is sent as a single rent id in a house-list request. Any other
 * keyword is sent as a cell name in a cell-list request; the other list is then cleared and its
 * pending request cancelled. Each request keeps its own paging helper: a refresh resets it to page
 * 1, each response advances it, and load-more repeats the current kind of search. Tapping a cell
 * opens the rent list filtered by that cell and saves the cell to history. Tapping a house opens
 * its detail page.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDataBindingActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHouseSearchBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.helper.PagingHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfCellListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.helper.ZfAdapterHelper;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfSearchHouseActivityVm;
import com.prinonia.mobile.esfagent.searchhouse.helper.SearchCacheHelper;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 租房房源搜索列表
 *
 */
@Route(path = "/esf/page/esf_rent_house_search")
public class ZfSearchHouseActivity extends BaseDataBindingActivity<ZfSearchHouseActivityVm> {
    /**
     * Kept so the view model can be built on its two refresh layouts and the screen can reach the
     * generated views.
     */
    private ZfActivityHouseSearchBinding binding;
    /**
     * Filled by ARouter's inject in init from the "searchVo" extra. It stays null if the extra or
     * the serialization service is missing.
     */
    @Autowired(name = "searchVo")
    ZfHouseSearchRequest searchRequest;

    // 房源
    private PagingHelper housePagingHelper;
    /**
     * The three fields below belong to the rent-id search: its adapter, the request reused on
     * every page, and the tag of the request in flight, which is used for cancelling.
     */
    private DataBindingSubAdapter<ZfHouseItemNormalVM> houseItemAdapter;
    private ZfHouseSearchRequest houseSearchRequest;
    private String requestHouseTag;
    // 小区
    private PagingHelper cellPagingHelper;
    private DataBindingSubAdapter<EsfSimpleCellItemVm> contentListAdapter;
    private ZfHouseSearchRequest cellSearchRequest;
    private String requestCellTag;

    /**
     * History entries reuse the cell item adapter, so a tap on one takes the same path as a tap on
     * a search result.
     */
    private DataBindingSubAdapter<EsfSimpleCellItemVm> historyListAdapter;
    private SingleViewAdapter emptyAdapter;
    /**
     * The last non-empty search text; loadData and both response callbacks read it.
     */
    private String searchKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_house_search;
    }

    @Override
    protected int getBRId() {
        return BR.viewModel;
    }

    @Override
    protected ZfSearchHouseActivityVm getActivityViewModel(ViewDataBinding binding) {
        this.binding = (ZfActivityHouseSearchBinding) binding;
        // The cell adapter is added before the house adapter, so it comes first in the delegate
        // list. Pull-to-refresh is off, so this screen only pages by load-more. The cast lets the
        // chain go on with ZfSearchHouseActivityVm's own setters.
        return ((ZfSearchHouseActivityVm) new ZfSearchHouseActivityVm(this.binding.refreshLayoutContent, this.binding.refreshLayoutHistory)
                .enableRefresh(false)
                .setOnFddRefreshLoadmoreListener(onFddRefreshLoadMoreListener)
                .addAdapter(initCellAdapter())
                .addAdapter(initHouseAdapter()))
                .setOnSearchTextChangedListener(onSearchTextChangedListener)
                .addHistoryAdapter(initHistroyAdapter())
                .addHistoryAdapter(initHistroyEmptyAdapter())
                .setOnClickListener(onPageClickListener);
    }

    @Override
    protected void init() {
        // Must run before searchRequest is read below.
        ARouter.getInstance().inject(this);

        // Both searches start at page 1 with 20 items per page.
        housePagingHelper = new PagingHelper(1, 20);
        cellPagingHelper = new PagingHelper(1, 20);
        if (searchRequest == null) {
            houseSearchRequest = new ZfHouseSearchRequest();
            cellSearchRequest = new ZfHouseSearchRequest();
        } else {
            // Each search gets the result of its own removeUselessParam call, because each one
            // then receives its own page number and filter.
            houseSearchRequest = ZfHouseSearchRequest.removeUselessParam(searchRequest);
            cellSearchRequest = ZfHouseSearchRequest.removeUselessParam(searchRequest);
        }
        // The page size sent to the server matches the helper's, so the full-page check in the
        // callbacks compares like with like.
        houseSearchRequest.setPageSize(housePagingHelper.getPageSize());
        cellSearchRequest.setPageSize(cellPagingHelper.getPageSize());

        mActivityVm.setSearchContentEmptyVm(createContentEmptyVm());

        loadHistoryData();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so their callbacks don't update a destroyed screen.
        cancelHouseListRequest();
        cancelCellListRequest();
        super.onDestroy();
    }

    private DelegateAdapter.Adapter initHouseAdapter() {
        houseItemAdapter = ZfAdapterHelper.createZfHouseItemAdapter(this);
        return houseItemAdapter;
    }

    private DelegateAdapter.Adapter initCellAdapter() {
        contentListAdapter = ZfAdapterHelper.createZfCellItemAdapter(this);
        return contentListAdapter;
    }

    private DelegateAdapter.Adapter initHistroyAdapter() {
        historyListAdapter = ZfAdapterHelper.createZfCellItemAdapter(this);
        // On each onChanged notification from the history list, the empty placeholder is shown
        // when the list has zero items and hidden otherwise.
        historyListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setEmptyListVisibility(historyListAdapter.getItemCount() == 0);
            }
        });
        return historyListAdapter;
    }

    private DelegateAdapter.Adapter initHistroyEmptyAdapter() {
        emptyAdapter = ZfAdapterHelper.createEmptyAdapter(this);
        return emptyAdapter;
    }

    private EsfListEmptyVm createHistoryEmptyVm() {
        return new EsfListEmptyVm().setImageRes(R.mipmap.esf_icon_new_empty_3)
                .setText("暂无搜索历史")
                .setPaddingTop(160)
                .setMinimunHeight(AndroidUtils.getPageContentHeight(this) - AndroidUtils.dip2px(this, 40.0F))
                .setOperateVisible(false);
    }

    private EsfListEmptyVm createContentEmptyVm() {
        return new EsfListEmptyVm().setImageRes(R.mipmap.esf_icon_new_empty_3)
                .setText("没有找到相关房源")
                .setPaddingTop(200)
                .setMinimunHeight(AndroidUtils.getPageContentHeight(this))
                .setOperateVisible(false);
    }

    private void loadHistoryData() {
        ArrayList<EsfSimpleCellItemVm> data = new ArrayList<>();
        // A null cache gives an empty history list.
        List<CellVo> cacheList = SearchCacheHelper.getSearchCellCache("zf_search_cache");
        if (cacheList != null) {
            for (CellVo item : cacheList) {
                // Each cached CellVo is wrapped as a type-2 item and shares the cell click
                // listener used by the search results.
                EsfSimpleCellItemVm vm = new EsfSimpleCellItemVm(2).parseEntity(item);
                vm.setOnItemClickListener(onCellItemClickListener);
                data.add(vm);
            }
        }
        historyListAdapter.setData(data);
    }

    private void setEmptyListVisibility(boolean isEmpty) {
        // The history adapter is built before the empty adapter, so a notification that arrives
        // before then is ignored.
        if (emptyAdapter == null) {
            return;
        }

        if (isEmpty) {
            emptyAdapter.setData(createHistoryEmptyVm());
        } else {
            // A count of zero hides the placeholder without dropping the adapter from the list.
            emptyAdapter.setCount(0);
        }
    }

    private OnFddRefreshLoadMoreListener onFddRefreshLoadMoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
        }

        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            // Load-more continues whichever search the current keyword selects.
            loadData(false);
        }
    };

    private void loadCellData(final boolean isRefresh) {
        cancelCellListRequest();
        // A refresh resets the index to 1 and uses it. Load-more uses the index that the last
        // response advanced. For example, a refresh asks for page 1, the response moves the index
        // to 2, and the next load-more asks for page 2.
        int pageIndex = isRefresh ? cellPagingHelper.setPageIndex(1) : cellPagingHelper.getPageIndex();
        cellSearchRequest.setPageNo(pageIndex);
        cellSearchRequest.setCellName(searchKeyword);
        requestCellTag = RestfulNetworkManager.getInstance().loadZfCellList(cellSearchRequest, new UIDataListener<ZfCellListVo>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(ZfCellListVo cellListVo, String errorCode, String errorMessage) {
                // A failed refresh also reaches this method through onFail, which steps the page
                // index back afterwards.
                cellPagingHelper.pageIdnexIncrement();
                ZfCellListVo list = cellListVo;
                // A null body is treated as an empty page.
                if (cellListVo == null) {
                    list = new ZfCellListVo();
                }
                List<EsfSimpleCellItemVm> vmList = getEsfSimpleCellItemVmData(list, searchKeyword);
                if (isRefresh) {
                    contentListAdapter.setData(vmList);
                    // A refresh that finds nothing swaps the result area for the "no results"
                    // view.
                    if (vmList.size() == 0) {
                        mActivityVm.setContentVisible(false);
                        mActivityVm.setSearchEmptyVisible(true);
                    }
                } else {
                    contentListAdapter.addData(vmList);
                }
                // True when the page came back full, e.g. 20 items with a page size of 20; 7 items
                // gives false.
                boolean isLoadFinish = vmList.size() >= cellPagingHelper.getPageSize();
                mActivityVm.onLoadDataFinish(true, isLoadFinish);
            }

            @Override
            public boolean onFail(ZfCellListVo cellListVo, String errorCode, String errorMessage) {
                // A failed refresh is shown the same way as a response, with a null body becoming
                // an empty page. A failed load-more keeps the page and load-more.
                if (isRefresh) {
                    onResponse(cellListVo, errorCode, errorMessage);
                    // onResponse has just moved the index from 1 to 2. Stepping back restores 1,
                    // so a later load-more asks for page 1 again.
                    cellPagingHelper.setPageIndex(cellPagingHelper.getPageIndex() - 1);
                } else {
                    // A failed load-more leaves the index as it was, so the next load-more retries
                    // the same page.
                    mActivityVm.onLoadDataFinish(false, true);
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                // A network error is routed as a failure with a null body, so a failed refresh
                // shows an empty result.
                onFail(null, "-1", "网络错误");
                return false;
            }

            @Override
            public void onFinished(boolean success) {
            }
        });
    }

    private void loadHouseData(final boolean isRefresh) {
        cancelHouseListRequest();
        // Same page rule as the cell search.
        int pageIndex = isRefresh ? housePagingHelper.setPageIndex(1) : housePagingHelper.getPageIndex();
        houseSearchRequest.setPageNo(pageIndex);
        try {
            // loadData only sends all-digit keywords here. A run of digits beyond the long range,
            // e.g. "99999999999999999999", still throws NumberFormatException. In that case the
            // empty state is shown and no request is sent.
            houseSearchRequest.setRentIds(Collections.singletonList(Long.valueOf(searchKeyword)));
        } catch (NumberFormatException e) {
            houseItemAdapter.setData(new ArrayList<ZfHouseItemNormalVM>());
            mActivityVm.setContentVisible(false);
            mActivityVm.setSearchEmptyVisible(true);
            // Reports the load as done but not full, the same as a response with fewer items than
            // a page.
            mActivityVm.onLoadDataFinish(true, false);
            return;
        }
        requestHouseTag = RestfulNetworkManager.getInstance().loadZfHouseList(houseSearchRequest, new UIDataListener<ZfHouseListVo>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(ZfHouseListVo esfHouseListVo, String errorCode, String errorMessage) {
                // Advances the page for the next load-more; a failed refresh steps it back in
                // onFail.
                housePagingHelper.pageIdnexIncrement();
                ZfHouseListVo list = esfHouseListVo;
                if (esfHouseListVo == null) {
                    list = new ZfHouseListVo();
                }
                List<ZfHouseItemNormalVM> vmList = getZfHouseItemNormalVmData(list);
                if (isRefresh) {
                    houseItemAdapter.setData(vmList);
                    if (vmList.size() == 0) {
                        mActivityVm.setContentVisible(false);
                        mActivityVm.setSearchEmptyVisible(true);
                    }
                } else {
                    houseItemAdapter.addData(vmList);
                }
                boolean isLoadFinish = vmList.size() >= housePagingHelper.getPageSize();
                mActivityVm.onLoadDataFinish(true, isLoadFinish);
            }

            @Override
            public boolean onFail(ZfHouseListVo esfHouseListVo, String errorCode, String errorMessage) {
                if (isRefresh) {
                    onResponse(esfHouseListVo, errorCode, errorMessage);
                    // Undoes the increment made by onResponse, as in the cell search.
                    housePagingHelper.setPageIndex(housePagingHelper.getPageIndex() - 1);
                } else {
                    mActivityVm.onLoadDataFinish(false, true);
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                onFail(null, "-1", "网络错误");
                return false;
            }

            @Override
            public void onFinished(boolean success) {
            }
        });
    }

    private void cancelHouseListRequest() {
        // The tag is null until the first request, and then there is nothing to cancel.
        if (!TextUtils.isEmpty(requestHouseTag)) {
            RestfulNetworkManager.getInstance().cancelAll(requestHouseTag);
        }
    }

    private void cancelCellListRequest() {
        if (!TextUtils.isEmpty(requestCellTag)) {
            RestfulNetworkManager.getInstance().cancelAll(requestCellTag);
        }
    }

    private List<ZfHouseItemNormalVM> getZfHouseItemNormalVmData(ZfHouseListVo houseListVo) {
        // A null result list gives no items, and null entries in it are skipped.
        List<ZfHouseVo> dataList = houseListVo.getResults() == null ? new ArrayList<ZfHouseVo>() : houseListVo.getResults();
        List<ZfHouseItemNormalVM> vmDataList = new ArrayList<>();
        for (ZfHouseVo data : dataList) {
            if (data == null) {
                continue;
            }
            ZfHouseItemNormalVM vm = new ZfHouseItemNormalVM(
                    data.getRentStatus() == null ? 1 : data.getRentStatus().intValue())
                    .parseEntity(data);
            vm.setOnItemClickListener(onItemClickListener);
            vmDataList.add(vm);
        }
        return vmDataList;
    }

    private List<EsfSimpleCellItemVm> getEsfSimpleCellItemVmData(ZfCellListVo cellListVo, String keyword) {
        List<CellVo> dataList = cellListVo.getResults() == null ? new ArrayList<CellVo>() : cellListVo.getResults();
        List<EsfSimpleCellItemVm> vmDataList = new ArrayList<>();
        for (CellVo data : dataList) {
            // Results are built as type-4 items, with the keyword passed to each cell.
            EsfSimpleCellItemVm vm = new EsfSimpleCellItemVm(4)
                    .parseEntity(data, keyword);
            vm.setOnItemClickListener(onCellItemClickListener);
            vmDataList.add(vm);
        }
        return vmDataList;
    }

    private void onSearchKeywords(CharSequence s) {
        // Empty text shows the history list and hides the results. Any other text does the
        // opposite. Either way the "no results" view is hidden until a refresh finds nothing.
        final boolean keywordEmpty = TextUtils.isEmpty(s);
        mActivityVm.setContentVisible(!keywordEmpty);
        mActivityVm.setHistroyVisible(keywordEmpty);
        mActivityVm.setSearchEmptyVisible(false);

        if (!keywordEmpty) {
            searchKeyword = s.toString();
            loadData(true);
        } else {
            // Both result lists are emptied, and history is reloaded so cells saved during this
            // visit appear.
            houseItemAdapter.setData(new ArrayList<ZfHouseItemNormalVM>());
            contentListAdapter.setData(new ArrayList<EsfSimpleCellItemVm>());
            loadHistoryData();
        }
    }

    // 纯数字按房源编号搜索，否则按小区名搜索
    private void loadData(boolean isRefresh) {
        // The pattern must match the whole keyword: "12345" runs a rent-id search, while "12a" or
        // "Park" runs a cell-name search. The other search is cancelled and its list emptied, so
        // only one kind of result is shown.
        if (Pattern.compile("[0-9]*").matcher(searchKeyword).matches()) {
            cancelCellListRequest();
            contentListAdapter.setData(new ArrayList<EsfSimpleCellItemVm>());
            loadHouseData(isRefresh);
        } else {
            cancelHouseListRequest();
            houseItemAdapter.setData(new ArrayList<ZfHouseItemNormalVM>());
            loadCellData(isRefresh);
        }
    }

    private ZfSearchHouseActivityVm.OnSearchTextChangedListener onSearchTextChangedListener = new ZfSearchHouseActivityVm.OnSearchTextChangedListener() {
        @Override
        public void onTextChanged(CharSequence s) {
            onSearchKeywords(s);
        }
    };

    private ZfSearchHouseActivityVm.OnClickListener onPageClickListener = new ZfSearchHouseActivityVm.OnClickListener() {
        @Override
        public void onDeleteHistoryClick(View v) {
            // Clears the saved cache and the list on screen together.
            SearchCacheHelper.clearSearchCellCache("zf_search_cache");
            historyListAdapter.setData(new ArrayList<EsfSimpleCellItemVm>());
        }

        @Override
        public void onCancelClick(View v) {
            finish();
        }
    };

    private EsfSimpleCellItemVm.OnItemClickListener onCellItemClickListener = new EsfSimpleCellItemVm.OnItemClickListener() {
        @Override
        public void onItemClick(View v, CellVo item) {
            if (item != null) {
                // Starts from the launch filters, narrows them to the tapped cell, and opens the
                // rent list with the cell name as its title and page type 2. The cell is saved to
                // history after navigation is started.
                ZfHouseSearchRequest request = ZfHouseSearchRequest.removeUselessParam(searchRequest);
                request.setCellIds(Collections.singletonList(item.getCellId()));
                ARouter.getInstance().build("/esf/page/esf_rent_house_list")
                        .withObject("searchVo", request)
                        .withString("title", item.getCellName())
                        .withInt("pageType", 2).navigation();
                SearchCacheHelper.setSearchCellCache("zf_search_cache", item);
            }
        }
    };

    private ZfHouseItemNormalVM.OnItemClickListener onItemClickListener = new ZfHouseItemNormalVM.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ZfHouseVo houseVo) {
            // Opens the detail page for the tapped listing by its rent id.
            ARouter.getInstance().build("/esf/page/esf_rent_house_detail")
                    .withLong("rentId", houseVo.getRentId()).navigation();
        }
    };
}
