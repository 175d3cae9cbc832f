package com.quavanor.app.activity.my.bonus;

import android.view.View;
import android.widget.AdapterView;

import com.quavanor.app.vo.CityVo;

/** A row of {@link Act_choiceBankType}'s list chooses its bank (the header row is no bank). */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final Act_choiceBankType activity;

    ItemClickListener(Act_choiceBankType activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof CityVo) {
            activity.finishWithBank((CityVo) item);
        }
    }
}
