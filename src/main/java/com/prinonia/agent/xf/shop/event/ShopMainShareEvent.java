/*
 * Handles taps in the share section of the shop home. Plain clicks do nothing, and showQRCode
 * navigates by router path to the publish media home page.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainShareVM;

public class ShopMainShareEvent extends BaseEvent<ShopMainShareVM> {

    @Override
    public void onClick(View view, ShopMainShareVM item) {

    }

    public void showQRCode(View view, ShopMainShareVM item) {
        ARouter.getInstance().build("/xf/page/publish_media_home").navigation();
    }

}
