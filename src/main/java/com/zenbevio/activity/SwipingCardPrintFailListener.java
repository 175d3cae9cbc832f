/*
 * Button for the print-fail dialog. It builds a result that reports ret_code "0000" with a message
 * saying the transaction succeeded but the receipt failed to print, and passes it to the
 * activity's payCallback.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.model.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

class SwipingCardPrintFailListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardPrintFailListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    JSONObject result = null;
    try
    {
      JSONObject fields = new JSONObject();
      // pos_id is left out entirely when userId is null.
      if (this.card.userId != null)
        fields.put("pos_id", this.card.userId);
      fields.put("ret_code", "0000");
      fields.put("ret_msg", "交易成功，签购单打印失败");
      result = new JSONObject();
      result.put("json", fields);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // The result is wrapped as {"json": {...}} and handed to PayResult as a string.
    this.card.payCallback.onResult(new PayResult(result.toString()));
  }
}
