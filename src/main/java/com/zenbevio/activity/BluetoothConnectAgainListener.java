package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

/**
 * Retry on the bind-failure dialog. It shows the progress dialog again.
 */
class BluetoothConnectAgainListener
  implements View.OnClickListener
{
  final SwipingCardBluetoothConnectCallback parent;

  BluetoothConnectAgainListener(SwipingCardBluetoothConnectCallback paramSwipingCardBluetoothConnectCallback)
  {
    this.parent = paramSwipingCardBluetoothConnectCallback;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    DialogUtil.dismiss(this.parent.card.alertDialog);
    Dialog localDialog = this.parent.card.dialog;
    if (!(localDialog instanceof Dialog))
    {
      localDialog.show();
    }
    else
    {
      VdsAgent.showDialog(localDialog);
    }
    // Retry goes back to Bluetooth discovery instead of repeating the bind.
    this.parent.card.startBluetoothDiscovery();
  }
}
