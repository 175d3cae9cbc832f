/*
 * Turns a failed background task into a message for the user: onFailed hands the exception stored
 * by the base class to toShowToast. That method logs the exception and, if its message is
 * non-empty, posts a UI message through the shared handler, using the context given at
 * construction.
 */
package com.prinonia.mobile.esfagent.task;

import android.content.Context;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * 显示异常信息的异步任务.
 *
 */
public abstract class BaseAsyncShowExceptionTask extends BaseAsyncTask {
    protected Context context;

    public BaseAsyncShowExceptionTask(Context context) {
        this.context = context;
    }

    /**
     * 处理失败
     */
    @Override
    protected void onFailed() {
        toShowToast(exception);
    }

    /**
     * 显示错误提示
     *
     * @param exception
     */
    protected void toShowToast(Exception exception) {
        // A task whose work returned false without throwing leaves exception null, so nothing is
        // logged or shown.
        if (exception == null)
            return;
        AgentLog.e(BaseAsyncShowExceptionTask.class.getName(), "toShowToast", exception);
        String msg = exception.getMessage();
        // An exception with a null or empty message is only logged, and no toast appears.
        if (!TextUtils.isEmpty(msg)) {
            toShowToast(msg);
        }
    }

    /**
     * 显示提示
     *
     * @param msg
     */
    protected void toShowToast(final String msg) {
        // The message is posted through the base class's shared handler, not shown directly from
        // the caller's thread.
        postSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(context, msg);
            }
        });
    }
}
