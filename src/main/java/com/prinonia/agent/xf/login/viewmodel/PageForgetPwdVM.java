/*
 * Drives the first step of password recovery: the user types a phone number, and the bottom button
 * validates it and requests an SMS code of type 3. A per-phone send time kept in AppSpManager
 * throttles repeat requests. The outcome reaches the view through two SingleLiveEvents, one for
 * success and one for API errors.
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

public class PageForgetPwdVM extends BaseViewModel {

    public static final String TAG = PageForgetPwdVM.class.getSimpleName();

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    protected final SingleLiveEvent<ApiExceptrion> mLoadingVCodeErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<String> mLoadingVCodeSuccessEvent = new SingleLiveEvent<>();

    private LoginModel mModel = new LoginModel(); // 登录模块相关接口
    private AppSpManager appSpManager;

    public PageForgetPwdVM() {
        appSpManager = AppSpManager.getInstance(ApplicationDelegate.getApplicationContext());
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sendVCode();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Matches a text-changed binding signature, but only the text is used. Empty or null input is
     * stored as an empty string.
     */
    public void phoneChanged(CharSequence s, int start, int before, int count) {
        phone.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    // 获取验证码流程
    public void sendVCode() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_phone));
            return;
        }
        // Anything shorter than 11 characters is rejected before the regex is tried.
        if (phone.get().length() < 11 || !RegexUtils.isCellPhoneNormal(phone.get())) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_error_phone));
            return;
        }
        long lastTime = appSpManager.getSendVCodeTimeCache(phone.get(), 3);
        long time = System.currentTimeMillis();
        long diff = time - lastTime; // 若小于重发短信的间隔时间，用户多次点击发送短信按钮
        // Resends are throttled to 60.5 seconds per phone. If the last send was 30000 ms ago,
        // 30000 < 60500, so no request goes out and the success event fires with an empty string
        // instead of server data.
        if (diff < (60 + 0.5) * 1000) {
            mLoadingVCodeSuccessEvent.setValue("");
            return;
        }
        mModel.requestVCode(phone.get(), 3, requestVCodeObserver);
    }

    /**
     * Must stay below the two event fields: instance initializers run in textual order, and this
     * one passes mLoadingVCodeErrorEvent into the observer.
     */
    private LoadingObserver<String> requestVCodeObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        // Runs only for a successful response, so a failed request does not start the 60.5 s
        // throttle. The cache key uses phone as it reads when the response arrives.
        @Override
        public void observerOnNext(String s) {
            // 保存获取验证码的时间
            appSpManager.setSendVCodeTimeCache(phone.get(), 3, System.currentTimeMillis());
            mLoadingVCodeSuccessEvent.setValue(s);
        }
    }, mShowLoading, mLoadingVCodeErrorEvent);

    public SingleLiveEvent<ApiExceptrion> getLoadingVCodeErrorEvent() {
        return mLoadingVCodeErrorEvent;
    }

    public SingleLiveEvent<String> getLoadingVCodeSuccessEvent() {
        return mLoadingVCodeSuccessEvent;
    }

}
