/*
 * Shows a house list that only supports loading more, opened through launch. Pull-to-refresh is
 * turned off, and both initData and the load-more listener call loadData. loadData waits briefly
 * on a background thread, then builds ten item view models on the UI thread and replaces or
 * appends them.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddLoadMoreListener;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCustomerddPopularizeHouseBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddPopularizeHouseActivityVM;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广房源首页.
 * 客多多 -> 推广其他房源
 */
public class ZfCustomerddPopularizeHouseActivity extends BaseActivity{
    private ZfActivityCustomerddPopularizeHouseBinding dataBinding;
    private ZfCustomerddPopularizeHouseActivityVM zfCustomerddPopularizeHouseActivityVM;
    private LoadingHelper loadingHelper;
    private DataBindingSubAdapter<ZfHouseItemNormalVM> houseItemAdapter;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private RecyclerView recyclerView;

    /**
     * Load-more is the only listener registered, and it always appends.
     */
    private OnFddLoadMoreListener onLoadmoreListener = new OnFddLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            loadData(false);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_customerdd_popularize_house;
    }

    @Override
    public void initViews() {
        dataBinding = DataBindingUtil.bind(getContentView());
        zfCustomerddPopularizeHouseActivityVM = new ZfCustomerddPopularizeHouseActivityVM();
        dataBinding.setVm(zfCustomerddPopularizeHouseActivityVM);
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initRecyclerView();
        initOtherView();
        initData();
    }

    private void initTitleBar() {
        dataBinding.titleBar.setTitle("推广其他房源");
        dataBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = dataBinding.refreshLayout.getRecyclerView();
        // Refresh is turned off before the manager is set up, so only load-more can trigger
        // loadData after the first load.
        dataBinding.refreshLayout.enableRefresh(false);
        refreshVLayoutManager = new FddRefreshVLayoutManager(dataBinding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddLoadmoreListener(onLoadmoreListener);
        initListAdapter();
        refreshVLayoutManager.addAdapter(houseItemAdapter);
    }

    private void initListAdapter() {
        LinearLayoutHelper listViewLayoutHelper = new LinearLayoutHelper();
        houseItemAdapter = new DataBindingSubAdapter<>(this, listViewLayoutHelper, R.layout.zf_item_house_list_normal, BR.house);
    }

    private void initOtherView() {
        // Must exist before initData, which shows loading through it.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
    }

    private void initData() {
        // 模拟加载中
        loadingHelper.showLoading();
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        // Sleeps 500 ms on a new thread, then posts back to the UI thread, because the adapter and
        // loading views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<ZfHouseItemNormalVM> modelList = new ArrayList<>();
                        // Each call produces ten default item view models, with no entity parsed
                        // and no click listener set.
                        for (int i = 0; i < 10; i++) {
                            modelList.add(new ZfHouseItemNormalVM());
                        }
                        if (isRefresh) {
                            houseItemAdapter.setData(modelList);
                        } else {
                            houseItemAdapter.addData(modelList);
                        }
                        // Always reports success with more data available, so load-more never
                        // ends.
                        refreshVLayoutManager.onLoadDataFinish(true, true);
                        loadingHelper.hide();
                    }
                });
            }
        }).start();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ZfCustomerddPopularizeHouseActivity.class);
        // A context that is not an Activity, such as the application, needs the NEW_TASK flag to
        // start an activity.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
}
