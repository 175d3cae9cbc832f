package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.CreatePaynoTask;

import org.json.JSONObject;

/**
 * Handles the result of CreatePaynoTask for SwipingCard. On success it stores the returned order
 * id and token on the activity and starts swiping. On error it closes the progress dialog and the
 * activity before the base error handling runs.
 */
class SwipingCardBluetoothCallback extends CreatePaynoTask
{
  final SwipingCard card;

  SwipingCardBluetoothCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }

  @Override
  public void onPaynoCreated(String payno, String orderId, String token)
  {
    // The orderId and token must be in place before startSwiping is called.
    this.card.orderNo = orderId;
    this.card.channelOrder = token;
    this.card.startSwiping();
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
    if (this.card.dialog != null)
      this.card.dialog.dismiss();
    this.card.finish();
    super.showError(json, code, message);
  }
}
