/*
 * Resend button handler for CardReaderEventListener's dialog: it closes posDialog and then calls
 * restartPayment on the activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class ResendClickListener implements View.OnClickListener {
    final CardReaderEventListener owner;

    ResendClickListener(CardReaderEventListener owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.activity.posDialog);
        // restartPayment runs only after the dialog is dismissed.
        this.owner.activity.restartPayment();

    }
}
