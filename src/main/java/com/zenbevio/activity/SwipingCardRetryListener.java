/*
 * Retry button for a SwipingCard alert. It dismisses the alert, shows the progress dialog again
 * and calls startSwiping.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipingCardRetryListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardRetryListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.card.alertDialog);
    Dialog dialog = this.card.dialog;
    if (!(dialog instanceof Dialog))
    {
      dialog.show();
    }
    else
    {
      VdsAgent.showDialog(dialog);
    }
    // Swiping restarts only after the progress dialog is back on screen, so the dialog is visible
    // while the reader works.
    this.card.startSwiping();
  }
}
