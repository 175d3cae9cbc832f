/*
 * Handles taps on a data-statistics list item. onClick records an analytics event and then opens a
 * call dialog for the value wrapped in the item's mItemOf. lookCustomerDetail opens the customer
 * detail screen for the same value. Both use the activity given to the constructor as the host.
 */
package com.prinonia.agent.xf.shop.event;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.shop.activity.ShopCustomerDetailActivity;
import com.prinonia.agent.xf.shop.viewmodel.ShopDataStatListItemVM;

public class ShopDataStatItemEvent extends BaseEvent<ShopDataStatListItemVM> {
    /**
     * Host activity for both handlers, set once in the constructor and never reassigned here.
     */
    FragmentActivity mActivity;

    public ShopDataStatItemEvent(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View view, ShopDataStatListItemVM item) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Call_Customer");
        // The analytics event is recorded before this check, so a null item is still counted as a
        // click but opens no dialog.
        if (item == null) {
            return;
        }
        EsfHouseImpi.getInstance().getIEsfHouseAPI()
                .showAxbDialog(mActivity, item.mItemOf.get());
    }

    /**
     * Reads the same mItemOf value as onClick, but passes it to the detail screen instead of the
     * call dialog.
     */
    public void lookCustomerDetail(View view, ShopDataStatListItemVM item) {
        ShopCustomerDetailActivity.launch(mActivity, item.mItemOf.get());
    }

}
