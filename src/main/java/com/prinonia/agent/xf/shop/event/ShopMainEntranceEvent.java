/*
 * Sends taps on the shop home entrance grid to other screens. Each handler gets the host activity
 * from the tapped view's context through ContextUtil and launches a screen. The statistics screen
 * opens with index 0, 1 or 2 depending on the entry. Some handlers also reset badge state: gotoFan
 * and gotoThumbUp clear counts on the item's shopModel after launching. gotoBroadcast clears the
 * notification flag and marks the broadcast as seen in app preferences before routing.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.ContextUtil;
import com.prinonia.agent.xf.shop.activity.DistrictSortActivity;
import com.prinonia.agent.xf.shop.activity.MyNewHouseActivity;
import com.prinonia.agent.xf.shop.activity.MyRentHouseActivity;
import com.prinonia.agent.xf.shop.activity.MySecondHandHouseActivity;
import com.prinonia.agent.xf.shop.activity.ShopDataStatActivity;
import com.prinonia.agent.xf.shop.activity.ShopThumbUpActivity;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainEntranceVM;

public class ShopMainEntranceEvent extends BaseEvent<ShopMainEntranceVM> {

    /**
     * Same target and index as gotoCus, so both entries land on the same statistics screen.
     */
    @Override
    public void onClick(View view, ShopMainEntranceVM item) {
        ShopDataStatActivity.toHere(ContextUtil.getActivity(view.getContext()), 0);
    }

    public void gotoCallCus(View view, ShopMainEntranceVM item) {
        ShopDataStatActivity.toHere(ContextUtil.getActivity(view.getContext()), 2);
    }

    public void gotoFan(View view, ShopMainEntranceVM item) {
        ShopDataStatActivity.toHere(ContextUtil.getActivity(view.getContext()), 1);
        // The fan count is cleared after the launch call returns, so the badge is reset only once
        // navigation has been started.
        item.shopModel.clearFansNum();
    }

    public void gotoThumbUp(View view, ShopMainEntranceVM item) {
        ShopThumbUpActivity.launch(ContextUtil.getActivity(view.getContext()));
        item.shopModel.clearFocusNum();
    }

    public void gotoBroadcast(View view, ShopMainEntranceVM item) {
        // Setting the observable to false hides the notice for this item, while the next line
        // stores the seen state through AppSpManager.
        item.broadcastNotification.set(false);
        AppSpManager.getInstance(ContextUtil.getActivity(view.getContext())).setBroadcastOld();
        // Routes to the info stream page with an int extra named type set to 2.
        ARouter.getInstance().build("/esf/page/esf_info_stream").withInt("type", 2).navigation();
    }

    public void gotoXf(View view, ShopMainEntranceVM item) {
        MyNewHouseActivity.launch(ContextUtil.getActivity(view.getContext()));
    }

    public void gotoEsf(View view, ShopMainEntranceVM item) {
        MySecondHandHouseActivity.launch(ContextUtil.getActivity(view.getContext()));
    }

    public void gotoZf(View view, ShopMainEntranceVM item) {
        MyRentHouseActivity.launch(ContextUtil.getActivity(view.getContext()));
    }

    public void gotoCus(View view, ShopMainEntranceVM item) {
        ShopDataStatActivity.toHere(ContextUtil.getActivity(view.getContext()), 0);
    }

    public void gotoVillage(View view, ShopMainEntranceVM item) {
        DistrictSortActivity.launch(ContextUtil.getActivity(view.getContext()));
    }

    public void gotoShare(View view, ShopMainEntranceVM item) {
    }

}
