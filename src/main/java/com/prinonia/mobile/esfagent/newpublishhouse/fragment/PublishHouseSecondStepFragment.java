/*
 * Shows the second step of the publish flow. It inflates the binding, wraps it in a view model and
 * fills that model from the activity's shared house draft and lock status. A post click then asks
 * the activity to move to the third step. The draft is the one the first step wrote its address
 * fields into.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.fragment.BaseFragment;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseSecondStepFragmentVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 新版出售委托发布页 - 第二步页面
 */
public class PublishHouseSecondStepFragment extends BaseFragment {

    public static final String TAG = PublishHouseSecondStepFragment.class.getSimpleName();

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public PublishHouseSecondStepFragmentVM activityVM;
    private FragmentPublishHouseSecondStepFragmentBinding dataBinding;
    private PublishHouseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires PublishHouseActivity as host; any other activity throws
        // ClassCastException.
        activity = (PublishHouseActivity) getActivity();
        dataBinding = FragmentPublishHouseSecondStepFragmentBinding.inflate(inflater, container, false);

        activityVM = new PublishHouseSecondStepFragmentVM(dataBinding);
        // The view model is bound before parseAddHouseVo runs, the reverse of the first step's
        // order.
        dataBinding.setActivity(activityVM);

        // 解析配置，回显
        activityVM.parseAddHouseVo(activity.mAddHouseVo, activity.lockStatus);

        activityVM.setOnPostClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick records the click for GrowingIO analytics before navigation
                // happens.
                VdsAgent.onClick(this, v);
                activity.gotoThirdFragment();
            }
        });

        return dataBinding.getRoot();
    }

}
