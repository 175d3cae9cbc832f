/*
 * Routes taps on the business-card section. onClick opens the card's URL in a JS-bridge web view,
 * and gotoProfile navigates by router path to the agent info page without reading the item.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainBusinessCardVM;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;

public class ShopMainBusinessCardEvent extends BaseEvent<ShopMainBusinessCardVM> {

    /**
     * Gets the URL by walking from myStoreAgentVo through the private card response; the empty
     * string and true are passed unchanged to toHere.
     */
    @Override
    public void onClick(View view, ShopMainBusinessCardVM item) {
        // 跳转到名片
        JsBridgeWebViewActivity.toHere(view.getContext(), item.myStoreAgentVo.get().getPrivateCardResp().getCardUrl(), "", true);
    }

    public void gotoProfile(View view, ShopMainBusinessCardVM item) {
        ARouter.getInstance().build("/xf/agent/myinfo").navigation();
    }

}
