package com.quavanor.app.activity.my.bonus;

import android.content.Context;

import com.quavanor.app.vo.CityVo;

import java.util.List;

/** Loads the banks of {@link Act_choiceBankType} (a kept copy first) and lists them. */
class ChatService extends BankListTask {

    private final Act_choiceBankType activity;

    ChatService(Act_choiceBankType activity, Context context, boolean showLoading) {
        super(context, "/xf/agent/banks", true, showLoading, activity.loadingView, activity.loadFailedView);
        this.activity = activity;
    }

    @Override
    void loaded(List<CityVo> list) {
        activity.loadCities(list);
    }
}
