package com.quavanor.app.activity.customer;

import android.widget.RadioGroup;

import com.quavanor.mobile.agent.R;

/**
 * The header's switch of {@link Act_addCustomerByPhone}: the call-log button shows the first tab,
 * the contacts button the second.
 */
class ContactGroupChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final Act_addCustomerByPhone activity;

    ContactGroupChangeListener(Act_addCustomerByPhone activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.tabHost == null) {
            return;
        }
        if (checkedId == R.id.rbCallLog) {
            activity.tabHost.setCurrentTab(0);
        } else if (checkedId == R.id.rbContact) {
            activity.tabHost.setCurrentTab(1);
        }
    }
}
