package com.quavanor.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prinonia.agent.xf.constant.Constants;

import java.lang.ref.WeakReference;

/**
 * The main screen's handler ("mainhandle"): the back-to-exit steps, the login check (with the counts)
 * and notice refresh, and Constants' FLAG_LOGIN_SUCCESS, FLAG_CHANGE_TAB_MY and FLAG_REFRESH_CITY_LIST
 * that other screens post. It holds the screen weakly, so it outlives nothing.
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
                if (activity.isLoggedIn()) {
                    activity.startLoadNotice();
                    activity.refreshCounts(msg.arg1);
                }
                break;
            case MainActivity.MSG_REFRESH_NOTICE:
                if (activity.isLoggedIn()) {
                    activity.startLoadNotice();
                }
                break;
            case Constants.FLAG_LOGIN_SUCCESS:
                activity.onLoginSuccess();
                break;
            case Constants.FLAG_CHANGE_TAB_MY:
                activity.getTabAdapter().jumpTab(Constants.MAIN_TAB_INDEX_MY);
                break;
            case Constants.FLAG_REFRESH_CITY_LIST:
                activity.onCityChanged();
                break;
            default:
                break;
        }
    }
}
