/*
 * Dispatches a BaseNetworkRequest by its method code to a fresh RetrofitRequestHandler.
 * sendRequest returns a Call and hands the request's listener to the handler; sendRequestRx
 * returns an Observable. Both entry points return null for a null request.
 */
package com.quavanor.net.fddnetwork;

import com.quavanor.net.fddnetwork.base.BaseNetworkRequest;

import io.reactivex.Observable;

import retrofit2.Call;

public class RetrofitClientHelper {
    // request methods: 0 GET, 1 POST, 2 PUT, 3 DELETE; anything else falls back to GET
    public static Call sendRequest(BaseNetworkRequest request) {
        if (request == null) {
            return null;
        }
        RetrofitRequestHandler handler = new RetrofitRequestHandler();
        // A non-null listener must be an OnResponseListener, or this cast throws
        // ClassCastException. The cache mode and method are handed over before the call is built.
        handler.setListener((OnResponseListener) request.getListener());
        handler.setCacheMode(request.getCacheMode());
        handler.method(request.getMethod());
        Call call;
        switch (request.getMethod()) {
            case 0:
                call = handler.doGet(request.getBaseUrl(), request.getUrl(), request.getHeaders());
                break;
            case 1:
                call = handler.doPost(request.getBaseUrl(), request.getUrl(), request.getBody(), request.getHeaders());
                break;
            case 2:
                call = handler.doPut(request.getBaseUrl(), request.getUrl(), request.getBody(), request.getHeaders());
                break;
            case 3:
                // getBody is passed only for POST and PUT, so a body set on a GET or DELETE
                // request is not sent.
                call = handler.doDelete(request.getBaseUrl(), request.getUrl(), request.getHeaders());
                break;
            default:
                call = handler.doGet(request.getBaseUrl(), request.getUrl(), request.getHeaders());
                break;
        }
        return call;
    }


    public static Observable sendRequestRx(BaseNetworkRequest request) {
        if (request == null) {
            return null;
        }
        RetrofitRequestHandler handler = new RetrofitRequestHandler();
        // Unlike sendRequest, only the method is given to the handler; no listener or cache mode
        // is set.
        handler.method(request.getMethod());
        Observable observable;
        switch (request.getMethod()) {
            case 0:
                observable = handler.doGetRx(request.getBaseUrl(), request.getUrl(), request.getHeaders());
                break;
            case 1:
                observable = handler.doPostRx(request.getBaseUrl(), request.getUrl(), request.getBody(), request.getHeaders());
                break;
            case 2:
                observable = handler.doPutRx(request.getBaseUrl(), request.getUrl(), request.getBody(), request.getHeaders());
                break;
            case 3:
                observable = handler.doDeleteRx(request.getBaseUrl(), request.getUrl(), request.getHeaders());
                break;
            default:
                observable = handler.doGetRx(request.getBaseUrl(), request.getUrl(), request.getHeaders());
                break;
        }
        return observable;
    }
}
