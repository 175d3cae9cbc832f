/*
 * Button handler that closes posDialog, shows the activity's loadingDialog and then calls
 * cancelAndClose.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DialogShowNextClickListener implements View.OnClickListener {
    final CardReaderEventListener owner;

    DialogShowNextClickListener(CardReaderEventListener owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.activity.posDialog);
        // loadingDialog must already exist; it is left on screen while cancelAndClose runs rather
        // than being dismissed here.
        Dialog dialog = this.owner.activity.loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        this.owner.activity.cancelAndClose();
    }
}
