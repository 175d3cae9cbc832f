/*
 * Runs async tasks for a fragment and keeps track of them so they can be cancelled. executeTask
 * keeps one entry per task class in runningTasks, executeLoadTask keeps a single loadDataTask, and
 * onDestroy cancels both through cancelAllTasks before the superclass runs.
 */
package com.quavanor.app.fragment.base;

import android.os.AsyncTask;

import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 带有任务执行的 Fragment。
 * 包括异步任务的执行，
 * 异步任务去重/取消
 * 模版加载任务等。
 */
public class BaseTaskFragment extends BaseFragment {

    protected BaseAsyncTaskShowException loadDataTask;
    /**
     * 按任务类名记录的正在运行的异步任务
     */
    protected HashMap<String, AsyncTask<?, ?, ?>> runningTasks = new HashMap<String, AsyncTask<?, ?, ?>>();

    /**
     * Hands the previous task of the same class name to AndroidUtils.cancelTask, then executes
     * this one and records it; finished tasks stay in the map until replaced or cleared.
     */
    protected <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        String name = task.getClass().getName();
        AndroidUtils.cancelTask(runningTasks.get(name));
        task.execute(params);
        runningTasks.put(name, task);
    }

    protected void cancelAllTasks() {
        // 取消异步线程
        AndroidUtils.cancelTask(loadDataTask);
        // 取消界面上所有的异步线程
        for (Map.Entry<String, AsyncTask<?, ?, ?>> task : runningTasks.entrySet()) {
            AndroidUtils.cancelTask(task.getValue());
        }
        // Clearing the map means a task started after this is not cancelled against an old entry.
        runningTasks.clear();
    }

    // 挂载loadDataTask
    protected void executeLoadTask(BaseAsyncTaskShowException task) {
        // The old load task is passed to cancelTask before the new one starts and takes its place.
        AndroidUtils.cancelTask(loadDataTask);
        task.execute();
        loadDataTask = task;
    }

    /**
     * 默认取消所有任务
     */
    @Override
    public void onDestroy() {
        cancelAllTasks();
        super.onDestroy();
    }

}
