/*
 * Click handler that starts a Bluetooth device search from the CasherQrCode screen reached through
 * a BluetoothReceiver. When the activity's static adapter is off, it only shows a toast asking for
 * Bluetooth to be turned on. Otherwise it closes the current POS dialog, shows the loading dialog
 * and calls startBluetoothSearch on that activity.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.ResourceUtil;

class BluetoothEnableClickListener implements View.OnClickListener
{
    final BluetoothReceiver holder;

    BluetoothEnableClickListener(BluetoothReceiver receiver)
    {
        super();
        holder = receiver;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        // 检测有没有打开蓝牙功能
        if (!CasherQrCode.bluetoothAdapter.isEnabled())
        {
            Toast toast = Toast.makeText(holder.casherQrCode, ResourceUtil.getStringId(holder.casherQrCode,
                "ll_regist_open_bt"), Toast.LENGTH_SHORT);
            // For any non-null toast the instanceof test is true, so the toast is displayed
            // through VdsAgent.showToast.
            if ( !( toast instanceof Toast ) ) { 
                toast.show();
            } else {
                VdsAgent.showToast( toast );
            }
        }
        else
        {
            DialogUtil.dismissDialog(holder.casherQrCode.posDialog);

            Dialog dialog = holder.casherQrCode.loadingDialog;
            if ( !( dialog instanceof Dialog ) ) {
                dialog.show();
            } else {
                VdsAgent.showDialog( dialog );
            }
            
            holder.casherQrCode.startBluetoothSearch();
        }
    }
}
