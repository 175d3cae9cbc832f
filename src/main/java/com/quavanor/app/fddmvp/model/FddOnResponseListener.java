/*
 * Adapts the network library's OnResponseListener to the app's envelope of code, data and msg.
 * parseResponse builds an FddModel whose data Gson reads as params[0], and it marks the model
 * successful only when code is "200". onResponse and onFailure call onFinish first and then defer
 * to the superclass. The success and fail hooks turn the string code into an int before calling
 * onBusinessSuccess or onBusinessFail.
 */
package com.quavanor.app.fddmvp.model;

import android.util.Log;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.net.fddnetwork.OnResponseListener;
import com.quavanor.net.fddnetwork.model.FddModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FddOnResponseListener<T> extends OnResponseListener<T> {
    private static final String logTag = "FddOnResponseListener";

    @Override
    public void onResponse(Object o) {
        onFinish();
        super.onResponse(o);
    }

    @Override
    public void onFailure(Throwable t) {
        onFinish();
        super.onFailure(t);
    }

    @Override
    public void onSuccess(T response, String statusCode, String msg) {
        // Defaults to 200 when statusCode is null or not numeric; for example, "ok" logs the
        // exception and still reports 200.
        int code = 200;
        try {
            code = Integer.valueOf(statusCode);
        } catch (NumberFormatException e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }

        if (null != response) {
            Gson gson = new Gson();
            Log.d(logTag, gson.toJson(response));
        }

        onBusinessSuccess(response, code, msg);
    }

    @Override
    public void onFail(T response, String statusCode, String msg) {
        // Logout on code 90001 happens before onBusinessFail, which still receives the failure.
        if ("90001".equals(statusCode)) {//登录过期
            ApiUtils.logout();
        }
        // Defaults to -1 when statusCode is not numeric, which matches the models' FAILURE_CODE.
        int code = -1;
        try {
            code = Integer.valueOf(statusCode);
        } catch (NumberFormatException e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }

        onBusinessFail(code, msg);

    }


    @Override
    public FddModel parseResponse(String obj) {
        JSONObject json = null;
        FddModel<T> obba = null;
        try {
            json = new JSONObject(obj);
            String statusCode = json.optString("code", "");
            // A nested object or array comes back as its JSON text, for example {"id":1}, which
            // Gson then maps to params[0]; a missing data field gives the empty string, which Gson
            // reads as null.
            String data = json.optString("data", "");
            String msg = json.optString("msg", "");
            Gson gson = new Gson();
            T entity = (T) gson.fromJson(data, params[0]);
            obba = new FddModel<T>();
            obba.setRspCode(statusCode);
            obba.setRspMsg(msg);
            obba.setResponse(entity);
            obba.setSuccess("200".equalsIgnoreCase(obba.getRspCode()) ? true : false);
        } catch (JSONException e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }

        // This is null when the body is not valid JSON.
        return obba;
    }

    /**
     * 请求结束
     */
    protected abstract void onFinish();

    protected abstract void onBusinessSuccess(T response, int statusCode, String msg);

    /**
     * 业务错误，不包括异常错误
     */
    protected abstract void onBusinessFail(int code, String msg);
}
