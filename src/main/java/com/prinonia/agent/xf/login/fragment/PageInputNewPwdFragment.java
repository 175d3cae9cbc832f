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
import com.prinonia.agent.xf.databinding.FragmentPageInputNewPwdBinding;
import com.prinonia.agent.xf.login.activity.ReForgetPwdActivity;
import com.prinonia.agent.xf.login.viewmodel.PageInputNewPwdVM;

/** Forgotten password, last page: the new password, saved with the verified code. */
public class PageInputNewPwdFragment extends BaseMvvmFragment<PageInputNewPwdVM> {
    public static final String TAG = "PageInputNewPwdFragment";
    public static final String ARG_PHONE = "args_phone";
    public static final String ARG_VCODE = "args_vcode";

    private FragmentPageInputNewPwdBinding mBinding;

    public static PageInputNewPwdFragment newInstance(String phone, String vCode) {
        PageInputNewPwdFragment fragment = new PageInputNewPwdFragment();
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
    public Class<PageInputNewPwdVM> getViewModelType() {
        return PageInputNewPwdVM.class;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageInputNewPwdBinding.inflate(inflater, container, false);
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
                    if (show != null && show) {
                        ((BaseMvvmFragmentActivity) getActivity()).showLoadingDialog(true);
                    } else {
                        ((BaseMvvmFragmentActivity) getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });
        getViewModel().getSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                ToastUtil.showMsg("密码修改成功");
                if (getBaseActivity() instanceof ReForgetPwdActivity) {
                    ((ReForgetPwdActivity) getBaseActivity()).onPasswordChanged(getViewModel().phone.get());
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
    }
}
