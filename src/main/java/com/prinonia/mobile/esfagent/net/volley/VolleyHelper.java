/*
 * Builds and drives one JSON request per instance. The constructor creates a RestfulRequest with
 * this object as its error listener, a 15-second timeout with no retries, shared headers and the
 * params as the body. getResponseInfo checks connectivity first: when offline it reports a
 * NoConnectionError and enqueues nothing, otherwise it calls onPreExecute and adds the request
 * through the inherited queue methods. Transport errors reach onErrorResponse, while envelope
 * codes are handled by RestfulRequest.
 */
package com.prinonia.mobile.esfagent.net.volley;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.net.env.NetModuleInitApi;
import com.prinonia.mobile.esfagent.net.network.RestfulRequest;
import com.prinonia.mobile.esfagent.net.network.base.BaseRequest;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.DataMdAes;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyHelper<T> extends VolleyBaseNetworkHelper implements Response.ErrorListener {


    private Context mContext;
    UIDataListener<T> mUIDataListener;
    VolleyHelper instance;
    private BaseRequest<T> mBaseRequest;

    protected String mUrl = "";
    /**
     * When true, default error toasts are suppressed; listener callbacks still run.
     */
    private boolean mSilent;


    public enum VolleyType {THRIFT, RESTFUL}

    public VolleyHelper(Context context, int method, String url, UIDataListener<T> uiDataListener,
                        boolean silent, Type responseType, JSONObject params) {
        super(context);
        this.mContext = context;
        mUrl = url;
        mUIDataListener = uiDataListener;
        mSilent = silent;
        mBaseRequest = new RestfulRequest<T>(method, mUrl, responseType, uiDataListener, this);

        // Initial timeout of 15000 ms and a maximum retry count of 0, so each request is attempted
        // once.
        mBaseRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        setHeaderAndParamsOrBody(this, params, method);
        AgentLog.d("Request", "-------------------------------------------------------------------");
        AgentLog.d("Request", "-------------------------------------------------------------------");
        AgentLog.d("Request", "url:" + mUrl);
        AgentLog.d("Request", "param:" + (null == params ? "" : params.toString()));
        AgentLog.d("Request", "-------------------------------------------------------------------");
        AgentLog.d("Request", "-------------------------------------------------------------------");
    }


    /**
     * Updates only the stored URL returned by getUrl and used by getSignUrl; the request built in
     * the constructor keeps its original URL.
     */
    public void resetUrl(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setHeader(Map<String, String> headers) {
        mBaseRequest.setHeaders(headers);
    }


    public void setParams(Map<String, String> params) {
        mBaseRequest.setParams(params);
    }

    public void setBody(byte[] body) {
        mBaseRequest.setBody(body);
    }


    /**
     * In this untagged variant, an offline check gives the listener onError but not onFinished,
     * unlike the tagged variant below.
     */
    public void getResponseInfo() {
        if (preExecute()) {
            return;
        }
        addToRequestQueue(mBaseRequest);
    }

    /**
     * Decodes the body as UTF-8 and strips CR and LF characters; returns an empty string when
     * there is no body or decoding fails.
     */
    private String getSignBody() {
        String body = "";
        try {
            if (null != mBaseRequest.getBody()) {
                body = new String(mBaseRequest.getBody(), "UTF-8");
                body = body.replace("\n", "");
                body = body.replace("\r", "");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return body;
    }

    /**
     * Only the path of the stored URL, with no host or query; e.g. a URL with path /a/b and query
     * x=1 yields /a/b.
     */
    private String getSignUrl() {
        return Uri.parse(mUrl).getPath();
    }

    public void getResponseInfo(String tag) {
        if (preExecute()) {
            if (mUIDataListener != null) {
                mUIDataListener.onFinished(false);
            }
            return;
        }
        // Pending requests with the same tag are cancelled first, leaving only this request in
        // flight under that tag.
        cancelRequest(tag);
        addToRequestQueue(mBaseRequest, tag);
    }

    /**
     * Returns true when the request must not be sent. When offline, onErrorDefault runs only if a
     * listener is present, and it runs before the listener's onError, so the default toast shows
     * regardless of the listener's return value.
     */
    private boolean preExecute() {
        if (!AndroidUtils.isNetworkValid(mContext)) {
            VolleyError error = new NoConnectionError();
            if (mUIDataListener != null) {
                onErrorDefault(error);
                mUIDataListener.onError(error);
            }
            return true;
        }
        if (mUIDataListener != null) {
            mUIDataListener.onPreExecute();
        }
        return false;
    }

    public void cancelRequest(String tag) {
        cancelPendingRequests(tag);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mUIDataListener != null) {
            // A true return from onError means the listener handled the error and the default
            // toast is skipped; with no listener nothing is shown.
            if (!mUIDataListener.onError(error)) {
                onErrorDefault(error);
            }
        }
    }

    private void onErrorDefault(VolleyError error) {
        // Known Volley error classes map to fixed messages, checked in order with the first match
        // winning; other errors keep their own message, or take the network message when theirs is
        // empty.
        String str_error = error.getMessage();
        if (error instanceof ServerError) {
            str_error = "系统走神了，请稍后重试";
        } else if (error instanceof TimeoutError) {
            str_error = "请求超时，请稍后重试";
        } else if (error instanceof NetworkError) {
            str_error = "网络异常，请稍后重试";
        } else if (error instanceof NoConnectionError) {
            str_error = "网络状态不好，请稍后重试";
        } else if (error instanceof ParseError) {
            str_error = "系统错误，请稍后重试";
        } else {
            if (TextUtils.isEmpty(str_error)) str_error = "网络异常，请稍后重试";
        }

        // Only the silent flag stops the toast, because every branch above leaves a non-empty
        // message.
        if (!TextUtils.isEmpty(str_error) && !mSilent) {
            Toast toast= Toast.makeText(mContext, str_error, Toast.LENGTH_SHORT);
            if((toast instanceof Toast)){
                VdsAgent.showToast(toast);
            }else {
                toast.show();
            }

        }
    }

    private void setHeaderAndParamsOrBody(VolleyHelper helper, JSONObject params, int method) {

        helper.setHeader(headers(params));
        // Without params no body is set, so getBody falls back to Volley's default built from
        // params.
        if (null != params) {
            helper.setBody(params.toString().getBytes());
        }

    }

    /**
     * The same header set as RetrofitUtils.getHeader plus data_token, computed by DataMdAes from
     * the same params JSON text that becomes the body; values here go through no character filter.
     */
    protected HashMap headers(JSONObject params) {
        HashMap map = new HashMap();
        map.put("platform", "android");
        map.put("appVersion", AndroidUtils.getCurrentAppVersionName(mContext));
        map.put("appVersionCode", String.valueOf(AndroidUtils.getCurrentAppVersionCode(mContext)));
        if (null != params) {
            map.put("data_token", DataMdAes.getDataHeaderByMd5(params.toString()));
        }
        map.put("businessType", "2");
        map.put("User-Id", NetModuleInitApi.getAgentId()+"");
        if (!TextUtils.isEmpty(NetModuleInitApi.getSessionKey())) {
            map.put("Token", NetModuleInitApi.getSessionKey());
        }

        map.put("deviceId", AndroidUtils.getDeviceId(mContext));
        map.put("cityId", NewHouseAPIImpl.getCityId()+"");
        map.put("Content-Type", "application/json");
        map.put("appOs", AndroidUtils.getDeviceVersionNew());
        map.put("appModel", AndroidUtils.getDeviceManufacturer());
        return map;
    }


    /**
     * Methods other than DELETE, GET, POST and PUT map to an empty string.
     */
    private String getMethodString(int method) {
        String methodStr = "";
        switch (method) {
            case Request.Method.DELETE:
                methodStr = "DELETE";
                break;
            case Request.Method.GET:
                methodStr = "GET";
                break;
            case Request.Method.POST:
                methodStr = "POST";
                break;
            case Request.Method.PUT:
                methodStr = "PUT";
                break;
        }
        return methodStr;
    }

}
