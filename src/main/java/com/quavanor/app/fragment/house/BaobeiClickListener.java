package com.quavanor.app.fragment.house;

import android.view.View;

/** The detail tab's report (baobei) button: submits the shown house for a customer report. */
class BaobeiClickListener implements View.OnClickListener {

    private final PropertyDetailTabFragment fragment;

    BaobeiClickListener(PropertyDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitHouse();
    }
}
