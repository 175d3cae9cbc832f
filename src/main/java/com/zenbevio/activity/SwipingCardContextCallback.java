/*
 * Ties a SwipingCardTask to the swiping activity by keeping a reference to it; it overrides no
 * callback.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.task.SwipingCardTask;

class SwipingCardContextCallback extends SwipingCardTask {

    final SwipingCardNFC swipingCard;

    SwipingCardContextCallback(SwipingCardNFC swipingCard, Context context) {
        super(context);
        this.swipingCard = swipingCard;
    }
}
