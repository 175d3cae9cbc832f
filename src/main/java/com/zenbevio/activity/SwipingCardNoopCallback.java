/*
 * NotifyBusinessTask callback for SwipingCard whose showError has an empty body, so errors from
 * this notification are ignored.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.NotifyBusinessTask;

import org.json.JSONObject;

class SwipingCardNoopCallback extends NotifyBusinessTask
{
  final SwipingCard card;

  SwipingCardNoopCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
  }
}
