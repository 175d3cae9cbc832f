/*
 * Retry handler that closes posDialog, shows loadingDialog and queries the payment state again
 * through requestPayState.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DialogShowRetryClickListener implements View.OnClickListener {
    final CardReaderEventListener owner;

    DialogShowRetryClickListener(CardReaderEventListener owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.activity.posDialog);
        // As in the other dialog handlers, loadingDialog must be non-null; it appears before the
        // request is made.
        Dialog dialog = this.owner.activity.loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        this.owner.activity.requestPayState();

    }
}
