/*
 * Sends HTTP requests through Retrofit over one shared OkHttp client, either as enqueued Calls
 * whose results go to an OnResponseListener or as Rx Observables handed back unstarted. Each
 * request method rebuilds the retrofit field from the same builder with its own base URL before
 * creating the API proxy. For Call-based GETs with cache mode 0, createRequest first starts
 * doCache, which reads a cached FddModel on an IO thread and delivers it on the main thread, while
 * needCacheResponse lets the network answer suppress a later cache delivery. setListener must come
 * before setCacheMode, method or any request, since each of them checks the listener when it runs.
 */
package com.quavanor.net.fddnetwork;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.quavanor.net.fddnetwork.model.FddModel;
import com.quavanor.net.fddnetwork.rx.RxSendRequestApi;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <pre>
 *     Retrofit请求接口
 * </pre>
 */

public class RetrofitRequestHandler {

    private static final String TAG = "GsonRequest";
    /**
     * Content type for string bodies of POST and PUT; with no charset given, OkHttp encodes the
     * string as UTF-8 and adds charset=utf-8.
     */
    private static final String TYPE = "application/json";
    private Retrofit retrofit;
    private Retrofit.Builder retrofitBuilder;
    private OnResponseListener listener;

    /**
     * Seconds, used for the connect and write timeouts only; the read timeout is left at OkHttp's
     * default.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    private static final StethoInterceptor stethoInterceptor = new StethoInterceptor();
    /**
     * Static, so every handler instance shares one connection pool, the SSL settings from
     * RetrofitHttpsFactory and the Stetho network interceptor.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .sslSocketFactory(RetrofitHttpsFactory.getSSLSocketFactory())
            .hostnameVerifier(RetrofitHttpsFactory.getHostnameVerifier())
            .addNetworkInterceptor(stethoInterceptor)
            .build();
    /**
     * Zero, the default for an int field, turns on the cache read for GET calls in createRequest;
     * any other value skips it.
     */
    private int cacheMode;
    /**
     * The network callback clears this so that a cache read finishing after the live response is
     * not delivered. createRequest sets it back to true before each cache read.
     */
    private volatile boolean needCacheResponse = true;

