package com.quavanor.app;

import android.view.View;

import com.quavanor.mobile.agent.R;

/** The rating buttons of {@link SellerCommentActivity}: the tapped one is chosen (good 0, normal 1, bad 2), then the comment opens. */
class BottomClickListener implements View.OnClickListener {

    private final SellerCommentActivity activity;

    BottomClickListener(SellerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ratingLevel = v.getId() == R.id.first_good ? 0 : v.getId() == R.id.first_normal ? 1 : 2;
        activity.goodButton.setSelected(v == activity.goodButton);
        activity.normalButton.setSelected(v == activity.normalButton);
        activity.badButton.setSelected(v == activity.badButton);
        activity.showCommentInput();
    }
}
