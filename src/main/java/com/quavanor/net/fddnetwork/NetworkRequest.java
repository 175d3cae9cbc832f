/*
 * A request description assembled by Builder. build hands the builder to the private constructor,
 * which copies each collected field reference into the BaseNetworkRequest fields that
 * RetrofitClientHelper reads through getters.
 */
package com.quavanor.net.fddnetwork;

import android.net.Uri;
import android.text.TextUtils;

import com.quavanor.net.fddnetwork.base.BaseNetworkRequest;
import com.quavanor.net.fddnetwork.base.BaseResponseListener;

import java.util.Map;

public class NetworkRequest extends BaseNetworkRequest {

    private NetworkRequest(Builder builder) {
        this.method = builder.method;
        this.baseUrl = builder.baseUrl;
        this.url = builder.url;
        // The headers map is the caller's own instance, not a copy.
        this.headers = builder.headers;
        this.body = builder.body;
        this.listener = builder.listener;
        this.cacheMode = builder.cacheMode;
    }

    /**
     * 构建者
     */
    public static class Builder {

        private String baseUrl;
        private String url;
        private Map<String, String> headers;
        private String body;
        /**
         * Left unset, method and cacheMode stay 0. RetrofitClientHelper sends method 0 as GET, and
         * OnResponseListener caches only when cache mode 0 is combined with method 0.
         */
        private int method;
        private int cacheMode;

        private BaseResponseListener listener;

        public Builder cacheMode(int cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            handleUrl(url);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }


        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder listener(BaseResponseListener listener) {
            this.listener = listener;
            return this;
        }


        public NetworkRequest build() {
            return new NetworkRequest(this);
        }

        private void handleUrl(String url) {
            Uri uri = Uri.parse(url);
            this.baseUrl = uri.getScheme() + "://" + uri.getAuthority();
            this.url = uri.getEncodedPath() + (!TextUtils.isEmpty(uri.getEncodedQuery()) ? "?" + uri.getEncodedQuery() : "");
        }
    }

}
