/*
 * Click handler that records the click with the analytics agent, dismisses the activity's current
 * dialog and finishes the swiping activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class SwipingCardCloseListener2 implements View.OnClickListener {

    final SwipingCardNFC swipingCard;

    SwipingCardCloseListener2(SwipingCardNFC swipingCard) {
        this.swipingCard = swipingCard;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(swipingCard.dialog);
        swipingCard.finish();
    }
}
