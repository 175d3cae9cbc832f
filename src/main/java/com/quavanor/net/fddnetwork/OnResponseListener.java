/*
 * Turns a raw Retrofit response into typed callbacks. The constructor finds the subclass's type
 * argument T by reflection. onResponse then checks the HTTP status, reads the body into the json
 * field and parses the code/msg/data envelope on an io thread with parseResponse. It can cache a
 * successful GET result through ReCache, and it delivers onSuccess or onFail on the Android main
 * thread. HTTP errors, body read failures, forwarded failures and errors in the parsing stream all
 * end in onError. cacheKey, cacheMode and method must be set before a response arrives, because
 * the caching decision reads them.
 */
package com.quavanor.net.fddnetwork;

import android.text.TextUtils;
import android.util.Log;

import com.quavanor.net.fddnetwork.base.BaseResponseListener;
import com.quavanor.net.fddnetwork.exception.HttpResponseErrorCode;
import com.quavanor.net.fddnetwork.exception.NoGenericTypeException;
import com.quavanor.net.fddnetwork.model.FddModel;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class OnResponseListener<T> implements BaseResponseListener {

    /**
     * 缓存key
     */
    private String cacheKey;

    /**
     * 缓存模式
     */
    private int cacheMode;

    /**
     * 请求的方法
     */
    private int method;

    private static final String TYPE_EXCE = "You must specify a generic type just like 'new OnResponseListener<Object>(){}'" +
            " not 'new OnResponseListener(){}'.";
    protected Type[] params;
    private String json = "";

    /**
     * Reads T from the generic superclass, so new OnResponseListener<User>(){} gives params[0] =
     * User. If the direct superclass is not parameterized, one more level up is tried, which
     * covers an anonymous subclass of a named subclass.
     */
    public OnResponseListener() {
        Type superclass = getClass().getGenericSuperclass();
        // A placeholder, so that params has an element even when no type argument is found.
        params = new Type[]{new Type() {
        }};
        if (superclass instanceof ParameterizedType) {
            params = ((ParameterizedType) superclass).getActualTypeArguments();
        } else {
            superclass = ((Class) superclass).getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                params = ((ParameterizedType) superclass).getActualTypeArguments();
            } else {
                // This runs during construction, before the subclass's own field initializers, and
                // params keeps the placeholder.
                onError(new NoGenericTypeException(TYPE_EXCE));
            }
        }
    }

    /**
     * 通信成功的回调
     */
    public abstract void onSuccess(T obj, String rspCode, String rspMsg);

    /**
     * 通信失败的回调
     */
    public abstract void onFail(T obj, String rspCode, String rspMsg);

    /**
     * 通信异常的回调
     */
    public abstract void onError(Throwable e);

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object object) {
        // The argument must be a Response<ResponseBody>; any other object fails this cast.
        Response<ResponseBody> response = (Response<ResponseBody>) object;

        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // The body is decoded as UTF-8 whatever the response headers say. If reading
                    // fails, onError is called and nothing further follows.
                    json = new String(body.bytes(), "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                    return;
                }
                // An empty or missing body counts as a failure, with null data and an empty code
                // and message, not as an error.
                if (!TextUtils.isEmpty(json)) {
                    if (FddNetworkApi.isDebug) {
                        Log.i("GsonRequest", json);
                    }
                    // Parsing runs on an io thread and the callbacks run on the main thread, so
                    // onSuccess, onFail and onError on this path may touch views.
                    Observable.create(new ObservableOnSubscribe<FddModel<T>>() {

                        @Override
                        public void subscribe(ObservableEmitter<FddModel<T>> e) {
                            // parseResponse does not catch Gson mapping errors; when they are
                            // thrown here, they reach the Observer's onError below.
                            FddModel<T> fddModel = parseResponse(json);
                            e.onNext(fddModel);
                            // cache mode 0 and method 0 (GET): store successful responses
                            if (cacheMode == 0 && fddModel != null &&
                                    fddModel.isSuccess() && method == 0) {
                                // ReCache.getInstance throws if FddNetworkApi was never
                                // initialised, and that exception also ends in onError.
                                addInCache(fddModel);
                            }
                            e.onComplete();
                        }


                    }).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<FddModel<T>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(FddModel<T> fddModel) {
                                    if (fddModel != null) {

                                        if (fddModel.isSuccess()) {
                                            onSuccess(fddModel.getResponse(), fddModel.getRspCode(), fddModel.getRspMsg());
                                        } else {
                                            onFail(fddModel.getResponse(), fddModel.getRspCode(), fddModel.getRspMsg());
                                        }
                                    } else {
                                        onFail(null, "", "");
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // Qualified so that the listener's own onError runs; an
                                    // unqualified call would recurse into this Observer method.
                                    OnResponseListener.this.onError(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                } else {
                    onFail(null, "", "");
                }
            } else {
                onFail(null, "", "");
            }
        } else {
            // Any non-2xx status skips body parsing and reports the status code and message.
            onError(new HttpResponseErrorCode(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Failures passed here are forwarded unchanged to onError.
        onError(t);
    }

    @SuppressWarnings("unchecked")
    public FddModel<T> parseResponse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String rspCode = jsonObject.optString("code", "");
            String rspMsg = jsonObject.optString("msg", "");
            Object r = new Gson().fromJson(jsonObject.optString("data", ""), params[0]);
            T response = r != null ? (T) r : null;
            FddModel<T> fddModel = new FddModel<>();
            fddModel.setRspCode(rspCode);
            fddModel.setRspMsg(rspMsg);
            fddModel.setResponse(response);
            fddModel.setSuccess("00000".equalsIgnoreCase(fddModel.getRspCode()));
            return fddModel;
        } catch (JSONException e) {
            Log.e("", "", e);
            return null;
        }
    }

    private void addInCache(FddModel<T> fddModel) {
        ReCache reCache = ReCache.getInstance();
        reCache.addInCache(cacheKey, fddModel);
    }

    /**
     * 设置请求方法
     */
    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * 获取请求方法
     */
    public int getMethod() {
        return method;
    }

    /**
     * 获取缓存key
     */
    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * 设置缓存key
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * 缓存模式
     */
    public void setCacheMode(int cacheMode) {
        // Caching in onResponse happens only for mode 0 together with method 0.
        this.cacheMode = cacheMode;
    }

    /**
     * Empty by default, and nothing in this class calls it; subclasses may override it.
     */
    public void onCacheSuccess(T obj, String rspCode, String rspMsg) {
    }
}
