/*
 * Shows a paged list of cells (小区) for either second-hand sale (type 1) or rental (type 2), and
 * hands a tapped cell to the publishing helper for that type. The "type" route extra is injected
 * in initViews. afterViews then builds the request object, title bar, list and adapter before it
 * loads page 1. Each load cancels the previous request of its kind by tag, asks for 20 items, then
 * replaces or appends the adapter items and advances pageIndex. A failure shows a retry screen on
 * the first page or a toast on later pages, and a publish-success event over EventBus closes the
 * activity.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.prinonia.mobile.esfagent.databinding.EsfActivityChooseCellBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.publishhouse.EsfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfCellListVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfChooseCellActivityVm;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择小区（二手房/租房）
 */
@Route(path = "/esf/page/esf_publish_house_new")
public class EsfChooseCellActivity extends BaseActivity {
    /**
     * These are the only values of type that do anything: for any other value, initParams and
     * loadData have no effect.
     */
    public static final int PAGE_TYPE_ESF = 1;
    public static final int PAGE_TYPE_ZF = 2;

    private EsfActivityChooseCellBinding binding;
    private EsfChooseCellActivityVm viewModel;
    DataBindingSubAdapter<EsfSimpleCellItemVm> cellListAdapter;
    private FddRefreshVLayoutManager vLayoutManager;
    private RecyclerView recyclerView;
    private LoadingHelper loadingHelper;

    /**
     * Set from the intent in initViews. It stays PAGE_TYPE_ESF when the extra is missing.
     */
    @Autowired(name = "type")
    int type = PAGE_TYPE_ESF;

