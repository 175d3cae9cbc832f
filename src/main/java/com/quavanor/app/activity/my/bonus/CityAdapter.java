package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.vo.CityVo;

import java.util.List;

/** The banks of {@link Act_choiceBankType}, by letter. */
class CityAdapter extends SortedCityAdapter {

    private final Act_choiceBankType activity;

    CityAdapter(Act_choiceBankType activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    List<CityVo> items() {
        return activity.cities;
    }
}
