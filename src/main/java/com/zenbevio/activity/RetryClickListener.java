/*
 * Retry button handler that closes the activity's posDialog and starts the payment over with
 * restartPayment.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class RetryClickListener implements View.OnClickListener {
    final CardReaderEventListener owner;

    RetryClickListener(CardReaderEventListener owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.activity.posDialog);
        // The dialog is closed before restarting so it does not stay over the new payment attempt.
        this.owner.activity.restartPayment();
    }
}
