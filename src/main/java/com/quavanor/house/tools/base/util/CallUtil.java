package com.quavanor.house.tools.base.util;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.house.tools.base.weight.CallDialog;

/**
 * Asks the agent to confirm a call to a named person (the module's CallDialog), which then opens
 * the dialer.
 */
public class CallUtil {
    public static void callWithName(final Activity activity, String name, final String phone, final CallBack callBack) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        new CallDialog.Builder(activity).setMessage("拨打 " + name + " ").setPhone(phone)
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.callSure();
                        }
                    }
                }).create().show(((FragmentActivity) activity).getSupportFragmentManager(), "call");
    }
}
