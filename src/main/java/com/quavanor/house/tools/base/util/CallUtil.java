package com.quavanor.house.tools.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Asks the agent to confirm a call to a named person, then opens the dialer.
 */
public class CallUtil {
    public static void callWithName(final Activity activity, String name, final String phone, final CallBack callBack) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("拨打 " + name + " " + phone + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        if (callBack != null) {
                            callBack.callSure();
                        }
                    }
                }).show();
    }
}
