/*
 * Drives the verification-code page for one phone number: it requests an SMS or voice code, runs
 * the resend countdown, checks a typed code and logs in with a code. The countdown comes from a
 * send time that AppSpManager stores per phone and from value, so it carries on when the page is
 * reopened. Each server call goes through LoginModel with a LoadingObserver that toggles
 * mShowLoading and sends failures to an error event. Successes go to a matching SingleLiveEvent
 * that the page reads through the getters. A successful SMS send records the time and restarts the
 * countdown, which blocks further SMS sends until it ends.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.request.ReLoginRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.model.LoginModel;

public class PageInputVCodeVM extends BaseViewModel {

    public static final String TAG = "PageInputVCodeVM";

    public ObservableField<String> phone = new ObservableField<>();
    /**
     * Sent with every code request and every verification, and paired with phone as the key of the
     * stored send time; it stays 4 unless the page sets another value.
     */
    public ObservableInt from = new ObservableInt(4);

    public ObservableField<String> vCode = new ObservableField<>();

    public ObservableBoolean isVCodeSended = new ObservableBoolean(false);

    /**
     * Bound label of the resend control; the countdown rewrites it every second and puts this text
     * back when it ends.
     */
    public ObservableField<String> sendVCodeText = new ObservableField<>("重发验证码");
    /**
     * Cleared while a countdown runs and set again when the countdown finishes or is reset;
     * sendVCode reads it as its guard.
     */
    public ObservableBoolean canSendVCode = new ObservableBoolean(true);

    @Override
    protected void onCleared() {
        // Stops a running countdown first, so its callbacks no longer write into the fields of a
        // cleared model.
        cancelCountDownTimer();
        super.onCleared();
    }

    //请求发送验证码事件
    protected final SingleLiveEvent<ApiExceptrion> mLoadingVCodeErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<String> mLoadingVCodeSuccessEvent = new SingleLiveEvent<>();

    //请求发送语音验证码事件
    protected final SingleLiveEvent<ApiExceptrion> mLoadingSoundVCodeErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<String> mLoadingSoundVCodeSuccessEvent = new SingleLiveEvent<>();

    //登录请求事件
    protected final SingleLiveEvent<ApiExceptrion> mLoadingVCodeLoginErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<AgentOpeResponse> mLoadingVCodeLoginSuccessEvent = new SingleLiveEvent<>();

    //验证验证码事件
    protected final SingleLiveEvent<ApiExceptrion> mVerifyVCodeErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> mVerifyVCodeSuccessEvent = new SingleLiveEvent<>();

    private LoginModel mModel = new LoginModel();

    private AppSpManager appSpManager = AppSpManager.getInstance(ApplicationDelegate.getApplicationContext());

    public void sendVCode() {
        // Taps during the countdown are ignored, with no message and no event.
        if (!canSendVCode.get()) {
            return;
        }
        mModel.requestVCode(phone.get(), from.get(), requestVCodeObserver);
    }

    public void sendSoundVCode() {
        mModel.requestSoundVCode(phone.get(), from.get(), requestSoundVCodeObserver);
    }

    public void login(String authCode) {
        ReLoginRequest request = new ReLoginRequest();
        // Code login uses the same login type as the password flow in PageLoginVM but mode 2, and
        // carries the code instead of a password.
        request.setLoginType(1);
        request.setMode(2);
        request.setAuthCode(authCode);
        mModel.login(phone.get(), request, loginObserver);
    }

    public void verifyVCode(String code) {
        // Keeps the last code submitted for checking; it is set before the request, so it holds
        // even if the check fails.
        vCode.set(code);
        mModel.verifyVCode(phone.get(), code, from.get(), varifyVCodeObserver);
    }

    protected CountDownTimer countDownTimer;
    public void toStartCountDown() {
        // Drops any running timer first, so two timers never write the label at the same time.
        cancelCountDownTimer();
        long lastLoginTime = appSpManager.getSendVCodeTimeCache(phone.get(),from.get());
        // Age in milliseconds of the last recorded send for this phone and from value.
        long between = System.currentTimeMillis() - lastLoginTime;
        if (between < 60500) {
            // Remaining wait: a send 20,000 ms ago leaves 40,500 ms and shows 40, because integer
            // division drops the fraction. Right after a send the extra 500 ms over a minute keeps
            // the first number shown at 60.
            long countDownTime = 60500 - between;
            sendVCodeText.set(countDownTime / 1000 + "秒后重发");
            canSendVCode.set(false);
            // Ticks about once a second with the remaining milliseconds, which are also shown as
            // whole seconds.
            countDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long time = millisUntilFinished / 1000;
                    sendVCodeText.set(time + "秒后重新发送");
                }

                @Override
                public void onFinish() {
                    sendVCodeText.set("重发验证码");
                    canSendVCode.set(true);
                }
            };
            countDownTimer.start();
        } else {
            // With no send inside the window a code is requested now, still subject to the
            // canSendVCode guard. A successful send comes back here through requestVCodeObserver
            // and then starts the countdown.
            sendVCode();
        }
    }

    /**
     * 重置倒计时
     */
    public void resetCount(TextView txt) {
        // Ends the countdown early and enables sending again, updating both the bound fields and
        // the given TextView directly.
        cancelCountDownTimer();
        sendVCodeText.set("重发验证码");
        canSendVCode.set(true);
        txt.setEnabled(true);
        txt.setText("重发验证码");
    }

    /**
     * 取消倒计时
     */
    protected void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 请求短信验证码后台返回观察者
     */
    private LoadingObserver<String> requestVCodeObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String o) {
            // A null response counts as nothing sent: no flag, no stored time, no countdown and no
            // success event.
            if (o != null) {
                isVCodeSended.set(true);
                // The time must be stored before toStartCountDown runs; without it that method
                // would see no recent send and call sendVCode again.
                appSpManager.setSendVCodeTimeCache(phone.get(),from.get(),System.currentTimeMillis());
                toStartCountDown();
                mLoadingVCodeSuccessEvent.setValue(o);
            }
        }
    }, mShowLoading, mLoadingVCodeErrorEvent);

    /**
     * 请求语音验证码后台返回观察者
     */
    private LoadingObserver<String> requestSoundVCodeObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String o) {
            // Voice codes neither record a send time nor start the countdown.
            mLoadingSoundVCodeSuccessEvent.setValue(o);
        }
    }, mShowLoading, mLoadingSoundVCodeErrorEvent);

    private LoadingObserver<AgentOpeResponse> loginObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<AgentOpeResponse>() {
        @Override
        public void observerOnNext(AgentOpeResponse o) {
            // A null response raises neither login event.
            if (o != null) {
                mLoadingVCodeLoginSuccessEvent.setValue(o);
            }
        }
    }, mShowLoading, mLoadingVCodeLoginErrorEvent);

    private LoadingObserver<Boolean> varifyVCodeObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
        @Override
        public void observerOnNext(Boolean o) {
            // Passes the server's Boolean through unchanged, so the page has to tell true from
            // false or null itself.
            mVerifyVCodeSuccessEvent.setValue(o);
        }
    }, mShowLoading, mVerifyVCodeErrorEvent);

    public SingleLiveEvent<ApiExceptrion> getLoadingVCodeErrorEvent() {
        return mLoadingVCodeErrorEvent;
    }

    public SingleLiveEvent<String> getLoadingVCodeSuccessEvent() {
        return mLoadingVCodeSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingSoundVCodeErrorEvent() {
        return mLoadingSoundVCodeErrorEvent;
    }

    public SingleLiveEvent<String> getLoadingSoundVCodeSuccessEvent() {
        return mLoadingSoundVCodeSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingVCodeLoginErrorEvent() {
        return mLoadingVCodeLoginErrorEvent;
    }

    public SingleLiveEvent<AgentOpeResponse> getLoadingVCodeLoginSuccessEvent() {
        return mLoadingVCodeLoginSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getVerifyVCodeErrorEvent() {
        return mVerifyVCodeErrorEvent;
    }

    public SingleLiveEvent<Boolean> getVerifyVCodeSuccessEvent() {
        return mVerifyVCodeSuccessEvent;
    }


}
