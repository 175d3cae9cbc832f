package com.quavanor.app.activity.my;

import android.Manifest;
import android.view.View;

import com.quavanor.app.activity.customer.Act_addCustomerByPhone;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;

import java.util.List;

/**
 * "From contacts" of {@link Act_applyCooperate}: with the contacts permission, opens the phone's contacts,
 * whose choice comes back as "name" and "phone".
 */
class ContactPickClickListener implements View.OnClickListener {

    private final Act_applyCooperate activity;

    ContactPickClickListener(Act_applyCooperate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                .setPermissions(new String[]{Manifest.permission.READ_CONTACTS}).build(), new AcpListener() {
            @Override
            public void onGranted() {
                Act_addCustomerByPhone.startForResult(activity, Act_applyCooperate.REQUEST_PICK_CONTACT);
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }
}
