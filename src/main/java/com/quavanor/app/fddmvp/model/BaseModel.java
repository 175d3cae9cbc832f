/*
 * Base class for the network models: it holds one Retrofit call, which cancelCall cancels only
 * once it has been executed and is not yet canceled, and a public loadState.
 */
package com.quavanor.app.fddmvp.model;

import android.util.Log;

import retrofit2.Call;

public class BaseModel {

    protected static final int FAILURE_CODE = -1;

    protected static final String defaultErrorMessage = "请求失败";

    protected Call call;

    public int loadState;

    public void cancelCall() {
        if (null != call && !call.isCanceled() && call.isExecuted()) {
            Log.e(BaseModel.class.getSimpleName(), "call cannel");
            call.cancel();
        }
    }
}
