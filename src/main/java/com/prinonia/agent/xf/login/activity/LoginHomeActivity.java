package com.prinonia.agent.xf.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavanor.app.model.User;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.LoginHomeVM;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * The start page for a user who is not logged in: "登录" opens the login page (with the last user,
 * when known), "注册" the registration.
 */
public class LoginHomeActivity extends BaseMvvmFragmentActivity<LoginHomeVM> {

    public static final String EXTRA_USER = "user";
    public static final String EXTRA_NEED_UPDATE_APP = "needUpdateApp";

    /** A positive requestCode starts the page for a result when context is an activity. */
    public static void launch(Context context, User user, int requestCode) {
        Intent intent = new Intent(context, LoginHomeActivity.class);
        intent.putExtra(EXTRA_USER, user);
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    public Class<LoginHomeVM> getViewModelType() {
        return LoginHomeVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_home);
        getViewModel().user.set((User) getIntent().getSerializableExtra(EXTRA_USER));
        getViewModel().needUpdateApp.set(getIntent().getBooleanExtra(EXTRA_NEED_UPDATE_APP, false));
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel().toLoginPage(v);
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel().toRegisterPage(v);
            }
        });
    }
}
