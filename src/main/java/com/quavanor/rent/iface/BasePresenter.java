/*
 * Shared MVP presenter base. attachVM stores the view and model. addNewFlowable runs a request on
 * the IO thread, delivers its payload or error to an IRequestResult on the main thread, and
 * registers the subscription in mRxManager so that detachVM can cancel them all at once. Callbacks
 * check mView first, so results arriving after detachVM are dropped. Helpers split image paths
 * into remote URLs and local files, and convert between path strings and ImageMedia.
 */
package com.quavanor.rent.iface;

import android.content.Intent;
import android.text.TextUtils;

import com.quavanor.media.model.BaseMedia;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.rent.utils.LogUtils;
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
import java.util.Collections;
import java.util.List;

/**
 * @Description:$ presenter基类by MVP
 */
public abstract class BasePresenter<M,V> {

    protected static final int PAGE_SIZE = 10;
    public M mModel;
    public V mView;

    /**
     * One RxManager per presenter, holding the subscriptions made by addNewFlowable and imgUpload
     * until detachVM clears them.
     */
    public RxManager mRxManager = new RxManager();

    protected static final String MAP_PAGE_INDEX = "pageNo";
    protected static final String MAP_PAGE_SIZE = "pageSize";

    /**
     * 页数
     */
    protected int pageNo;
    /**
     * Remote URLs from the latest imgUpload call; each call replaces it with a new list.
     */
    private List<String> urlList;

    /**
     * 服务器数据的状态码
     */
    protected static final int DATA_SUCCESS = 1;//请求数据成功


    /**
     * Must run before addNewFlowable, since requests are silently skipped while mView is null.
     */
    public void attachVM(V view, M model){

        this.mModel = model;
        this.mView = view;
    }

    /**
     * Clears subscriptions before nulling view and model; any callback still pending then sees
     * mView null and returns without touching the listener.
     */
    public void detachVM(){

        mRxManager.clear();
        mView = null;
        mModel = null;
    }


