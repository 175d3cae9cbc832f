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
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityMySecondHandHouseBinding;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.shop.event.MyRentHouseListItemEvent;
import com.prinonia.agent.xf.shop.model.ShopModel;
import com.prinonia.agent.xf.shop.viewmodel.MyRentHouseListItemVM;
import com.prinonia.agent.xf.shop.viewmodel.MyRentHouseVM;
import com.prinonia.agent.xf.store.event.ShopAddHouseEvent;
import com.prinonia.agent.xf.ui.store.NewStoreAddOrDeleteActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The agent's shop list of rent houses (store list type 3), paged by 20, with pull-to-refresh and
 * long-press delete; shares the list layout of the second-hand list.
 */
public class MyRentHouseActivity extends BaseMvvmActivity<MyRentHouseVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/shop/activity/MyRentHouseActivity";
    private static final int TYPE_RENT = 3;

    public int mPageNo = 0;
    private boolean mIsRefreshing = false;
    private ActivityMySecondHandHouseBinding binding;
    private MyRentHouseListItemEvent mItemEvent;
    private ReDataBindingSubAdapter<MyStorePropertyEntity, MyRentHouseListItemVM> adapter;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private LoadingHelper mLoadingHelper;
    private final ShopModel mModel = new ShopModel();
    private final SingleLiveEvent<ApiExceptrion> mErrorEvent = new SingleLiveEvent<>();
    private LoadingObserver<MyStorePropertyListEntity> mListObserver;

    @Override
    public Class<MyRentHouseVM> getViewModelType() {
        return MyRentHouseVM.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_second_hand_house);
        mListObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<MyStorePropertyListEntity>() {
            @Override
            public void observerOnNext(MyStorePropertyListEntity entity) {
                if (entity != null) {
                    onPage(entity);
                }
            }
        }, getViewModel().getShowLoading(), mErrorEvent);
        mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, new Runnable() {
            @Override
            public void run() {
                load(false);
            }
        });
        mLoadingHelper.setFailView(LayoutInflater.from(this).inflate(R.layout.load_failed_layout, null));
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeftAndRight("我的租房房源", R.drawable.icon_edit_add, null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NewStoreAddOrDeleteActivity.toHere(MyRentHouseActivity.this, 4);
            }
        });
        initLiveData();
        initList();
        load(false);
    }

    private void load(boolean refresh) {
        mIsRefreshing = refresh;
        mModel.getMyStoreAttentionList(refresh ? 0 : mPageNo, TYPE_RENT, mListObserver);
    }

    private void onPage(MyStorePropertyListEntity entity) {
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
        if (entity.pageData != null) {
            if (mIsRefreshing) {
                adapter.setData(entity.pageData);
            } else {
                adapter.addData(entity.pageData);
            }
        }
        mIsRefreshing = false;
        boolean hasMore = entity.getPageInfo() != null
                && entity.getPageInfo().getPageIndex() + 20 < entity.getPageInfo().getTotal();
        refreshVLayoutManager.onLoadDataFinish(true, hasMore);
    }

    private void initList() {
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setDividerHeight(AndroidUtils.dip2px(this, 1.0F));
        mItemEvent = new MyRentHouseListItemEvent(this);
        adapter = new ReDataBindingSubAdapter<>(layoutHelper, BR.viewModel, R.layout.item_rent_house_list,
                BR.itemEvent, mItemEvent, new ViewModelFactory<MyRentHouseListItemVM>() {
            @Override
            public MyRentHouseListItemVM createViewModel() {
                return new MyRentHouseListItemVM();
            }
        });
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(new OnFddRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(FddRefreshLayout refreshLayout) {
                load(false);
            }

            @Override
            public void onRefresh(FddRefreshLayout refreshLayout) {
                load(true);
            }
        });
        refreshVLayoutManager.addAdapter(adapter);
    }

    private void initLiveData() {
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showLoading) {
                if (showLoading) {
                    if (mPageNo == 0 && !binding.refreshLayout.isRefreshing()) {
                        showLoadingDialog(false);
                    }
                    return;
                }
                dismissLoadingDialog();
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(true);
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadmore(true);
                }
            }
        });
        mErrorEvent.observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                if (mPageNo == 0 && !mIsRefreshing) {
                    mLoadingHelper.showLoadFail();
                } else if (e != null) {
                    ToastUtil.showMsg(e.getMessage());
                }
                mIsRefreshing = false;
            }
        });
    }

    public ReDataBindingSubAdapter getAdapter() {
        return adapter;
    }

    public static final void launch(Context context) {
        VdsAgent.startActivity(context, new Intent(context, MyRentHouseActivity.class));
    }

    @Subscribe
    public void onEvent(ShopAddHouseEvent event) {
        if (binding != null) {
            binding.refreshLayout.doRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        if (mItemEvent != null) {
            mItemEvent.destory();
            mItemEvent = null;
        }
        mListObserver.cancelRequest();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
