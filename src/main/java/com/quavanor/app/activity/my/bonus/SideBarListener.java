package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.ui.widget.SideBar;

/** The letter bar of {@link Act_choiceBankType}: jumps to the banks under the touched letter. */
class SideBarListener implements SideBar.LetterChangedListener {

    private final Act_choiceBankType activity;

    SideBarListener(Act_choiceBankType activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        SortedCityAdapter.showLetter(activity.contentList, activity.cities, activity.contentList.getHeaderViewsCount(), letter);
    }
}
