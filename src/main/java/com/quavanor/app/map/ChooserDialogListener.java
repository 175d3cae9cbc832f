package com.quavanor.app.map;

import com.quavanor.app.ui.widget.SelectMapDailog;

/** The map-app sheet of the house's info window, or the dialog shown when this device's location is unknown: the chosen app navigates to the house. */
class ChooserDialogListener implements SelectMapDailog.OnSelectChangeListener {

    private final HouseMapLocation activity;

    ChooserDialogListener(HouseMapLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int type) {
        activity.openMapApp(type, activity.projectLat, activity.projectLng, activity.projectName, activity.projectAddress);
    }
}
