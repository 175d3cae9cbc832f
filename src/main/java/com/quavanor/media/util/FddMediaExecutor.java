/*
 * Runs background work on one shared cached thread pool and can hand work to the main thread.
 * getInstance returns a single instance, created the first time it is called. CameraHelper submits
 * its EXIF rotation through runTask(Callable) and waits on the FutureTask it gets back.
 */
package com.quavanor.media.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class FddMediaExecutor {

    private ExecutorService mExecutorService;

    private FddMediaExecutor() {
        if (mExecutorService == null) {
            // A cached pool starts threads on demand and reuses idle ones.
            mExecutorService = Executors.newCachedThreadPool();
        }
    }

    //单例模式
    private static class SingletonHolder {
        /**
         * JVM class initialization builds this once, on the first getInstance call.
         */
        private static final FddMediaExecutor sFddMediaExecutor = new FddMediaExecutor();
    }

    public static FddMediaExecutor getInstance() {
        return SingletonHolder.sFddMediaExecutor;
    }

    /**
     * 主线程中运行runnable
     */
    public void runOnUIThread(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable r can not be null .");
        }
        // On the main thread the Runnable runs at once; from any other thread it is posted to run
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /**
     * 在线程中执行runnable
     */
    public void runTask(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable r can not be null .");
        }
        mExecutorService.execute(r);
    }

    /**
     * 在线程中执行callable，返回表示是否成功的Boolean类型的FutureTask
     */
    public FutureTask<Boolean> runTask(@NonNull Callable<Boolean> c) {
        if (c == null) {
            throw new NullPointerException("Callable r can not be null .");
        }
        FutureTask<Boolean> f = null;
        try {
            f = new FutureTask<>(c);
            // The FutureTask is submitted as a Runnable, so callers read the result through f
            // itself. An exception while submitting is logged, not thrown.
            mExecutorService.submit(f);
        } catch (Exception e) {
            FddMediaLog.d("callable stop running unexpected. " + e.getMessage());
        }
        return f;
    }

}
