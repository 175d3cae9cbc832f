/*
 * Shows one list of records for a rental house: follow-up logs or edit logs for a rentId, chosen
 * by the injected type. afterViews sets the title and builds a virtual layout that holds a record
 * adapter followed by an empty-state adapter. It then creates the loading helper and starts the
 * first load. loadDataList resets pageNo on a refresh and passes control to loadEditLog or
 * loadFollowLog, which fetch the records for rentId, turn them into RecordViewModel items and
 * replace the adapter's data. refreshLoadingUI then hides the loading view or shows an error whose
 * retry runs loadData again, while an observer on the record adapter switches the empty view by
 * item count.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ActivitySimpleItemListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseEditLogVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseFollowLogVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.SimpleItemListActivityVm;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The two launch helpers build this exact path string, trailing space included, so any change here
 * must be made in both of them too.
 */
@Route(path = "/esf/page/esf_simple_single_list ")
public class SimpleSingleListActivity extends BaseActivity {

    private SimpleItemListActivityVm viewModel;
    private ActivitySimpleItemListBinding binding;

    /**
     * Starts at 1 and is reset to 1 on each refresh. setPageData raises it by one after every
     * successful load, and getPageNo exposes it.
     */
    private int pageNo = 1;

    private RecyclerView recyclerView;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private DataBindingSubAdapter adapter;

    private LoadingHelper loadingHelper;
    private EsfHouseListEmptyVm emptyVm;
    private SingleViewAdapter emptyAdapter;

    /**
     * Values of the "type" extra. Any other value is loaded as a follow log by the default branch,
     * but createEmptyVm then leaves the empty view model with nothing set.
     */
    public static final int PAGE_TYPE_ZF_FOLLOW_LOG = 1;
    public static final int PAGE_TYPE_ZF_EDIT_LOG = 2;

