/*
 * Restart button that dismisses the SwipingCard alert and calls createCardNum. The user starts
 * over from that step rather than retrying the swipe.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipingCardRestartListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardRestartListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.card.alertDialog);
    this.card.createCardNum();
  }
}
