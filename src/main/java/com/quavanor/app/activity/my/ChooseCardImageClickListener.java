package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.fragment.LoadingFragment;

/** The card picture of {@link Act_changeStore}: offers the camera or the gallery. */
class ChooseCardImageClickListener implements View.OnClickListener {

    private final Act_changeStore activity;

    ChooseCardImageClickListener(Act_changeStore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogFragment = LoadingFragment.newInstance(activity.fragmentListener);
        activity.dialogFragment.show(activity.getSupportFragmentManager(), "choose_card");
    }
}
