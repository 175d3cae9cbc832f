package com.quavanor.app.activity.my.bonus;

import android.view.View;
import android.widget.AdapterView;

import com.quavanor.app.vo.CityVo;

/** A row of {@link Act_choiceBankCity}'s list chooses its city (the header row is no city). */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    private final Act_choiceBankCity activity;

    CityItemClickListener(Act_choiceBankCity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof CityVo) {
            activity.finishWithCity((CityVo) item);
        }
    }
}
