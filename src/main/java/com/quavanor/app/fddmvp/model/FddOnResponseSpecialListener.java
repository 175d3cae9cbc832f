/*
 * Parses the response like FddOnResponseListener, except that the data text is wrapped in a new
 * object under the key data before Gson reads it as params[0]; the listener inherits all its other
 * behaviour.
 */
package com.quavanor.app.fddmvp.model;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;
import com.quavanor.net.fddnetwork.model.FddModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FddOnResponseSpecialListener<T> extends FddOnResponseListener<T> {
    private static final String logTag = "FddOnResponseSpecialListener";

    @Override
    public FddModel parseResponse(String obj) {
        JSONObject json = null;
        FddModel<T> obba = null;
        try {
            json = new JSONObject(obj);
            String statusCode = json.optString("code", "");
            // Even without a default, optString returns the empty string for a missing key, which
            // then wraps as {"data":""}.
            String data = json.optString("data");
            String msg = json.optString("msg", "");
            // e.g. data abc becomes {"data":"abc"}, so T needs a data field.
            data = new JSONObject().put("data", data).toString();
            Gson gson = new Gson();
            T entity = (T) gson.fromJson(data, params[0]);
            obba = new FddModel<T>();
            obba.setRspCode(statusCode);
            obba.setRspMsg(msg);
            obba.setResponse(entity);
            // Success still means a code of exactly "200", case ignored; a body that is not JSON
            // yields null.
            obba.setSuccess("200".equalsIgnoreCase(obba.getRspCode()) ? true : false);
        } catch (JSONException e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }

        return obba;
    }
}
