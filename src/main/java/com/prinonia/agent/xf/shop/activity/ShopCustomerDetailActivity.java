package com.prinonia.agent.xf.shop.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityShopCustomerDetailBinding;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.shop.entity.CustRecordInfoVo;
import com.prinonia.agent.xf.shop.event.ShopCustomerDetailHeaderEvent;
import com.prinonia.agent.xf.shop.event.ShopCustomerFootPrintEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetailHeaderVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetialVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM;

import java.util.List;

/**
 * One visitor of the agent's shop: the visitor on top (header, with its call and chat actions)
 * and under it the houses the visitor looked at, newest first. Pull down reloads.
 */
public class ShopCustomerDetailActivity extends BaseMvvmActivity<ShopCustomerDetialVM> {

    public static final String EXTRA_CUSTOMER = "shop_customer";

    private ActivityShopCustomerDetailBinding binding;
    private ReDataBindingSubAdapter<CustRecordInfoVo, ShopCustomerFootPrintVM> footprintAdapter;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private ShopCustomBean customer;

    public static void launch(Activity activity, ShopCustomBean customer) {
        Intent intent = new Intent(activity, ShopCustomerDetailActivity.class);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        activity.startActivity(intent);
    }

    @Override
    public Class<ShopCustomerDetialVM> getViewModelType() {
        return ShopCustomerDetialVM.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        customer = (ShopCustomBean) getIntent().getSerializableExtra(EXTRA_CUSTOMER);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_customer_detail);
        binding.setViewModel(getViewModel());
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("客户详情", null);
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, binding.refreshLayout.getRecyclerView());
        ReDataBindingSubAdapter<ShopCustomBean, ShopCustomerDetailHeaderVM> headerAdapter = new ReDataBindingSubAdapter<>(
                new LinearLayoutHelper(), BR.viewModel, R.layout.item_shop_customer_detail_header, BR.itemEvent,
                new ShopCustomerDetailHeaderEvent(this), new ViewModelFactory<ShopCustomerDetailHeaderVM>() {
            @Override
            public ShopCustomerDetailHeaderVM createViewModel() {
                return new ShopCustomerDetailHeaderVM();
            }
        });
        headerAdapter.setSingleData(customer);
        footprintAdapter = new ReDataBindingSubAdapter<>(new LinearLayoutHelper(), BR.viewModel,
                R.layout.item_shop_customer_detail_footprint, BR.itemEvent, new ShopCustomerFootPrintEvent(),
                new ViewModelFactory<ShopCustomerFootPrintVM>() {
            @Override
            public ShopCustomerFootPrintVM createViewModel() {
                return new ShopCustomerFootPrintVM();
            }
        });
        refreshVLayoutManager.addAdapter(headerAdapter);
        refreshVLayoutManager.addAdapter(footprintAdapter);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(new OnFddRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(FddRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(true);
            }

            @Override
            public void onRefresh(FddRefreshLayout refreshLayout) {
                load();
            }
        });
        getViewModel().getSuccessEvent().observe(this, new Observer<List<CustRecordInfoVo>>() {
            @Override
            public void onChanged(@Nullable List<CustRecordInfoVo> records) {
                footprintAdapter.setData(records);
                refreshVLayoutManager.onLoadDataFinish(true, false);
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(true);
                }
            }
        });
        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(false);
                }
                if (e != null) {
                    ToastUtil.showMsg(e.getMessage());
                }
            }
        });
        load();
    }

    private void load() {
        if (customer != null) {
            getViewModel().getShopCustRecordInfoList(customer);
        }
    }
}
