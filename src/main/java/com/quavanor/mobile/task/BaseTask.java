package com.quavanor.mobile.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * A background task without parameters: doWork() runs off the main thread, then onSuccess() when it
 * returned true, else onError(); what the work threw is kept in {@link #result}.
 */
public abstract class BaseTask extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "BaseTask";

    protected final Context context;
    /** The exception the work threw, null when it threw none. */
    protected Exception result;

    public BaseTask(Context context) {
        this.context = context;
    }

    /** The work; true when it succeeded. */
    protected abstract boolean doWork() throws Exception;

    @Override
    protected final Boolean doInBackground(Void... params) {
        try {
            return doWork();
        } catch (Exception e) {
            result = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok != null && ok) {
            onSuccess();
        } else {
            onError();
        }
    }

    protected void onSuccess() {
    }

    protected void onError() {
        if (result != null) {
            Log.w(TAG, Log.getStackTraceString(result));
        }
    }
}
