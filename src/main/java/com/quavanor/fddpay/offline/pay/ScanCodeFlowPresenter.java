/*
 * Drives a scan-to-pay screen. start registers the view's receiver, shows the order and asks the
 * subclass to request a code, and callBack passes the response to showQRCodeOrBarCode.
 * pollingOrderStatus then calls the synchronous pollingAction every two seconds until a response
 * passes RespHelper; it then marks the payment done and calls showPayResult. onDestroy cancels the
 * timer and image task, and reports a user cancel if no payment finished.
 */
package com.quavanor.fddpay.offline.pay;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.quavanor.fddpay.common.R;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.helper.RespHelper;
import com.quavanor.fddpay.common.network.response.BaseResp;
import com.quavanor.fddpay.common.network.response.QRCodeResp;
import com.quavanor.fddpay.common.pay.BasePresenter;
import com.quavanor.fddpay.common.util.CheckUtil;
import com.quavanor.fddpay.common.util.TaskUtil;
import com.quavanor.fddpay.common.util.TimerUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ScanCodeFlowPresenter implements BasePresenter {
    /**
     * Polling period in milliseconds; the first poll also waits this long, because interval emits
     * only after one full period.
     */
    private static final long INTERNAL = 2000;
    /**
     * Clears the loading indicator in both outcomes. A response that RespHelper rejects, or a
     * network failure, ends here without showing any code.
     */
    protected Callback<QRCodeResp> callBack = new Callback<QRCodeResp>() {
        @Override
        public void onResponse(Call<QRCodeResp> call, Response<QRCodeResp> response) {
            mView.setLoadingIndicator(false);
            if (!RespHelper.processResponse(mView.getContext(), response)) {
                return;
            }
            showQRCodeOrBarCode(response.body().data);
        }

        @Override
        public void onFailure(Call<QRCodeResp> call, Throwable t) {
            mView.setLoadingIndicator(false);
            mView.showMessage(R.string.txt_request_failed);
        }
    };
    protected ScanCodeFlowView mView;
    protected AsyncTask<Void, Void, Bitmap> mTask;
    @NonNull
    protected FddOrder mFddOrder;
    private Disposable mTimer;
    /**
     * Set only when polling accepts a response; onDestroy uses it to tell a finished payment from
     * a user cancel.
     */
    private boolean isPaymentDone = false;

    public ScanCodeFlowPresenter(@NonNull ScanCodeFlowView view, @NonNull FddOrder fddOrder) {
        this.mView = CheckUtil.checkNotNull(view, "view can not be null");
        this.mFddOrder = CheckUtil.checkNotNull(fddOrder, "fddOrder can not be null");
    }

    @Override
    public void start() {
        mView.registerBroadcastReceiver();
        mView.loadOrder(mFddOrder);
        requestData();
    }

    public void onDestroy() {
        TimerUtil.cancelTimer(mTimer);
        TaskUtil.cancelTask(mTask);
        if (!isPaymentDone) {
            mView.showMessage(R.string.txt_user_cancel);
        }
    }

    protected abstract void requestData();

    protected abstract void showQRCodeOrBarCode(@NonNull QRCodeResp.QRCode qrCode);

    /**
     * 轮询
     */
    public void pollingOrderStatus(@NonNull final QRCodeResp.QRCode qrCode) {
        // interval emits on RxJava's computation scheduler, so pollingAction and processResp run
        // off the main thread and may block there.
        mTimer = Observable.interval(INTERNAL, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        Response<BaseResp> response = pollingAction(qrCode.tranId, qrCode.token);
                        processResp(response);
                    }
                });
    }

    private void processResp(Response<BaseResp> response) {
        // A response that fails this check returns without stopping the timer, so the next tick
        // polls again two seconds later.
        if (!RespHelper.processResponse(mView.getContext(), response, false)) {
            return;
        }
        TimerUtil.cancelTimer(mTimer);
        isPaymentDone = true;
        showPayResult(mFddOrder);
    }

    protected abstract Response<BaseResp> pollingAction(String tranId, String token);

    protected abstract void showPayResult(FddOrder fddOrder);

}
