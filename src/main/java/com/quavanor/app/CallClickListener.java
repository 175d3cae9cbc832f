package com.quavanor.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavanor.mobile.agent.R;

/** The title's call icon of {@link BrokerServicesActivity}: dials the phone of the broker shown. */
class CallClickListener implements View.OnClickListener {

    private final BrokerServicesActivity activity;

    CallClickListener(BrokerServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BrokerServicesFragment broker = (BrokerServicesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_broker_container);
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + broker.mobile)));
    }
}
