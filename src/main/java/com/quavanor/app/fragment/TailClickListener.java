package com.quavanor.app.fragment;

import android.view.View;

/** The bottom bar (count and sure button): a tap on it does what the sure button does, once a customer is selected. */
class TailClickListener implements View.OnClickListener {

    private final CustomerBaobeiFragment fragment;

    TailClickListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.getSelectedMobiles().isEmpty()) {
            new SureClickListener(fragment).onClick(v);
        }
    }
}
