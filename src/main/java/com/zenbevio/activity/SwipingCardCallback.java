/*
 * Network handler for SwipingCard's sign request. Success stores the session token as signInfo,
 * increments retryCount and then passes the result to onSignResult. An error closes the owner's
 * dialog if one exists, lets the base class report it and finishes SwipingCard.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.model.SignResult;
import com.zenbevio.trans.BaseNetHandler;

import org.json.JSONObject;

class SwipingCardCallback extends BaseNetHandler {
    final SwipingCard owner;
    private final String sessionToken;

    SwipingCardCallback(SwipingCard card, Context context, String sessionToken) {
        super(context);
        this.owner = card;
        this.sessionToken = sessionToken;
    }

    @Override
    public void onSuccess(SignResult result) {
        // Both fields change before onSignResult is called, so it sees the new token and count.
        this.owner.signInfo = this.sessionToken;
        this.owner.retryCount += 1;
        this.owner.onSignResult(result);
    }

    @Override
    public void showError(JSONObject jsonObject, String resultCode, String resultMsg) {
        if (this.owner.dialog != null) {
            this.owner.dialog.dismiss();
        }

        super.showError(jsonObject, resultCode, resultMsg);
        // finish comes after super.showError, so the base class handles the error before the
        // screen closes.
        this.owner.finish();
    }

}
