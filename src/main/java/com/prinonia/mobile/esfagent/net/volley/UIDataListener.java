/*
 * Lifecycle callbacks for a request; onError and onFail return true when they handled the failure,
 * which suppresses the default toast.
 */
package com.prinonia.mobile.esfagent.net.volley;

import com.android.volley.VolleyError;

public interface UIDataListener<T> {
    void onPreExecute();

    void onResponse(T data, String rspCode, String rspMsg);
    boolean onError(VolleyError error);
    boolean onFail(T data, String code, String msg);

    void onFinished(boolean isResponseSuc);
}
