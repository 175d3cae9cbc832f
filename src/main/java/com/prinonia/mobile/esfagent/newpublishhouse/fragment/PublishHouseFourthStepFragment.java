/*
 * Shows the last step of the publish flow. It inflates the binding, wraps it in a view model and
 * fills that model from the activity's shared house draft and lock status. It then routes the view
 * model's post button to the activity's publishHouse call. The draft it reads is the same object
 * the earlier steps wrote into.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.fragment.BaseFragment;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFourthStepFragmentVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 新版出售委托发布页 - 第四步页面
 */
public class PublishHouseFourthStepFragment extends BaseFragment {

    public static final String TAG = PublishHouseFourthStepFragment.class.getSimpleName();

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    private PublishHouseFourthStepFragmentVM activityVM;
    private FragmentPublishHouseFourthStepFragmentBinding dataBinding;

    private PublishHouseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires PublishHouseActivity as host; any other activity throws
        // ClassCastException.
        activity = (PublishHouseActivity) getActivity();
        dataBinding = FragmentPublishHouseFourthStepFragmentBinding.inflate(inflater, container, false);

        activityVM = new PublishHouseFourthStepFragmentVM(dataBinding);
        // The view model is bound before parseAddHouseVo runs, the reverse of the first step's
        // order.
        dataBinding.setActivity(activityVM);

        // 解析房源信息并回显
        activityVM.parseAddHouseVo(activity.mAddHouseVo, activity.lockStatus);

        activityVM.setOnPostClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick records the click for GrowingIO analytics before the publish
                // call runs.
                VdsAgent.onClick(this, v);
                activity.publishHouse();
            }
        });

        return dataBinding.getRoot();
    }
}
