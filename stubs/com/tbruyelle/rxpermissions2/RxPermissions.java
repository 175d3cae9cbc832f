// Stand-in for RxPermissions 2 (not served by any registry): only the members this project calls.
// request() answers whether every permission is already granted; when not, it asks the system once.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String p : permissions) {
            if (!isGranted(p)) {
                ActivityCompat.requestPermissions(activity, permissions, 42);
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
