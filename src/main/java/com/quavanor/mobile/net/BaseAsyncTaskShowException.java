/*
 * Background task that, on failure, shows the stored exception's message to the user through the
 * given Context.
 */
package com.quavanor.mobile.net;

import android.content.Context;
import android.text.TextUtils;

import com.quavanor.mobile.util.AndroidUtils;

/**
 * Desc 失败时以Toast显示异常信息
 */
public abstract class BaseAsyncTaskShowException extends BaseAsyncTask {
    public final static String TAG = "BaseAsyncTaskShowException";
    protected Context context;

    public BaseAsyncTaskShowException(Context context) {
        this.context = context;
    }

    @Override
    protected void onFailed() {
        // Null when the subclass returned false without throwing, in which case no message is
        // shown.
        toShowToast(exception);
    }

    protected void toShowToast(Exception e) {

        if (e != null) {
            String msg = e.getMessage();
            // Null or empty messages are skipped, and a non-empty message is posted again through
            // the shared Handler before display.
            if (!TextUtils.isEmpty(msg)) {
                toShowToast(msg);
            }
        }
    }

    protected void toShowToast(final String msg) {
        postSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(context, msg);
            }
        });
    }

}
