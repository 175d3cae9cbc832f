/*
 * PreauthTask callback for SwipingCard with the same flow as SwipingCardErrorCallback. With no
 * response it resends the confirm with "1", and a received TLV triggers sendTlvData. On error it
 * records the code and message before choosing a path.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.PreauthTask;

import org.json.JSONObject;

class SwipingCardReaderErrorCallback extends PreauthTask
{
  final SwipingCard card;

  SwipingCardReaderErrorCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }

  @Override
  public void onNoResponse()
  {
    if (this.card.dialog != null)
      this.card.dialog.dismiss();
    this.card.resendConfirm("1");
  }

  @Override
  public void onTlvReceived(String tlv)
  {
    this.card.sendTlvData();
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
    this.card.tradeNo = message;
    this.card.merchantCode = code;
    // Code "0002" resends the confirm with "2" and skips handleError. Every other code goes to
    // handleError.
    if (code.equals("0002"))
    {
      this.card.resendConfirm("2");
      return;
    }
    this.card.handleError(code, message);
  }
}
