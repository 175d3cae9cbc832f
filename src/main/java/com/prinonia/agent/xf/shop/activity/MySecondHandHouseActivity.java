/*
 * Shows the agent's second-hand house listings in a list with pull-to-refresh and load-more.
 * Requests go to MySecondHandHouseVM, and results come back through the LiveData observers set up
 * in initLiveData. Those observers use the shared mIsRefreshing flag to choose between replacing
 * rows and appending them, and use mPageNo to choose between full-screen handling and list-level
 * handling for loading and errors. A ShopAddHouseEvent from EventBus asks the list to refresh, and
 * the title-bar add icon opens NewStoreAddOrDeleteActivity.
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
import com.prinonia.agent.xf.shop.event.MySecondHandHouseItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.MySecondHandHouseListItemVM;
import com.prinonia.agent.xf.shop.viewmodel.MySecondHandHouseVM;
import com.prinonia.agent.xf.store.event.ShopAddHouseEvent;
import com.prinonia.agent.xf.ui.store.NewStoreAddOrDeleteActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MySecondHandHouseActivity extends BaseMvvmActivity<MySecondHandHouseVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/shop/activity/MySecondHandHouseActivity";

    /**
     * Counts pages applied to the list. 0 means nothing is loaded yet, and the loading and error
     * observers use that to pick full-screen handling over list-footer handling. Pull-to-refresh
     * resets it to 0 once its result arrives.
     */
    public int mPageNo = 0;
    private ActivityMySecondHandHouseBinding binding;
    /**
     * Click handler shared by every row. It is built with this activity in initLoupanList and
     * released with destory() in onDestroy.
     */
    private MySecondHandHouseItemEvent mMySecondHandHouseItemEvent;
    private ReDataBindingSubAdapter<MyStorePropertyEntity, MySecondHandHouseListItemVM> adapter;

    private FddRefreshVLayoutManager refreshVLayoutManager;
    private LoadingHelper mLoadingHelper;
    /**
     * True only from onRefresh until that refresh's success result arrives. While set, the success
     * observer resets mPageNo and replaces rows with setData instead of appending them with
     * addData. Load more and the fail-view retry set it to false.
     */
    private boolean mIsRefreshing = false;

    // 上下拉刷新的监听回调
    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            // Asks for page number mPageNo, which is the count of pages applied so far; after two
            // pages it asks for page 2. Clearing the flag makes the result append.
            mIsRefreshing = false;
            getViewModel().getSecondHandHouseList(mPageNo);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            // The page counter is reset when the refresh result arrives, so a failed refresh keeps it.
            mIsRefreshing = true;
            getViewModel().refreshSecondHandHouseList();
        }
    };

    @Override
    public Class<MySecondHandHouseVM> getViewModelType() {
        return MySecondHandHouseVM.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration comes before initView sets binding, which is why onEvent checks binding for
        // null.
        EventBus.getDefault().register(this);

        initView();

        // The first request uses page 0, and because mIsRefreshing is false its rows are appended
        // to the empty adapter.
        getViewModel().getSecondHandHouseList(mPageNo);

    }

    @Override
    protected void onDestroy() {
        // The handler was built with this activity, so it is released and cleared before the
        // activity goes away.
        if (mMySecondHandHouseItemEvent != null) {
            mMySecondHandHouseItemEvent.destory();
            mMySecondHandHouseItemEvent = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_second_hand_house);
        MySecondHandHouseVM viewModel = new MySecondHandHouseVM();
        binding.setViewModel(viewModel);
        // The loading helper is created first because the error observer calls it. Observers are
        // registered before initLoupanList creates the adapter and refresh manager; LiveData only
        // delivers once this activity is at least started, which is after onCreate has finished.
        initLoadingHelper();
        initTitle();
        initLiveData();
        initLoupanList();
    }

    private void initTitle() {
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeftAndRight("我的二手房源", R.drawable.icon_edit_add, null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Passes the click to the GrowingIO agent before opening the add screen.
                VdsAgent.onClick(this, view);
                gotoAddSecondHandHouse();
            }
        });
    }

    private void gotoAddSecondHandHouse() {
        NewStoreAddOrDeleteActivity.toHere(this, 2);
    }

    private void initLoupanList() {
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mMySecondHandHouseItemEvent = new MySecondHandHouseItemEvent(this);
        // The 1dp divider between rows is converted to pixels for the screen density.
        layoutHelper.setDividerHeight(AndroidUtils.dip2px(MySecondHandHouseActivity.this, 1.0F));
        // Rows inflate item_my_second_hand_house_list. The adapter gets the binding ids for the
        // row view model and the item event, the single handler shared by all rows, and a factory
        // that makes each row's view model.
        adapter = new ReDataBindingSubAdapter<>(layoutHelper, BR.viewModel,
                R.layout.item_my_second_hand_house_list, BR.itemEvent, mMySecondHandHouseItemEvent, new ItemViewModelFactory());

        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        refreshVLayoutManager.addAdapter(adapter);
    }

    private void initLoadingHelper() {
        // Retry repeats the plain page request with the current mPageNo. That value is 0 whenever
        // the fail view appears, because only the mPageNo == 0 error path shows it.
        mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, new Runnable() {
            @Override
            public void run() {
                mIsRefreshing = false;
                getViewModel().getSecondHandHouseList(mPageNo);
            }
        });
        View failedView = LayoutInflater.from(this).inflate(R.layout.load_failed_layout, null);
        mLoadingHelper.setFailView(failedView);
    }

    // 初始化LiveData监听
    private void initLiveData() {

        getViewModel().getSuccessEvent().observe(this, new Observer<MyStorePropertyListEntity>() {
            @Override
            public void onChanged(@Nullable MyStorePropertyListEntity entity) {
                // A null entity changes nothing and does not call onLoadDataFinish.
                if (entity != null) {
                    // A refresh result starts over: mPageNo is set to 0 here and becomes 1 below,
                    // so the next load more asks for page 1.
                    if (mIsRefreshing) {
                        mPageNo = 0;
                    }
                    // An empty first page, including an empty refresh, shows the empty view and
                    // returns before mPageNo advances, before mIsRefreshing is cleared and before
                    // onLoadDataFinish is called. An empty later page still advances mPageNo and
                    // is appended.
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
                    // More pages remain while pageIndex + 20 is below total. With pageIndex 0 and
                    // total 35, 20 < 35 keeps load more on; with pageIndex 20 and total 35, 40 is
                    // not below 35, so it turns off. Missing page info gives false.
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
                // At mPageNo 0 there are no rows yet, so the full-screen loading dialog is used.
                // Later pages only close the load-more footer, once loading has ended and the
                // footer is still loading.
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
                // A first-page failure shows the fail view with its retry. A later-page failure
                // keeps the rows and only shows the message as a toast.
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
                // Closes the pull-to-refresh indicator when the refresh stops loading; rows and
                // mPageNo are handled by the success observer.
                if (!showLoading && binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(true);
                }
            }
        });

        getViewModel().getRefreshErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // A refresh failure leaves mPageNo, mIsRefreshing and the rows as they were, and
                // only shows the message.
                if (apiExceptrion != null) {
                    AndroidUtils.showMsg(MySecondHandHouseActivity.this, apiExceptrion.getMessage());
                }
            }
        });
    }

    public ReDataBindingSubAdapter getAdapter() {
        // Returns the list adapter as a raw type, so callers get no element-type checks.
        return adapter;
    }

    /**
     * 跳转到此页面
     */
    public static final void launch(Context context) {
        // The intent carries no extras, because onCreate loads everything this screen needs.
        Intent intent = new Intent(context, MySecondHandHouseActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Subscribe
    public void onEvent(ShopAddHouseEvent event) {
        // Ignores the event while binding is still null, which can happen because registration in
        // onCreate happens before initView.
        if (binding == null) {
            return;
        }
        binding.refreshLayout.doRefresh();
    }

    /**
     * Inner class whose createViewModel returns a new row view model on each call, so rows do not
     * share one instance.
     */
    class ItemViewModelFactory extends ViewModelFactory<MySecondHandHouseListItemVM> {

        @Override
        public MySecondHandHouseListItemVM createViewModel() {
            return new MySecondHandHouseListItemVM();
        }
    }
}
