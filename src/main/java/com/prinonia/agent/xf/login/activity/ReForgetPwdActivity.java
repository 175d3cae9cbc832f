package com.prinonia.agent.xf.login.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityReForgetPwdBinding;
import com.prinonia.agent.xf.login.fragment.PageForgetPwdFragment;
import com.prinonia.agent.xf.login.fragment.PageInputNewPwdFragment;
import com.prinonia.agent.xf.login.fragment.PageInputVCodeFragment;
import com.prinonia.agent.xf.login.viewmodel.ReForgetPwdVM;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Forgotten password: phone number, then the code sent to it, then the new password. When the new
 * password is saved it closes, back to the login page that opened it (PageLoginVM).
 */
public class ReForgetPwdActivity extends BaseMvvmFragmentActivity<ReForgetPwdVM> {

    public static final String EXTRA_PHONE = "phone";

    private ActivityReForgetPwdBinding binding;

    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, ReForgetPwdActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    public Class<ReForgetPwdVM> getViewModelType() {
        return ReForgetPwdVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_forget_pwd);
        binding.setViewmodel(getViewModel());
        initTitleBar(binding.titleBar, true);
        setTitleBarWithOnlyDefaultLeft();
        if (savedInstanceState == null) {
            showPage(PageForgetPwdFragment.newInstance(getIntent().getStringExtra(EXTRA_PHONE)), PageForgetPwdFragment.TAG, false);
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

    /** Code input after the code was sent to phone. */
    public void toInputVCodeFragment(String phone) {
        showPage(PageInputVCodeFragment.newInstance(PageInputVCodeFragment.FROM_VCDOE_FORGET, phone),
                PageInputVCodeFragment.TAG, true);
    }

    /** New password, once the code was verified. */
    public void toInputNewPwdFragment(String phone, String vCode) {
        showPage(PageInputNewPwdFragment.newInstance(phone, vCode), PageInputNewPwdFragment.TAG, true);
    }

    /** Called by the new-password page once the server saved it. */
    public void onPasswordChanged(String phone) {
        finish();
    }
}
