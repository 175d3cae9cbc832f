package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.BillDetail;
import com.zenbevio.trans.QueryDetailsTask;

import org.json.JSONObject;

/**
 * Fetches the bill details after payment and opens the receipt screen in print mode. Any failure
 * shows the print-fail dialog.
 */
class SwipingCardPrintCallback extends QueryDetailsTask
{
  final SwipingCard card;

  SwipingCardPrintCallback(SwipingCard paramSwipingCard, Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    this.card = paramSwipingCard;
  }

  @Override
  public void onDetailsReceived(BillDetail paramBillDetail)
  {
    Intent localIntent = new Intent(this.card, CardConsumeSuccess.class);
    Bundle localBundle = new Bundle();
    // The keys newbillDetails and REPRINT_OR_PRINT must match what CardConsumeSuccess reads.
    localBundle.putSerializable("newbillDetails", paramBillDetail);
    localIntent.putExtras(localBundle);
    localIntent.putExtra("REPRINT_OR_PRINT", "PRINT_PRINT");
    SwipingCard localSwipingCard = this.card;
    if (!(localSwipingCard instanceof Context))
    {
      localSwipingCard.startActivity(localIntent);
    }
    else
    {
      VdsAgent.startActivity(localSwipingCard, localIntent);
    }
    // The swiping screen finishes once the receipt screen has been launched.
    this.card.finish();
  }

  @Override
  public void onNoResponse()
  {
    // No response and a server error end the same way.
    this.card.showPrintFailDialog();
  }

  @Override
  public void showError(JSONObject paramJSONObject, String paramString1, String paramString2)
  {
    this.card.showPrintFailDialog();
  }
}
