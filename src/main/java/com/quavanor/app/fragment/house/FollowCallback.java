package com.quavanor.app.fragment.house;

import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.network.I_OnAttachJson;

/** The follow request succeeded: the house shows as followed. */
class FollowCallback extends I_OnAttachJson {

    private final PropertyFragmentWithCore fragment;
    private final boolean followed;

    FollowCallback(PropertyFragmentWithCore fragment) {
        this(fragment, true);
    }

    FollowCallback(PropertyFragmentWithCore fragment, boolean followed) {
        this.fragment = fragment;
        this.followed = followed;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBody(String body) {
        fragment.houseDetail.setFollowed(followed);
        fragment.updateCareState(followed);
        if (fragment.getActivity() instanceof Act_property) {
            ((Act_property) fragment.getActivity()).setFollowed(followed);
        }
    }
}
