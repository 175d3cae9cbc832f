package com.quavanor.app.map;

import android.view.View;

/** "Look" on the house's info window: offers the map apps to navigate there. */
class InfoWindowClickListener implements View.OnClickListener {

    private final HouseMapLocation activity;

    InfoWindowClickListener(HouseMapLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog();
    }
}
