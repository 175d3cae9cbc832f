package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.model.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the payment to the caller as successful even though the receipt failed to print.
 */
class SwipingCardPrintFailListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardPrintFailListener(SwipingCard paramSwipingCard)
  {
    this.card = paramSwipingCard;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    JSONObject localJSONObject2 = null;
    try
    {
      JSONObject localJSONObject1 = new JSONObject();
      // pos_id is left out when userId is null.
      if (this.card.userId != null)
        localJSONObject1.put("pos_id", this.card.userId);
      // Code 0000, paired with a message saying the transaction succeeded but the slip failed to
      // print.
      localJSONObject1.put("ret_code", "0000");
      localJSONObject1.put("ret_msg", "交易成功，签购单打印失败");
      localJSONObject2 = new JSONObject();
      // The result is wrapped under a "json" key before it goes into PayResult.
      localJSONObject2.put("json", localJSONObject1);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    this.card.payCallback.onResult(new PayResult(localJSONObject2.toString()));
  }
}
