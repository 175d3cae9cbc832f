/*
 * Shows short toasts from the application context, either at the default position or centred.
 * Failures are caught and logged rather than thrown.
 */
package com.quavanor.mobile.basecore.util;

import android.view.Gravity;
import android.widget.Toast;

import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtil {
    public static final String TAG = "ToastUtil";

    public static void showMsg(String message) {
        try {
            // Does nothing when there is no application context or the message is null.
            if (ApplicationDelegate.getApplicationContext() != null && message != null) {
                Toast toast = Toast.makeText(ApplicationDelegate.getApplicationContext(), message, Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    // The toast is handed to VdsAgent.showToast to be displayed.
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }
        } catch (Exception e) {
            // Logged through FLog, so the error leaves no trace when FLog.DEBUG is false.
            FLog.e(TAG, e.getMessage());
        }
    }

    public static void showMsgInCenter(String message){
        try {
            if (ApplicationDelegate.getApplicationContext() != null && message != null) {
                Toast toast = Toast.makeText(ApplicationDelegate.getApplicationContext(), message, Toast.LENGTH_SHORT);
                // Centred, with zero x and y offsets.
                toast.setGravity(Gravity.CENTER,0,0);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }
        } catch (Exception e) {
            FLog.e(TAG, e.getMessage());
        }
    }
}
