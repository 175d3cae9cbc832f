/*
 * Runs the verification-code page shared by the register, login and forgot-password flows.
 * newInstance stores the flow and phone in the arguments, onCreate reads them, and onViewCreated
 * copies them into the view model, starts the countdown and sends each completed code either to
 * login or to verifyVCode. Results come back as LiveData events. A login success goes to
 * ReLoginActivity, and a verify success sends the phone and code to the password step of
 * ReRegisterActivity or ReForgetPwdActivity. Wrong-code errors open a retry dialog that re-arms
 * the code view. A Handler re-arms the view 500 ms after creation, and any pending post is cleared
 * in onDestroyView.
 */
package com.prinonia.agent.xf.login.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.base.widgets.VerificationCodeView;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.databinding.FragmentPageInputVCodeBinding;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.activity.ReForgetPwdActivity;
import com.prinonia.agent.xf.login.activity.ReLoginActivity;
import com.prinonia.agent.xf.login.activity.ReRegisterActivity;
import com.prinonia.agent.xf.login.viewmodel.PageInputVCodeVM;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 输入验证码
 */
public class PageInputVCodeFragment extends BaseMvvmFragment<PageInputVCodeVM> {
    public static final String TAG = PageInputVCodeFragment.class.getSimpleName();
    /**
     * Argument keys and the flow codes stored under ARG_FROM: register 1, forget 3, login 4; any
     * other value matches no branch, so a completed code sends no request.
     */
    public static final String ARG_FROM = "arg_from";
    public static final String ARG_PHONE = "arg_phone";
    public static final int FROM_VCDOE_REGISTER = 1;
    public static final int FROM_VCODE_LOGIN = 4;
    public static final int FROM_VCDOE_FORGET = 3;
    static String GROWINGIONAME = "com/prinonia/agent/xf/login/fragment/PageInputVCodeFragment";
    private int pageFrom;
    private String phone, vCode;
    private FragmentPageInputVCodeBinding mBinding;
    private PageInputVCodeVM mViewModel;

