package com.quavanor.mobile.mvvmcomponent.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one Retrofit service per interface, base URL and header set (JSON bodies, RxJava 2 calls), each
 * request carrying those headers with its Timestamp and Sign (HeaderInterceptor; the app holds no
 * secret to sign with, so Sign is empty); cleanService drops them all, e.g. when the session changes.
 */
public class RetrofitHolder {
    private static final int TIMEOUT_SECONDS = 30;
    private static final RetrofitHolder INSTANCE = new RetrofitHolder();

    private final Map<String, Object> services = new HashMap<>();

    public static RetrofitHolder getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service, String baseUrl, Map<String, String> headers) {
        String key = service.getName() + "@" + baseUrl + headers;
        Object cached = services.get(key);
        if (cached == null) {
            cached = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client(headers == null ? new HashMap<String, String>() : new HashMap<>(headers)))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(service);
            services.put(key, cached);
        }
        return (T) cached;
    }

    public synchronized void cleanService() {
        services.clear();
    }

    private static OkHttpClient client(final Map<String, String> headers) {
        headers.values().removeAll(java.util.Collections.singleton((String) null)); // a header needs a value
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(headers, null, null))
                .build();
    }
}
