package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.ConsumeTask;

import org.json.JSONObject;

/**
 * ConsumeTask callback for SwipingCard. A received TLV is forwarded to the reader with true as its
 * flag. An error sends the server's TLV, or a default one, with false. With no response, the
 * progress dialog closes and the confirm is resent with "1".
 */
class SwipingCardTlvCallback extends ConsumeTask
{
  final SwipingCard card;

  SwipingCardTlvCallback(SwipingCard card, Context context)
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
  public void showError(JSONObject json, String code, String message)
  {
    this.card.merchantCode = code;
    this.card.tradeNo = message;
    // scanStarted is set to false here and to true in onTlvReceived.
    this.card.scanStarted = false;
    if (this.card.dialog != null)
      this.card.dialog.dismiss();
    // Uses the reply's "tlv" field when present, otherwise the fixed default string.
    this.card.posService.sendTlv(json.optString("tlv", "8A023035"), false);
  }

  @Override
  public void onTlvReceived(String tlv)
  {
    this.card.scanStarted = true;
    if (this.card.posService != null)
    {
      // tag 8A, length 2, authorization response code "00"
      this.card.posService.sendTlv("8A023030" + tlv, true);
      return;
    }
    // With no posService the TLV cannot be forwarded, so the confirm is resent with "0" instead.
    this.card.resendConfirm("0");
  }
}
