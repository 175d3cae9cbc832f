/*
 * Handles a tap on the shop home view by opening the open-shop guide screen with false as its
 * flag; the item is not read.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.login.activity.GuideOpenShopActivity;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainVM;

public class ShopMainEvent extends BaseEvent<ShopMainVM> {

    @Override
    public void onClick(View view, ShopMainVM item) {
        GuideOpenShopActivity.launch(view.getContext(),false);
    }

}
