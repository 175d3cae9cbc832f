/*
 * Opens NieghourhoodSortActivity when a district list item is clicked. It passes the district id
 * and name taken from the item's store property entity, and uses the clicked view's context to
 * start it.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.shop.activity.NieghourhoodSortActivity;
import com.prinonia.agent.xf.shop.viewmodel.DistrictItemViewModel;

public class DistrictSortItemEvent extends BaseEvent<DistrictItemViewModel> {

    @Override
    public void onClick(View view, DistrictItemViewModel vm) {
        NieghourhoodSortActivity.launch(view.getContext(), vm.myStorePropertyEntity.getDistrictId(), vm.myStorePropertyEntity.getDistrictName());
    }
}
