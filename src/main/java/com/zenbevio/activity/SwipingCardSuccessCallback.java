package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.CorrectTask;

import org.json.JSONObject;

/**
 * CorrectTask callback that calls SwipingCard.onPayFinished on both success and error. The payment
 * flow ends the same way whatever the outcome of the correction.
 */
class SwipingCardSuccessCallback extends CorrectTask
{
  final SwipingCard card;

  SwipingCardSuccessCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }

  @Override
  public void onSuccess(JSONObject json)
  {
    this.card.onPayFinished();
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
    this.card.onPayFinished();
  }
}
