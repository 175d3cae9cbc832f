package com.quavanor.app.activity.my.bonus;

import android.content.Context;

import com.quavanor.app.vo.CityVo;

import java.util.List;

/** Loads the cities of {@link Act_choiceBankCity} (with cached, a kept copy first) and lists them. */
class LoadCitiesTask extends BankListTask {

    private final Act_choiceBankCity activity;

    LoadCitiesTask(Act_choiceBankCity activity, Context context, boolean cached) {
        super(context, "/xf/agent/bank-cities", cached, true, activity.loadingView, activity.loadFailedView);
        this.activity = activity;
    }

    @Override
    void loaded(List<CityVo> list) {
        activity.onCitiesLoaded(list);
    }
}
