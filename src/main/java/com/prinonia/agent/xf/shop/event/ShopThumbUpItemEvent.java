/*
 * Opens the detail page of the information-stream entry that a received like points to. It passes
 * that entry's id through the router as a long extra named infoStreamId.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpItemVM;

public class ShopThumbUpItemEvent extends BaseEvent<ShopThumbUpItemVM> {

    @Override
    public void onClick(View view, ShopThumbUpItemVM item) {
        Long infoStreamId = item.myReceiveZanVo.get().getInfoStreamId();
        ARouter.getInstance().build("/esf/page/jjr_information_flow_detail")
                .withLong("infoStreamId", infoStreamId)
                .navigation();
    }
}
