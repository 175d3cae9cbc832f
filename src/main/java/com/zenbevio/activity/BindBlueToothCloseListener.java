/*
 * Click handler that closes its BindBlueTooth screen by finishing that activity when the tapped
 * view fires.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BindBlueToothCloseListener implements View.OnClickListener {
    final BindBlueTooth owner;

    BindBlueToothCloseListener(BindBlueTooth owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent receives the click before the activity is finished.
        VdsAgent.onClick(this, view);
        this.owner.finish();

    }
}
