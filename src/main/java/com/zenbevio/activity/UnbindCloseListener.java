/*
 * Click handler that records the click with the analytics agent and finishes the UnBindpos
 * activity it was built with.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UnbindCloseListener implements View.OnClickListener {

    final UnBindpos unbindPos;

    UnbindCloseListener(UnBindpos unbindPos) {
        this.unbindPos = unbindPos;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        unbindPos.finish();
    }
}
