package com.quavanor.app.activity.dynamic;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quavanor.api.protocol.HouseResponse;
import com.quavanor.app.data.DataRepository;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.List;

/** Loads the houses {@link Act_dynamicReleaseHouse} offers (GET /agents/houses, entries {id, name}). */
class ReloadTouchListener extends AsyncTaskBase {

    private final Act_dynamicReleaseHouse activity;
    private List<HouseResponse.HouseResult.House> houses;

    ReloadTouchListener(Act_dynamicReleaseHouse activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean doTask() throws Exception {
        houses = JSON.parseArray(DataRepository.getInstance(context).call("GET", "/agents/houses", null, null), HouseResponse.HouseResult.House.class);
        return true;
    }

    @Override
    protected void onSuccess() {
        activity.houseAdapter.setHouses(houses);
    }

    @Override
    protected void onFailure() {
        AndroidUtils.showToast(context, "加载失败");
    }
}
