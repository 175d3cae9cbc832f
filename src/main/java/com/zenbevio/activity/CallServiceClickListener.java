/*
 * Click handler on SelectPayState's dialog that closes the dialog and places a phone call to a
 * fixed service number.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class CallServiceClickListener implements View.OnClickListener {
    final SelectPayState owner;

    CallServiceClickListener(SelectPayState state) {
        this.owner = state;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.dialog);
        // ACTION_CALL dials straight away instead of opening the dialer, which Android allows only
        // when the call-phone permission has been granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        SelectPayState state = this.owner;
        if (!(state instanceof Context)) {
            state.startActivity(intent);
            return;
        }
        VdsAgent.startActivity((Context) state, intent);

    }

}
