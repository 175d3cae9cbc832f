package com.quavanor.app.loader;

import android.os.AsyncTask;

/** Starts a screen's background tasks and cancels those still running when the screen goes. */
public interface TaskLoader {
    void load(AsyncTask<Void, ?, ?> task);

    void cancelAll();
}
