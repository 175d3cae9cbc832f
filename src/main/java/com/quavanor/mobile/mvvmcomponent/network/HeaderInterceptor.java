/*
 * OkHttp interceptor that copies a configured header map into each outgoing request and adds a
 * Sign header computed by SignUtil from the app secret pair. The string to sign concatenates, in
 * order, User-Id, Token, Timestamp, HTTP method, path with query, and UTF-8 body. Headers are read
 * from the shared map but never written back, so per-request values stay per request.
 */
package com.quavanor.mobile.mvvmcomponent.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * 添加相应的header
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Base headers; setHeaders swaps the whole map, and later requests pick up the new map.
     */
    private Map<String, String> headers;
    private String mAppSecretId;
    private String mAppSecretKey;

    public HeaderInterceptor(Map<String, String> headers, String appSecretId, String appSecretKey) {
        this.headers = headers;
        this.mAppSecretId = appSecretId;
        this.mAppSecretKey = appSecretKey;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Request request = chain.request();
        // Copying keeps the generated Timestamp and Sign out of the shared map, so each request
        // gets a fresh timestamp.
        Map<String, String> mHeaders = new HashMap<>(headers);
        StringBuilder signCode = new StringBuilder();

        // Absent keys are simply skipped. Example: User-Id 7, Token abc, Timestamp 1000, GET on
        // /api/users?id=3 gives 7abc1000GET/api/users?id=3.
        if (mHeaders.containsKey("User-Id")) {
            signCode.append(mHeaders.get("User-Id"));
        }
        if (mHeaders.containsKey("Token")) {
            signCode.append(mHeaders.get("Token"));
        }

        // A caller-supplied Timestamp is kept; otherwise the current epoch milliseconds are used.
        if (!mHeaders.containsKey("Timestamp")) {
            mHeaders.put("Timestamp",String.valueOf(System.currentTimeMillis()));
        }

        signCode.append(mHeaders.get("Timestamp"));

        if (!TextUtils.isEmpty(request.method())) {
            signCode.append(request.method());
        }
        //获取path数组以及query
        StringBuilder reqPath = new StringBuilder();

        // Rebuilds the path from its segments with a leading slash each, so host and scheme never
        // enter the signature.
        for (int i = 0; i < request.url().pathSegments().size(); i++) {
            reqPath.append("/").append(request.url().pathSegments().get(i));
        }
        if(!TextUtils.isEmpty(request.url().query())){
            reqPath.append("?").append(request.url().query());
        }

        signCode.append(reqPath);

        // Bodyless requests such as GET contribute nothing after the path.
        if (request.body() != null) {
            signCode.append(bodyToString(request));
        }
        if (mHeaders != null) {
            mHeaders.put("Sign", SignUtil.generateSign(signCode.toString(), mAppSecretId, mAppSecretKey));
        }

        if (mHeaders != null && mHeaders.size() > 0) {

            Set<String> keys = mHeaders.keySet();
            for (String headerKey : keys) {
                // addHeader appends rather than replaces, so a same-named header already on the
                // request remains alongside this one.
                builder.addHeader(headerKey, mHeaders.get(headerKey)).build();
            }
        }

        return chain.proceed(builder.build());
    }

    /**
     * Serialises the body into an in-memory buffer and decodes it as UTF-8; a null request or an
     * IOException yields an empty string.
     */
    private String bodyToString(final Request request) {
        try {
            if (request == null) {
                return "";
            }
            final Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

}
