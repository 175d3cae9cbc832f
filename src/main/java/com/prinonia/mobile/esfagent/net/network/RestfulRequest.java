/*
 * Parses a Volley response whose JSON body holds code, msg and data fields, turning data into the
 * requested type and storing code and message in the inherited fields. Parsing runs on Volley's
 * worker thread and delivery runs afterwards, so deliverResponse depends on the mRspCode and
 * mRspMsg that parsing left behind. Code 00000 goes to the listener's onResponse. Any other code
 * goes through doFail, and codes 12005 or 12002 also broadcast key_is_out.
 */
package com.prinonia.mobile.esfagent.net.network;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.network.base.BaseRequest;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class RestfulRequest<T> extends BaseRequest<T> {
    private static final String TAG = RestfulRequest.class.getSimpleName();

    /**
     * Target type for the data field; it is compared by identity against the String type below.
     */
    private Type mReponseType;
    /**
     * Cache metadata from the latest response, set before JSON parsing so it is filled even when
     * parsing then fails.
     */
    Cache.Entry responseEntry;
    private final Gson mGson = new Gson();

    public RestfulRequest(int method, String url, Type reponseType, UIDataListener<T> uiDataListener,
                          Response.ErrorListener listener) {
        super(method, url, uiDataListener, listener);
        mReponseType = reponseType;
    }

    @Override
    public void deliverError(VolleyError error) {
        // The Volley error listener passed at construction runs before the UI listener;
        // onFinished(false) follows onError so the UI's loading state ends.
        super.deliverError(error);
        if (mUiDataListener != null) {
            mUiDataListener.onError(error);
            mUiDataListener.onFinished(false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Type type = mReponseType;
        String jsonResult = null;
        try {
            // Uses the charset named in Content-Type when there is one, otherwise UTF-8; e.g. a
            // header ending in charset=GBK decodes the bytes as GBK.
            if (HttpHeaderParser.parseCharset(response.headers) != null) {
                jsonResult = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } else {
                jsonResult = new String(response.data, "UTF-8");
            }
            responseEntry = HttpHeaderParser.parseCacheHeaders(response);
            // A body that is not a JSON object throws JSONException here and ends at the fallback
            // result below.
            JSONObject object = new JSONObject(jsonResult);
            // A missing code or msg becomes an empty string, so deliverResponse never sees null,
            // and an empty code takes the failure path.
            mRspCode = object.optString("code", "");
            mRspMsg = object.optString("msg", "");
            AgentLog.d("response", "-------------------------------------------------------------------");
            AgentLog.d("response", "-------------------------------------------------------------------");
            AgentLog.d("response", jsonResult);
            AgentLog.d("response", "-------------------------------------------------------------------");
            AgentLog.d("response", "-------------------------------------------------------------------");
            Object res;
            // String targets take the data text as-is without Gson; other types are parsed from
            // that text, and optString turns a data object or array into its JSON string first.
            if (type == new TypeToken<String>() {
            }.getType()) {
                AgentLog.d(TAG, "type is String");
                res = object.optString("data", "");
            } else {
                AgentLog.d(TAG, "type is not String");
                res = mGson.fromJson(object.optString("data", ""), type);
            }
            // Volley treats this as a success even when code is not 00000; the code is judged only
            // in deliverResponse.
            return Response.success((T) res, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AgentLog.e(TAG, "Gson解析出现错！！！");
        // Any decode or parse failure ends here with a result parsed from an empty string; e.g. a
        // non-JSON body leaves code empty, so delivery takes the failure path with no toast, while
        // a bad data field after code 00000 still reaches onResponse.
        return Response.success(mGson.fromJson("", type), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        if (mUiDataListener != null) {
            boolean isResponseSucessed;
            // Only code 00000, in any letter case, counts as success.
            if (mRspCode.equalsIgnoreCase("00000")) {
                mUiDataListener.onResponse(response, mRspCode, mRspMsg);
                isResponseSucessed = true;
            } else {
                AgentLog.e(TAG, mRspMsg);
                // Codes 12005 and 12002 replace the server message with a fixed re-login prompt
                // and broadcast key_is_out before the usual failure handling.
                if (mRspCode.equalsIgnoreCase("12005") || mRspCode.equalsIgnoreCase("12002")) {
                    mRspMsg = "您的登录已过期，请重新登录";
                    Intent intentOut = new Intent("key_is_out");
                    AgentApplication.getAppContext().sendBroadcast(intentOut);
                }
                doFail(response, mRspCode, mRspMsg);
                isResponseSucessed = false;
            }
            // Runs after either branch, with true only for 00000.
            mUiDataListener.onFinished(isResponseSucessed);
        }
    }

    /**
     * The listener's onFail decides first; returning false lets a non-empty message show as a
     * short toast, while an empty message shows nothing.
     */
    private void doFail(T response, String mRspCode, String mRspMsg) {
        if (mUiDataListener != null) {
            if (!mUiDataListener.onFail(response, mRspCode, mRspMsg)) {
                if (!TextUtils.isEmpty(mRspMsg)) {
                    Toast toast = Toast.makeText(AgentApplication.getAppContext(),
                            mRspMsg, Toast.LENGTH_SHORT);
                    if((toast instanceof Toast)){
                        VdsAgent.showToast(toast);
                    }else {
                        toast.show();
                    }
                }
            }
        }
    }

    @Override
    public String getBodyContentType() {
        // Marks the raw body bytes, which VolleyHelper sets from the params JSON, as JSON.
        return "application/json";
    }

}
