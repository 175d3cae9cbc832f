package com.quavanor.app.fragment.house;

/** The unfollow request succeeded: the house shows as not followed. */
class UnfollowCallback extends FollowCallback {

    UnfollowCallback(PropertyFragmentWithCore fragment) {
        super(fragment, false);
    }
}
