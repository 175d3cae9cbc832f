package com.quavanor.app.fragment.house;

import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.network.I_OnAttachJson;

/** The unfollow request succeeded: the house shows as not followed. */
class UnfollowCallback extends I_OnAttachJson {

    private final PropertyFragmentWithCore fragment;

    UnfollowCallback(PropertyFragmentWithCore fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBody(String body) {
        fragment.houseDetail.setFollowed(false);
        fragment.updateCareState(false);
        if (fragment.getActivity() instanceof Act_property) {
            ((Act_property) fragment.getActivity()).setFollowed(false);
        }
    }
}
