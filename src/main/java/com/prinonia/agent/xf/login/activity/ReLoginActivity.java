package com.prinonia.agent.xf.login.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.model.User;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityReLoginBinding;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.agent.xf.login.fragment.PageInputVCodeFragment;
import com.prinonia.agent.xf.login.fragment.PageLoginFragment;
import com.prinonia.agent.xf.login.fragment.PageVCodeLoginFragment;
import com.prinonia.agent.xf.login.viewmodel.ReLoginVM;
import com.prinonia.agent.xf.update.AppUpdateActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Login screen: password login first, then verification-code login and code input as further
 * pages. A successful login saves the agent (ReLoginVM) and opens the main tabs, or, when started
 * for a result, returns RESULT_OK to the caller.
 */
public class ReLoginActivity extends BaseMvvmFragmentActivity<ReLoginVM> {

    public static final String EXTRA_NEED_UPDATE_APP = "needUpdateApp";
    public static final String EXTRA_USER = "user";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_FOR_RESULT = "forResult";

    private ActivityReLoginBinding binding;
    private boolean forResult;

    public static void launch(Context context, boolean needUpdateApp, Integer requestCode, User user, String phone) {
        Intent intent = new Intent(context, ReLoginActivity.class);
        intent.putExtra(EXTRA_NEED_UPDATE_APP, needUpdateApp);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_PHONE, phone);
        if (requestCode != null && context instanceof Activity) {
            intent.putExtra(EXTRA_FOR_RESULT, true);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    public static void launchWithPhone(Context context, String phone) {
        launch(context, false, null, null, phone);
    }

    @Override
    public Class<ReLoginVM> getViewModelType() {
        return ReLoginVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_login);
        binding.setViewmodel(getViewModel());
        initTitleBar(binding.titleBar, true);
        setTitleBarWithOnlyDefaultLeft();
        Intent intent = getIntent();
        forResult = intent.getBooleanExtra(EXTRA_FOR_RESULT, false);
        getViewModel().getSaveLoginInfoSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String token) {
                setResult(RESULT_OK);
                if (!forResult) {
                    ARouter.getInstance().build("/app/newhouse/mainactivity").navigation(ReLoginActivity.this);
                }
                finish();
            }
        });
        if (intent.getBooleanExtra(EXTRA_NEED_UPDATE_APP, false)) {
            getViewModel().getUpdateConfigSuccessEvent().observe(this, new Observer<FddGlobalConfigVo>() {
                @Override
                public void onChanged(@Nullable FddGlobalConfigVo config) {
                    if (config != null && config.fddUpdateVo != null) {
                        AppUpdateActivity.toHere(ReLoginActivity.this, config.fddUpdateVo);
                    }
                }
            });
            getViewModel().updateConfig();
        }
        if (savedInstanceState == null) {
            showPage(PageLoginFragment.newInstance((User) intent.getSerializableExtra(EXTRA_USER),
                    intent.getStringExtra(EXTRA_PHONE)), PageLoginFragment.TAG, false);
        }
    }

    private void showPage(Fragment fragment, String tag, boolean addToBackStack) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /** Verification-code login, with the number typed so far. */
    public void toVCodeLoginFragment(String phone) {
        showPage(PageVCodeLoginFragment.newInstance(phone), PageVCodeLoginFragment.TAG, true);
    }

    /** Code input after the code was sent to the phone. */
    public void toInputVCodeFragment(String phone) {
        showPage(PageInputVCodeFragment.newInstance(PageInputVCodeFragment.FROM_VCODE_LOGIN, phone),
                PageInputVCodeFragment.TAG, true);
    }

    /** Called by the login pages with the server's agent; the password is null for code login. */
    public void onLoginSuccess(AgentOpeResponse agent, String password) {
        getViewModel().loginSuccess(agent, password);
    }
}
