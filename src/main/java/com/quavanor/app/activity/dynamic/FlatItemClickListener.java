package com.quavanor.app.activity.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.api.protocol.HouseResponse;

/** A tapped house of {@link Act_dynamicReleaseHouse} goes back to the caller as "mHouse". */
class FlatItemClickListener implements AdapterView.OnItemClickListener {

    private final Act_dynamicReleaseHouse activity;

    FlatItemClickListener(Act_dynamicReleaseHouse activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object house = parent.getItemAtPosition(position);
        if (house instanceof HouseResponse.HouseResult.House) {
            Intent data = new Intent();
            data.putExtra("mHouse", (HouseResponse.HouseResult.House) house);
            activity.setResult(Act_dynamicReleaseHouse.RESULT_OK, data);
            activity.finish();
        }
    }
}
