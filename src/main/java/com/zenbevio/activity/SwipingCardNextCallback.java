/*
 * Completion callback for the correction request. Success and error both end in notifyPayResult,
 * so the payment result is reported either way, and the inherited error display is never called.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.CorrectTask;

import org.json.JSONObject;

class SwipingCardNextCallback extends CorrectTask {

    final SwipingCardNFC swipingCard;

    SwipingCardNextCallback(SwipingCardNFC swipingCard, Context context) {
        super(context);
        this.swipingCard = swipingCard;
    }

    @Override
    public void onSuccess(JSONObject object) {
        swipingCard.notifyPayResult();
    }

    @Override
    public void showError(JSONObject object, String code, String message) {
        swipingCard.notifyPayResult();
    }

}
