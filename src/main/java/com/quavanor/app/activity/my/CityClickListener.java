package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.ACT_SelectCityActivity;

/** The city field of {@link Act_applyCooperate}: opens the city list, whose choice comes back as "cityName". */
class CityClickListener implements View.OnClickListener {

    private final Act_applyCooperate activity;

    CityClickListener(Act_applyCooperate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ACT_SelectCityActivity.startWithTag(activity, Act_applyCooperate.REQUEST_PICK_CITY, "frombaobei");
    }
}
