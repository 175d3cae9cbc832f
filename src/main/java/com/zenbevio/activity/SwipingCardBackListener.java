/*
 * Click handler that reports the click to VdsAgent and then finishes SwipingCard, acting as its
 * back action.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SwipingCardBackListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardBackListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.card.finish();
  }
}
