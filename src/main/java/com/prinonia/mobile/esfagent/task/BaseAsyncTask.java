/*
 * Runs a subclass's boolean work off the main thread and routes the outcome back. Any exception is
 * logged, stored in exception and turned into a false result. onPostExecute then posts a runnable
 * through one static Handler that calls onFinished and then onSuccess or onFailed.
 */
package com.prinonia.mobile.esfagent.task;

import android.os.AsyncTask;
import android.os.Handler;

import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public abstract class BaseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    protected Exception exception;
    /**
     * Created once, when the class first loads, and bound to the looper of the thread that loads
     * it.
     */
    private static Handler handler = new Handler();
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            return doInBackground();
        } catch (Exception e) {
            AgentLog.e(BaseAsyncTask.class.getName(), "doInBackground", e);
            exception = e;
        }
        // Reached only after a caught exception, so a false result with a null exception means the
        // work itself returned false.
        return false;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        postSafety(new Runnable() {
            @Override
            public void run() {
                onFinished();
                // Inside this runnable, onFinished runs before the success or failure callback, so
                // cleanup placed there happens first.
                if (result) {
                    onSuccess();
                } else {
                    onFailed();
                }
            }
        });
    }

    protected void onFinished() {
    }

    protected abstract boolean doInBackground() throws Exception;

    protected abstract void onSuccess();

    protected abstract void onFailed();

    protected void postSafety(Runnable runnable) {
        AndroidUtils.postSafety(handler, runnable);
    }
}