    /**
     * These initial values stay when the extra is missing, because injection passes the current
     * field value as the fallback for type and rentId.
     */
    @Autowired(name = "type")
    int type = PAGE_TYPE_ZF_FOLLOW_LOG;
    @Autowired(name = "rentId")
    long rentId = 0;
    @Autowired(name = "title")
    String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_item_list;
    }

    @Override
    public void initViews() {
        // Must run before afterViews, which reads type, rentId and title.
        ARouter.getInstance().inject(this);

        binding = DataBindingUtil.bind(getContentView());
        viewModel = new SimpleItemListActivityVm();
        binding.setViewModel(viewModel);
    }

    private void initParams() {

    }

    @Override
    public void afterViews() {
        // The order matters. initRecyclerView creates the adapter that the load callbacks write
        // into, and initOtherView creates the loadingHelper that loadData shows, so both must come
        // before loadData.
        initParams();
        initTitlebar();
        initRecyclerView();
        initOtherView();

        loadData();
    }

    private void initTitlebar() {
        viewModel.setTitle(title);
        viewModel.setOnBackClickListener(onBackClickListener);
    }

    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        binding.refreshLayout.enableRefresh(getEnableRefresh());
        binding.refreshLayout.enableLoadmore(getEnableLoadmore());

        // The list adapter is added before the empty adapter, so the empty view sits below the
        // records.
        initListAdapter();
        initEmptyAdapter();
        setListener();
    }

    private void setListener() {
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
    }

    private void initOtherView() {
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
    }


    private void loadData() {
        // Also the retry entry point used by reloadRunnable, so a retry shows the loading state
        // again.
        loadingHelper.showLoading();

        loadDataList(true);
    }

    /**
     * For example, after two successful loads pageNo is 3, and a refresh sets it back to 1 before
     * the request is sent.
     */
    private void loadDataList(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }

        switch (type) {
            case PAGE_TYPE_ZF_EDIT_LOG:
                loadEditLog(isRefresh);
                break;
            case PAGE_TYPE_ZF_FOLLOW_LOG:
            default:
                loadFollowLog(isRefresh);
        }
    }

    /**
     * 初始化adapter
     */
    private void initListAdapter() {
        adapter = new DataBindingSubAdapter<RecordViewModel>(this, getLayoutHelper(), getItemLayoutId(), getBrId());
        refreshVLayoutManager.addAdapter(adapter);

        // Only onChanged is overridden, so the empty check runs on whole-data change notifications
        // and not on item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setEmptyVisibility(adapter.getItemCount() == 0);
            }
        });
    }

    /**
     * 初始化emptyAdapter
     */
    private void initEmptyAdapter() {
        emptyAdapter = new SingleViewAdapter(this, new LinearLayoutHelper(), R.layout.esf_view_list_empty_house) {
            @Override
            public void bindData(View view, Object o, int position) {
                // Ignores any item that is not an EsfHouseListEmptyVm, so only the empty view
                // model binds to this layout.
                if (o == null || !(o instanceof EsfHouseListEmptyVm)) {
                    return;
                }
                EsfViewListEmptyHouseBinding binding = DataBindingUtil.bind(view);
                binding.setEmpty((EsfHouseListEmptyVm) o);
            }
        };
        emptyAdapter.setData(createEmptyVm());
        emptyAdapter.setCount(0); // hidden until the list turns out empty
        refreshVLayoutManager.addAdapter(emptyAdapter);
    }

    private EsfHouseListEmptyVm createEmptyVm() {
        emptyVm = new EsfHouseListEmptyVm();
        // Both page types use image resource 0 and hide the operate button; only the text differs.
        if (type == PAGE_TYPE_ZF_FOLLOW_LOG) {
            emptyVm.setImageRes(0);
            emptyVm.setText("暂无跟进记录~");
            emptyVm.setOperateVisible(false);
        } else if (type == PAGE_TYPE_ZF_EDIT_LOG) {
            emptyVm.setImageRes(0);
            emptyVm.setText("暂无操作记录~");
            emptyVm.setOperateVisible(false);
        }
        return emptyVm;
    }

    private void setEmptyVisibility(boolean isVisible) {
        // The observer is registered in initListAdapter before initEmptyAdapter runs, so a change
        // that arrives before both exist is ignored.
        if (emptyAdapter == null || emptyVm == null) {
            return;
        }
        if (isVisible) {
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);
        }
    }

    private LayoutHelper getLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // The record section gets a white background; the empty adapter uses a plain
        // LinearLayoutHelper without one.
        helper.setBgColor(Color.WHITE);

        return helper;
    }

    private int getItemLayoutId() {
        return R.layout.item_record_view;
    }

    private int getBrId() {
        return BR.item;
    }

    /**
     * 获取租房编辑日志
     */
    private void loadEditLog(final boolean isRefresh) {
        RetrofitApiManager.getZfEditLogs(rentId, new EsfNetworkResponseListener<List<ZfHouseEditLogVo>>() {
            @Override
            protected void onSucceeded(List<ZfHouseEditLogVo> zfHouseEditLogVos, int code, String msg) {
                // A null response is treated as an empty list. The adapter is then cleared and the
                // observer can show the empty view.
                if (zfHouseEditLogVos == null) {
                    //List is empty
                    zfHouseEditLogVos = new ArrayList<>();
                }
                List<RecordViewModel> vms = new ArrayList<>();
                for (int i = 0; i < zfHouseEditLogVos.size(); i++) {
                    ZfHouseEditLogVo vo = zfHouseEditLogVos.get(i);
                    // Each item gets its index and the list size. For three logs that is (0,3),
                    // (1,3) and (2,3).
                    RecordViewModel vm = new RecordViewModel().parseZfEditEntity(vo, RecordViewModel.convertPositionType(i, zfHouseEditLogVos.size()));
                    vms.add(vm);
                }
                // setData replaces the whole list rather than appending, so each load shows only
                // the latest response.
                adapter.setData(vms);
                // The size is passed so refreshLoadingUI can compare it with the page size of 20.
                refreshLoadingUI(true, isRefresh, zfHouseEditLogVos.size());
                setPageData();
            }

            @Override
            protected void onFailed(int errorCode, String msg) {
                // On failure the adapter keeps its previous data and pageNo is not advanced.
                showToast(msg);
                refreshLoadingUI(false, isRefresh, 0);
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    /**
     * 获取租房跟进日志
     */
    private void loadFollowLog(final boolean isRefresh) {
        RetrofitApiManager.getZfFollowLogs(rentId, new EsfNetworkResponseListener<List<ZfHouseFollowLogVo>>() {
            @Override
            protected void onSucceeded(List<ZfHouseFollowLogVo> zfHouseFollowLogVos, int code, String msg) {
                // Mirrors loadEditLog, but parses follow-log entities.
                if (zfHouseFollowLogVos == null) {
                    //List is empty
                    zfHouseFollowLogVos = new ArrayList<>();
                }
                List<RecordViewModel> vms = new ArrayList<>();
                for (int i = 0; i < zfHouseFollowLogVos.size(); i++) {
                    ZfHouseFollowLogVo vo = zfHouseFollowLogVos.get(i);
                    RecordViewModel vm = new RecordViewModel().parseZfFollowEntity(vo, RecordViewModel.convertPositionType(i, zfHouseFollowLogVos.size()));
                    vms.add(vm);
                }
                adapter.setData(vms);
                refreshLoadingUI(true, isRefresh, zfHouseFollowLogVos.size());
                setPageData();
            }

            @Override
            protected void onFailed(int errorCode, String msg) {
                showToast(msg);
                refreshLoadingUI(false, isRefresh, 0);
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    /**
     * Hides the loading view on success, or shows the error state on failure. For example, a
     * response of 20 items passes true as the second argument of onLoadDataFinish, and 7 items
     * passes false.
     */
    private void refreshLoadingUI(boolean isSucceed, boolean isRefresh, int size) {
        if (isSucceed) {
            loadingHelper.hide();
        } else {
            // reloadRunnable is handed to the helper before the error state is shown; it runs
            // loadData again.
            loadingHelper.update(reloadRunnable);
            loadingHelper.showLaderr();
        }

        // Neither branch runs while getEnableRefresh and getEnableLoadmore both return false.
        if (getEnableRefresh() && isRefresh && refreshVLayoutManager != null) {
            refreshVLayoutManager.onLoadDataFinish(isSucceed, getPageSize() == size);
        }
        if (getEnableLoadmore() && !isRefresh && refreshVLayoutManager != null) {
            refreshVLayoutManager.onLoadDataFinish(isSucceed, getPageSize() == size);
        }
    }

    private void setPageData() {
        // Called only from the success callbacks.
        pageNo += 1;
    }

    /**
     * Both enable flags return false, so initRecyclerView turns off refresh and load more, and
     * refreshLoadingUI skips onLoadDataFinish.
     */
    private boolean getEnableLoadmore() {
        return false;
    }

    private boolean getEnableRefresh() {
        return false;
    }

    public int getPageNo() {
        return pageNo;
    }

    ////  event  ////

    private int getPageSize() {
        return 20;
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the GrowingIO agent before closing the page.
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            // Load more keeps pageNo, while a refresh resets it to 1.
            loadDataList(false);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            loadDataList(true);
        }
    };

    private Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    /**
     * 跳转跟进记录
     */
    public static void launchToFollowLog(Context context, long rentId) {
        ARouter.getInstance()
                .build("/esf/page/esf_simple_single_list ")
                .withInt("type", PAGE_TYPE_ZF_FOLLOW_LOG)
                .withLong("rentId", rentId)
                .withString("title", "跟进记录")
                .navigation();
    }

    /**
     * 跳转操作记录
     */
    public static void launchToEditLog(Context context, long rentId) {
        // Opens this page in edit-log mode for rentId, with the title 操作记录 (operation records).
        ARouter.getInstance()
                .build("/esf/page/esf_simple_single_list ")
                .withInt("type", PAGE_TYPE_ZF_EDIT_LOG)
                .withLong("rentId", rentId)
                .withString("title", "操作记录")
                .navigation();
    }
}
