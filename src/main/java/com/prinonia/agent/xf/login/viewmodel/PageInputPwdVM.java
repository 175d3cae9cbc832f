/*
 * Completes registration: the view fills phone, vCode, password and an optional invitation code.
 * The bottom button builds a RegisterRequest from these fields and sends it through LoginModel. A
 * type value is added depending on OS checks. A non-null AgentOpeResponse is forwarded through
 * mSuccessEvent, while API errors go to mLoadingErrorEvent.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.PushSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.quavanor.mobile.permission.MiuiOs;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PageInputPwdVM extends BaseViewModel {

    public static final String TAG = PageInputPwdVM.class.getSimpleName();

    public final ObservableBoolean showPwd = new ObservableBoolean(true);
    public final ObservableField<String> vCode = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> invitationCode = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<AgentOpeResponse> mSuccessEvent = new SingleLiveEvent<>();

    private LoginModel mModel = new LoginModel();

    public PageInputPwdVM() {
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                register();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Flips showPwd, which starts true.
     */
    public void showOrHidePwd() {
        showPwd.set(!showPwd.get());
    }

    public void register() {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setMobile(phone.get());
        // An empty or null invitation code leaves recommendCode unset instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(invitationCode.get())) {
            registerRequest.setRecommendCode(invitationCode.get());
        }
        registerRequest.setAuthCode(vCode.get());
        registerRequest.setPassword(password.get());
        // Type is "3" whenever MiuiOs.isMIUI() is true. Otherwise it is "4" only when
        // OSUtils.isEMUI() holds and the stored getHuaWeiPushId value is not null according to
        // StringUtil.isNull. In every other case setType is not called and the field keeps
        // whatever RegisterRequest holds by default.
        if (MiuiOs.isMIUI()) {
            registerRequest.setType("3");
        } else if (OSUtils.isEMUI()) {
            if (!StringUtil.isNull(PushSpManager.getInstance(ApplicationDelegate.getApplicationContext()).getHuaWeiPushId())) {
                registerRequest.setType("4");
            }
        }
        mModel.register(registerRequest, registerObserver);
    }

    /**
     * Must stay after mLoadingErrorEvent: instance initializers run top to bottom, so the error
     * event this observer captures already exists.
     */
    private LoadingObserver<AgentOpeResponse> registerObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<AgentOpeResponse>() {
        @Override
        public void observerOnNext(AgentOpeResponse registerResponse) {
            // A null response is dropped, so the view is not notified for it.
            if (registerResponse != null) {
                mSuccessEvent.setValue(registerResponse);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * Both change handlers store empty or null input as an empty string, which is why register
     * tests invitationCode with isEmpty.
     */
    public void passwordChanged(CharSequence s, int start, int before, int count) {
        password.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }


    public void invitationCodeChanged(CharSequence s, int start, int before, int count) {
        invitationCode.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<AgentOpeResponse> getSuccessEvent() {
        return mSuccessEvent;
    }
}
