package com.quavanor.app.fragment.house;

import com.google.gson.Gson;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.activity.house.PropertyActivity;
import com.quavanor.app.network.I_OnAttachJson;

/** The house detail arrived: the tab, its core part and the host screen show it. */
class HouseDetailCallback extends I_OnAttachJson {

    private final PropertyDetailTabFragment fragment;

    HouseDetailCallback(PropertyDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBody(String body) {
        HouseDetailResponse detail = new Gson().fromJson(body, HouseDetailResponse.class);
        fragment.detailResponse = detail;
        if (fragment.coreFragment != null) {
            fragment.coreFragment.setHouseDetail(detail);
            fragment.coreFragment.bindData();
        }
        if (fragment.getActivity() instanceof Act_property) {
            Act_property host = (Act_property) fragment.getActivity();
            host.setHouseDetail(detail);
            host.setFollowed(detail.isFollowed());
        } else if (fragment.getActivity() instanceof PropertyActivity) {
            PropertyActivity host = (PropertyActivity) fragment.getActivity();
            host.setHouseDetailResponse(detail);
            host.updateCallVisibility();
        }
    }
}
