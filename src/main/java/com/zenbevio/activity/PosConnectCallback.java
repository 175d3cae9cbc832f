/*
 * MachineBindTask subclass that feeds the outcome of a device bind back into CasherQrCode. On
 * success it stores the returned device id and MAC in the activity's order, saves the order
 * through SdkPreferences and continues with startPayment. On error it replaces the POS dialog with
 * a not-found prompt offering cancel (FindFailCancelListener) or reconnect
 * (FindFailRetryListener).
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.trans.MachineBindTask;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.ResourceUtil;

import org.json.JSONObject;

class PosConnectCallback extends MachineBindTask
{
    final CasherQrCode activity;

    PosConnectCallback(CasherQrCode casherQrCode, Context context)
    {
        super(context);
        activity = casherQrCode;
    }

    @Override
    public void onBound(String mposId, String posMac)
    {
        activity.order.posMac = posMac;
        activity.order.mposId = mposId;
        // The account is saved before startPayment runs, so the bound device stays in the stored
        // account whatever happens to the payment afterwards.
        SdkPreferences.saveAccount(activity, activity.order);

        activity.startPayment();
    }

    @Override
    public void showError(JSONObject response, String retCode, String retMsg)
    {
        DialogUtil.dismissDialog(activity.posDialog);
        activity.posDialog = DialogFactory.createConfirmDialog(activity, activity.getString(ResourceUtil.getStringId(activity,
            new StringBuilder("ll_swiping_nobt_find")
                .toString())), new FindFailCancelListener(this), ResourceUtil.getStringId(
            activity, new StringBuilder("ll_dialog_cancel").toString()),
            new FindFailRetryListener(this), ResourceUtil.getStringId(activity,
                new StringBuilder("ll_dialog_again_conn").toString()));
        activity.posDialog.setCanceledOnTouchOutside(false);
    }
}
