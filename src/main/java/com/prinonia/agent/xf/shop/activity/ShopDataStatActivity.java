package com.prinonia.agent.xf.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityShopDataStatBinding;
import com.prinonia.agent.xf.shop.adapter.ShopDataStatAdapter;
import com.prinonia.agent.xf.shop.viewmodel.ShopDataStatVM;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 网店数据: the shop's visitors, followers and incoming customers on three tabs
 * (ShopDataStatItemFragment TYPE_VISIT, TYPE_FOLLOW, TYPE_INCOMING); opens on the given tab.
 */
public class ShopDataStatActivity extends BaseMvvmActivity<ShopDataStatVM> {

    public static final String EXTRA_TAB = "tab";

    public static void toHere(Context context, int tab) {
        Intent intent = new Intent(context, ShopDataStatActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    public Class<ShopDataStatVM> getViewModelType() {
        return ShopDataStatVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShopDataStatBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_data_stat);
        binding.setViewmodel(getViewModel());
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("网店数据", null);
        binding.showDataStatVP.setAdapter(new ShopDataStatAdapter(getSupportFragmentManager()));
        binding.viewpagertab.setViewPager(binding.showDataStatVP);
        binding.showDataStatVP.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, 0));
    }
}
