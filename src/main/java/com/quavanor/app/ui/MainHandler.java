package com.quavanor.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * The main screen's handler ("mainhandle"): the back-to-exit steps, and the login check and notice
 * refresh that other screens post. It holds the screen weakly, so it outlives nothing.
 */
class MainHandler extends Handler {
    private final WeakReference<MainActivity> ref;

    MainHandler(MainActivity activity) {
        ref = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1: // MSG_EXIT_RESET: the back press is forgotten
                activity.exitPending = false;
                break;
            case 2: // MSG_EXIT_HINT
                Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                break;
            case MainActivity.MSG_LOGIN_CHECK:
            case MainActivity.MSG_REFRESH_NOTICE:
                if (activity.isLoggedIn()) {
                    activity.startLoadNotice();
                }
                break;
            default:
                break;
        }
    }
}
