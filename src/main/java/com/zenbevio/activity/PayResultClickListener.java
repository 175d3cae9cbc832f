/*
 * Cancel handler for SelectPayState's dialog: it closes the dialog and, when a session exists,
 * reports a cancelled payment to it.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.model.PayResult;
import com.zenbevio.util.DialogUtil;

class PayResultClickListener implements View.OnClickListener {
    final SelectPayState owner;

    PayResultClickListener(SelectPayState state) {
        this.owner = state;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.dialog);
        // With no session the dialog still closes, but no result is reported anywhere.
        if (this.owner.session != null) {
            this.owner.session.onPayResult(new PayResult(PayResult.CANCEL));
        }

    }

}
