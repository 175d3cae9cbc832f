/*
 * Lets a returning user log in with a phone number and password, prefilling the number from the
 * arguments, and hands every outcome to the host activity. The layout binding is wired to the view
 * model so the fields write into its username and password, and onViewCreated registers LiveData
 * observers on the loading, success and error events before it fills in the number. Login success
 * goes to ReLoginActivity with the typed password. Account-missing error codes offer a jump to
 * registration, and any other error is shown as a toast. A delayed post opens the keyboard on
 * whichever field still needs input.
 */
package com.prinonia.agent.xf.login.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.model.User;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.xf.databinding.FragmentPageLoginBinding;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.login.activity.ReLoginActivity;
import com.prinonia.agent.xf.login.activity.ReRegisterActivity;
import com.prinonia.agent.xf.login.viewmodel.PageLoginVM;
import com.prinonia.agent.xf.ui.widget.VerifyPasswordDialog;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

public class PageLoginFragment extends BaseMvvmFragment<PageLoginVM> {
    public static final String TAG = "PageLoginFragment";

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two must stay in step.
     */
    public static final String ARGS_USER = "args_user";
    public static final String ARGS_PHONE = "args_phone";

    private PageLoginVM mViewModel;
    private FragmentPageLoginBinding mBinding;
    /**
     * Created fresh in each onViewCreated only to post the delayed keyboard call, and cleared in
     * onDestroyView.
     */
    private Handler handler;
    private User user;
    private String phone;

    /**
     * User goes in as a Serializable and phone as a plain string; either may be null, which
     * onCreate and onViewCreated tolerate.
     */
    public static PageLoginFragment newInstance(User user, String phone) {
        PageLoginFragment fragment = new PageLoginFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_USER, user);
        args.putString(ARGS_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageLoginVM> getViewModelType() {
        return PageLoginVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable(ARGS_USER);
            // A missing phone entry reads as an empty string, which the TextUtils.isEmpty check in
            // onViewCreated treats as no phone.
            phone = getArguments().getString(ARGS_PHONE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = com.prinonia.agent.xf.databinding.FragmentPageLoginBinding.inflate(inflater, container, false);
        // The binding reads and writes the view model's observable fields, so username and
        // password set here show up in the layout and typed text flows back.
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLiveData();

        mBinding.tvVcodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch to code login happens only when the host is ReLoginActivity, and it
                // carries whatever username is currently in the field.
                if (getActivity() != null && getActivity() instanceof ReLoginActivity) {
                    ((ReLoginActivity) getActivity()).toVCodeLoginFragment(getViewModel().username.get());
                }
            }
        });
        // Order matters: the user's stored phone is set first and a non-empty phone argument then
        // overwrites it, so user.phone "A" plus phone "B" leaves "B" in the field.
        if (user != null) {
            getViewModel().username.set(user.phone);
        }
        if(!TextUtils.isEmpty(phone)){
            getViewModel().username.set(phone);
        }
        easterEgg();

        handler = new Handler();
        // The 500 ms delay lets the view settle before the keyboard opens; an empty username
        // focuses the phone field, otherwise the password field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getBaseActivity() != null) {
                    getBaseActivity().showKeybroad(TextUtils.isEmpty(getViewModel().username.get()) ? mBinding.etPhone : mBinding.etPassword);
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Five quick taps on the logo open the password-protected environment switch dialog.
     */
    private void easterEgg() {
        // The logo tap handler is installed only when the house API reports that environment
        // switching is allowed.
        if(EsfHouseImpi.getInstance().getIEsfHouseAPI().changeEnvironment()){
            // Timestamps of the last five logo taps, oldest at index 0.
            final long[] hits = new long[5];
            mBinding.titleLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap shifts the window left by one and stores the new time at the end.
                    // With taps at 100, 300, 500, 700 and 900 ms, hits[0] is 100, which is at
                    // least 900 minus 1000, so the dialog opens.
                    System.arraycopy(hits, 1, hits, 0, hits.length - 1);
                    hits[hits.length - 1] = SystemClock.uptimeMillis();
                    if (hits[0] >= (SystemClock.uptimeMillis() - 1000)) {
                        VerifyPasswordDialog dialog = new VerifyPasswordDialog(getBaseActivity());
                        dialog.show();
                    }
                }
            });
        }
    }

    private void initLiveData() {
        // A true value shows the activity's loading dialog and false dismisses it; both do nothing
        // unless the host is a BaseMvvmFragmentActivity.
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
        // The password is read from the view model at the moment of success and passed along with
        // the server response.
        getViewModel().getLoginSuccessEvent().observe(this, new Observer<AgentOpeResponse>() {
            @Override
            public void onChanged(@Nullable AgentOpeResponse agentOpeResponse) {
                if (getBaseActivity() != null && getBaseActivity() instanceof ReLoginActivity) {
                    ((ReLoginActivity) getBaseActivity()).onLoginSuccess(agentOpeResponse, getViewModel().password.get());
                }
            }
        });

        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // The observer returns early once the fragment has no activity, since both the
                // dialog and the registration launch need one.
                if (getBaseActivity() == null) {
                    return;
                }
                // These codes mean the phone number has no account yet
                if (apiExceptrion.getErrorCode() == 90002
                        || apiExceptrion.getErrorCode() == 90162
                        || apiExceptrion.getErrorCode() == 90125) {
                    AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getBaseActivity())
                            .setMessage("该手机号还未注册示例通")
                            .setNegativeButton("取消", 0xFF808080, null)
                            .setPositiveButton("立即注册", 0xFFDF4919, new OnClickEventCompat() {
                                @Override
                                public void onClickEvent(View v) {
                                    // Registration opens with the username as it stands when the
                                    // button is pressed, not when the error arrived.
                                    ReRegisterActivity.launch(getBaseActivity(), getViewModel().username.get());
                                }
                            })
                            .create();
                    alertDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "alert_dialog");
                } else {
                    // For all other error codes, the server's message is shown as a toast.
                    ToastUtil.showMsg(apiExceptrion.getMessage());
                }
            }
        });
    }


}
