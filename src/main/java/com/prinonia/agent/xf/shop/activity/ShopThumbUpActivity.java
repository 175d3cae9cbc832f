/*
 * Lists the likes the agent has received, one page at a time. ShopThumbUpVM.getZanList(pageNo)
 * fetches a page, and results arrive through the success LiveData. Its observer chooses between
 * the empty view and the list, replaces or appends adapter data, advances pageNo, and tells the
 * refresh manager whether more pages exist. Pull-to-refresh resets pageNo to 0 and sets
 * mIsRefreshing so the next result replaces the list; load-more requests the current pageNo. Other
 * LiveData streams show a loading dialog on the first load only and stop the indicators on error.
 */
package com.prinonia.agent.xf.shop.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.widget.BaseLoadingDialog;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityShopThumbUpBinding;
import com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo;
import com.prinonia.agent.xf.shop.event.ShopThumbUpItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpItemVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpVM;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;

/**
 * Description :我收到的赞
 */
public class ShopThumbUpActivity extends BaseMvvmActivity<ShopThumbUpVM> {
    private ActivityShopThumbUpBinding dataBinding;
    /**
     * Set by onRefresh and cleared by the success observer once the refreshed page replaces the
     * adapter data. While it is false, results are appended.
     */
    private boolean mIsRefreshing;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private ReDataBindingSubAdapter<MyReceiveZanVo, ShopThumbUpItemVM> adapter;
    private BaseLoadingDialog mLoadingDialog;
    /**
     * Lets the loading dialog appear only for the first true value from getShowLoading.
     */
    private boolean isFirst = true;
    /**
     * Number of the next page to request, starting at 0. It grows only when a non-empty page
     * arrives, so a value of 0 in the observer means the first page was requested.
     */
    public int pageNo = 0;

    private void initView() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_thumb_up);
        dataBinding.setViewModel(getViewModel());
        initTitle();
        initRecyclerView();
        // The first request is sent before initLiveData attaches the observers in onCreate.
        // LiveData still delivers any value already set once the activity is active.
        getViewModel().getZanList(pageNo);
    }


    private void initTitle() {
        initTitleBar(dataBinding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("我收到的赞", null);

    }

    private void initRecyclerView() {
        RecyclerView recyclerView = dataBinding.refreshLayout.getRecyclerView();
        // This manager is told in the success observer when loading ends and whether more data
        // exists.
        refreshVLayoutManager = new FddRefreshVLayoutManager(dataBinding.refreshLayout, recyclerView);
        dataBinding.refreshLayout.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        // Each row is bound through item_shop_thumb_up: its view model goes to BR.viewModel and
        // the shared click event to BR.clickEvent. Row view models come from ItemViewModelFactory.
        adapter = new ReDataBindingSubAdapter<>(new LinearLayoutHelper(),
                BR.viewModel, R.layout.item_shop_thumb_up,
                BR.clickEvent, new ShopThumbUpItemEvent(), new ItemViewModelFactory());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //间隔
                outRect.set(0,0,0, AndroidUtils.dip2px(ShopThumbUpActivity.this,10.0F));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout refreshLayout) {
            // pageNo has already moved past the last page received, so this asks for the following
            // page.
            getViewModel().getZanList(pageNo );
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshLayout) {
            // Restarts from the first page and marks the result as a replacement rather than an
            // append.
            pageNo  = 0;
            mIsRefreshing = true;
            getViewModel().getZanList(pageNo );
        }
    };
    @Override
    public Class<ShopThumbUpVM> getViewModelType() {
        return ShopThumbUpVM.class;
    }

    /**
     * Gives every row view model a reference to this activity.
     */
    class ItemViewModelFactory extends ViewModelFactory<ShopThumbUpItemVM> {
        @Override
        public ShopThumbUpItemVM createViewModel() {
            return new ShopThumbUpItemVM(ShopThumbUpActivity.this);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ShopThumbUpActivity.class);
        VdsAgent.startActivity(context,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLiveData();
    }

    private void initLiveData() {
        getViewModel().getSuccessEvent().observe(this, new Observer<List<MyReceiveZanVo>>() {
            @Override
            public void onChanged(@Nullable List<MyReceiveZanVo> myReceiveZanRespList) {
                if (dataBinding.refreshLayout.isRefreshing()) {
                    dataBinding.refreshLayout.finishRefresh(true);
                }
                // An empty first page, including an empty result after pull-to-refresh, hides the
                // list and shows the empty view.
                if (pageNo == 0 && (myReceiveZanRespList == null || myReceiveZanRespList.size() ==0)){
                    dataBinding.emptyView.setVisibility(View.VISIBLE);
                    dataBinding.refreshLayout.setVisibility(View.GONE);
                } else {
                    dataBinding.emptyView.setVisibility(View.GONE);
                    dataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    // An empty later page leaves the current rows in place and tells the manager
                    // there is nothing more to load.
                    if (myReceiveZanRespList == null || myReceiveZanRespList.size() == 0){
                        boolean hadMore = false;
                        refreshVLayoutManager.onLoadDataFinish(true,hadMore);
                    } else {
                        // Advanced before the rows are stored, so the next load-more asks for the
                        // following page.
                        pageNo++;
                        if (mIsRefreshing) {
                            mIsRefreshing = false;
                            adapter.setData(myReceiveZanRespList);
                        } else {
                            adapter.addData(myReceiveZanRespList);
                        }
                        // Only a full page counts as possibly having more. For example, 20 rows
                        // gives hadMore true, while 7 rows gives false and ends load-more.
                        boolean hadMore = myReceiveZanRespList.size() == 20;
                        refreshVLayoutManager.onLoadDataFinish(true, hadMore);
                    }
                }
            }
        });

        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                // After the first true, every later value, including true, only dismisses a dialog
                // that is showing.
                if (isFirst && isShow){
                    isFirst = false;
                    if (mLoadingDialog == null){
                        mLoadingDialog = new BaseLoadingDialog(ShopThumbUpActivity.this);
                    }
                    // The user can dismiss the first-load dialog by touching outside it or
                    // pressing back.
                    mLoadingDialog.setCanceledOnTouchOutside(true);
                    mLoadingDialog.setCancelable(true);
                    mLoadingDialog.show();
                }else {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()){
                        mLoadingDialog.dismiss();
                    }
                }

            }
        });
        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // On error the refresh or load-more indicator is stopped. pageNo is left unchanged,
                // so the next load asks for the same page.
                if (dataBinding.refreshLayout.isRefreshing()) {
                    dataBinding.refreshLayout.finishRefresh(true);
                }
                if (dataBinding.refreshLayout.isLoading()) {
                    // Load-more is finished with false, unlike the refresh above, which is
                    // finished with true.
                    dataBinding.refreshLayout.finishLoadmore(false);
                }
            }
        });
    }
    static String GROWINGIONAME="com/prinonia/agent/xf/shop/activity/ShopThumbUpActivity";
}
