/*
 * Click handler that records the click, dismisses the activity's current dialog and then calls
 * cancelSwipe on the swiping activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class SwipingCardStartListener implements View.OnClickListener {

    final SwipingCardNFC swipingCard;

    SwipingCardStartListener(SwipingCardNFC swipingCard) {
        this.swipingCard = swipingCard;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(swipingCard.dialog);
        swipingCard.cancelSwipe();
    }

}
