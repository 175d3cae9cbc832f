/*
 * Opens the private preferences file named by the subclass's getSpFileName on each getSp call;
 * getEdit hands out a new editor from it each time.
 */
package com.quavanor.rent.app;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BaseSpManager extends BaseManager{
    public BaseSpManager(Context context) {
        super(context);
    }

    protected SharedPreferences.Editor getEdit(){
        return getSp().edit();
    }

    /**
     * getSp passes MODE_PRIVATE directly, so overriding this does not change the mode used.
     */
    protected int getSpMode(){
        return Context.MODE_PRIVATE;
    }

    protected SharedPreferences getSp() {
        return context.getSharedPreferences(getSpFileName(),Context.MODE_PRIVATE);
    }

    protected abstract String getSpFileName();
}
