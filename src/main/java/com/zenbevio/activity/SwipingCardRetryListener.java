package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

/**
 * Retry button on the error alert. It closes the alert, shows the progress dialog again and
 * restarts swiping.
 */
class SwipingCardRetryListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardRetryListener(SwipingCard paramSwipingCard)
  {
    this.card = paramSwipingCard;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    DialogUtil.dismiss(this.card.alertDialog);
    Dialog localDialog = this.card.dialog;
    // Both branches show the progress dialog. The VdsAgent path lets the GrowingIO agent record
    // it.
    if (!(localDialog instanceof Dialog))
    {
      localDialog.show();
    }
    else
    {
      VdsAgent.showDialog(localDialog);
    }
    this.card.startSwiping();
  }
}
