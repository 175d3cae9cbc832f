/*
 * Button that dismisses the SwipingCard alert, places a phone call to the service line and
 * finishes the activity.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipingCardCallServiceListener
  implements View.OnClickListener
{
  final SwipingCard card;

  SwipingCardCallServiceListener(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.card.alertDialog);
    // ACTION_CALL dials directly instead of opening the dialer, which needs the CALL_PHONE
    // permission.
    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
    SwipingCard activity = this.card;
    if (!(activity instanceof Context))
    {
      activity.startActivity(intent);
    }
    else
    {
      VdsAgent.startActivity(activity, intent);
    }
    // The activity finishes right after the call is launched, so returning from the call does not
    // land back here.
    this.card.finish();
  }
}
