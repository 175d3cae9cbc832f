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
import com.prinonia.agent.xf.databinding.ActivityMySecondHandHouseBinding;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.shop.event.MyNewHouseItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM;
import com.prinonia.agent.xf.shop.viewmodel.MyNewHouseVM;
import com.prinonia.agent.xf.store.event.ShopAddHouseEvent;
import com.prinonia.agent.xf.ui.store.NewStoreAddOrDeleteActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The agent's shop list of followed new houses (type 1), paged by 20, with pull-to-refresh; shares the
 * list layout of the second-hand list.
 */
public class MyNewHouseActivity extends BaseMvvmActivity<MyNewHouseVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/shop/activity/MyNewHouseActivity";
    public int mPageNo = 0;
    private ActivityMySecondHandHouseBinding binding;
    private MyNewHouseItemEvent mMyNewHouseItemEvent;
    private ReDataBindingSubAdapter<MyStorePropertyEntity, MyNewHouseListItemVM> adapter;

    private FddRefreshVLayoutManager refreshVLayoutManager;
    private LoadingHelper mLoadingHelper;
    private boolean mIsRefreshing = false;
    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            mIsRefreshing = false;
            getViewModel().getNewHouseList(mPageNo);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            mIsRefreshing = true;
            getViewModel().refreshNewHouseList();
        }
    };

    @Override
    public Class<MyNewHouseVM> getViewModelType() {
        return MyNewHouseVM.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);

        initView();
        getViewModel().getNewHouseList(mPageNo);

    }

    @Override
    protected void onDestroy() {
        if (mMyNewHouseItemEvent != null) {
            mMyNewHouseItemEvent.destory();
            mMyNewHouseItemEvent = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_second_hand_house);
        initLoadingHelper();
        initTitle();
        initLiveData();
        initLoupanList();
    }

    private void initTitle() {
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeftAndRight("我的新房房源", R.drawable.icon_edit_add, null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                gotoAddHouse();
            }
        });
    }

    private void gotoAddHouse() {
        NewStoreAddOrDeleteActivity.toHere(this, 0);
    }

    private void initLoupanList() {
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mMyNewHouseItemEvent = new MyNewHouseItemEvent(this);
        layoutHelper.setDividerHeight(AndroidUtils.dip2px(MyNewHouseActivity.this, 1.0F));
        adapter = new ReDataBindingSubAdapter<>(layoutHelper, BR.viewModel,
                R.layout.item_my_new_house_list, BR.itemEvent, mMyNewHouseItemEvent, new ItemViewModelFactory());

        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        refreshVLayoutManager.addAdapter(adapter);
    }

    private void initLoadingHelper() {
        mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, new Runnable() {
            @Override
            public void run() {
                mIsRefreshing = false;
                getViewModel().getNewHouseList(mPageNo);
            }
        });
        View failedView = LayoutInflater.from(this).inflate(R.layout.load_failed_layout, null);
        mLoadingHelper.setFailView(failedView);
    }
    private void initLiveData() {

        getViewModel().getSuccessEvent().observe(this, new Observer<MyStorePropertyListEntity>() {
            @Override
            public void onChanged(@Nullable MyStorePropertyListEntity entity) {
                if (entity != null) {
                    if (mIsRefreshing) {
                        mPageNo = 0;
                    }
                    if (mPageNo == 0 && (entity.pageData == null || entity.pageData.size() == 0)) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                        return;
                    }

                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    mPageNo++;
                    if (mIsRefreshing) {
                        mIsRefreshing = false;
                        if (entity.pageData != null) {
                            adapter.setData(entity.pageData);
                        }

                    } else {
                        if (entity.pageData != null) {
                            adapter.addData(entity.pageData);
                        }
                    }

                    boolean hasMore = false;
                    if (entity.getPageInfo() != null && entity.getPageInfo().getPageIndex() + 20 < entity.getPageInfo().getTotal()) {
                        hasMore = true;
                    }
                    refreshVLayoutManager.onLoadDataFinish(true, hasMore);
                }

            }
        });

        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showLoading) {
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
                if (!showLoading && binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(true);
                }
            }
        });

        getViewModel().getRefreshErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                if (apiExceptrion != null) {
                    AndroidUtils.showMsg(MyNewHouseActivity.this, apiExceptrion.getMessage());
                }
            }
        });
    }

    public ReDataBindingSubAdapter getAdapter() {
        return adapter;
    }
    public static final void launch(Context context) {
        Intent intent = new Intent(context, MyNewHouseActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Subscribe
    public void onEvent(ShopAddHouseEvent event) {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.doRefresh();
    }
    class ItemViewModelFactory extends ViewModelFactory<MyNewHouseListItemVM> {

        @Override
        public MyNewHouseListItemVM createViewModel() {
            return new MyNewHouseListItemVM();
        }
    }
}
