/*
 * Base presenter that runs RxJava requests off the main thread and hands their results back on the
 * main thread through IRequestResult. attachVM stores the view and model, and detachVM clears the
 * shared RxManager and nulls both. Each onNext and onError below checks mView, so results arriving
 * after detach are dropped. The three addNewFlowable variants differ in how they judge success: by
 * mapping the payload, by the response code, or by parsing JSON text. imgUpload uploads local
 * image paths and merges the returned URLs with the ones that are already remote.
 */
package com.prinonia.agent.mobile.xf.iface;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.net.api.CommonResponse;
import com.prinonia.net.api.NetFault;
import com.prinonia.net.api.PayLoad;
import com.prinonia.net.api.rx.RxManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePresenter<M, V> {

    protected static final String MAP_PAGE_INDEX = "pageNo";

    protected static final String MAP_PAGE_SIZE = "pageSize";

    /** 返回成功 */
    protected static final int DATA_SUCCESS = 1;

    /** 默认最大的加载条数 */
    protected static final int PAGE_SIZE = 10;

    /**
     * Holds the disposable of every request and upload started here, so detachVM can clear them
     * together.
     */
    public RxManager mRxManager = new RxManager();
    /** 当前请求的页码 */
    protected int pageNo;
    /**
     * Set by each imgUpload call. Each call replaces it, but overlapping uploads each write into
     * their own list.
     */
    private List<String> urlList;
    public M mModel;

    /**
     * Set by attachVM and nulled by detachVM; while mView is null, every request helper returns
     * without subscribing, and its callback is never called.
     */
    public V mView;

    /**
     * Must run before any request helper is used, because each helper returns at once while mView
     * is null.
     */
    public void attachVM(V v, M m) {
        this.mModel = m;
        this.mView = v;
    }

    /**
     * Clears the RxManager before dropping the view and model; any callback that still arrives
     * sees a null mView and returns without notifying.
     */
    public void detachVM() {
        mRxManager.clear();
        this.mView = null;
        this.mModel = null;
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. PayLoad is applied after
     * observeOn, so it also runs on the main thread, turning each CommonResponse<T> into the T
     * handed to onSuccess. A null view or flowable means nothing is subscribed.
     */
    protected <T> void addNewFlowable(Flowable<CommonResponse<T>> flowable, final IRequestResult<T> mIRequestResult) {

        if (null == mView || flowable == null) {
            return;
        }

        Disposable disposable = flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new PayLoad<T>()).subscribeWith(new ResourceSubscriber<T>() {
                    @Override
                    public void onNext(T o) {
                        if (null == mView) {
                            return;
                        }
                        // onComplete comes before onSuccess here, and before onFail in onError, so
                        // progress UI can close before the result is handled.
                        mIRequestResult.onComplete();
                        mIRequestResult.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null == mView) {
                            return;
                        }
                        Log.d("", "------------------------------------Throwable:" + t.getMessage());
                        mIRequestResult.onComplete();

                        // Failures are classified in order: no network gives -2, a NetFault gives
                        // its own code and message, and any other Throwable gives -1 with the
                        // generic retry text.
                        if (AndroidUtils.isNetworkValid(MyXfContext.mYInstance)) {
                            if (t instanceof NetFault) {
                                NetFault netFault = (NetFault)t;
                                // Codes 10001 and 10012 also broadcast an app_exit intent through
                                // the application instance; onFail is still called afterwards with
                                // the same code.
                                if (netFault.getErrCode() == 10001 || netFault.getErrCode() == 10012) {
                                    Intent intent = new Intent();
                                    intent.setAction("app_exit");
                                    MyXfContext.mYInstance.sendBroadcast(intent);
                                }

                                String errorMsg = t.getMessage();
                                // A null or empty fault message is replaced by the generic retry
                                // text, so onFail never receives an empty message on this path.
                                errorMsg = TextUtils.isEmpty(errorMsg) ? "服务走神了，请稍后再试" : errorMsg;

                                mIRequestResult.onFail(netFault.getErrCode(), errorMsg);

                            } else {
                                mIRequestResult.onFail(-1, "服务走神了，请稍后再试");
                            }

                        } else {
                            mIRequestResult.onFail(-2, "当前网络不可用，请检查您的网络连接");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering the disposable lets detachVM stop this request together with the others.
        mRxManager.add(disposable);
    }

    /**
     * Unlike addNewFlowable, the whole CommonResponse reaches the callback and success is judged
     * by its code. No network-availability check is made, so offline failures arrive as a NetFault
     * code or as -1.
     */
    protected void addNewFlowableT(Flowable<CommonResponse> flowable, final IRequestResult<CommonResponse> mIRequestResult) {

        if (null == mView || flowable == null) {
            return;
        }

        Disposable disposable = flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse o) {
                        if (null == mView) {
                            return;
                        }

                        mIRequestResult.onComplete();

                        // Only codes 0 and 200 count as success; for example, a response with code
                        // 500 goes to onFail(500, msg) even though the transport itself succeeded.
                        if (o.getCode() == 0 || o.getCode() == 200) {
                            mIRequestResult.onSuccess(o);
                        } else {
                            mIRequestResult.onFail(o.getCode(), o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null == mView) {
                            return;
                        }

                        Log.d("", "------------------------------------Throwable:" + t.getMessage());
                        mIRequestResult.onComplete();

                        if (t instanceof NetFault) {
                            NetFault netFault = (NetFault)t;
                            if (netFault.getErrCode() == 10001 || netFault.getErrCode() == 10012) {
                                Intent intent = new Intent();
                                intent.setAction("app_exit");
                                MyXfContext.mYInstance.sendBroadcast(intent);
                            }

                            String errorMsg = t.getMessage();
                            errorMsg = TextUtils.isEmpty(errorMsg) ? "服务走神了，请稍后再试" : errorMsg;

                            mIRequestResult.onFail(netFault.getErrCode(), errorMsg);

                        } else {
                            mIRequestResult.onFail(-1, "服务走神了，请稍后再试");
                        }


                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mRxManager.add(disposable);
    }

    /**
     * For endpoints that return raw JSON text: the body is parsed here on the main thread, and
     * onSuccess receives only the data field, as a string.
     */
    protected void addNewFlowableS(Flowable<String> flowable, final IRequestResult<String> mIRequestResult) {

        if (null == mView || flowable == null) {
            return;
        }

        Disposable disposable = flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<String>() {
                    @Override
                    public void onNext(String o) {
                        if (null == mView) {
                            return;
                        }
                        try {
                            mIRequestResult.onComplete();

                            JSONObject object = new JSONObject(o);
                            // A missing code reads as -1 and so fails; a missing msg becomes an
                            // empty string.
                            int code = object.optInt("code", -1);
                            String msg = object.optString("msg", "");

                            // For example, a body with code 200 and data {"id":1} calls onSuccess
                            // with the text {"id":1}, because optString renders non-string values
                            // as their JSON text; an absent data field gives an empty string.
                            if (code == 0 || code == 200) {
                                try {
                                    String data = object.optString("data", "");
                                    mIRequestResult.onSuccess(data);
                                } catch (Exception e) {
                                    mIRequestResult.onFail(code, msg);
                                }

                            } else {
                                mIRequestResult.onFail(code, msg);
                            }
                        } catch (JSONException e) {
                            // Unparseable text is logged. onComplete has already fired, and it is
                            // reported as -1 with the generic text.
                            LogUtils.e("", Log.getStackTraceString(e));
                            mIRequestResult.onFail(-1, "服务走神了，请稍后再试");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null == mView) {
                            return;
                        }

                        Log.d("", "------------------------------------Throwable:" + t.getMessage());
                        mIRequestResult.onComplete();

                        if (t instanceof NetFault) {
                            NetFault netFault = (NetFault)t;
                            if (netFault.getErrCode() == 10001 || netFault.getErrCode() == 10012) {
                                Intent intent = new Intent();
                                intent.setAction("app_exit");
                                MyXfContext.mYInstance.sendBroadcast(intent);
                            }

                            String errorMsg = t.getMessage();
                            errorMsg = TextUtils.isEmpty(errorMsg) ? "服务走神了，请稍后再试" : errorMsg;

                            mIRequestResult.onFail(netFault.getErrCode(), errorMsg);

                        } else {
                            mIRequestResult.onFail(-1, "服务走神了，请稍后再试");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mRxManager.add(disposable);
    }


    public void imgUpload(final List<String> list, final int limitWidth, final int limitHeight, final int limitSize,
                          final ImageUploadCallBack uploadCallBack) {
        final List<String> uploadList = new ArrayList<>();
        // The field and the local variable point to the same new list; the callbacks below use the
        // local one, so a later imgUpload call cannot change what this call reports.
        final List<String> urlList = this.urlList = new ArrayList<>();
        for (String imgUrl : list) {
            if (!imgUrl.contains("http://") && !imgUrl.contains("https://")) {
                uploadList.add(imgUrl);
            } else {
                urlList.add(imgUrl);
            }
        }
        // With nothing to upload, uploadSucceed runs synchronously on the caller's thread with
        // only the kept URLs.
        if (uploadList.isEmpty()) {
            uploadCallBack.uploadSucceed(urlList);
            return;
        }
        // Flowable.just only triggers the work; the blocking upload runs inside map on the io
        // scheduler. With no observeOn, uploadSucceed and uploadFailed are invoked on that io
        // thread, not on the main thread.
        Flowable<Object> flowable = Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Object>() {
                    @Override
                    public ArrayList<String> apply(@NonNull String value) throws Exception {
                        ArrayList<String> temUrlList = new ArrayList<>();
                        // The upload host comes from the current ip config and falls back to the
                        // imageUpload value for environment type 0 when it is empty.
                        String ipAddress = FddGlobalConfigManager.getInstance(MyXfContext.getMyInstance()).getCurrentIpInfo().imageUpload;
                        ipAddress = TextUtils.isEmpty(ipAddress) ? GraySpUtil.getInstance(MyXfContext.getMyInstance()).getFddIpAddressByEnvironmentType(0).imageUpload : ipAddress;
                        temUrlList.addAll(UploadFileManager.getInstance(MyXfContext.getMyInstance()).uploadFile(ipAddress, uploadList, limitWidth, limitHeight, limitSize));
                        // Appends to this call's list, so the callback sees the kept URLs plus the
                        // new ones.
                        urlList.addAll(temUrlList);
                        return temUrlList;
                    }
                });

        mRxManager.add(flowable.subscribeWith(new ResourceSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (null == mView) {
                    return;
                }
                // The list holds the kept remote URLs first, in input order, followed by the
                // uploaded ones.
                uploadCallBack.uploadSucceed(urlList);
            }

            @Override
            public void onError(Throwable t) {
                if (null == mView) {
                    return;
                }
                // Any failure during the host lookup or the upload ends here with the generic
                // text; no partial URL list is reported.
                uploadCallBack.uploadFailed("服务走神了，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public interface ImageUploadCallBack {
        void uploadSucceed(List<String> urlList);

        void uploadFailed(String info);
    }


}
