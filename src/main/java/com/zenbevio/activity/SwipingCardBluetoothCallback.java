package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.CreatePaynoTask;

import org.json.JSONObject;

/**
 * Pay-number creation. It stores the order numbers and starts swiping; errors close the screen.
 */
class SwipingCardBluetoothCallback extends CreatePaynoTask
{
  final SwipingCard card;

  SwipingCardBluetoothCallback(SwipingCard paramSwipingCard, Context paramContext)
  {
    super(paramContext);
    this.card = paramSwipingCard;
  }

  @Override
  public void onPaynoCreated(String paramString1, String paramString2, String paramString3)
  {
    // Both order fields are set before startSwiping begins.
    this.card.orderNo = paramString2;
    this.card.channelOrder = paramString3;
    this.card.startSwiping();
  }

  @Override
  public void showError(JSONObject paramJSONObject, String paramString1, String paramString2)
  {
    if (this.card.dialog != null)
      this.card.dialog.dismiss();
    this.card.finish();
    // The superclass error handling runs after finish(), so it acts on an activity that is already
    // finishing.
    super.showError(paramJSONObject, paramString1, paramString2);
  }
}
