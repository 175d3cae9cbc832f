/*
 * Shows a paged, pull-to-refresh list of successful guided-viewing records, optionally limited to
 * a date range passed through launch. afterViews converts the start and end timestamps to date
 * strings, sets up the title bar and refresh layout, then loads the first page behind a progress
 * message. The fields page and hasMore carry paging state between requests. Each successful
 * response advances page and sets hasMore when a full page came back; pull-to-refresh resets page
 * to 1 and replaces the list. The title bar's action opens a dialog offering either a new guided
 * visit or a new-house report.
 */
package com.prinonia.mobile.esfagent.dashboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripSuccessActivityVm;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakeATripSuccessBinding;
import com.prinonia.mobile.esfagent.dialog.EsfGuideAddSelectDialog;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看成功页面
 */

public class EsfTakeATripSuccessActivity extends BaseActivity implements RefreshLayout.OnRefreshListListener {

    /**
     * Requested per call and compared with the returned count: exactly 20 items means another page
     * may exist.
     */
    public static final int PAGE_SIZE = 20;

    private static final String PARAMS_KEY_STARTTIME = "params_key_start_time";
    private static final String PARAMS_KEY_ENDTIME = "params_key_end_time";


    /**
     * One-based number of the next page to request. It advances only on success, so a failed
     * request is retried with the same number.
     */
    int page = 1;
    boolean hasMore = false;
    /**
     * Null when no timestamp was supplied, and passed unchanged to the request.
     */
    String startDate = null;
    String endDate = null;


    EsfActivityTakeATripSuccessBinding binding;
    EsfTakeATripSuccessActivityVm viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_take_a_trip_success;
    }

    @Override
    public void initViews() {
        // Binds the view that the base class inflated from getLayoutId rather than inflating a new
        // one.
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfTakeATripSuccessActivityVm(this, binding);
        binding.setViewModel(viewModel);
    }

    @Override
    public void afterViews() {
        initParams();
        initTitleBar();
        initRefreshLayout();
        toShowProgressMsg("正在加载");
        loadData(false);
    }

    private void initParams() {
        // 0 is the default when the extra is absent, so a timestamp of exactly 0 is treated as no
        // bound.
        long startTimestamp = getIntent().getLongExtra(PARAMS_KEY_STARTTIME, 0);
        long endTimestamp = getIntent().getLongExtra(PARAMS_KEY_ENDTIME, 0);
        if (startTimestamp != 0) {
            startDate = DateUtil.formatTime(startTimestamp, "yyyy-MM-dd");
        }
        if (endTimestamp != 0) {
            endDate = DateUtil.formatTime(endTimestamp, "yyyy-MM-dd");
        }

    }


    private void initTitleBar() {
        binding.titleBar.setTitle("带看成功");
        binding.titleBar.setLeftVisible(true);
        binding.titleBar.setRightText("去带看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGuideAndReport();
            }
        });
    }

    private void initRefreshLayout() {
        RefreshLayout.RefreshHeadView headView = new RefreshLayout.RefreshHeadView(getActivity());
        binding.refreshLayout.setRefreshHeadView(headView);
        RefreshLayout.RefreshFootView footView = new RefreshLayout.RefreshFootView(getActivity());
        binding.refreshLayout.setRefreshFootView(footView);
        binding.refreshLayout.setRefreshLayoutEnable(true);
        binding.refreshLayout.setLoadingMoreEnable(true);
        binding.refreshLayout.setContentDragEnable(true);
        binding.refreshLayout.setOnRefreshListListener(this);
        binding.recyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(viewModel.getTakeATripAdapter()));

        binding.refreshLayout.setLoadingComplete(false);
    }

    private void loadData(final boolean isLoadMore) {
        // Always sends the current page and PAGE_SIZE; the isLoadMore flag only decides how
        // results are merged.
        RetrofitApiManager.requestTakeATripList(startDate, endDate, page, PAGE_SIZE, 1, new EsfNetworkResponseListener<List<EsfGuideAndReportVo>>() {
            @Override
            protected void onFinished() {
                // The progress message is opened only in afterViews. This close also runs after
                // pull-to-refresh, but never after load-more.
                if (!isLoadMore) {
                    toCloseProgressMsg();
                }
            }

            @Override
            protected void onSucceeded(List<EsfGuideAndReportVo> data, int code, String msg) {
                if (data == null) {
                    // A null result counts as an empty page: page still advances and hasMore
                    // becomes false.
                    data = new ArrayList<>();
                }
                // Runs before the list is handed over so that hasMore reflects this response. For
                // example, 20 items from page 1 give page 2 and hasMore true; 7 items give hasMore
                // false.
                loadSuccess(data.size());

                List<EsfTakeATripItemVm> takeATripItemVmList = new ArrayList<>();
                for (EsfGuideAndReportVo esfGuideAndReportVo : data) {
                    takeATripItemVmList.add(new EsfTakeATripItemVm(esfGuideAndReportVo, EsfTakeATripItemVm.STATUS_GUIDLE_COMPLETE));
                }

                if (viewModel != null) {
                    // Load-more appends to the shown list; the first load or a refresh replaces
                    // it.
                    if (isLoadMore) {
                        viewModel.addTakeATripData(takeATripItemVmList, hasMore);
                    } else {
                        viewModel.setTakeATripData(takeATripItemVmList, hasMore);
                    }
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                showToast(msg);
                // On a failed first load or refresh, the list is cleared and further loading is
                // disabled. A failed load-more keeps the existing items.
                if (viewModel != null && !isLoadMore) {
                    viewModel.setTakeATripData(new ArrayList<EsfTakeATripItemVm>(), false);
                }
            }
        });
    }

    private void loadSuccess(int loadCount) {
        page += 1;
        hasMore = loadCount == PAGE_SIZE;
    }

    @Override
    public boolean onLoading() {
        loadData(true);
        return true;
    }

    @Override
    public boolean onRefresh() {
        // Reset before the request, so a successful refresh leaves page at 2.
        page = 1;
        loadData(false);
        return true;
    }

    public void addGuideAndReport() {
        final EsfGuideAddSelectDialog dialog = new EsfGuideAddSelectDialog();
        dialog.setAddGuideClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EsfTakeLookHouseInputActivity.class);
                getActivity().startActivity(intent);
                // Dismissed after the start call, so the dialog closes as the next screen opens.
                dialog.dismiss();
            }
        });
        dialog.setAddReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewHouseAPIImpl.gotoAddNewHouseReport(getActivity(), null, null, 1, false, 0L);
                dialog.dismiss();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, "addGuideAndReport");
    }

    public static void launch(Context context, long startTimestamp, long endTimestamp) {
        Intent intent = new Intent(context, EsfTakeATripSuccessActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Pass 0 for either timestamp to leave that end of the range open.
        intent.putExtra(PARAMS_KEY_STARTTIME, startTimestamp);
        intent.putExtra(PARAMS_KEY_ENDTIME, endTimestamp);
        context.startActivity(intent);
    }

}