    EsfHouseSearchRequest searchRequest;
    ZfHouseSearchRequest zfSearchRequest;
    /**
     * Page number for the next request. A refresh resets it to 1, and each successful load
     * increments it, so after page 1 succeeds it holds 2.
     */
    int pageIndex;
    /**
     * Tags returned by the network manager. They are used to cancel an in-flight request before a
     * new one starts, and again in onDestroy.
     */
    String cellListRequestTag;
    String zfCellListRequestTag;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_choose_cell;
    }

    @Override
    public void initViews() {
        // Injection must run before afterViews reads type. The EventBus registration here is
        // balanced by the unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfChooseCellActivityVm();
        binding.setViewModel(viewModel);
    }

    @Override
    public void afterViews() {
        initParams();
        initTitleBar();
        initRecyclerView();
        initOtherView();
        fillData();
        // The first load is a refresh, so it shows the loading view and starts at page 1.
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still pending under either tag before the activity is torn down.
        if (!TextUtils.isEmpty(cellListRequestTag)) {
            RestfulNetworkManager.getInstance().cancelAll(cellListRequestTag);
        }
        if (!TextUtils.isEmpty(zfCellListRequestTag)) {
            RestfulNetworkManager.getInstance().cancelAll(zfCellListRequestTag);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initParams() {
        // An existing request object is reused, and a new one is created only when the field is
        // null.
        if (type == PAGE_TYPE_ESF) {
            if (searchRequest == null) {
                searchRequest = new EsfHouseSearchRequest();
            }
            searchRequest.setType(4);
        } else if (type == PAGE_TYPE_ZF) {
            if (zfSearchRequest == null) {
                zfSearchRequest = new ZfHouseSearchRequest();
            }
        }
    }

    private void initTitleBar() {
        binding.titleBar.setTitle("选择小区");
        binding.titleBar.setOnClickListener(onBackClickListener);
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        // Pull-to-refresh is off, so further requests come only from load-more through
        // onLoadmoreListener.
        binding.refreshLayout.enableRefresh(false);
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddLoadmoreListener(onLoadmoreListener);
    }


    private void initOtherView() {
        binding.tvSearch.setOnClickListener(onSearchClickListener);
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
    }


    private View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Any type other than ESF is forwarded as ZF.
            ARouter.getInstance().build("/esf/page/esf_search_cell")
                    .withInt("type", type == PAGE_TYPE_ESF ? PAGE_TYPE_ESF : PAGE_TYPE_ZF).navigation();
        }
    };

    private OnFddLoadMoreListener onLoadmoreListener = new OnFddLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            // Loads the next page without resetting pageIndex.
            loadData(false);
        }
    };


    private void fillData() {
        initCellListAdapter();
        vLayoutManager.addAdapter(cellListAdapter);
    }

    private void loadData(boolean isRefresh) {
        if (type == PAGE_TYPE_ESF) {
            loadEsfData(isRefresh);
        } else if (type == PAGE_TYPE_ZF) {
            loadZfData(isRefresh);
        }
    }

    private void loadEsfData(boolean isRefresh) {
        // Sets the page fields and cancels the previous ESF request before the new tag is stored
        // below.
        initRequestParams(isRefresh);
        cellListRequestTag = RestfulNetworkManager.getInstance().getNewCellList(searchRequest, new UIDataListener<List<CellVo>>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onFinished(boolean suc) {

            }

            @Override
            public void onResponse(List<CellVo> cellVoList, String code, String msg) {
                onLoadCellListSuccess(cellVoList, isRefresh);
                loadingHelper.hide();
            }

            @Override
            public boolean onFail(List<CellVo> t, String code, String msg) {
                loadFail(msg);
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                // Network errors reuse the failure path with a fixed message.
                return onFail(null, "", "网络错误");
            }
        });
    }

    private void loadZfData(final boolean isRefresh) {
        initRequestParams(isRefresh);
        zfCellListRequestTag = RestfulNetworkManager.getInstance().getZfRecordedCellList(zfSearchRequest, new UIDataListener<ZfCellListVo>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onFinished(boolean suc) {

            }

            @Override
            public void onResponse(ZfCellListVo cellVoList, String code, String msg) {
                // A null body or null results is treated as an empty page.
                List<CellVo> list = cellVoList != null && cellVoList.getResults() != null
                        ? cellVoList.getResults() : new ArrayList<CellVo>();
                onLoadCellListSuccess(list, isRefresh);
                loadingHelper.hide();
            }

            @Override
            public boolean onFail(ZfCellListVo t, String code, String msg) {
                loadFail(msg);
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return onFail(null, "", "网络错误");
            }
        });
    }

    private void initRequestParams(boolean isRefresh) {
        // Only a refresh shows the loading view and restarts at page 1. Load-more uses the page
        // already advanced by the last success.
        if (isRefresh) {
            loadingHelper.showLoading();
            pageIndex = 1;
        }
        if (type == PAGE_TYPE_ESF) {
            searchRequest.setPageNo(getPageIndex());
            searchRequest.setPageSize(getPageSize());
            if (!TextUtils.isEmpty(cellListRequestTag)) {
                RestfulNetworkManager.getInstance().cancelAll(cellListRequestTag);
            }
        } else if (type == PAGE_TYPE_ZF) {
            zfSearchRequest.setPageNo(getPageIndex());
            zfSearchRequest.setPageSize(getPageSize());
            if (!TextUtils.isEmpty(zfCellListRequestTag)) {
                RestfulNetworkManager.getInstance().cancelAll(zfCellListRequestTag);
            }
        }
    }

    private void initCellListAdapter() {
        // Items bind to the cell variable of the simple cell item layout, stacked in a linear
        // layout helper.
        cellListAdapter = new DataBindingSubAdapter<EsfSimpleCellItemVm>(
                this, new LinearLayoutHelper(), R.layout.esf_item_cell_list_simple, BR.cell);
    }

    private EsfSimpleCellItemVm.OnItemClickListener onItemClickListener = new EsfSimpleCellItemVm.OnItemClickListener() {
        @Override
        public void onItemClick(View v, CellVo cell) {
            // Null cells are ignored, and the publishing helper is chosen by type.
            if (cell != null) {
                if (type == PAGE_TYPE_ESF) {
                    EsfPublishHouseHelper.enterPublishing(getActivity(), cell, searchRequest);
                } else if (type == PAGE_TYPE_ZF) {
                    ZfPublishHouseHelper.enterPublishing(getActivity(), cell, searchRequest);
                }
            }
        }
    };

    /**
     * A refresh replaces the adapter items and load-more appends them. A null list counts as
     * empty, so an empty refresh clears the list and shows the empty view.
     */
    private synchronized void onLoadCellListSuccess(List<CellVo> newCellList, boolean isRefresh) {
        if (newCellList == null) {
            newCellList = new ArrayList<CellVo>();
        }
        List<EsfSimpleCellItemVm> vmList = new ArrayList<EsfSimpleCellItemVm>();
        for (CellVo cellVo : newCellList) {
            EsfSimpleCellItemVm vm = new EsfSimpleCellItemVm(3).parseEntity(cellVo);
            vm.setOnItemClickListener(onItemClickListener);
            vmList.add(vm);
        }

        try {
            if (isRefresh) {
                cellListAdapter.setData(vmList);
            } else {
                cellListAdapter.addData(vmList);
            }
            // The second argument is true only for a full page: 20 items gives true, 7 gives
            // false.
            vLayoutManager.onLoadDataFinish(true, vmList.size() == getPageSize());
            // Advances pageIndex even when the page is empty. For example, a refresh that returns
            // nothing still leaves it at 2.
            getNextPage();
            // Visibility follows the total number of items in the adapter, not just this page, so
            // an empty later page keeps the list visible.
            if (cellListAdapter.getData().size() > 0) {
                //小区列表
                binding.rlEmpty.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
            } else {
                //空结果
                binding.rlEmpty.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while updating the adapter or views is logged and otherwise swallowed.
            Logger.e(e, false);
        }
    }

    private void loadFail(String msg) {
        // pageIndex is 1 only when no load has succeeded since the last refresh. In that case a
        // retry screen wired to reloadHouseListRunnable appears, while failures on later pages
        // only toast the message.
        if (getPageIndex() != 1) {
            vLayoutManager.onLoadDataFinish(false, false);
            showToast(msg);
        } else {
            vLayoutManager.onLoadDataFinish(false, true);
            loadingHelper.update(reloadHouseListRunnable);
            loadingHelper.showLaderr();
        }
    }

    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            // A retry always reloads as a refresh, restarting at page 1.
            if (getPageIndex() < 2) {
                loadingHelper.showLoading();
            }
            loadData(true);
        }
    };

    private int getPageIndex() {
        return pageIndex;
    }

    private int getNextPage() {
        return ++pageIndex;
    }

    /**
     * A fixed page size of 20, used both in the requests and in the full-page check.
     */
    private int getPageSize() {
        return 20;
    }


    @Subscribe
    public void onHousePublishSuccessfully(EsfPublishHouseSuccessEvent event) {
        // Closes the chooser once a house has been published, unless it is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }
}