    /**
     * 添加请求
     */
    protected <T> void addNewFlowable(Flowable<CommonResponse<T>> flowable, final IRequestResult<T> mIRequestResult) {

        // When detached or given no flowable, nothing is subscribed and mIRequestResult receives
        // no callback at all.
        if (mView == null || flowable == null)
            return;

        Disposable disposable = flowable
                .subscribeOn(Schedulers.io())    //订阅开始，执行在IO线程
                .unsubscribeOn(Schedulers.io())  //取消订阅执行在IO线程中
                .observeOn(AndroidSchedulers.mainThread())  //观察者执行在主线程中
                .map(new PayLoad<T>())
                .subscribeWith(new ResourceSubscriber<T>() {

                    @Override
                    public void onNext(T t) {

                        if (mView == null || mIRequestResult == null) {
                            return;
                        }

                        // onComplete runs before onSuccess here, and before onFail in onError, so
                        // any progress hiding done in onComplete happens before the result is
                        // handled.
                        mIRequestResult.onComplete();
                        mIRequestResult.onSuccess(t);

                    }

                    @Override
                    public void onError(Throwable t) {

                        if (mView == null || mIRequestResult == null) {
                            return;

                        }
                        LogUtils.logException(t);
                        mIRequestResult.onComplete();
                        // Error routing: a NetFault with code 10001 or 10012 shows a toast and
                        // sends an "app_exit" broadcast without calling onFail. Any other NetFault
                        // goes to onFail with the server message or a default. Any other Throwable
                        // gives onFail(-1, default message).
                        if (t instanceof NetFault) {
                            NetFault err = (NetFault) t;
                            if (err.getErrCode() == 10001 || err.getErrCode() == 10012) {
                                String msg = t.getMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "token失效，请重新登录";
                                }
                                ((BaseView) mView).showToast(msg);
                                Intent intent = new Intent();
                                intent.setAction("app_exit");
                                ((BaseView) mView).getMyContext().sendBroadcast(intent);

                            } else {
                                String msg = t.getMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "服务走神了，请稍后再试";
                                }
                                mIRequestResult.onFail(err.getErrCode(), msg);
                            }
                        } else {
                            mIRequestResult.onFail(-1, "服务走神了，请稍后再试");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //将disposable加入CompositeDisposable用于统一管理
        mRxManager.add(disposable);
    }

    /**
     * 上传图片-外面去调用
     */
    protected void imgUpload(final List<String> imgPaths, final ImageUploadCallBack uploadCallBack) {

        final List<String> loaclPathList = new ArrayList<>();
        // Also stores the remote list in the field, replacing any earlier one.
        final List<String> urlList = this.urlList = new ArrayList<>();
        for (String path : imgPaths) {
            if (path.contains("http://") || path.contains("https://")) {
                urlList.add(path);
            } else {
                loaclPathList.add(path);
            }
        }
        // With no local files, the callback runs synchronously with only the remote URLs and no
        // subscription is made.
        if (loaclPathList.isEmpty()) {
            uploadCallBack.uploadSucceed(urlList);
            return;
        }

        Flowable flowable = Flowable
                .just(loaclPathList)
                .subscribeOn(Schedulers.io())    //订阅开始，执行在IO线程
                .map(new Function<List<String>, Object>() {
                    @Override
                    public ArrayList<String> apply(@NonNull List<String> strings) throws Exception {
                        return new ArrayList<>();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Registered with mRxManager so detachVM cancels it; callbacks are skipped once mView is
        // null.
        mRxManager.add((Disposable) flowable.subscribeWith(new ResourceSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                ArrayList<String> arrayList = (ArrayList<String>) o;
                arrayList.addAll(0, urlList);
                if (mView != null) {
                    uploadCallBack.uploadSucceed(urlList);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    uploadCallBack.uploadFailed("服务走神了，请稍后再试");
                }
            }

            @Override
            public void onComplete() {

            }
        }));

    }

    /**
     * 上传图片
     */
    protected Flowable<List<String>> uploadImage(List<String> imgPaths) {

        // Same split as imgUpload, into local lists.
        final List<String> loaclPathList = new ArrayList<>();
        final List<String> urlList = new ArrayList<>();
        for (String path : imgPaths) {
            if (path.contains("http://") || path.contains("https://")) {
                urlList.add(path);
            } else {
                loaclPathList.add(path);
            }
        }

        // The returned Flowable is cold and not added to mRxManager, so the caller must subscribe
        // and dispose of it; it emits only the remote URLs, on the IO thread.
        Flowable flowable = Flowable
                .just(loaclPathList)
                .subscribeOn(Schedulers.io())    //订阅开始，执行在IO线程
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull List<String> strings) throws Exception {
                        return urlList;
                    }
                });
        return flowable;
    }


    /**
     * 上传图片-回调结果
     */
    public interface ImageUploadCallBack {

        void uploadSucceed(List<String> arrayList);

        /**
         * 失败原因
         */
        void uploadFailed(String mess);
    }


    /**
     * A null list yields an empty mutable list; otherwise the result holds each media's path in
     * order.
     */
    protected List<String> getImgPathList(List<ImageMedia> imgs) {
        List<String> collectUrlList = new ArrayList<>();
        if (imgs != null) {
            for (BaseMedia img : imgs) {
                collectUrlList.add(img.path);
            }
        }
        return collectUrlList;
    }

    /**
     * imgUrl转成ImageMedia
     */
    protected List<ImageMedia> getMediaListByUrls(List<String> imgs) {
        // Null or empty input returns the immutable Collections.emptyList(), so callers must not
        // add to that result; otherwise a new mutable list is built with one ImageMedia per URL.
        if (imgs == null || imgs.isEmpty()) {
            return Collections.emptyList();
        }
        List<ImageMedia> result = new ArrayList<>();
        for (String url : imgs) {
            result.add(new ImageMedia(url));
        }
        return result;
    }


}
