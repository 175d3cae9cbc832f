package com.quavanor.app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Keeps the tasks it started; cancelAll cancels those not finished. */
public class TaskLoaderImpl implements TaskLoader {

    private final List<AsyncTask<Void, ?, ?>> tasks = new ArrayList<>();

    @Override
    public void load(AsyncTask<Void, ?, ?> task) {
        tasks.add(task);
        task.execute();
    }

    @Override
    public void cancelAll() {
        for (AsyncTask<Void, ?, ?> task : tasks) {
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        tasks.clear();
    }
}
