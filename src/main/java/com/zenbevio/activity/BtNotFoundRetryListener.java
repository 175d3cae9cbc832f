/*
 * Handles the retry button of the reader-not-found dialog: after recording the click, it dismisses
 * the dialog, shows the progress dialog and starts another Bluetooth discovery on the swiping
 * activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class BtNotFoundRetryListener implements View.OnClickListener {

    final SwipingCardBluetoothReceiver receiver;

    BtNotFoundRetryListener(SwipingCardBluetoothReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(receiver.swipingCard.dialog);
        VdsAgent.showDialog(receiver.swipingCard.progressDialog);
        receiver.swipingCard.startBluetoothDiscovery();
    }
}
