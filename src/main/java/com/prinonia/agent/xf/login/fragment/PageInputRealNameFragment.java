/*
 * Runs the real-name step of the guided shop-opening flow: the layout is bound to the view model
 * that the base fragment creates from getViewModelType, and the fragment reacts to that view
 * model's LiveData. A loading flag shows or hides the host activity's loading dialog. A result
 * event either moves a GuideOpenShopActivity host on to the icon-upload step with a success toast
 * or shows a failure toast. An error event toasts the exception message. When the host is
 * GuideOpenShopActivity, the left title-bar button cancels the guide.
 */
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
import com.prinonia.agent.xf.databinding.FragmentPageInputRealNameBinding;
import com.prinonia.agent.xf.login.activity.GuideOpenShopActivity;
import com.prinonia.agent.xf.login.viewmodel.PageInputRealNameVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 引导开店-输入姓名
 */
public class PageInputRealNameFragment extends BaseMvvmFragment<PageInputRealNameVM> {
    public static final String TAG = PageInputRealNameFragment.class.getSimpleName();
    private FragmentPageInputRealNameBinding mBinding;
    private PageInputRealNameVM mViewModel;

    /**
     * Attaches an empty Bundle so that getArguments() is non-null even though this page reads no
     * arguments.
     */
    public static PageInputRealNameFragment newInstance() {
        PageInputRealNameFragment fragment = new PageInputRealNameFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageInputRealNameVM> getViewModelType() {
        return PageInputRealNameVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageInputRealNameBinding.inflate(inflater, container, false);
        // The layout's binding expressions read the same view-model instance that initLiveData
        // later observes.
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a GuideOpenShopActivity host gets the cancel button; any other host keeps its own
        // title bar.
        if (getBaseActivity() != null && getBaseActivity() instanceof GuideOpenShopActivity) {
            getBaseActivity().setTitleBarWithOnlyLeft(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before running the real handler.
                    VdsAgent.onClick(this, v);
                    ((GuideOpenShopActivity) getBaseActivity()).guideCancel();
                }
            });
        }
        // Observers use the fragment as lifecycle owner, so they are only active while it is
        // started and are removed when it is destroyed.
        initLiveData();
    }



    private void initLiveData() {

        // True calls showLoadingDialog(true) and false calls dismissLoadingDialog; nothing happens
        // if the host is not a BaseMvvmFragmentActivity.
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


        getViewModel().getLoadingSuccessEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Drops a result that arrives after the fragment has been detached from its
                // activity.
                if (getBaseActivity() == null) {
                    return;
                }

                if (getBaseActivity() != null && getBaseActivity() instanceof GuideOpenShopActivity) {
                    // On true the host moves to the upload-icon page and then toasts; on false
                    // only a toast is shown, so the user stays here to try again.
                    if(aBoolean){
                        ((GuideOpenShopActivity) getBaseActivity()).toUploadIconFragment();
                        ToastUtil.showMsg("设置姓名成功");
                    }else{
                        ToastUtil.showMsg("设置姓名失败");
                    }

                }

            }
        });
        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                ToastUtil.showMsg(apiExceptrion.getMessage());

            }
        });

    }

}
