/*
 * Backs the login home screen: two click handlers open the login or the register activity. The
 * login launch carries the current needUpdateApp flag and user.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.quavanor.app.model.User;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.login.activity.ReLoginActivity;
import com.prinonia.agent.xf.login.activity.ReRegisterActivity;

public class LoginHomeVM extends BaseViewModel {

    public static final String TAG = LoginHomeVM.class.getSimpleName();

    public ObservableBoolean needUpdateApp = new ObservableBoolean(false);

    public ObservableField<User> user = new ObservableField<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * 跳转到登录页面
     */
    public void toLoginPage(View v) {
        // Both values are read at click time, so whatever the view last set into needUpdateApp and
        // user is passed on. The other two arguments are null.
        ReLoginActivity.launch(v.getContext(), needUpdateApp.get(), null, user.get(), null);
    }

    /**
     * 跳转到注册页面
     * @param v
     */
    public void toRegisterPage(View v){
        ReRegisterActivity.launch(v.getContext(), "");
    }

}
