package com.prinonia.mobile.esfagent.net.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

/**
 * Base of the request helpers: puts requests on the module's queue, optionally under a tag by
 * which pending ones can be cancelled.
 */
public class VolleyBaseNetworkHelper {

    private final Context context;

    public VolleyBaseNetworkHelper(Context context) {
        this.context = context;
    }

    protected <R> void addToRequestQueue(Request<R> request) {
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    protected <R> void addToRequestQueue(Request<R> request, String tag) {
        if (!TextUtils.isEmpty(tag)) {
            request.setTag(tag);
        }
        addToRequestQueue(request);
    }

    public void cancelPendingRequests(String tag) {
        VolleySingleton.getInstance(context).getRequestQueue().cancelAll(tag);
    }
}
