/*
 * Shows one house on the activity_house_map screen. toHere packs the project id, coordinates, name
 * and address into intent extras under the EXTRA_ keys, and beforeInitView reads them back into
 * fields. initTitle and getCurrentPageURL then use the name and the id, so the title depends on
 * beforeInitView having run first.
 */
package com.prinonia.agent.xf.ui.map;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class HousePropertyDetailMapActivity extends FddBaseActivity{
    public static final String EXTRA_HOUSE_LAT = "lat";
    public static final String EXTRA_HOUSE_LNG = "lng";
    public static final String EXTRA_HOUSE_ADDR = "addr";
    public static final String EXTRA_HOUSE_NAME = "houseName";
    public static final String EXTRA_HOUSE_ID = "projectId";
    public static final String EXTRA_MAP_TYPE = "type";

    private String mLat;
    private String mLng;
    private String mAddr;
    private String mHouseName;
    private int projectId;
    private int mType = -1;


    /**
     * Latitude and longitude travel as strings, exactly as given. The launch goes through
     * VdsAgent.startActivity.
     */
    public static void toHere(final Context mContext, int projectId,String lat ,String lng,String houseName,String addr){
        Intent intent = new Intent(mContext, HousePropertyDetailMapActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, projectId);
        intent.putExtra(EXTRA_HOUSE_LAT, lat);
        intent.putExtra(EXTRA_HOUSE_LNG, lng);
        intent.putExtra(EXTRA_HOUSE_NAME,houseName);
        intent.putExtra(EXTRA_HOUSE_ADDR, addr);
        if (mContext instanceof Context) {
            VdsAgent.startActivity(mContext, intent);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/houseMap?houseId="+projectId;
    }

    @Override
    protected int getActivityLayoutId()
    {
        return R.layout.activity_house_map;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();

        // Without an intent, the fields stay null and projectId stays 0.
        if (getIntent() != null) {
            projectId = getIntent().getIntExtra(EXTRA_HOUSE_ID,0);
            mHouseName = getIntent().getStringExtra(EXTRA_HOUSE_NAME);
            mLat = getIntent().getStringExtra(EXTRA_HOUSE_LAT);
            mLng = getIntent().getStringExtra(EXTRA_HOUSE_LNG);
            mAddr = getIntent().getStringExtra(EXTRA_HOUSE_ADDR);
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle(mHouseName);
    }
}
