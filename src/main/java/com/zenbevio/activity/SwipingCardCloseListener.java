package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Close button. It only finishes the activity and dismisses no dialog first.
 */
class SwipingCardCloseListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardCloseListener(SwipingCard paramSwipingCard)
  {
    this.card = paramSwipingCard;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    this.card.finish();
  }
}
