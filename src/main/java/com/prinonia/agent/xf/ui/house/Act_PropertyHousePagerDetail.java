/*
 * Shows property information for a HouseDetailResponse passed as a serializable intent extra.
 * initExtra stores that extra, or an empty response when the intent or extra is missing.
 * getHouseDetailResponse then hands the object out and never returns null.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 楼盘信息
 */

public class Act_PropertyHousePagerDetail extends FddBaseActivity {


    protected HouseDetailResponse houseDetailResponse;

    public static void toHere(Context activity, HouseDetailResponse response) {
        Intent intent = new Intent(activity, Act_PropertyHousePagerDetail.class);
        // The key must match the one read in initExtra; the response travels as a Serializable.
        intent.putExtra("houseDetailResponse", response);
        if (activity instanceof Context) {
            VdsAgent.startActivity(activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_property_pager_detail;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // A missing intent or missing extra yields a fresh empty response instead of null.
        if (getIntent() == null || ((HouseDetailResponse) getIntent().getSerializableExtra("houseDetailResponse") == null)) {
            houseDetailResponse = new HouseDetailResponse();
        } else {
            houseDetailResponse = (HouseDetailResponse) getIntent().getSerializableExtra("houseDetailResponse");
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("楼盘信息");
    }

    /**
     * Falls back to a new empty response when the field is null. That object is not stored, so
     * each such call gets a different instance.
     */
    public HouseDetailResponse getHouseDetailResponse() {
        if (houseDetailResponse != null) {
            return houseDetailResponse;
        }
        return new HouseDetailResponse();
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
