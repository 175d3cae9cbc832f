/*
 * Shows the neighbourhood ranking for one district in a list with pull-to-refresh and load-more.
 * The district id and name come from the launching intent: the id goes with every
 * NieghourhoodSortVm request, and the name forms the title. LiveData observers handle the results,
 * using mIsRefreshing to choose between replacing and appending rows and mPageNo to choose between
 * full-screen and list-level feedback. Every non-empty result tells the refresh manager that there
 * is nothing more to load. The title-bar text opens DistrictSortActivity.
 */
package com.prinonia.agent.xf.shop.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.LoadingHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityNieghourhoodSortBinding;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.shop.viewmodel.NieghourhoodSortVm;
import com.prinonia.agent.xf.shop.viewmodel.NieghourthoodViewModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

@Route(path = "/xf/page/nh_cell_rank") //获客小区排行榜
public class NieghourhoodSortActivity extends BaseMvvmActivity<NieghourhoodSortVm> {

    public static final String DISTRICT_NAME = "districtName";
    public static final String DISTRICT_ID = "districtId";

    static String GROWINGIONAME = "com/prinonia/agent/xf/shop/activity/NieghourhoodSortActivity";

    /**
     * Counts non-empty results applied to the list, with 0 meaning no rows yet. It is never sent
     * with a request; it only decides empty-view, loading-dialog and fail-view handling.
     */
    public int mPageNo = 0;

    private ActivityNieghourhoodSortBinding binding;
    private ReDataBindingSubAdapter<NieghourhoodSortEntity, NieghourthoodViewModel> adapter;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private LoadingHelper mLoadingHelper;
    /**
     * Set by onRefresh so that the next non-empty result replaces the rows. Load more and the
     * fail-view retry clear it.
     */
    private boolean mIsRefreshing = false;
    private NieghourthoodViewModel nieghourthoodViewModel;

    /**
     * These keys match what launch writes and what the ARouter injector reads.
     */
    @Autowired(name = DISTRICT_ID)
    long districtId;

    @Autowired(name = DISTRICT_NAME)
    String districtName;

