/*
 * Exit button that dismisses the SwipingCard alert through DialogUtil and then finishes the
 * activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipingCardExitListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardExitListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.card.alertDialog);
    this.card.finish();
  }
}
