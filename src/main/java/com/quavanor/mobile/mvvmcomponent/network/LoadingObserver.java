/*
 * RxJava observer that drives a loading flag and an error event around one request and hands
 * successful results to a listener. Subscription checks connectivity and either shows loading or
 * reports an offline error and disposes. onNext and onError both hide loading first; errors become
 * a toast or an ApiExceptrion on the error event, depending on their type and whether an event is
 * set.
 */
package com.quavanor.mobile.mvvmcomponent.network;

import com.quavanor.mobile.basecore.util.NetUtil;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class LoadingObserver<T> implements Observer<T> {

    private ObserverOnNextListener<T> mOnNextListener;
    /**
     * Set true on subscribe and false on result, error, cancel or replacement; null disables
     * loading signals.
     */
    private SingleLiveEvent<Boolean> mShowLoading;
    /**
     * When null, ApiExceptrion and generic errors fall back to a toast.
     */
    private SingleLiveEvent<ApiExceptrion> mErrorEvent;
    /**
     * Kept from onSubscribe so cancelRequest can dispose the subscription later.
     */
    private Disposable mDisposable;

    public LoadingObserver(ObserverOnNextListener<T> onNextListener, SingleLiveEvent<Boolean> showLoading, SingleLiveEvent<ApiExceptrion> errorEvent) {
        mOnNextListener = onNextListener;
        mShowLoading = showLoading;
        mErrorEvent = errorEvent;

    }

    /**
     * Clears the old flag first so the previous observer of loading is not left showing a spinner.
     */
    public void setShowLoading(SingleLiveEvent<Boolean> showLoading) {
        if (mShowLoading != null) {
            mShowLoading.setValue(false);
        }
        mShowLoading = showLoading;
    }

    public void setErrorEvent(SingleLiveEvent<ApiExceptrion> errorEvent) {
        mErrorEvent = errorEvent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        // Offline, the error code -10012 is posted and the subscription is disposed at once, so no
        // loading is shown.
        if (NetUtil.isConnected()) {
            if (mShowLoading != null) {
                mShowLoading.setValue(true);
            }
        } else {
            if (mErrorEvent != null) {
                mErrorEvent.setValue(new ApiExceptrion("网络状态不好，请稍后重试", -10012));
            }
            mDisposable.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        // Loading is hidden before the listener runs, so the listener may start another request.
        if (mShowLoading != null) {
            mShowLoading.setValue(false);
        }
        if (mOnNextListener != null) {
            mOnNextListener.observerOnNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mShowLoading != null) {
            mShowLoading.setValue(false);
        }
        // RxJava 2 rejects null items with a NullPointerException, so this branch hands the
        // listener a null result instead of reporting an error.
        if (e instanceof NullPointerException) {
            onNext(null);
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showMsg("请求超时，请稍后重试");
        } else if (e instanceof UnknownHostException || e instanceof HttpException) {
            ToastUtil.showMsg("系统走神了，请稍后重试");
        } else if (e instanceof ConnectException) {
            ToastUtil.showMsg("网络状态不好，请稍后重试");
        } else if (e instanceof ApiExceptrion) {
            // The exception is forwarded as-is, keeping its own error code.
            if (mErrorEvent != null) {
                mErrorEvent.setValue((ApiExceptrion) e);
            }else{
                ToastUtil.showMsg(e.getMessage());
            }
        } else {
            //先设置成通用错误
            if (mErrorEvent != null) {
                mErrorEvent.setValue(new ApiExceptrion(e.getMessage(), -10000));
            }else{
                ToastUtil.showMsg(e.getMessage());
            }
        }
    }

    /**
     * Hides loading and disposes only if still active, so repeated calls are harmless.
     */
    public void cancelRequest() {

        if (mShowLoading != null) {
            mShowLoading.setValue(false);
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Nothing happens on completion; loading is cleared only by onNext, onError, cancelRequest or
     * setShowLoading.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Receives each emitted result, and null when onError maps a NullPointerException.
     */
    public interface ObserverOnNextListener<T> {
        void observerOnNext(T result);
    }

}
