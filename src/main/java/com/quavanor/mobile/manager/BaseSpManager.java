package com.quavanor.mobile.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A manager over one private preferences file named by the subclass.
 */
public abstract class BaseSpManager extends BaseManager {

    public BaseSpManager(Context context) {
        super(context);
    }

    protected SharedPreferences getSp() {
        return context.getSharedPreferences(getSpFileName(), Context.MODE_PRIVATE);
    }

    /** A new editor on each call: chain the puts on the returned one before commit. */
    protected SharedPreferences.Editor getEdit() {
        return getSp().edit();
    }

    protected abstract String getSpFileName();
}
