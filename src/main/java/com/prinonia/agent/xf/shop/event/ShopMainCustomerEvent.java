/*
 * Handles actions in the shop home customer section. A radio-group change maps the checked button
 * to a Peroid code and hands it to the view model's checkData. The click handlers each log an
 * analytics event and then open the data statistics screen with a different index. Two further
 * handlers open the neighbourhood or district sort screens from a ShopMainNieghourhoodVm.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;
import android.widget.RadioGroup;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.activity.DistrictSortActivity;
import com.prinonia.agent.xf.shop.activity.NieghourhoodSortActivity;
import com.prinonia.agent.xf.shop.activity.ShopDataStatActivity;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainCustomerVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainNieghourhoodVm;

public class ShopMainCustomerEvent extends BaseEvent<ShopMainCustomerVM> {
    private ShopMainCustomerVM mShopMainCustomerVM;

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId,
                                 ShopMainCustomerVM item) {
        // 默认30天的
        int peroid = Peroid.thirtyDay;
        if (checkedId == R.id.thirtyDay) {
            peroid = Peroid.thirtyDay;
        } else {
            // Only two ids are mapped; any other checked id falls through and keeps the thirtyDay
            // default, so an unmapped button still yields 0.
            if (checkedId == R.id.all) {
                peroid = Peroid.all;
            }
        }
        item.checkData(peroid);
    }

    /**
     * Opens the statistics screen with index 0; followCustomer passes 1 and callCustomer passes 2,
     * so the three taps differ only in that index and the event logged.
     */
    @Override
    public void onClick(View view, ShopMainCustomerVM item) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Visit_Customer");
        ShopDataStatActivity.toHere(view.getContext(), 0);
    }

    public void followCustomer(View view, ShopMainCustomerVM item) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Follow_Customer");
        ShopDataStatActivity.toHere(view.getContext(), 1);
    }

    public void callCustomer(View view, ShopMainCustomerVM item) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Incoming_Customer");
        ShopDataStatActivity.toHere(view.getContext(), 2);
    }

    public void toNieghourhoodSort(View view, ShopMainNieghourhoodVm itemVM) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Incoming_Customer");
        // Forwards the item's district id and myCellDistrictName to the launch call.
        NieghourhoodSortActivity.launch(view.getContext(), itemVM.getDistrictId(),
                itemVM.myCellDistrictName);
    }

    public void toDistrictSort(View view, ShopMainNieghourhoodVm itemVM) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Incoming_Customer");
        DistrictSortActivity.launch(view.getContext());
    }

    /**
     * Int codes handed to checkData: 0 for the thirty-day range and 1 for all. In this document,
     * onCheckedChanged is the only place that chooses between them.
     */
    public static class Peroid {
        public static final int thirtyDay = 0;
        public static final int all = 1;
    }

}
