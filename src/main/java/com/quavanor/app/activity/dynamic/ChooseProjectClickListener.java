package com.quavanor.app.activity.dynamic;

import android.view.View;

/** Opens the house picker for the post's project. */
class ChooseProjectClickListener implements View.OnClickListener {

    private final Act_dynamicRelease activity;

    ChooseProjectClickListener(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Code 6 is read by onActivityResult as the chosen house.
        Act_dynamicReleaseHouse.launch(activity, 6);
    }
}
