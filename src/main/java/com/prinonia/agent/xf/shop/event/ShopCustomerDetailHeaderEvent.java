/*
 * When the customer detail header is clicked, calls showAxbDialog on the ESF house API. It passes
 * the activity given at construction and the view model's current item.
 */
package com.prinonia.agent.xf.shop.event;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetailHeaderVM;

/**
 * 客户事件
 */
public class ShopCustomerDetailHeaderEvent extends BaseEvent<ShopCustomerDetailHeaderVM> {

    /**
     * Kept from construction for the event's whole life; no code in this class clears it.
     */
    FragmentActivity mActivity;

    public ShopCustomerDetailHeaderEvent(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View view, ShopCustomerDetailHeaderVM vm) {
        EsfHouseImpi.getInstance().getIEsfHouseAPI().showAxbDialog(mActivity, vm.item.get());
    }
}
