package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.NotifyBusinessTask;

import org.json.JSONObject;

class SwipingCardNoopCallback extends NotifyBusinessTask
{
  final SwipingCard card;

  SwipingCardNoopCallback(SwipingCard paramSwipingCard, Context paramContext)
  {
    super(paramContext);
    this.card = paramSwipingCard;
  }

  /**
   * Errors from the business notification are dropped: nothing is shown or retried.
   */
  @Override
  public void showError(JSONObject paramJSONObject, String paramString1, String paramString2)
  {
  }
}
