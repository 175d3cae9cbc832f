package com.quavanor.app.fragment;

import android.view.View;

/** The sure button: hands the selected customers back to the house screen (count, and how many were reported before). */
class SureClickListener implements View.OnClickListener {

    private final CustomerBaobeiFragment fragment;

    SureClickListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getCustomerActivity().setResultAndFinish(fragment.getSelectedMobiles().size(), fragment.totalCount);
    }
}
