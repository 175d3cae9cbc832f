/*
 * Handles the reconnect button of the same no-device dialog: it dismisses the dialog, shows the
 * progress dialog and calls startCardReader to try reaching the reader again.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class NoDeviceRetryListener implements View.OnClickListener {

    final QposEventListener listener;

    NoDeviceRetryListener(QposEventListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(listener.swipingCard.dialog);
        VdsAgent.showDialog(listener.swipingCard.progressDialog);
        listener.swipingCard.startCardReader();
    }
}
