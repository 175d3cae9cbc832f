/*
 * Handles the final step of password recovery: the user enters a new password, which is checked
 * for length. It is then sent along with the phone and verification code already held in the
 * fields. A non-null server string is forwarded through mSuccessEvent, and API errors go through
 * mLoadingErrorEvent.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.request.FindPsRequest;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PageInputNewPwdVM extends BaseViewModel {

    public static final String TAG = PageInputNewPwdVM.class.getSimpleName();

    /**
     * Starts true; showOrHidePwd flips it on each call.
     */
    public final ObservableBoolean showPwd = new ObservableBoolean(true);
    public final ObservableField<String> vCode = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<String> mSuccessEvent = new SingleLiveEvent<>();

    private LoginModel mModel = new LoginModel();

    public PageInputNewPwdVM() {
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                modifyPassword();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void showOrHidePwd() {
        showPwd.set(!showPwd.get());
    }

    public void modifyPassword() {
        // The length bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
        // vCode and phone are not checked here.
        if (TextUtils.isEmpty(password.get()) || password.get().length() < 6 || password.get().length() > 16) {
            ToastUtil.showMsg("请输入6到16位密码");
            return;
        }
        FindPsRequest findPsRequest = new FindPsRequest();
        findPsRequest.setAuthCode(vCode.get());
        findPsRequest.setNewPassword(password.get());
        mModel.updateNewPwd(phone.get(), findPsRequest, updatePwdObserver);
    }

    /**
     * Declared after mLoadingErrorEvent because field initializers run in order and this one
     * captures that event.
     */
    private LoadingObserver<String> updatePwdObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<String>() {
        @Override
        public void observerOnNext(String s) {
            // A null result is dropped without posting mSuccessEvent.
            if (s != null) {
                mSuccessEvent.setValue(s);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * Empty or null text is stored as an empty string, so the length check sees 0 rather than
     * null.
     */
    public void passwordChanged(CharSequence s, int start, int before, int count) {
        password.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<String> getSuccessEvent() {
        return mSuccessEvent;
    }
}
