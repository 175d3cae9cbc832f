/*
 * Template for background jobs: the framework's doInBackground wraps the subclass's no-argument
 * doInBackground, turning any thrown exception into a false result and keeping it in exception. On
 * the UI thread, onPostExecute then posts a runnable through one static Handler that calls
 * onFinished first and then onSuccess or onFailed by result, so subclasses read exception only in
 * the failure path.
 */
package com.quavanor.mobile.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.LogUtils;

/**
 * Desc 实现了对Handler的处理，处理逻辑放入到了doInBackground函数里
 * 返回数据时再根据成功与否调用不同的函数
 * 实现了事后回调postExecute，由子类来控制
 * 具体的逻辑有子类根据规则决定
 */
public abstract class BaseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    public final static String TAG = "BaseAsyncTask";
    protected Exception exception;
    /**
     * Static and built with no Looper argument, so it binds to the looper of the thread that first
     * initializes this class, and every task shares it.
     */
    private static Handler handler = new Handler();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     *  子类可以通过继承该方法并调用super来实现数据结果的捕获
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            return doInBackground();
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
            exception = e;
        }
        return false;
    }

    /**
     * 处理服务器数据
     * 该类为抽象类，重写该方法来实现业务逻辑
     * 返回该次逻辑是否成功
     * */
    protected abstract boolean doInBackground() throws Exception;

    protected void onFinished() {
    }

    @Override
    protected void onPostExecute(final Boolean result) {

        postSafety(new Runnable() {
            @Override
            public void run() {

                onFinished();
                if (result) {
                    onSuccess();
                } else {
                    onFailed();
                }
            }
        });
    }

    protected abstract void onSuccess();

    protected abstract void onFailed();

    /**
     * 通过共享的Handler执行
     *
     * @param runnable the runnable to run
     */
    protected void postSafety(Runnable runnable) {
        AndroidUtils.postSafety(handler, runnable);
    }

}
