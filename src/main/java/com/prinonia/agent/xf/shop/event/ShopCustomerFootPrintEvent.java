/*
 * Handles taps on a ShopCustomerFootPrintVM item; its onClick is empty, so a tap on such an item
 * has no effect.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerFootPrintVM;

public class ShopCustomerFootPrintEvent extends BaseEvent<ShopCustomerFootPrintVM> {

    @Override
    public void onClick(View view, ShopCustomerFootPrintVM item) {
    }

}
