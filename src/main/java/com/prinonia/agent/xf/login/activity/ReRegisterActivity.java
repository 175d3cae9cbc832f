package com.prinonia.agent.xf.login.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityReLoginBinding;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.fragment.PageInputPwdFragment;
import com.prinonia.agent.xf.login.fragment.PageInputVCodeFragment;
import com.prinonia.agent.xf.login.fragment.PageRegisterFragment;
import com.prinonia.agent.xf.login.viewmodel.ReRegisterVM;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Registration: phone number, verification code, then password (and invitation code). A
 * successful registration saves the new agent (ReRegisterVM) and starts the open-shop guide.
 * Uses the same title-bar-and-container layout as the login screen.
 */
public class ReRegisterActivity extends BaseMvvmFragmentActivity<ReRegisterVM> {

    public static final String EXTRA_PHONE = "phone";

    private ActivityReLoginBinding binding;

    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, ReRegisterActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    public Class<ReRegisterVM> getViewModelType() {
        return ReRegisterVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_login);
        initTitleBar(binding.titleBar, true);
        setTitleBarWithOnlyDefaultLeft();
        getViewModel().getRegisterSuccessEvent().observe(this, new Observer<AgentOpeResponse>() {
            @Override
            public void onChanged(@Nullable AgentOpeResponse agent) {
                GuideOpenShopActivity.launch(ReRegisterActivity.this, true);
                finish();
            }
        });
        if (savedInstanceState == null) {
            showPage(PageRegisterFragment.newInstance(getIntent().getStringExtra(EXTRA_PHONE)), PageRegisterFragment.TAG, false);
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

    public void toInputVCodeFragment(String phone) {
        showPage(PageInputVCodeFragment.newInstance(PageInputVCodeFragment.FROM_VCDOE_REGISTER, phone),
                PageInputVCodeFragment.TAG, true);
    }

    public void toInputPwdFragment(String phone, String vCode) {
        showPage(PageInputPwdFragment.newInstance(phone, vCode), PageInputPwdFragment.TAG, true);
    }

    /** Called by the password page with the server's new agent. */
    public void onRegisterSuccess(AgentOpeResponse agent) {
        getViewModel().registerSuccess(agent);
    }
}
