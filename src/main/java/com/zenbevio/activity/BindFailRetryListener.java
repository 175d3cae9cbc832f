/*
 * Handles the retry button of the bind-failure dialog: it dismisses that dialog, shows the
 * activity's progress dialog again and restarts Bluetooth discovery so the reader can be found and
 * bound anew.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class BindFailRetryListener implements View.OnClickListener {

    final SwipingCardBindCallback bindCallback;

    BindFailRetryListener(SwipingCardBindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(bindCallback.swipingCard.dialog);
        VdsAgent.showDialog(bindCallback.swipingCard.progressDialog);
        bindCallback.swipingCard.startBluetoothDiscovery();
    }
}
