package com.quavanor.mobile.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * A background task without parameters. Subclasses put the work in doTask() (or doInBackground(),
 * or execute() when there is no result) and hear the outcome: onPreExecute, then onPostExecute(),
 * onFinished()/onFinish(), then onSuccess() or onFailure(). An exception in the work counts as
 * failure and is kept in {@link #exception}.
 */
public abstract class AsyncTaskBase extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "AsyncTaskBase";

    protected Context context;
    protected Exception exception;

    public AsyncTaskBase() {
    }

    public AsyncTaskBase(Context context) {
        this.context = context;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        try {
            return doInBackground();
        } catch (Exception e) {
            Log.w(TAG, Log.getStackTraceString(e));
            exception = e;
            return false;
        }
    }

    /** The work; true when it succeeded. */
    protected boolean doInBackground() throws Exception {
        return doTask();
    }

    /** The work; true when it succeeded. */
    protected boolean doTask() throws Exception {
        execute();
        return true;
    }

    /** Work without a result of its own: succeeds unless it throws. */
    protected void execute() throws Exception {
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        onPostExecute();
        onFinished();
        onFinish();
        if (result != null && result) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    @Override
    protected void onCancelled() {
        onFinished();
        onFinish();
    }

    protected void onPostExecute() {
    }

    protected void onFinished() {
    }

    protected void onFinish() {
    }

    protected void onSuccess() {
        onTaskSuccess();
    }

    protected void onFailure() {
        onTaskFailed();
    }

    /** The same outcomes under the names older tasks use. */
    protected void onTaskSuccess() {
    }

    protected void onTaskFailed() {
    }
}
