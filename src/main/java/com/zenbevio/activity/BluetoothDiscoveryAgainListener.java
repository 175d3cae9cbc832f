/*
 * Retry button for the alert that BluetoothDiscoveryReceiver2 raises when a scan ends without
 * finding the POS. It closes the alert, shows the progress dialog again and starts a new discovery
 * on the same SwipingCard.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class BluetoothDiscoveryAgainListener
  implements View.OnClickListener
{
  final BluetoothDiscoveryReceiver2 receiver;

  BluetoothDiscoveryAgainListener(BluetoothDiscoveryReceiver2 receiver)
  {
    this.receiver = receiver;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.receiver.card.alertDialog);
    Dialog dialog = this.receiver.card.dialog;
    if (!(dialog instanceof Dialog))
    {
      dialog.show();
    }
    else
    {
      VdsAgent.showDialog(dialog);
    }
    this.receiver.card.startBluetoothDiscovery();
  }
}
