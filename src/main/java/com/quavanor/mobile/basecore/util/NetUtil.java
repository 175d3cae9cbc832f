/*
 * Reports on the active network, read from the system ConnectivityManager through the application
 * context.
 */
package com.quavanor.mobile.basecore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavanor.mobile.basecore.application.ApplicationDelegate;

public class NetUtil {

    public static boolean isConnected() {

        ConnectivityManager connectivity = (ConnectivityManager) ApplicationDelegate.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (null == connectivity) {
            return false;

        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Online only when an active network exists and is both connected and in the CONNECTED
            // state; no active network gives false.
            return info != null && info.isConnected()
                    && info.getState() == NetworkInfo.State.CONNECTED;
        }
    }

    /**
     * 是否 为Wifi网络
     */
    public static boolean isWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationDelegate.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivity) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Checks only the active network's type, not whether it is connected yet.
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;

        }
    }

}
