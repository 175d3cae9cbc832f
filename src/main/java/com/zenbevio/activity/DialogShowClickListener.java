/*
 * Button handler on CardReaderEventListener's dialog that swaps posDialog for the activity's
 * loadingDialog and then asks for the payment state again.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DialogShowClickListener implements View.OnClickListener {
    final CardReaderEventListener owner;

    DialogShowClickListener(CardReaderEventListener owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.activity.posDialog);
        // loadingDialog must already be set; it is shown before requestPayState, so the loading
        // view is up when the request starts.
        Dialog dialog = this.owner.activity.loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        this.owner.activity.requestPayState();

    }
}
