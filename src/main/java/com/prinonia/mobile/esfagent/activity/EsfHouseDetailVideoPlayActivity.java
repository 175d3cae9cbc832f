package com.prinonia.mobile.esfagent.activity;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;

/**
 * Its layout holds the title bar that BaseActivityWithTitle looks up.
 */
public class EsfHouseDetailVideoPlayActivity extends BaseActivityWithTitle {

    public EsfHouseDetailVideoPlayActivity() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_detail_video_play;
    }
}
