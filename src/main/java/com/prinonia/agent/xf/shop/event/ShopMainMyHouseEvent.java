/*
 * Handles taps on the shop home my-houses section. Two handlers open the new-house and
 * second-hand-house lists, and two open the add-or-delete screen for store listings. onClick does
 * nothing, so only the named handlers act, and none of them reads the item.
 */
package com.prinonia.agent.xf.shop.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.shop.activity.MyNewHouseActivity;
import com.prinonia.agent.xf.shop.activity.MySecondHandHouseActivity;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainMyHouseVM;
import com.prinonia.agent.xf.ui.store.NewStoreAddOrDeleteActivity;

public class ShopMainMyHouseEvent extends BaseEvent<ShopMainMyHouseVM> {

    @Override
    public void onClick(View view, ShopMainMyHouseVM item) {

    }
    public void goToNewHouseLoupan(View view, ShopMainMyHouseVM item) {
        MyNewHouseActivity.launch(view.getContext());
    }

    public void goToSecondHandHouse(View view, ShopMainMyHouseVM item) {
        MySecondHandHouseActivity.launch(view.getContext());
    }

    /**
     * Opens the add-or-delete screen with 0 and true, while addSecondHandHouse passes 2 and false;
     * that pair of arguments is all that tells the two entries apart.
     */
    public void addLoupan(View view, ShopMainMyHouseVM item) {
        NewStoreAddOrDeleteActivity.toHere(view.getContext(), 0,true);
    }

    public void addSecondHandHouse(View view, ShopMainMyHouseVM item) {
        NewStoreAddOrDeleteActivity.toHere(view.getContext(), 2,false);
    }
}
