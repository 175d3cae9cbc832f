package com.prinonia.net.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: one base url, the given headers on every request, Gson for the
 * bodies (configRetrofitUnJson hands String answers over as raw text) and RxJava 2 call adapters.
 */
public class Networks {

    private static final int TIMEOUT_SECONDS = 30;

    private static volatile Networks sInstance;

    public static Networks getInstance() {
        if (sInstance == null) {
            synchronized (Networks.class) {
                if (sInstance == null) {
                    sInstance = new Networks();
                }
            }
        }
        return sInstance;
    }

    public <T> T configRetrofit(Class<T> service, String baseUrl, Map headers) {
        return build(baseUrl, headers, false).create(service);
    }

    public <T> T configRetrofitUnJson(Class<T> service, String baseUrl, Map headers) {
        return build(baseUrl, headers, true).create(service);
    }

    private Retrofit build(String baseUrl, Map headers, boolean rawStrings) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client(headers))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        if (rawStrings) {
            builder.addConverterFactory(new StringConverterFactory());
        }
        return builder.addConverterFactory(GsonConverterFactory.create()).build();
    }

    private OkHttpClient client(final Map headers) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder();
                        if (headers != null) {
                            for (Object o : headers.entrySet()) {
                                Map.Entry e = (Map.Entry) o;
                                if (e.getKey() != null && e.getValue() != null) {
                                    request.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                                }
                            }
                        }
                        return chain.proceed(request.build());
                    }
                }).build();
    }

    /** Reads a response body declared as String as the plain text. */
    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    return value.string();
                }
            };
        }
    }
}
