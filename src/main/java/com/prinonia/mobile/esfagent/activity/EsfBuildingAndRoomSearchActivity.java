/*
 * Shows the building-and-room-number search page, which only supplies its layout and sets the
 * title text.
 */
package com.prinonia.mobile.esfagent.activity;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;

/**
 * 楼房号搜索页
 */

public class EsfBuildingAndRoomSearchActivity extends BaseActivityWithTitle {

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_building_and_room_search;
    }

    @Override
    public void initViews() {
        // The base class sets up the title bar first, so the title text can be set on it
        // afterwards.
        super.initViews();
        setTitleText("楼房号搜索");
    }
}
