/*
 * Collects the phone number for a new registration, asks the view model to send a verification
 * code, and hands the next step to the host activity. The phone argument seeds the view model's
 * phone field, and the layout binding then keeps that field and the input in step. Observers on
 * the loading, code-sent and code-error events turn view model results into a loading dialog,
 * navigation to code input, or an error prompt. If the number is already registered, the prompt
 * offers a switch to login. The keyboard opens on the phone field shortly after the view is built.
 */
package com.prinonia.agent.xf.login.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.databinding.FragmentPageRegisterBinding;
import com.prinonia.agent.xf.login.activity.ReLoginActivity;
import com.prinonia.agent.xf.login.activity.ReRegisterActivity;
import com.prinonia.agent.xf.login.viewmodel.PageRegisterVM;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

/**
 * 输入手机号页面
 */
public class PageRegisterFragment extends BaseMvvmFragment<PageRegisterVM> {
    public static final String TAG = "PageRegisterFragment";

    /**
     * Uses the same string as the login screen's phone key, so either screen's key reads the same
     * bundle entry.
     */
    public static final String ARG_PHONE = "args_phone";

    private PageRegisterVM mViewModel;
    private FragmentPageRegisterBinding mBinding;

    private Handler handler;
    private String phone;

    /**
     * A null phone is stored as null, and onCreate's getString default covers only a key that is
     * missing.
     */
    public static PageRegisterFragment newInstance(String phone) {
        PageRegisterFragment fragment = new PageRegisterFragment();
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
    public Class<PageRegisterVM> getViewModelType() {
        return PageRegisterVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments at all, phone stays null, and onViewCreated passes that null into
            // the view model.
            phone = getArguments().getString(ARG_PHONE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageRegisterBinding.inflate(
                inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is copied into the view model before the observers are attached, so the
        // input shows the number from the start.
        getViewModel().phone.set(phone);
        initLiveData();
        handler = new Handler();
        // After 500 ms the keyboard opens on the phone field, if the fragment still has an
        // activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getBaseActivity() != null) {
                    getBaseActivity().showKeybroad(mBinding.etPhone);
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; the next onViewCreated creates a new one.
        handler = null;
    }

    private void initLiveData() {
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    if (getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).showLoadingDialog(true);
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });
        // The string payload is ignored, and the number sent onward is the view model's current
        // phone rather than the original argument.
        getViewModel().getLoadingVCodeSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (getBaseActivity() != null && getBaseActivity() instanceof ReRegisterActivity) {
                    // The field is refreshed so later reads in this fragment use the number that
                    // actually received the code.
                    phone = getViewModel().phone.get();
                    ((ReRegisterActivity) getBaseActivity()).toInputVCodeFragment(phone);
                }
            }
        });
        getViewModel().getLoadingVCodeErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Both branches need the activity, for the dialog's context or for its fragment
                // manager.
                if(getBaseActivity()==null){
                    return;
                }
                // The phone number is already registered
                if (apiExceptrion.getErrorCode() == 90132) {
                    // The negative button has no listener, and the positive one moves the user to
                    // login with the same number.
                    AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getBaseActivity())
                            .setMessage("该手机号码已注册示例通")
                            .setNegativeButton("取消", 0xFF808080, null)
                            .setPositiveButton("立即登录", 0xFFDF4919, new OnClickEventCompat() {
                                @Override
                                public void onClickEvent(View v) {
                                    // The login screen is launched with the entered number first,
                                    // then the registration activity is finished so back
                                    // navigation does not return here.
                                    ReLoginActivity.launchWithPhone(getBaseActivity(), getViewModel().phone.get());
                                    getBaseActivity().finish();
                                }
                            })
                            .create();
                    alertDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "alert_dialog");
                } else {
                    // Any other error code is shown as the server's message in a toast.
                    ToastUtil.showMsg(apiExceptrion.getMessage());
                }
            }
        });
    }

}
