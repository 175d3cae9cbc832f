package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.vo.CityVo;

/** A popular bank's button on {@link Act_choiceBankType} (its tag is the bank): chooses it. */
class ChipClickListener implements View.OnClickListener {

    private final Act_choiceBankType activity;

    ChipClickListener(Act_choiceBankType activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithBank((CityVo) v.getTag());
    }
}
