package com.quavanor.app.fragment.house;

import android.view.View;

import com.quavanor.app.activity.house.Act_houseCustomer;

/** The detail tab's customer button: the customers reported for this house. */
class CustomerClickListener implements View.OnClickListener {

    private final PropertyDetailTabFragment fragment;

    CustomerClickListener(PropertyDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Act_houseCustomer.start(fragment.getActivity(), fragment.getBaobeiId(), fragment.getProjectId());
    }
}
