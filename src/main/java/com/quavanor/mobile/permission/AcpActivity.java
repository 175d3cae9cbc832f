package com.quavanor.mobile.permission;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Invisible screen that asks the system for the permissions Acp is waiting for, then closes.
 */
public class AcpActivity extends Activity {
    private static final int REQUEST_CODE = 0x0ACB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] asked = Acp.getInstance(this).getAsked();
        if (asked.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, asked, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            Acp.getInstance(this).onResult(permissions, grantResults);
            finish();
        }
    }
}
