package com.quavanor.app.activity.my.bonus;

import android.view.MotionEvent;
import android.view.View;

/** The reload button of {@link Act_reward}'s failed load: a touch loads the account again. */
class RewardReloadTouchListener implements View.OnTouchListener {

    private final Act_reward activity;

    RewardReloadTouchListener(Act_reward activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.taskRunner.execute(activity.new AccountLoadTask(activity));
        }
        return true;
    }
}
