/*
 * Checks and requests CALL_PHONE on behalf of EsfCallActivity. callWithCheck calls call() directly
 * when the permission is already held, and otherwise requests it with code REQUEST_CALL. The
 * activity forwards its permission results to onRequestPermissionsResult, which calls call() for
 * that request code only when verifyPermissions accepts the grant results.
 */
package com.prinonia.mobile.esfagent.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class EsfCallActivityPermissionsDispatcher {
    /**
     * Request code that ties the permission result back to the call request; other codes are
     * ignored.
     */
    private static final int REQUEST_CALL = 0;

    private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};

    private EsfCallActivityPermissionsDispatcher() {
    }

    public static void callWithCheck(EsfCallActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
            target.call();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }
    }

    public static void onRequestPermissionsResult(EsfCallActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                // If the permission is denied, nothing happens and no call is started.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.call();
                }
                break;
            default:
                break;
        }
    }
}
