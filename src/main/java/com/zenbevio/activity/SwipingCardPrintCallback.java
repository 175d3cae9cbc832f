package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.BillDetail;
import com.zenbevio.trans.QueryDetailsTask;

import org.json.JSONObject;

/**
 * Fetches the bill details of a finished payment. On success it opens CardConsumeSuccess with the
 * detail and a print marker and then finishes SwipingCard. A missing response and an error both
 * show the print-fail dialog instead.
 */
class SwipingCardPrintCallback extends QueryDetailsTask
{
  final SwipingCard card;

  SwipingCardPrintCallback(SwipingCard card, Context context, int messageId)
  {
    super(context, messageId);
    this.card = card;
  }

  @Override
  public void onDetailsReceived(BillDetail detail)
  {
    Intent intent = new Intent(this.card, CardConsumeSuccess.class);
    Bundle extras = new Bundle();
    // BillDetail is passed as a Serializable extra, so it has to stay serializable.
    extras.putSerializable("newbillDetails", detail);
    intent.putExtras(extras);
    intent.putExtra("REPRINT_OR_PRINT", "PRINT_PRINT");
    SwipingCard activity = this.card;
    if (!(activity instanceof Context))
    {
      activity.startActivity(intent);
    }
    else
    {
      VdsAgent.startActivity(activity, intent);
    }
    // SwipingCard is finished once the success screen is launched, so Back does not return to it.
    this.card.finish();
  }

  @Override
  public void onNoResponse()
  {
    this.card.showPrintFailDialog();
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
    this.card.showPrintFailDialog();
  }
}
