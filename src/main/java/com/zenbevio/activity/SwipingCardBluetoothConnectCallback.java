package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.trans.MachineBindTask;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONObject;

/**
 * Handles the result of MachineBindTask for SwipingCard. On success it stores the bound reader's
 * identifiers in merchantInfo, saves that account and starts swiping. On error it replaces any
 * open dialogs with a not-found alert, whose cancel and reconnect buttons are the BluetoothConnect
 * listeners.
 */
class SwipingCardBluetoothConnectCallback extends MachineBindTask
{
  final SwipingCard card;

  SwipingCardBluetoothConnectCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }

  @Override
  public void onBound(String mposId, String posMac)
  {
    // posNo receives posMac and posName receives mposId. posName is the value that
    // BluetoothDiscoveryReceiver2 compares with the names of discovered devices.
    this.card.merchantInfo.posNo = posMac;
    this.card.merchantInfo.posName = mposId;
    // The updated merchantInfo is saved before startSwiping, so the stored account already holds
    // the bound reader.
    SdkPreferences.saveAccount(this.card, this.card.merchantInfo);
    this.card.startSwiping();
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
    this.card.dismissDialog();
    DialogUtil.dismiss(this.card.alertDialog);
    String notFoundText = this.card.getString(ResourceUtil.getStringId(this.card, "ll_swiping_nobt_find"));
    BluetoothConnectCancelListener cancelListener = new BluetoothConnectCancelListener(this);
    int cancelTextId = ResourceUtil.getStringId(this.card, "ll_dialog_cancel");
    BluetoothConnectAgainListener againListener = new BluetoothConnectAgainListener(this);
    // Both buttons hold this callback and reach the activity through its card field. Touching
    // outside the alert is disabled, so the user must choose one of them.
    this.card.alertDialog = DialogFactory.create(this.card, notFoundText, cancelListener, cancelTextId, againListener, ResourceUtil.getStringId(this.card, "ll_dialog_again_conn"));
    this.card.alertDialog.setCanceledOnTouchOutside(false);
  }
}
