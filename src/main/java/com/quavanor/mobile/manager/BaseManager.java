package com.quavanor.mobile.manager;

import android.content.Context;

/**
 * Base of the managers that work on one context (kept as the application context by the subclasses).
 */
public class BaseManager {
    protected Context context;

    public BaseManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
