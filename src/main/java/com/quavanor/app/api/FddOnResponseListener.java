/*
 * Adapts the network library's listener to the app: parseResponse turns a JSON body with code, msg
 * and data fields into an FddModel, and the success and failure callbacks turn the string code
 * into an int before handing it to subclasses. onResponse and onFailure both call onFinished
 * before passing on to the superclass. When built with a context, a success that arrives while
 * that Activity is finishing restarts the app instead of calling onSucceeded. When built without
 * one, that check is off.
 */
package com.quavanor.app.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quavanor.net.fddnetwork.OnResponseListener;
import com.quavanor.net.fddnetwork.model.FddModel;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.utils.ApiUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FddOnResponseListener<T> extends OnResponseListener<T> {
    private final static String TAG = "FddOnResponseListener";
    protected Context moitorContext;
    protected boolean isNeedToRestartAppMonitor = true;

    public FddOnResponseListener(Context context) {
        moitorContext = context;
    }

    public FddOnResponseListener() {
        moitorContext = null;
        isNeedToRestartAppMonitor = false;


    }

    @Override
    public void onResponse(Object response) {
        // onFinished runs before the superclass gets the response, so subclasses can close
        // progress UI first.
        onFinished();

        super.onResponse(response);
    }

    @Override
    public void onFailure(Throwable e) {

        onFinished();
        super.onFailure(e);

    }


    @Override
    public void onSuccess(T result, String rspCode, String rspMsg) {
        int statusCode = 0;
        try {
            statusCode = Integer.valueOf(rspCode);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            // A code that is not a number is treated as 200 here, while onFail maps the same case
            // to -1.
            statusCode = 200;
        }


        if (result != null)
            Log.d(TAG, new Gson().toJson(result));

        if (isNeedToRestartAppMonitor) {
            // If the context is null or its Activity is finishing, the result is dropped and
            // onSucceeded is not called: a null context exits the process, otherwise the app
            // restarts.
            if (moitorContext == null || ((Activity) moitorContext).isFinishing()) {
                if (moitorContext == null) {
                    System.exit(0);
                } else {
                    LogUtils.e(TAG, rspMsg);
                    AppUtils.reStartApp();
                }
                return;
            }
        }


        onSucceeded(result, statusCode, rspMsg);


    }

    @Override
    public void onFail(T result, String rspCode, String rspMsg) {
        //code 90001: log out of the app
        if ("90001".equals(rspCode)) {
            // Code 90001 logs the user out, and onFailed is still called afterwards with 90001.
            ApiUtils.logOutApp();
        }

        int statusCode = 0;
        try {
            statusCode = Integer.valueOf(rspCode);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            statusCode = -1;
        }


        onFailed(statusCode, rspMsg);

    }


    @Override
    public FddModel parseResponse(String rsp) {

        try {

            Log.e(TAG, "json = " + rsp);

            JSONObject mData = new JSONObject(rsp);
            String rspCode = mData.optString("code", "");
            String rspMsg = mData.optString("msg", "");

            Gson gson = new Gson();
            // params[0] comes from the superclass and gives the target type for T; the data field
            // is read as a string and deserialized into it.
            T response = gson.fromJson(mData.optString("data", ""), params[0]);


            FddModel<T> model = new FddModel<T>();
            model.setRspCode(rspCode);
            model.setRspMsg(rspMsg);
            model.setResponse(response);
            // Success means exactly the string 200, e.g. "200" succeeds while "0200" or "201" does
            // not.
            model.setSuccess("200".equalsIgnoreCase(model.getRspCode()));


            return model;
        } catch (JSONException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));

            // Malformed JSON gives null instead of a model, so callers of parseResponse must
            // handle null.
            return null;

        }
    }

    /**
     * Called first in both onResponse and onFailure, before any result handling.
     */
    protected abstract void onFinished();

    /**
     * rspCode is the parsed int, or 200 when the code string was not numeric.
     */
    protected abstract void onSucceeded(T result, int rspCode, String rspMsg);

    /**
     * statusCode is the parsed int, or -1 when the code string was not numeric.
     */
    protected abstract void onFailed(int statusCode, String contentMsg);
}
