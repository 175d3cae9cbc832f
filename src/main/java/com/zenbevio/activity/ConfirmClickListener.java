/*
 * Button handler on CardReaderEventListener's dialog that closes the activity's posDialog and then
 * starts the payment again through restartPayment.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class ConfirmClickListener implements View.OnClickListener {
    final CardReaderEventListener owner;

    ConfirmClickListener(CardReaderEventListener owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.activity.posDialog);
        // The dialog is dismissed first, so restartPayment begins with posDialog already closed.
        this.owner.activity.restartPayment();

    }
}