    public static PageInputVCodeFragment newInstance(int from, String phone) {

        PageInputVCodeFragment fragment = new PageInputVCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        bundle.putString(ARG_PHONE, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageInputVCodeVM> getViewModelType() {
        return PageInputVCodeVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to the register flow and an empty phone when a key is missing; if there are
            // no arguments at all, pageFrom stays 0 and phone stays null.
            pageFrom = getArguments().getInt(ARG_FROM, FROM_VCDOE_REGISTER);
            phone = getArguments().getString(ARG_PHONE, "");
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageInputVCodeBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The phone and flow are pushed into the view model before the observers and the countdown
        // start, so any request made from here on sees this page's values.
        getViewModel().phone.set(phone);
        getViewModel().from.set(pageFrom);
        initLiveData();
        getViewModel().toStartCountDown();
        mBinding.vcView.setOnInputCompleteListener(new VerificationCodeView.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String code) {
                // The three checks exclude one another because the constants differ: for example,
                // pageFrom 4 calls login(code), while 1 or 3 calls verifyVCode(code).
                if (pageFrom == FROM_VCODE_LOGIN) {
                    getViewModel().login(code);
                }
                if (pageFrom == FROM_VCDOE_REGISTER) {
                    getViewModel().verifyVCode(code);
                }
                if (pageFrom == FROM_VCDOE_FORGET) {
                    getViewModel().verifyVCode(code);
                }

            }
        });
        // The Handler is created on the main thread here, so the delayed ready() runs there; the
        // host check skips it once the activity is gone.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟进入键盘
                if (getBaseActivity() != null) {
                    mBinding.vcView.ready();
                }
            }
        }, 500);
    }

    private Handler handler;
    /**
     * Guards against registering twice: observers are bound to the fragment rather than its view,
     * so a recreated view would otherwise add a second copy of every callback.
     */
    private boolean liveDataInited;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removes the pending 500 ms ready() post so it cannot run after the view, and its
            // binding, are destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    private void initLiveData() {
        if (liveDataInited) {
            return;
        }
        liveDataInited = true;

        // True shows the host's loading dialog and false dismisses it, only for a
        // BaseMvvmFragmentActivity host.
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


        // A failed code send shows the server message and re-arms the input so the user can still
        // type.
        getViewModel().getLoadingVCodeErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                ToastUtil.showMsg(apiExceptrion.getMessage());
                mBinding.vcView.ready();
            }
        });
        // A successful code send only re-arms the input; the String payload is not read.
        getViewModel().getLoadingVCodeSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mBinding.vcView.ready();
            }
        });
        // A failed login shows the message and then the retry dialog, whose button re-arms the
        // input.
        getViewModel().getLoadingVCodeLoginErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {

                ToastUtil.showMsg(apiExceptrion.getMessage());
                inputVCodeAgain();
            }
        });

        // Hands the login response to ReLoginActivity with null as the second argument; other
        // hosts ignore the event.
        getViewModel().getLoadingVCodeLoginSuccessEvent().observe(this, new Observer<AgentOpeResponse>() {
            @Override
            public void onChanged(@Nullable AgentOpeResponse response) {
                if (getBaseActivity() != null && getBaseActivity() instanceof ReLoginActivity) {
                    ((ReLoginActivity) getBaseActivity()).onLoginSuccess(response, null);
                }
            }
        });

        // Voice-code failures only toast and leave the code view as it is.
        getViewModel().getLoadingSoundVCodeErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });
        // On a successful voice-code request, tells the user through a dialog to expect a phone
        // call carrying the code.
        getViewModel().getLoadingSoundVCodeSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                //提示将收到语音验证码
                AlertDialogFragment alert = new AlertDialogFragment.Builder(getBaseActivity())
                        .setMessage("您将收到来自房多多电话的语音验证码，请注意接听")
                        .setPositiveButton("确定", -2143975, null)
                        .create();
                FragmentManager fm = getBaseActivity().getSupportFragmentManager();
                // A DialogFragment is shown through VdsAgent.showDialogFragment and anything else
                // through its own show; both use the host's support FragmentManager and the tag
                // "alert_dialog".
                if (!((Object) alert instanceof DialogFragment)) {
                    alert.show(fm, "alert_dialog");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) (Object) alert, fm, "alert_dialog");
                }
            }
        });


        getViewModel().getVerifyVCodeErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                ToastUtil.showMsg(apiExceptrion.getMessage());
                inputVCodeAgain();
            }
        });

        getViewModel().getVerifyVCodeSuccessEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // Events that arrive after the fragment has detached are ignored.
                if (getBaseActivity() == null) {
                    return;
                }
                // On true the register flow opens ReRegisterActivity's password page and the
                // forget flow opens ReForgetPwdActivity's new-password page, each given the view
                // model's phone and vCode, and the phone field is refreshed from the view model;
                // on false the retry dialog opens.
                if (success) {
                    if (pageFrom == FROM_VCDOE_REGISTER) {
                        if (getBaseActivity() != null && getBaseActivity() instanceof ReRegisterActivity) {
                            ((ReRegisterActivity) getBaseActivity()).toInputPwdFragment(phone = getViewModel().phone.get(), getViewModel().vCode.get());
                        }
                    }
                    if (pageFrom == FROM_VCDOE_FORGET) {
                        if (getBaseActivity() != null && getBaseActivity() instanceof ReForgetPwdActivity) {
                            ((ReForgetPwdActivity) getBaseActivity()).toInputNewPwdFragment(phone = getViewModel().phone.get(), getViewModel().vCode.get());
                        }
                    }
                } else {
                    inputVCodeAgain();
                }
            }
        });

    }

    /**
     * Shows a wrong-code alert whose button re-arms the code view; it dereferences
     * getBaseActivity(), so it needs an attached host.
     */
    private void inputVCodeAgain() {
        AlertDialogFragment alert = new AlertDialogFragment.Builder(getBaseActivity())
                .setMessage("验证码错误，请重新输入")
                .setPositiveButton("重新输入", -2143975, new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        mBinding.vcView.ready();
                    }
                })
                .create();
        FragmentManager fm = getBaseActivity().getSupportFragmentManager();
        if (!((Object) alert instanceof DialogFragment)) {
            alert.show(fm, "alert_dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alert, fm, "alert_dialog");
        }
    }

}
