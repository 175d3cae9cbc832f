package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.ui.widget.SideBar;

/** The letter bar of {@link Act_choiceBankCity}: jumps to the cities under the touched letter. */
class CityLetterChangedListener implements SideBar.LetterChangedListener {

    private final Act_choiceBankCity activity;

    CityLetterChangedListener(Act_choiceBankCity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        SortedCityAdapter.showLetter(activity.listView, activity.cityList, activity.listView.getHeaderViewsCount(), letter);
    }
}
