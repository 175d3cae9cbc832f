/*
 * Retry handler for the not-found dialog built by PosConnectCallback. It closes that dialog, shows
 * the activity's loading dialog and calls startBluetoothSearch on the same activity, so the device
 * search runs again.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class FindFailRetryListener
    implements View.OnClickListener
{

	final PosConnectCallback owner;

    FindFailRetryListener(PosConnectCallback callback)
    {
        super();
        owner = callback;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        // 重试
        DialogUtil.dismissDialog(owner.activity.posDialog);
        Dialog dialog = owner.activity.loadingDialog;
        if ( !( dialog instanceof Dialog ) ) {
            dialog.show();
        } else {
            VdsAgent.showDialog( dialog );
        }
        
        owner.activity.startBluetoothSearch();
        
    }
}
