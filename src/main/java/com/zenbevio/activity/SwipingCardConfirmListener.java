/*
 * Confirm button of a SwipingCard alert. It dismisses the alert and then calls closeDevice on the
 * activity, leaving any further teardown to that method.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipingCardConfirmListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardConfirmListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.card.alertDialog);
    this.card.closeDevice();
  }
}
