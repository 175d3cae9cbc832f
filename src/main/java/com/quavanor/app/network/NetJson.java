/*
 * Single entry point for JSON requests, bound to the application context and shared through
 * getInstance. The get, post, put and delete overloads fill in defaults and pass a method code
 * into request. request stores the silent flag on the listener and calls its onStart. It then
 * either posts a delayed failure on the main handler (empty URL or no network), or builds the URL
 * and headers and hands a NetworkRequest carrying the listener to RetrofitClientHelper. Results
 * reach the caller only through that I_OnAttachJson listener.
 */
package com.quavanor.app.network;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.net.fddnetwork.NetworkRequest;
import com.quavanor.net.fddnetwork.RetrofitClientHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * NetJson请求对象 单例模式
 */
public class NetJson {
    private static final String TAG      = "NetJson";
    private static       NetJson instance;

    private Context             context;

    private ArrayMap<String, WeakReference<Call>> calls;

    public NetJson(Context context) {
        this.context = context;

        calls = new ArrayMap<>();
    }

    /**
     * Builds the instance from the application context of the context passed in. A new instance
     * replaces the old one only when that application context differs, so passing an Activity does
     * not keep the Activity itself.
     */
    public static synchronized NetJson getInstance(Context context) {
        Context createdContext = context.getApplicationContext();
        if (instance == null || instance.context != createdContext) {
            instance = new NetJson(createdContext);
        }

        return instance;
    }

    /**
     * get请求JSO的json
     *
     * @param url      请求的url
     * @param body     请求的body内容
     * @param listener
     */
    public void get(String url, String body, I_OnAttachJson listener, boolean showLoading, boolean silent) {
        // Method code 0 selects GET in request; post, put and delete pass 1, 2 and 3.
        request(0, url, body, listener, showLoading, silent);
    }

    /**
     * The shorter overloads of each verb default silent to false, then showLoading to false.
     */
    public void get(String url, String body, I_OnAttachJson listener, boolean showLoading) {
        get(url, body, listener, showLoading, false);
    }

    public void get(String url, String body, I_OnAttachJson listener) {
        get(url, body, listener, false);
    }

    public void post(String url, String body, I_OnAttachJson listener, boolean showLoading, boolean silent) {
        request(1, url, body, listener, showLoading, silent);
    }

    public void post(String url, String body, I_OnAttachJson listener, boolean showLoading) {
        post(url, body, listener, showLoading, false);
    }

    public void post(String url, String body, I_OnAttachJson listener) {
        post(url, body, listener, false);
    }

    public void put(String url, String body, I_OnAttachJson listener, boolean showLoading, boolean silent) {
        request(2, url, body, listener, showLoading, silent);
    }

    public void put(String url, String body, I_OnAttachJson listener, boolean showLoading) {
        put(url, body, listener, showLoading, false);
    }

    public void put(String url, String body, I_OnAttachJson listener) {
        put(url, body, listener, false);
    }

    public void delete(final String url, String body, I_OnAttachJson listener, boolean showLoading, boolean silent) {
        request(3, url, body, listener, showLoading, silent);
    }

    public void delete(final String url, String body, I_OnAttachJson listener, boolean showLoading) {
        delete(url, body, listener, showLoading, false);
    }

    public void delete(final String url, String body, I_OnAttachJson listener) {
        delete(url, body, listener, false);
    }

    public void notifyStart(I_OnAttachJson listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * isSilent is not read here. Silence comes from the flag request already stored on the
     * listener, which onBusinessFail checks before showing a Toast.
     */
    public void notifyFailure(I_OnAttachJson listener, int code, String msg, boolean isSilent) {
        if (listener != null) {
            listener.onBusinessFail(code, msg);
        }
    }

    //重写去显示加载
    public void onRequest(String url) {
    }

    /**
     * @param method 0:GET 1:POST 2:PUT 3:DELETE
     */
    public void request(final int method, String url, String body, final I_OnAttachJson listener,
                        boolean showLoading, final boolean silent) {
        // listener must not be null, since it is used here before any null check. Setting silent
        // first means any failure reported below already sees the flag.
        listener.setSilent(silent);
        notifyStart(listener);

        if (TextUtils.isEmpty(url)) {
            // The failure is posted to the main thread 1500 ms later, after onStart has already
            // run synchronously, so the listener sees onStart before onBusinessFail. An empty URL
            // is tested before connectivity.
            AppContext.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyFailure(listener, -1, "请求地址为空", silent);
                }
            }, 1500);
        } else if (!AndroidUtils.isNetworkAvailable(context)) {
            AppContext.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyFailure(listener, -1, "无网络，请检查您的网络设置", silent);
                }
            }, 1500);
        } else {
            // Every percent sign in the path is doubled before ApiUtils.buildUrl; for example
            // "/q%20a" becomes "/q%%20a".
            String requestUrl = ApiUtils.buildUrl(url.replace("%", "%%"));
            Log.d(TAG, "url=" + requestUrl);
            Log.d(TAG, "body=" + body);
            // GET 和 DELETE 的 body 作为查询参数拼接到 url 上
            if ((method == 0 || method == 3) && !TextUtils.isEmpty(body)) {
                // For a GET or DELETE whose body is {"a":1}, the URL gains one query parameter
                // named body holding the URI-encoded JSON. The same body is still set on the
                // builder below.
                Map<String, String> params = new HashMap<>();
                params.put("body", android.net.Uri.encode(body));
                requestUrl = ApiUtils.appendQueryParams(requestUrl, params);
            }

            if (showLoading) {
                // onRequest is an empty hook here, so showLoading has an effect only in a subclass
                // that overrides it.
                onRequest(requestUrl);
            }

            Map<String, String> headers;

            // The raw path "/fa" is compared before buildUrl was applied and gets no headers;
            // every other path gets ApiUtils.getCommonParams.
            if (url.equals("/fa")) {
                headers = new HashMap<>();
            } else {
                headers = ApiUtils.getCommonParams(context);
            }

            Log.d(TAG, "header=" + headers.toString());

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // An empty or null body is left off the builder rather than sent as an empty string.
            if (!TextUtils.isEmpty(body)) {
                builder.body(body);
            }

            builder.method(method)
                   .url(requestUrl)
                   .headers(headers)
                   .listener(listener)
            ;

            // Sending is handed off here and nothing is returned, so the caller learns the outcome
            // only through the listener attached above.
            RetrofitClientHelper.sendRequest(builder.build());
        }

    }
}
