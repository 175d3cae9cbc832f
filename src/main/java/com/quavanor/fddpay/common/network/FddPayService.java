/*
 * Lazily created singleton that owns the Retrofit instance for the payment API and hands out typed
 * API proxies. Retrofit is built from Api.BASE_URL when the singleton is first created and again
 * on each updateService call, so a base URL changed through Api.update only takes effect after
 * updateService. Each build gets a fresh OkHttp client whose network interceptors first set the
 * JSON Content-Type header and then log the exchange. Gson converts the bodies.
 */
package com.quavanor.fddpay.common.network;

import android.support.annotation.NonNull;

import com.quavanor.fddpay.common.network.api.Api;
import com.quavanor.fddpay.common.network.interceptor.LoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FddPayService {

    /**
     * 12000 ms is 12 seconds; only the connect timeout is set, so read and write timeouts keep
     * OkHttp's defaults.
     */
    private static final long CONNECT_TIME_OUT = 12000L;
    private static FddPayService sFddPayService;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String USER_AGENT = "User-Agent";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private Retrofit retrofit;

    private static final String CONTENT_TYPE_JSON = "application/json;charset=UTF-8";

    private FddPayService() {
        updateService();
    }

    /**
     * 获取FddPayService实例
     */
    public static FddPayService getInstance() {
        if (sFddPayService == null) {
            sFddPayService = new FddPayService();
        }
        return sFddPayService;
    }

    /**
     * 更新Service
     */
    public void updateService() {
        retrofit = new Retrofit.Builder()
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Api.BASE_URL)
                .build();
    }

    /**
     * 获取OkHttp Client实例
     * 添加网络请求拦截器
     */
    public OkHttpClient getClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(getRequestWithHeader(chain));
                    }
                });

        // Log 拦截器
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Network interceptors run in the order they are added, so the logger sees the request
        // after the Content-Type header has been set.
        builder.addNetworkInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * 获取API接口类
     */
    public <T> T createApi(Class<T> c) {
        // A proxy is bound to the Retrofit instance current at this call, so proxies created
        // before a later updateService keep the old base URL and client.
        return retrofit.create(c);
    }

    /**
     * 请求添加 Header
     */
    private Request getRequestWithHeader(@NonNull Interceptor.Chain chain) {
        // header replaces any Content-Type the caller already set rather than adding a second
        // value.
        return chain.request().newBuilder()
                .header(CONTENT_TYPE, CONTENT_TYPE_JSON)
                .build();
    }
}
