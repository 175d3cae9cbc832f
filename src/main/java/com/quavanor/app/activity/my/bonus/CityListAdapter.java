package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.vo.CityVo;

import java.util.List;

/** The cities of {@link Act_choiceBankCity}, by letter. */
class CityListAdapter extends SortedCityAdapter {

    private final Act_choiceBankCity activity;

    CityListAdapter(Act_choiceBankCity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    List<CityVo> items() {
        return activity.cityList;
    }
}
