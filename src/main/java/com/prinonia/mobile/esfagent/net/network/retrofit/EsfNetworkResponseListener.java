/*
 * Adapts the network library's listener to the app's JSON envelope. parseResponse splits code, msg
 * and data into a model whose success flag means code 00000. The callbacks convert the string code
 * to an int for the three abstract hooks. onFinished runs before the superclass's own handling of
 * a response or failure.
 */
package com.prinonia.mobile.esfagent.net.network.retrofit;

import android.content.Intent;
import android.util.Log;

import com.quavanor.net.fddnetwork.OnResponseListener;
import com.quavanor.net.fddnetwork.model.FddModel;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EsfNetworkResponseListener<T> extends OnResponseListener<T> {
    private static final String TAG = "EsfNetworkResponseListener";
    /**
     * Passed to onFailed for transport errors, which carry no server code.
     */
    private static final int ERROR_RSP_CODE = -100;

    @Override
    public void onResponse(Object response) {
        onFinished();
        super.onResponse(response);
    }

    @Override
    public void onFailure(Throwable t) {
        onFinished();
        super.onFailure(t);
    }

    @Override
    public void onSuccess(T response, String rspCode, String rspMsg) {
        // Non-numeric codes fall back to 200 after logging; e.g. "00000" parses to 0.
        int code = 200;
        try {
            code = Integer.valueOf(rspCode);
        } catch (NumberFormatException e) {
            AgentLog.e(TAG, Log.getStackTraceString(e));
        }
        onSucceeded(response, code, rspMsg);
    }

    @Override
    public void onFail(T response, String rspCode, String rspMsg) {
        // Codes 12005 and 12002 broadcast key_is_out before onFailed runs, as the Volley path
        // does.
        if ("12005".equals(rspCode) || "12002".equals(rspCode)) {
            Intent intentOut = new Intent("key_is_out");
            AgentApplication.getAppContext().sendBroadcast(intentOut);
        }
        // A non-numeric or empty code becomes -1.
        int code = -1;
        try {
            code = Integer.valueOf(rspCode);
        } catch (NumberFormatException e) {
            AgentLog.e(TAG, Log.getStackTraceString(e));
        }
        onFailed(code, rspMsg);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(ERROR_RSP_CODE, e.getMessage());
    }

    protected abstract void onFinished();

    protected abstract void onSucceeded(T data, int rspCode, String rspMsg);

    protected abstract void onFailed(int code, String rspMsg);

    @Override
    public FddModel parseResponse(String result) {
        FddModel fddModel = null;
        try {
            JSONObject obj = new JSONObject(result);
            String rspCode = obj.optString("code", "");
            String rspMsg = obj.optString("msg", "");
            // The first entry of the inherited params array gives the data type; a body that is
            // not a JSON object is caught below and yields a null model.
            Object object = new Gson().fromJson(obj.optString("data", ""), params[0]);

            fddModel = new FddModel<>();
            fddModel.setRspCode(rspCode);
            fddModel.setRspMsg(rspMsg);
            fddModel.setResponse(object);
            fddModel.setSuccess("00000".equalsIgnoreCase(fddModel.getRspCode()));

        } catch (JSONException e) {
            AgentLog.e(TAG, Log.getStackTraceString(e));
        }
        return fddModel;
    }

}
