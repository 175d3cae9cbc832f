/*
 * OkHttp interceptor that logs each request and its response, with their headers, at debug level
 * and passes the response on unchanged.
 */
package com.quavanor.fddpay.common.network.interceptor;

import com.quavanor.fddpay.common.FddLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    /**
     * 拦截打印请求和返回数据
     * @param chain
     * @return
     * @throws IOException
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        FddLog.d("Fdd-Http", String.format("%s ---- %s", request, request.headers()));

        // Only the objects' string forms and headers are logged; bodies are never read here.
        Response proceed = chain.proceed(request);
        FddLog.d("Fdd-Http", String.format("%s ---- %s", proceed, proceed.headers()));

        // 返回
        return proceed;
    }
}
