package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.vo.CityVo;

/** A hot city's button on {@link Act_choiceBankCity} (its tag is the city): chooses it. */
class HotCityClickListener implements View.OnClickListener {

    private final Act_choiceBankCity activity;

    HotCityClickListener(Act_choiceBankCity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithCity((CityVo) v.getTag());
    }
}
