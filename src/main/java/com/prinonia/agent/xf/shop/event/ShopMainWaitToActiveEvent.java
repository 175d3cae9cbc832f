/*
 * Handles taps on the wait-to-active section of the shop home. It logs the perfect-info analytics
 * event and then opens the shop profile screen with the tapped view's context.
 */
package com.prinonia.agent.xf.shop.event;

import android.content.Context;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.shop.activity.ShopProfileActivity;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainWaitToActiveVM;

public class ShopMainWaitToActiveEvent extends BaseEvent<ShopMainWaitToActiveVM> {

    @Override
    public void onClick(View view, ShopMainWaitToActiveVM item) {
        Context context = view.getContext();
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Perfect_Info");
        ShopProfileActivity.toHere(context);
    }

}
