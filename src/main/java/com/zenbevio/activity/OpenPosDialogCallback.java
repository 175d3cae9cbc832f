package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

/** OK on the "please turn on the POS" prompt of the QR-code screen: the prompt closes and the reader is connected again. */
class OpenPosDialogCallback implements View.OnClickListener {
    final CasherQrCode activity;

    OpenPosDialogCallback(CasherQrCode activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismissDialog(activity.posDialog);
        activity.restartPayment();
    }
}
