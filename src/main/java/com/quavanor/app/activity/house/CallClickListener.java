package com.quavanor.app.activity.house;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The title's call button of {@link PropertyActivity}: dials the project manager's phone. */
class CallClickListener implements View.OnClickListener {

    private final PropertyActivity activity;

    CallClickListener(PropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.getHouseDetailResponse().getProjectManagerPhone();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
