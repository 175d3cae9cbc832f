/*
 * Handles the phone step of registration: it keeps the typed number, opens the agreement page, and
 * requests an SMS code with from value 1 when the bottom button is pressed. Before requesting, it
 * checks the number and the send time that AppSpManager stores for that phone and from value 1. A
 * send within the last 60.5 s skips the request and raises the success event at once with an empty
 * string. A real success stores the new send time and forwards the server's string.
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
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PageRegisterVM extends BaseViewModel {

    public static final String TAG = "PageRegisterVM";

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    //请求发送验证码事件
    protected final SingleLiveEvent<ApiExceptrion> mLoadingVCodeErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<String> mLoadingVCodeSuccessEvent = new SingleLiveEvent<>();

    private LoginModel mModel = new LoginModel();

    private AppSpManager appSpManager = AppSpManager.getInstance(ApplicationDelegate.getApplicationContext());

    public PageRegisterVM() {
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                sendVCode();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void phoneChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text is stored as an empty string, which sendVCode treats as a missing
        // phone.
        phone.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    public void toAgreementPage(View view) {
        JsBridgeWebViewActivity.toHere(view.getContext(), "http://portal.example/page/actives/agent-protocol.html", "用户协议", false);
    }

    public void sendVCode() {
        // Uses the same checks and messages as the login page: an empty phone first, then fewer
        // than 11 characters or a failed normal cell phone pattern.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_phone));
            return;
        } else if (phone.get().length() < 11 || !RegexUtils.isCellPhoneNormal(phone.get())) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_error_phone));
            return;
        }

        long lastLoginTime = appSpManager.getSendVCodeTimeCache(phone.get(), 1);
        long between = System.currentTimeMillis() - lastLoginTime;
        // If the last send for this number was within 60,500 ms, for example 30,000 ms ago, no new
        // request is made and the page goes on as if a code had been sent.
        if (between < 60500) {
            // The page gets the same event as after a real send, with an empty string as its
            // value.
            mLoadingVCodeSuccessEvent.setValue("");
        } else {
            mModel.requestVCode(phone.get(), 1, requestVCodeObserver);
        }
    }

    /**
     * 请求验证码后台返回观察者
     */
    private LoadingObserver<String> requestVCodeObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String o) {
            // The time is stored for any response, null included, under the phone value current
            // when the response arrives.
            appSpManager.setSendVCodeTimeCache(phone.get(), 1, System.currentTimeMillis());
            mLoadingVCodeSuccessEvent.setValue(o);
        }
    }, mShowLoading, mLoadingVCodeErrorEvent);


    public SingleLiveEvent<ApiExceptrion> getLoadingVCodeErrorEvent() {
        return mLoadingVCodeErrorEvent;
    }

    public SingleLiveEvent<String> getLoadingVCodeSuccessEvent() {
        return mLoadingVCodeSuccessEvent;
    }
}
