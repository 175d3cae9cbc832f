package com.prinonia.mobile.esfagent.activity;

import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;

/**
 * Returns 0 as its layout id, so this class names no layout resource.
 */
public class EsfHouseDetailVideoPlayActivity extends BaseActivityWithTitle {

    public EsfHouseDetailVideoPlayActivity() {
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }
}
