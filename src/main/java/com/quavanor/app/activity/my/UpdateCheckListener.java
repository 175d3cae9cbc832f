package com.quavanor.app.activity.my;

import android.widget.Toast;

import com.umeng.update.UmengUpdateListener;

/** The result of "check for updates" on the about page: closes the progress and tells the outcome. */
class UpdateCheckListener implements UmengUpdateListener {
    private final Act_aboutQuavanor activity;

    UpdateCheckListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(final int status, Object info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressDialog();
                Toast.makeText(activity, status == HAS_UPDATE ? "发现新版本" : "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
