package com.prinonia.agent.xf.login.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.activity.ReRegisterActivity;
import com.prinonia.agent.xf.login.viewmodel.PageInputPwdVM;

/**
 * 设置密码页面: last registration step; sends phone, code, password and invitation code.
 */
public class PageInputPwdFragment extends BaseMvvmFragment<PageInputPwdVM> {
    public static final String TAG = "PageInputPwdFragment";
    public static final String ARG_PHONE = "arg_phone";
    public static final String ARG_VCODE = "arg_vcode";

    private FragmentPageInputPwdBinding mBinding;

    public static PageInputPwdFragment newInstance(String phone, String vCode) {
        PageInputPwdFragment fragment = new PageInputPwdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        args.putString(ARG_VCODE, vCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageInputPwdVM> getViewModelType() {
        return PageInputPwdVM.class;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageInputPwdBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            getViewModel().phone.set(getArguments().getString(ARG_PHONE));
            getViewModel().vCode.set(getArguments().getString(ARG_VCODE));
        }
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (getActivity() instanceof BaseMvvmFragmentActivity) {
                    if (show) {
                        ((BaseMvvmFragmentActivity) getActivity()).showLoadingDialog(true);
                    } else {
                        ((BaseMvvmFragmentActivity) getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });
        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                if (e != null) {
                    ToastUtil.showMsg(e.getMessage());
                }
            }
        });
        getViewModel().getSuccessEvent().observe(this, new Observer<AgentOpeResponse>() {
            @Override
            public void onChanged(@Nullable AgentOpeResponse agent) {
                if (getBaseActivity() instanceof ReRegisterActivity) {
                    ((ReRegisterActivity) getBaseActivity()).onRegisterSuccess(agent);
                }
            }
        });
    }
}
