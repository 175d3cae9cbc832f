/*
 * Requests an SMS verification code for a phone number. phoneChanged mirrors the input into phone,
 * and the bottom button calls sendVCode. sendVCode checks the number, applies a resend cooldown
 * based on a send time cached in AppSpManager under the phone and type 4, and otherwise asks
 * LoginModel for a code of type 4. A successful request records the send time and fires
 * mLoadingVCodeSuccessEvent with the response; errors go to mLoadingVCodeErrorEvent.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.quavanor.mobile.util.RegexUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PageVCodeLoginVM extends BaseViewModel {
    public static final String TAG = "PageVCodeLoginVM";
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingVCodeErrorEvent = new SingleLiveEvent<>();
    /**
     * Fires with the server response on success, and with an empty string when the cooldown skips
     * the request.
     */
    protected final SingleLiveEvent<String> mLoadingVCodeSuccessEvent = new SingleLiveEvent<>();
    private LoginModel mModel = new LoginModel();
    private AppSpManager appSpManager;
    private LoadingObserver<String> requestVCodeObserver;

    @Override protected void onCleared() {
        super.onCleared();
    }

    public PageVCodeLoginVM() {
        this.appSpManager = AppSpManager.getInstance(ApplicationDelegate.getApplicationContext());
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sendVCode();
            }
        });

        requestVCodeObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
            @Override public void observerOnNext(String vcode) {
                // The send time is stored only after the request succeeds, so a failed request
                // starts no cooldown.
                appSpManager.setSendVCodeTimeCache(phone.get(), 4, System.currentTimeMillis());
                mLoadingVCodeSuccessEvent.setValue(vcode);
            }
        }, mShowLoading, mLoadingVCodeErrorEvent);

    }

    public void phoneChanged(CharSequence value, int start, int before, int count) {
        // Null or empty input is stored as an empty string.
        phone.set(TextUtils.isEmpty(value) ? "" : value.toString());
    }

    public void sendVCode(){
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_phone));
            return;
        }
        // Numbers shorter than 11 characters are rejected before the regex check runs.
        if (phone.get().length() < 11 || !RegexUtils.isCellPhoneNormal(phone.get())) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_error_phone));
            return;
        }
        long sendTime = appSpManager.getSendVCodeTimeCache(phone.get(), 4);
        long time = System.currentTimeMillis() - sendTime;
        // The cooldown is 60 500 ms. A code sent at t=0 blocks a tap at t=30 000 (30 000 < 60
        // 500), which fires the success event with "" instead of calling the server; a tap at t=61
        // 000 goes through.
        if (time < 1000 * 60 + 500) {
            mLoadingVCodeSuccessEvent.setValue("");
            return;
        }
        //获取验证码
        mModel.requestVCode(phone.get(), 4, requestVCodeObserver);

    }

    public SingleLiveEvent<ApiExceptrion> getLoadingVCodeErrorEvent() {
        return mLoadingVCodeErrorEvent;
    }

    public SingleLiveEvent<String> getLoadingVCodeSuccessEvent() {
        return mLoadingVCodeSuccessEvent;
    }
}
