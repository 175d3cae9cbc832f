package com.quavanor.app.task;

import android.os.AsyncTask;

/** Runs a screen's background tasks. */
public interface TaskRunner {
    /** Starts the task (without parameters). */
    void execute(AsyncTask<Void, ?, ?> task);
}
