package com.quavanor.app.fragment.house;

import com.quavanor.app.network.I_OnAttachJson;

/**
 * The unfollow request succeeded: the house shows as not followed. It extends I_OnAttachJson
 * directly, as FollowCallback does, so that OnResponseListener finds its type argument.
 */
class UnfollowCallback extends I_OnAttachJson {

    private final FollowCallback shown;

    UnfollowCallback(PropertyFragmentWithCore fragment) {
        shown = new FollowCallback(fragment, false);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBody(String body) {
        shown.onBody(body);
    }
}
