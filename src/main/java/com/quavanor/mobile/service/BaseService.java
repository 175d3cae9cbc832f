package com.quavanor.mobile.service;

import android.app.Service;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.LogUtils;

/**
 * Base for Android services that records the thread `onCreate` runs on. Work is then either run in
 * place on that thread or posted through one `Handler` that all instances share. Toasts always go
 * through that handler, and failures while dispatching are logged instead of thrown.
 */
public abstract class BaseService extends Service {

    private final String TAG = getClass().getSimpleName();
    private Thread mUiThread;
    /**
     * Static, so every service subclass posts through the same handler, which is created once when
     * the class loads.
     */
    private static Handler hanlder = new Handler();

    protected void debug(String msg) {
        LogUtils.debug(TAG, msg);
    }

    protected LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(this);
    }

    protected Service getContext() {
        return getService();
    }

    @Override
    public void onCreate() {
        debug("onCreate");
        super.onCreate();
        // Until `onCreate` runs this stays null, so any earlier call to `runOnUiThreadSafety`
        // takes the posting branch.
        mUiThread = Thread.currentThread();
    }

    /**
     * Exceptions from posting, or from running inline on the recorded thread, are caught and
     * logged rather than passed to the caller.
     */
    public void runOnUiThreadSafety(Runnable runnable) {
        try {
            if (Thread.currentThread() != mUiThread) {
                //goto handler
                postSafety(runnable);
            } else {
                runnable.run();
            }
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
        }
    }

    protected void postSafety(Runnable runnable) {
        AndroidUtils.postSafety(hanlder, runnable);
    }

    /**
     * The toast is always posted, even when called on the recorded thread, so it runs later and
     * not inline.
     */
    protected void toShowToast(final String msg) {
        postSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(getService(), msg);
            }
        });
    }

    protected Service getService() {
        return this;
    }

}
