package com.quavanor.net.fddnetwork.base;

import java.util.Map;

/**
 * One request to send: its method (0 GET, 1 POST, 2 PUT, 3 DELETE), the server (baseUrl) and the path
 * with its query (url), headers, body, the listener of the answer and the cache mode.
 */
public class BaseNetworkRequest {
    protected int method;
    protected String baseUrl;
    protected String url;
    protected Map<String, String> headers;
    protected String body;
    protected BaseResponseListener listener;
    protected int cacheMode;

    public int getMethod() {
        return method;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public BaseResponseListener getListener() {
        return listener;
    }

    public int getCacheMode() {
        return cacheMode;
    }
}
