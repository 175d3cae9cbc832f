/*
 * Hosts the address step of the publish flow. It builds a view model over the inflated binding and
 * fills it from the activity's shared house draft and lock status. On confirm it copies the edited
 * building, unit, room and floor values back into that draft, then asks the activity to show the
 * second step. The draft object belongs to the activity, and the later step fragments read the
 * same mAddHouseVo when they create their views.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.fragment.BaseFragment;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFirstStepFragmentBinding;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFirstStepFragmentVM;

/**
 * 新版出售委托发布页 - 第一步页面
 */
public class PublishHouseFirstStepFragment extends BaseFragment {

    public static final String TAG = "PublishHouseFirstStepFragment";

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public PublishHouseFirstStepFragmentVM activityVM;
    public FragmentPublishHouseFirstStepFragmentBinding dataBinding;

    private PublishHouseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast assumes the host is PublishHouseActivity; any other host throws
        // ClassCastException here, before anything is inflated.
        activity = (PublishHouseActivity) getActivity();
        dataBinding = FragmentPublishHouseFirstStepFragmentBinding.inflate(inflater, container, false);

        activityVM = new PublishHouseFirstStepFragmentVM(dataBinding);

        // 解析地址配置并回显
        activityVM.parseEsfHouseVo(activity.mAddHouseVo, activity.lockStatus, false);

        // Here the view model is handed to the binding after parsing; the other steps bind first
        // and parse afterwards.
        dataBinding.setActivity(activityVM);

        // The draft is written before navigating, so the second step sees the updated fields when
        // it parses mAddHouseVo.
        activityVM.setListener(new PublishHouseFirstStepFragmentVM.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(PublishHouseFirstStepFragmentVM.HouseEditInfoVo houseEditInfoVo) {
                onEsfConfirm(houseEditInfoVo);
                activity.gotoSecondFragment();
            }
        });

        return dataBinding.getRoot();
    }

    /**
     * 地址配置信息确认，写回房源信息
     */
    private void onEsfConfirm(PublishHouseFirstStepFragmentVM.HouseEditInfoVo houseEditInfoVo) {
        // A missing draft or payload only skips the write-back; the listener still moves on to the
        // second step.
        if (activity.mAddHouseVo == null || houseEditInfoVo == null) {
            return;
        }

        // With lockStatus 1 the draft keeps its own values; any other value, including 0, copies
        // the five edited fields in.
        if (activity.lockStatus != 1) {
            activity.mAddHouseVo.setBuildingNo(houseEditInfoVo.buildingNo);
            // An empty unit string is stored as null, so a draft never holds "" for the unit.
            if (!TextUtils.isEmpty(houseEditInfoVo.unitNo)) {
                activity.mAddHouseVo.setUnitNo(houseEditInfoVo.unitNo);
            } else {
                activity.mAddHouseVo.setUnitNo(null);
            }
            activity.mAddHouseVo.setRoomNo(houseEditInfoVo.roomNo);
            activity.mAddHouseVo.setOnFloor(houseEditInfoVo.onFloor);
            activity.mAddHouseVo.setAllFloor(houseEditInfoVo.allFloor);
        }
    }
}
