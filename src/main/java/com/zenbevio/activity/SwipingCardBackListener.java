package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Back button. Like the close button, it only finishes the activity.
 */
class SwipingCardBackListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardBackListener(SwipingCard paramSwipingCard)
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
