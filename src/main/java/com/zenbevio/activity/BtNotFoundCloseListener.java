/*
 * Handles the cancel button of the dialog shown when discovery ends without finding the reader; it
 * dismisses the dialog and finishes the swiping activity, which it reaches through the receiver.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class BtNotFoundCloseListener implements View.OnClickListener {

    final SwipingCardBluetoothReceiver receiver;

    BtNotFoundCloseListener(SwipingCardBluetoothReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(receiver.swipingCard.dialog);
        receiver.swipingCard.finish();
    }
}
