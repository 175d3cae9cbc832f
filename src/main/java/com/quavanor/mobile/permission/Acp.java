package com.quavanor.mobile.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: permissions already held are not asked again; the rest are asked
 * through AcpActivity, and the listener hears the result.
 */
public class Acp {
    private static Acp sInstance;

    private final Context mContext;
    private AcpListener mListener;
    private String[] mAsked;

    private Acp(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Acp getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Acp(context);
        }
        return sInstance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        mListener = listener;
        mAsked = missing.toArray(new String[0]);
        Intent intent = new Intent(mContext, AcpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** The permissions AcpActivity is to ask for. */
    String[] getAsked() {
        return mAsked == null ? new String[0] : mAsked;
    }

    /** Called by AcpActivity with the system's answer. */
    void onResult(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        if (permissions.length == 0) {
            // An interrupted request reports nothing; count every asked permission as denied.
            permissions = getAsked();
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        AcpListener listener = mListener;
        mListener = null;
        mAsked = null;
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
