/*
 * Holds the overridable headers, params and body of a Volley request, plus the response code and
 * message that subclasses fill in while parsing. Each getter returns the value set through
 * IBaseRequest when there is one, and otherwise falls back to Volley's default.
 */
package com.prinonia.mobile.esfagent.net.network.base;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> implements IBaseRequest {
    protected Map<String, String> mHeaders;
    protected Map<String, String> mParams;
    protected byte[] mBody;
    /**
     * These start empty rather than null, so code comparisons and getResCode never see null before
     * a response is parsed.
     */
    protected String mRspCode = "";
    protected String mRspMsg = "";
    protected UIDataListener<T> mUiDataListener;

    public BaseRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public BaseRequest(int method, String url, UIDataListener<T> uiDataListener,
                       Response.ErrorListener listener) {
        super(method, url, listener);
        mUiDataListener = uiDataListener;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    @Override
    public void setParams(Map<String, String> params) {
        mParams = params;
    }

    @Override
    public void setBody(byte[] values) {
        mBody = values;
    }

    @Override
    public String getResMsg() {
        return mRspMsg;
    }

    @Override
    public String getResCode() {
        return mRspCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley's default body encodes these params, so they are used only when no raw body has
        // been set.
        return mParams != null ? mParams : super.getParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mBody != null ? mBody : super.getBody();
    }
}
