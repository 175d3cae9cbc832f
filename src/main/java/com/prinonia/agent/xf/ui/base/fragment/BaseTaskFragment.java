/*
 * Keeps a fragment's AsyncTasks keyed by class name so that starting a task cancels the previous
 * one of the same class. A separate singleTask field holds the last task started on its own pool.
 * onDestroy cancels both kinds and empties the cache before the fragment is destroyed.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.os.AsyncTask;

import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseTaskFragment extends BaseFragment {
    protected HashMap<String, AsyncTask<?, ?, ?>> taskCache = new HashMap<String, AsyncTask<?, ?, ?>>();
    protected BaseAsyncTaskShowException singleTask;


    /**
     * Example: executing two instances of the same task class cancels the first before starting
     * the second, and the cache then holds only the second.
     */
    protected <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        String className = task.getClass().getName();
        AsyncTask<?, ?, ?> oldTask = taskCache.get(className);
        AndroidUtils.cancelTask(oldTask);

        task.execute(params);
        taskCache.put(className, task);
    }

    protected void toClearAllTasks() {
        AndroidUtils.cancelTask(singleTask);

        // Cancels every cached task, then clear drops them so they can't be cancelled twice.
        for (Map.Entry<String, AsyncTask<?, ?, ?>> et : taskCache.entrySet()) {
            AsyncTask<?, ?, ?> task = et.getValue();
            AndroidUtils.cancelTask(task);
        }
        taskCache.clear();
    }

    /**
     * 开启专用的线程来启动异步网络请求
     *
     * @param task
     */
    protected void executeSingleTask(BaseAsyncTaskShowException task) {
        // Each call builds a new pool with 100 core threads. The task is kept in singleTask.
        ThreadPoolExecutor sSingleton = new ThreadPoolExecutor(
                100, 200, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        task.executeOnExecutor(sSingleton);
        // Shutdown still runs the submitted task; it only stops new submissions, and the pool's
        // threads end once the task is done.
        sSingleton.shutdown();
        singleTask = task;
    }

    @Override
    public void onDestroy() {
        // Tasks are cancelled before super.onDestroy so none keeps running against a destroyed
        // fragment.
        toClearAllTasks();
        super.onDestroy();
    }

}
