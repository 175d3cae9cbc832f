package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.ConsumeTask;

import org.json.JSONObject;

/**
 * Consume callback whose success path only forwards to sendTlvData.
 */
class SwipingCardErrorCallback extends ConsumeTask
{
  final SwipingCard card;

  SwipingCardErrorCallback(SwipingCard paramSwipingCard, Context paramContext)
  {
    super(paramContext);
    this.card = paramSwipingCard;
  }

  @Override
  public void onNoResponse()
  {
    if (this.card.dialog != null)
      this.card.dialog.dismiss();
    this.card.resendConfirm("1");
  }

  @Override
  public void onTlvReceived(String paramString)
  {
    this.card.sendTlvData();
  }

  @Override
  public void showError(JSONObject paramJSONObject, String paramString1, String paramString2)
  {
    // Both fields are set before either branch reads them.
    this.card.tradeNo = paramString2;
    this.card.merchantCode = paramString1;
    // Code 0002 resends the confirmation with "2" instead of going to handleError.
    if (paramString1.equals("0002"))
    {
      this.card.resendConfirm("2");
      return;
    }
    this.card.handleError(paramString1, paramString2);
  }
}
