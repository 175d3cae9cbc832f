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
import com.prinonia.agent.xf.databinding.FragmentPageForgetPwdBinding;
import com.prinonia.agent.xf.login.activity.ReForgetPwdActivity;
import com.prinonia.agent.xf.login.viewmodel.PageForgetPwdVM;

/** Forgotten password, first page: the phone number; "next" sends the code and opens the code page. */
public class PageForgetPwdFragment extends BaseMvvmFragment<PageForgetPwdVM> {
    public static final String TAG = "PageForgetPwdFragment";
    public static final String ARG_PHONE = "args_phone";

    private FragmentPageForgetPwdBinding mBinding;
    private String phone;

    public static PageForgetPwdFragment newInstance(String phone) {
        PageForgetPwdFragment fragment = new PageForgetPwdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageForgetPwdVM> getViewModelType() {
        return PageForgetPwdVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString(ARG_PHONE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageForgetPwdBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().phone.set(phone);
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
        getViewModel().getLoadingVCodeSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (getBaseActivity() instanceof ReForgetPwdActivity) {
                    ((ReForgetPwdActivity) getBaseActivity()).toInputVCodeFragment(getViewModel().phone.get());
                }
            }
        });
        getViewModel().getLoadingVCodeErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                if (e != null) {
                    ToastUtil.showMsg(e.getMessage());
                }
            }
        });
    }
}
