/*
 * Shows the phone-number step of the verification-code login. The number passed in the arguments
 * is copied into PageVCodeLoginVM, and the phone field gets the keyboard shortly after the view
 * appears. The view model's LiveData drives the rest. A loading flag toggles the host's loading
 * dialog. Certain error codes open a dialog offering registration through ReRegisterActivity, and
 * other errors are shown as toasts. A success event hands the current number to ReLoginActivity to
 * show the code-entry page. The handler holding the delayed keyboard task lives only as long as
 * the view.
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

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.databinding.FragmentPageVCodeLoginBinding;
import com.prinonia.agent.xf.login.activity.ReLoginActivity;
import com.prinonia.agent.xf.login.activity.ReRegisterActivity;
import com.prinonia.agent.xf.login.viewmodel.PageVCodeLoginVM;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * @Description :输入手机号，获取验证码
 */
public class PageVCodeLoginFragment extends BaseMvvmFragment<PageVCodeLoginVM> {

    public static final String TAG = "PageVCodeLoginFragment";
    /**
     * Argument key for the phone number: newInstance writes it and onCreate reads it.
     */
    public static final String ARGS_PHONE = "args_phone";

    private PageVCodeLoginVM mViewModel;

    private FragmentPageVCodeLoginBinding mBinding;

    /**
     * Starts empty, is filled from the arguments in onCreate, and is overwritten with the view
     * model's number when the user goes to registration or to code entry.
     */
    private String phone = "";
    public PageVCodeLoginFragment(){

    }

    public static PageVCodeLoginFragment newInstance(String phone) {
        PageVCodeLoginFragment fragment = new PageVCodeLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageVCodeLoginVM> getViewModelType() {
        return PageVCodeLoginVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // A missing key gives "", so the view model's phone starts blank.
            phone = getArguments().getString(ARGS_PHONE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageVCodeLoginBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored number is pushed into the view model on every view creation, so a recreated
        // view shows the last number kept in phone.
        getViewModel().phone.set(phone);
        initLiveData();
        handler = new Handler();
        // The keyboard is requested 500 ms later rather than at once, and only if the fragment
        // still has a host. The task reads mBinding, so it must not outlive the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getBaseActivity() != null){
                    getBaseActivity().showKeybroad(mBinding.etPhone);
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all callbacks drops a keyboard task that is still pending, so it never runs
        // after the view is gone.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    private Handler handler;

    private void initLiveData(){
        // Observers are owned by the fragment, not its view, so earlier ones are removed first.
        // Otherwise each recreated view would add another set and every event would be handled
        // once more.
        getViewModel().getShowLoading().removeObservers(this);
        getViewModel().getLoadingVCodeErrorEvent().removeObservers(this);
        getViewModel().getLoadingVCodeSuccessEvent().removeObservers(this);
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean s) {
                if(s){
                    if(getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity){
                        ((BaseMvvmFragmentActivity)getActivity()).showLoadingDialog(true);
                    }
                }else {
                    if(getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity){
                        ((BaseMvvmFragmentActivity)getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });
        getViewModel().getLoadingVCodeErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                if(getBaseActivity() == null){
                    return;
                }
                // Error codes 90002, 90162 and 90125 open the register prompt; any other error is
                // shown as a toast with its message.
                if(apiExceptrion.getErrorCode() == 90002 || apiExceptrion.getErrorCode() == 90162 || apiExceptrion.getErrorCode() == 90125){
                    AlertDialogFragment alertDialogFragment =
                            new AlertDialogFragment.Builder(getBaseActivity())
                                    .setMessage("该手机号还未注册多多经纪")
                                    .setNegativeButton("取消", 0xFF808080, null)
                                    .setPositiveButton("立即注册", 0xFFDF4919, new OnClickEventCompat() {
                                        @Override
                                        public void onClickEvent(View v) {
                                            // The current number is read from the view model,
                                            // saved back into phone and passed to the registration
                                            // screen.
                                            ReRegisterActivity.launch(getBaseActivity(), phone = getViewModel().phone.get());
                                        }
                                    })
                                    .create();
                    FragmentManager supportFragmentManager = getBaseActivity().getSupportFragmentManager();
                    // The prompt is shown under the tag "alert_dialog", through
                    // VdsAgent.showDialogFragment when it is a DialogFragment.
                    if (!((Object) alertDialogFragment instanceof DialogFragment)) {
                        alertDialogFragment.show(supportFragmentManager, "alert_dialog");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, supportFragmentManager, "alert_dialog");
                    }
                }else {
                    ToastUtil.showMsg(apiExceptrion.getMessage());
                }
            }
        });
        // The success payload is ignored. Only a ReLoginActivity host is moved to code entry, with
        // the view model's current number, which also updates phone.
        getViewModel().getLoadingVCodeSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                //跳转到输入验证码页面
                if(getActivity() != null && getActivity() instanceof ReLoginActivity){
                    ((ReLoginActivity) getActivity()).toInputVCodeFragment(phone = getViewModel().phone.get());
                }
            }
        });
    }
}
