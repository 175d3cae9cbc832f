/*
 * Backs the password login page: it fills the phone field from a saved number, keeps username and
 * password in step with the text fields, and logs in when the bottom button is pressed. Login
 * checks the input first, then builds a request with the password and, on some systems, a push
 * type, and sends it through LoginModel. A non-null response goes to mLoginSuccessEvent and
 * failures go to mLoadingErrorEvent; the page reads both through the getters.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.PushSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.RegexUtils;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.request.ReLoginRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.activity.ReForgetPwdActivity;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PageLoginVM extends BaseViewModel {

    public static final String TAG = "PageLoginVM";

    /**
     * Taken from ApplicationDelegate in the constructor and used for the preferences and the push
     * id lookup.
     */
    private Context context;

    public final ObservableBoolean showPwd = new ObservableBoolean(false);

    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();
    private LoginModel mModel = new LoginModel();

    //请求Model被观察事件
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<AgentOpeResponse> mLoginSuccessEvent = new SingleLiveEvent<>();

    private SharedPreferences mySharedPre;

    public PageLoginVM() {
        context = ApplicationDelegate.getApplicationContext();
        // The saved number is read from the private user_mobile preferences under the key _mobile,
        // and is empty if none was saved.
        mySharedPre = context.getSharedPreferences("user_mobile", Context.MODE_PRIVATE);

        //设置默认账号
        String phone = mySharedPre.getString("_mobile", "");
        // A saved value that is not a valid cell phone number leaves the field empty.
        username.set(RegexUtils.isCellPhone(phone) ? phone : "");
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Hands the click to VdsAgent before starting login.
                VdsAgent.onClick(this, view);
                login();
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

    public void login() {
        // verify has already shown a toast when it returns false.
        if (!verify(username.get(), password.get())) {
            return;
        }
        ReLoginRequest request = new ReLoginRequest();
        request.setLoginType(1);
        // Password login is login type 1 with mode 1.
        request.setMode(1);
        request.setPassword(password.get());

        // MIUI is checked first, so it takes precedence over the EMUI branch. On other systems, or
        // on EMUI with no stored Huawei push id, the type stays unset.
        if (MiuiOs.isMIUI()) {
            request.setType("3");
        } else if (OSUtils.isEMUI() && !StringUtil.isNull(PushSpManager.getInstance(context).getHuaWeiPushId())) {
            //需要华为设备注册后再获取push id才进来
            request.setType("4");
        }
        mModel.login(username.get(), request, loginObserver);
    }

    public void toForgetPwdPage(View view) {
        // The current username is passed on to the forgot-password page.
        ReForgetPwdActivity.launch(view.getContext(), username.get());
    }

    public void usernameChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text becomes an empty string, so once the field has been edited later
        // checks see an empty string, not null.
        username.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    public void passwordChanged(CharSequence s, int start, int before, int count) {
        password.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    private boolean verify(String phone, String passWord) {
        // Checks run in order and stop at the first failure, so only one toast shows: first an
        // empty phone, then a phone shorter than 11 characters or one that fails the normal cell
        // phone pattern, then an empty password. The password is only checked for presence.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_phone));
            return false;
        } else if (phone.length() < 11 || !RegexUtils.isCellPhoneNormal(phone)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_error_phone));
            return false;
        }

        if (TextUtils.isEmpty(passWord)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_password));
            return false;
        }

        return true;
    }

    private LoadingObserver<AgentOpeResponse> loginObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<AgentOpeResponse>() {
        @Override
        public void observerOnNext(AgentOpeResponse o) {
            // A null response raises no event.
            if (o != null) {
                mLoginSuccessEvent.setValue(o);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<AgentOpeResponse> getLoginSuccessEvent() {
        return mLoginSuccessEvent;
    }
}
