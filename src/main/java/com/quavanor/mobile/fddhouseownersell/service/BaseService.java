/*
 * Base class for the app's services that logs each lifecycle callback under the subclass's simple
 * name. It gives subclasses helpers to run code on the thread that created the service. That
 * thread is recorded in onCreate; runOnUiThreadSafety runs work inline there and otherwise posts
 * it to a shared Handler, which toasts also go through. Exceptions thrown by posted work are
 * caught and printed rather than propagated.
 */
package com.quavanor.mobile.fddhouseownersell.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 定义该类用于所有的服务类的基类 <br>
 * 在Service中以***.debug() 把逻辑打印出来 <br>
 */
public abstract class BaseService extends Service {

    // 定义Tag
    private final String TAG = getClass().getSimpleName();

    protected void debug(String msg) {
        Log.d(TAG, msg);
    }

    protected void error(String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void onCreate() {
        debug("onCreate");
        super.onCreate();
        // Set after super.onCreate; until then mUiThread is null, so runOnUiThreadSafety posts
        // everything.
        mUiThread = Thread.currentThread();
    }

    @Override
    public void onDestroy() {
        debug("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        debug("onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        debug("onStart");
        debug("intent=" + intent);
        debug("startId=" + startId);
        super.onStart(intent, startId);
    }

    /**
     * Static, so one Handler is created when the class initialises, on the Looper of the thread
     * doing that, and all services share it.
     */
    private static Handler hanlder = new Handler();

    protected Service getService() {
        return this;
    }

    protected Service getContext() {
        return this.getService();
    }

    private Thread mUiThread;

    // 安全的在UI线程中执行
    public void runOnUiThreadSafety(final Runnable runnable) {
        try {
            // Runs inline only on the thread that ran onCreate; any other thread goes through the
            // Handler.
            if (Thread.currentThread() != mUiThread) {
                postSafety(runnable);
            } else {
                runnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 安全的设置handler.post
    protected void postSafety(final Runnable runnable) {
        // Wrapped so that a throwing runnable is printed instead of crashing the Looper's thread.
        hanlder.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void toShowToast(final String msg) {
        // Posted so the toast is built on the Handler's thread whichever thread calls this.
        postSafety(new Runnable() {

            @Override
            public void run() {
                Toast toast = Toast.makeText(getService(), msg,
                        Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        });
    }
}
