/*
 * Receives the reply to the order-number request. A created order stores its order number and
 * channel sequence on the activity and starts the card reader. An error closes the progress
 * dialog, if there is one, and finishes the activity before the inherited error display runs.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.CreatePaynoTask;

import org.json.JSONObject;

/**
 * @ClassName: NfcSwipeCallback
 * @Description: NFC 刷卡回调
 */
class NfcSwipeCallback extends CreatePaynoTask {

    final SwipingCardNFC swipingCard;

    NfcSwipeCallback(SwipingCardNFC swipingCard, Context context) {
        super(context);
        this.swipingCard = swipingCard;
    }

    @Override
    public void onPaynoCreated(String sequence, String orderNumber, String transSeq) {
        swipingCard.orderId = orderNumber;
        swipingCard.channelOrder = transSeq;
        swipingCard.startCardReader();
    }

    @Override
    public void showError(JSONObject object, String code, String message) {
        if (swipingCard.progressDialog != null) {
            swipingCard.progressDialog.dismiss();
        }
        swipingCard.finish();
        super.showError(object, code, message);
    }
}
