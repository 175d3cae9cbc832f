package com.quavanor.app.task;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/** Runs one task per task class at a time: a task still running of the same class is cancelled first. */
public class DefaultTaskRunner implements TaskRunner {

    private final Map<Class<?>, AsyncTask<?, ?, ?>> running = new HashMap<>();

    @Override
    public void execute(AsyncTask<Void, ?, ?> task) {
        AsyncTask<?, ?, ?> old = running.put(task.getClass(), task);
        if (old != null) {
            old.cancel(true);
        }
        task.execute();
    }
}
