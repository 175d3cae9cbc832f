package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.CorrectTask;

import org.json.JSONObject;

/**
 * Correction task. Success and error both end in onPayFinished, so its outcome never changes the
 * flow.
 */
class SwipingCardSuccessCallback extends CorrectTask
{
  final SwipingCard card;

  SwipingCardSuccessCallback(SwipingCard paramSwipingCard, Context paramContext)
  {
    super(paramContext);
    this.card = paramSwipingCard;
  }

  @Override
  public void onSuccess(JSONObject paramJSONObject)
  {
    this.card.onPayFinished();
  }

  @Override
  public void showError(JSONObject paramJSONObject, String paramString1, String paramString2)
  {
    this.card.onPayFinished();
  }
}
