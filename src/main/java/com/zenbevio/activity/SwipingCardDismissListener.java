/*
 * Button that dismisses the SwipingCard alert and then calls releaseResources. alertDialog must
 * therefore be set whenever this listener is attached.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SwipingCardDismissListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardDismissListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.card.alertDialog.dismiss();
    this.card.releaseResources();
  }
}