    /**
     * The RxJava2 adapter lets RxSendRequestApi return Observables; the builder is kept and
     * reused, with each request method adding the client and a base URL and then building.
     */
    public RetrofitRequestHandler() {
        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // answers on the main thread, as Retrofit gives them on a device (it cannot tell a test host is Android)
        final Handler main = new Handler(Looper.getMainLooper());
        // Callbacks from createRequest therefore run on the main thread, the same thread doCache
        // delivers on, so clearing needCacheResponse in onResponse and checking it in onNext never
        // overlap.
        retrofitBuilder.callbackExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                main.post(command);
            }
        });
    }

    /**
     * Only forwards the value to the listener and does nothing without one; this class never reads
     * it.
     */
    public void method(int method) {
        if (listener != null) {
            listener.setMethod(method);
        }
    }

    /**
     * 开始请求, GET
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Call doGet(String baseUrl, String suffixUrl, Map<String, String> headers) {
        // Because suffixUrl is passed through @Url, it is resolved against baseUrl like a link, so
        // a leading slash as in the example replaces any path that baseUrl carries.
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        SendRequestApi request = retrofit.create(SendRequestApi.class);

        Call<ResponseBody> call = request.requestGet(suffixUrl, headers);
        if (FddNetworkApi.isDebug) {
            Log.i(TAG, call.request() != null ? call.request().toString() : "");
        }
        // createRequest enqueues the call and may start a cache read first.
        return createRequest(call);
    }

    /**
     * 开始请求, GET
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Observable doGetRx(String baseUrl, String suffixUrl, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        RxSendRequestApi request = retrofit.create(RxSendRequestApi.class);

        // Nothing is sent until the Observable is subscribed; with the synchronous adapter from
        // create(), the call runs on the subscribing thread, so the caller picks it with
        // subscribeOn. No listener or cache is involved.
        Observable<Response<ResponseBody>> call = request.rxGet(suffixUrl, headers);
        if (FddNetworkApi.isDebug) {
            // Logs the joined strings, not the resolved request URL.
            Log.i(TAG, baseUrl + suffixUrl);
        }
        return call;
    }

    /**
     * 开始请求, POST
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param params [body]
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Call doPost(String baseUrl, String suffixUrl, String params, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        Call<ResponseBody> call;
        // TextUtils.isEmpty is true for both null and "", and either one sends a POST with no body
        // through the overload without @Body.
        if (TextUtils.isEmpty(params)) {
            SendRequestApi request = retrofit.create(SendRequestApi.class);
            call = request.requestPost(suffixUrl, headers);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse(TYPE), params);
            SendRequestApi request = retrofit.create(SendRequestApi.class);

            call = request.requestPost(suffixUrl, body, headers);
            // Debug logging happens only when a body is sent.
            if (FddNetworkApi.isDebug) {
                Log.i(TAG, call.request() != null ? call.request().toString() : "");
                Log.i(TAG, params);
            }
        }
        return createRequest(call);
    }

    /**
     * 开始请求, POST
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param params [body]
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Observable doPostRx(String baseUrl, String suffixUrl, String params, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        Observable<Response<ResponseBody>> call;
        // Same empty-body rule as doPost, but the Observable is returned unsubscribed.
        if (TextUtils.isEmpty(params)) {
            RxSendRequestApi request = retrofit.create(RxSendRequestApi.class);
            call = request.rxPost(suffixUrl, headers);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse(TYPE), params);
            RxSendRequestApi request = retrofit.create(RxSendRequestApi.class);

            call = request.rxPost(suffixUrl, body, headers);
            if (FddNetworkApi.isDebug) {
                Log.i(TAG, baseUrl + suffixUrl);
                Log.i(TAG, params);
            }
        }
        return call;
    }

    /**
     * 开始请求, DELETE
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Call doDelete(String baseUrl, String suffixUrl, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        SendRequestApi request = retrofit.create(SendRequestApi.class);

        // DELETE never carries a body here.
        Call<ResponseBody> call = request.requestDelete(suffixUrl, headers);
        if (FddNetworkApi.isDebug) {
            Log.i(TAG, call.request() != null ? call.request().toString() : "");
        }
        return createRequest(call);
    }

    /**
     * 开始请求, DELETE
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Observable doDeleteRx(String baseUrl, String suffixUrl, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        RxSendRequestApi request = retrofit.create(RxSendRequestApi.class);

        Observable<Response<ResponseBody>> call = request.rxDelete(suffixUrl, headers);
        if (FddNetworkApi.isDebug) {
            Log.i(TAG, baseUrl + suffixUrl);
        }
        return call;
    }

    /**
     * 开始请求, PUT
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param params [body]
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Call doPut(String baseUrl, String suffixUrl, String params, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        Call<ResponseBody> call;
        // Null or empty params give a bodiless PUT, as in doPost.
        if (TextUtils.isEmpty(params)) {
            SendRequestApi request = retrofit.create(SendRequestApi.class);
            call = request.requestPut(suffixUrl, headers);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse(TYPE), params);
            SendRequestApi request = retrofit.create(SendRequestApi.class);

            call = request.requestPut(suffixUrl, body, headers);
            if (FddNetworkApi.isDebug) {
                Log.i(TAG, call.request() != null ? call.request().toString() : "");
                Log.i(TAG, params);
            }
        }
        return createRequest(call);
    }

    /**
     * 开始请求, PUT
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param params [body]
     * @param headers 请求的header
     * @return 返回请求体
     */
    public Observable doPutRx(String baseUrl, String suffixUrl, String params, Map<String, String> headers) {
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        Observable<Response<ResponseBody>> call;
        if (TextUtils.isEmpty(params)) {
            RxSendRequestApi request = retrofit.create(RxSendRequestApi.class);
            call = request.rxPut(suffixUrl, headers);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse(TYPE), params);
            RxSendRequestApi request = retrofit.create(RxSendRequestApi.class);

            call = request.rxPut(suffixUrl, body, headers);
            if (FddNetworkApi.isDebug) {
                Log.i(TAG, baseUrl + suffixUrl);
                Log.i(TAG, params);
            }
        }
        return call;
    }

    /**
     * 上传图片
     * @param baseUrl baseUrl
     * @param suffixUrl 后缀相对的接口 ex. /api/appCommentInfo/{id}
     * @param files 图片文件列表
     * @return 返回请求体
     */
    public Call uploadImages(String baseUrl, String suffixUrl, List<File> files) {
        // Reuses the shared builder, so this also becomes the base URL in the retrofit field.
        retrofit = retrofitBuilder.client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        SendRequestApi request = retrofit.create(SendRequestApi.class);
        Map<String, RequestBody> map = new IdentityHashMap<>();
        if (files != null) {
            for (File file : files) {
                // Every file is labelled image/png whatever its extension.
                RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
                // Retrofit puts the key into name="...", so the quote injects a filename. For
                // example, a.png gives: form-data; name="image"; filename="a.png". Keys are compared
                // by identity, so two files with the same name are both kept.
                map.put("image\"; filename=\"" + file.getName(), image);
            }
        }
        // The upload is a POST, so createRequest never starts a cache read for it.
        return createRequest(request.uploadImages(suffixUrl, map));
    }

    /**
     * 创建请求, 并处理响应
     * @param call 请求体
     * @return 请求体
     */
    private Call createRequest(Call call) {
        // The cache is read only with a listener, cache mode 0 and a GET; the key is the full URL
        // with its query, so the same path with other parameters is cached apart. The flag is set
        // back to true so an earlier request's network answer does not silence this read.
        if (listener != null && cacheMode == 0 && "GET".equalsIgnoreCase(call.request().method())) {
            listener.setCacheKey(call.request().url().toString());
            needCacheResponse = true;
            // Started before enqueue, but the read runs on an IO thread, so either result may
            // reach the main thread first.
            doCache();
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Cleared before the listener runs so that a cache value still in flight is
                // dropped; onFailure leaves it set, so a cache value can still arrive after a
                // failure.
                needCacheResponse = false;
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onFailure(t);
                }
            }
        });
        // Returned so the caller can cancel the call.
        return call;
    }

    /**
     * The callbacks read this field when they fire, so replacing it sends the answers of requests
     * already in flight to the new listener.
     */
    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Stored here for createRequest and forwarded to the listener if one is already set.
     */
    public void setCacheMode(int mode) {
        this.cacheMode = mode;
        if (listener != null) {
            listener.setCacheMode(mode);
        }
    }

    /**
     * 缓存处理
     */
    private void doCache() {
        // The key comes from the listener, set just before in createRequest. The flag is checked
        // here on the IO thread and again in onNext, because the network answer may arrive between
        // emitting and delivery. A cached object that is not an FddModel makes the cast throw,
        // which Observable.create passes to onError.
        Observable.create(new ObservableOnSubscribe<FddModel>() {
            @Override
            public void subscribe(ObservableEmitter<FddModel> emitter) {
                Object object = ReCache.getInstance().getFromCache(listener.getCacheKey());
                if (object != null && needCacheResponse) {
                    emitter.onNext((FddModel) object);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FddModel>() {
            // The Disposable is not kept, so a cache read cannot be cancelled once started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FddModel fddModel) {
                if (fddModel != null && needCacheResponse) {
                    // The response body, code and message stored in the model are passed to the
                    // listener.
                    listener.onCacheSuccess(fddModel.getResponse(), fddModel.getRspCode(), fddModel.getRspMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; the listener gets no callback for them.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Adds each entry of its map as a header on every request passing through a chain that
     * includes it; the map is read on each request, so later setHeaders calls affect later
     * requests.
     */
    public static class BaseInterceptor implements Interceptor {
        private Map<String, String> headers;

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            if (headers != null && headers.size() > 0) {
                Set<String> keys = headers.keySet();
                for (String headerKey :
                        keys) {
                    // addHeader appends, so a name already on the request is sent twice.
                    builder.addHeader(headerKey, headers.get(headerKey)).build();
                }
            }
            return chain.proceed(builder.build());
        }
    }

}
