package com.quavanor.app.fragment.house;

import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.network.I_OnAttachJson;

/** The follow request succeeded: the house shows as followed. */
class FollowCallback extends I_OnAttachJson {

    private final PropertyFragmentWithCore fragment;

    FollowCallback(PropertyFragmentWithCore fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBody(String body) {
        fragment.houseDetail.setFollowed(true);
        fragment.updateCareState(true);
        if (fragment.getActivity() instanceof Act_property) {
            ((Act_property) fragment.getActivity()).setFollowed(true);
        }
    }
}
