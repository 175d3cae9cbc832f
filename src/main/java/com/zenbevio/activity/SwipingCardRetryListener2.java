/*
 * Retry click handler that records the click, dismisses the current dialog and asks the swiping
 * activity for a new order number through requestOrderNumber.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class SwipingCardRetryListener2 implements View.OnClickListener {

    final SwipingCardNFC swipingCard;

    SwipingCardRetryListener2(SwipingCardNFC swipingCard) {
        this.swipingCard = swipingCard;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(swipingCard.dialog);
        swipingCard.requestOrderNumber();
    }
}
