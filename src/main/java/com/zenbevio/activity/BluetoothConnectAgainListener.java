/*
 * Retry button for the alert shown when binding the card reader fails. It closes that alert, shows
 * the progress dialog again and restarts Bluetooth discovery on the SwipingCard that it reaches
 * through the bind callback.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class BluetoothConnectAgainListener
  implements View.OnClickListener
{
  final SwipingCardBluetoothConnectCallback parent;

  BluetoothConnectAgainListener(SwipingCardBluetoothConnectCallback parent)
  {
    this.parent = parent;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.parent.card.alertDialog);
    Dialog dialog = this.parent.card.dialog;
    if (!(dialog instanceof Dialog))
    {
      dialog.show();
    }
    else
    {
      VdsAgent.showDialog(dialog);
    }
    // The scan restarts only after the progress dialog is back on screen.
    this.parent.card.startBluetoothDiscovery();
  }
}
