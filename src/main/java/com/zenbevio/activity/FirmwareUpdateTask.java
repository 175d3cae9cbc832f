/*
 * Runs after the reader reports a successful update. On server success it moves the swiping
 * activity on to startApplePayWait; on error it runs the inherited error handling first and then
 * releases the activity's resources.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.AffirmTmkTask;

import org.json.JSONObject;

class FirmwareUpdateTask extends AffirmTmkTask {

    final QposEventListener listener;

    FirmwareUpdateTask(QposEventListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject object) {
        listener.swipingCard.startApplePayWait();
    }

    @Override
    public void showError(JSONObject object, String code, String message) {
        super.showError(object, code, message);
        listener.swipingCard.releaseResources();
    }

}
