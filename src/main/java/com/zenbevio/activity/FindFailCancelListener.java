/*
 * Cancel handler for the not-found dialog that PosConnectCallback builds on a bind error. It
 * reports the click to VdsAgent, dismisses that dialog and finishes the owner's activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class FindFailCancelListener
    implements View.OnClickListener
{

	final PosConnectCallback owner;

    FindFailCancelListener(PosConnectCallback callback)
    {
        super();
        owner = callback;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        // 取消
        DialogUtil.dismissDialog(owner.activity.posDialog);
        owner.activity.finish();
    }
}
