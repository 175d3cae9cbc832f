/*
 * Handles the reply to the POS bind request. A successful bind stores the returned POS id as
 * posName and the serial as posSn, saves the account and starts the card reader. A failure shows a
 * dialog that offers to cancel or to search again.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.trans.MachineBindTask;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.ResourceUtil;

import org.json.JSONObject;

/**
 * POS 绑定回调
 */
class SwipingCardBindCallback extends MachineBindTask {

    final SwipingCardNFC swipingCard;

    SwipingCardBindCallback(SwipingCardNFC swipingCard, Context context) {
        super(context);
        this.swipingCard = swipingCard;
    }

    @Override
    public void onBound(String posId, String posSn) {
        swipingCard.merchantInfo.posSn = posSn;
        swipingCard.merchantInfo.posName = posId;
        // The merchant info is saved before the reader starts, so the stored account already names
        // the bound reader.
        SdkPreferences.saveAccount(swipingCard, swipingCard.merchantInfo);

        swipingCard.startCardReader();
    }

    @Override
    public void showError(JSONObject object, String code, String message) {
        swipingCard.dismissDialogIfShowing();
        // Any earlier dialog is dismissed so only this one shows. Its cancel-labelled button
        // finishes the activity, and its reconnect-labelled button runs Bluetooth discovery again.
        DialogUtil.dismiss(swipingCard.dialog);
        swipingCard.dialog = DialogFactory.showDialog(swipingCard,
                swipingCard.getString(ResourceUtil.getStringId(swipingCard, "ll_swiping_nobt_find")),
                new BindFailCloseListener(this),
                ResourceUtil.getStringId(swipingCard, "ll_dialog_cancel"),
                new BindFailRetryListener(this),
                ResourceUtil.getStringId(swipingCard, "ll_dialog_again_conn"));
        swipingCard.dialog.setCanceledOnTouchOutside(false);
    }

}