    // 上下拉刷新的监听回调
    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            // Load more sends the same district request as refresh; clearing the flag makes its
            // rows append through addData.
            mIsRefreshing = false;
            getViewModel().refreshNieghourhoodSorList(districtId);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            // The counter is reset before the request rather than on success, so first-page
            // handling applies to this refresh's loading, errors and empty result even if the
            // refresh fails.
            mPageNo = 0;
            mIsRefreshing = true;
            getViewModel().refreshNieghourhoodSorList(districtId);
        }
    };

    @Override
    public Class<NieghourhoodSortVm> getViewModelType() {
        return NieghourhoodSortVm.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // districtId defaults to 0 when the extra is missing. districtName is then null, and
        // string concatenation in initTitle puts the text null into the title.
        districtId = getIntent().getLongExtra(DISTRICT_ID, 0L);
        districtName = getIntent().getStringExtra(DISTRICT_NAME);
        // The extras are read before initView because initTitle builds the title from
        // districtName.
        initView();

        // The first load goes through the refresh request with mIsRefreshing false, so its rows
        // are appended to the empty adapter.
        getViewModel().refreshNieghourhoodSorList(districtId);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nieghourhood_sort);
        NieghourhoodSortVm viewModel = new NieghourhoodSortVm();
        binding.setViewModel(viewModel);
        // The loading helper comes first because the error observer calls it. The observers
        // registered by initLiveData receive nothing until this activity is started, which is
        // after initLoupanList has created the adapter.
        initLoadingHelper();
        initTitle();
        initLiveData();
        initLoupanList();
    }

    private void initLoupanList() {
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        nieghourthoodViewModel = new NieghourthoodViewModel();
        // The 1dp divider between rows is converted to pixels for the screen density.
        layoutHelper.setDividerHeight(AndroidUtils.dip2px(NieghourhoodSortActivity.this, 1.0F));
        // Rows inflate item_view_nieghourhood with each row's view model bound under the item
        // variable. The factory makes one view model per row, and no shared click handler is
        // passed.
        adapter = new ReDataBindingSubAdapter<>(layoutHelper, BR.item,
                R.layout.item_view_nieghourhood, new ItemViewModelFactory());
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        refreshVLayoutManager.addAdapter(adapter);
    }


    // 初始化LiveData监听
    private void initLiveData() {
        getViewModel().getSuccessEvent().observe(this, new Observer<List<NieghourhoodSortEntity>>() {

            @Override
            public void onChanged(@Nullable List<NieghourhoodSortEntity> entity) {
                // An empty first page hides the list and shows the empty view; an empty later page
                // keeps the rows shown. Both return before mPageNo advances or onLoadDataFinish is
                // called.
                if (entity != null) {
                    if (entity != null && entity.size() != 0) {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (mPageNo == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.GONE);
                        }
                        return;
                    }
                    mPageNo++;
                    // A refresh replaces every row; the first load and load more append.
                    if (mIsRefreshing) {
                        mIsRefreshing = false;

                        adapter.setData(entity);

                    } else {
                        adapter.addData(entity);
                    }
                    // The second argument is false, the place where MySecondHandHouseActivity
                    // passes hasMore. This closes load more without signalling further pages.
                    refreshVLayoutManager.onLoadDataFinish(true, false);
                }

            }
        });

        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showLoading) {
                // At mPageNo 0 the full-screen loading dialog is used. Later loads only close the
                // load-more footer, once loading has ended and the footer is still loading.
                if (mPageNo == 0) {
                    if (showLoading) {
                        showLoadingDialog(false);
                    } else {
                        dismissLoadingDialog();
                    }
                } else {
                    if (!showLoading && binding.refreshLayout.isLoading()) {
                        binding.refreshLayout.finishLoadmore(true);
                    }
                }
            }
        });

        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // With no rows yet, a failure shows the fail view. Otherwise the rows stay and
                // only a toast with the message appears.
                if (mPageNo == 0) {
                    mLoadingHelper.showLoadFail();
                } else {
                    if (apiExceptrion != null) {
                        ToastUtil.showMsg(apiExceptrion.getMessage());
                    }
                }
            }
        });

        getViewModel().getRefreshLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showLoading) {
                // Closes the pull-to-refresh indicator when the refresh stops loading; rows are
                // handled by the success observer.
                if (!showLoading && binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(true);
                }
            }
        });

        getViewModel().getRefreshErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // A refresh error leaves the current rows and counter unchanged and only shows the
                // message.
                if (apiExceptrion != null) {
                    AndroidUtils.showMsg(NieghourhoodSortActivity.this, apiExceptrion.getMessage());
                }
            }
        });
    }

    private void initTitle() {
        initTitleBar(binding.titleBar, true);
        // The title is the district name followed by the ranking suffix. The right-side text opens
        // DistrictSortActivity so another district can be picked.
        setTitleBarWithTitleAndDefaultLeftAndRight(districtName + "获客小区排行榜", "更多区域",
                null, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        DistrictSortActivity.launch(NieghourhoodSortActivity.this);
                    }
                });
    }

    private void initLoadingHelper() {
        mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, new Runnable() {
            @Override
            public void run() {
                // Retry only clears the flag, so the next success result goes through addData
                // instead of setData.
                mIsRefreshing = false;
            }
        });
        View failedView = LayoutInflater.from(this).inflate(R.layout.load_failed_layout, null);
        mLoadingHelper.setFailView(failedView);
    }

    /**
     * @param districtId   区域id
     * @param districtName 区域名
     */
    public static final void launch(Context context, long districtId, String districtName) {
        Intent intent = new Intent(context, NieghourhoodSortActivity.class);
        // The extras use the same keys that onCreate and the injector read.
        intent.putExtra(DISTRICT_ID, districtId);
        intent.putExtra(DISTRICT_NAME, districtName);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Inner class whose createViewModel returns a new row view model on each call.
     */
    class ItemViewModelFactory extends ViewModelFactory<NieghourthoodViewModel> {

        @Override
        public NieghourthoodViewModel createViewModel() {
            return new NieghourthoodViewModel();
        }
    }
}
