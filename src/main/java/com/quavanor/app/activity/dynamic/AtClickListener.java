package com.quavanor.app.activity.dynamic;

import android.view.View;

import com.quavanor.app.PostAtActivity;
import com.quavanor.mobile.util.AndroidUtils;

/** Opens the @ user picker with the users already chosen. */
class AtClickListener implements View.OnClickListener {

    private final Act_dynamicRelease activity;

    AtClickListener(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The users to @ are those of the chosen project, so a project comes first.
        if (activity.projectId == 0) {
            AndroidUtils.showToast(activity, "请选择楼盘");
            return;
        }
        PostAtActivity.startForResult(activity, activity.atUsers, activity.projectId, Act_dynamicRelease.REQUEST_AT_USER);
    }
}
