/*
 * Click handler that reports the click to VdsAgent and finishes SwipingCard. It has no dialog or
 * device cleanup of its own.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SwipingCardCloseListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardCloseListener(SwipingCard card)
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
