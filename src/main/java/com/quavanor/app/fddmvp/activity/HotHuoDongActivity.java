/*
 * Hot events screen. start puts a region id in the intent, initData reads it, and loadData passes
 * it to the HotHuodongFragment tagged "message" in the layout.
 */
package com.quavanor.app.fddmvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.fddmvp.fragment.HotHuodongFragment;
import com.quavanor.mobile.agent.R;

/**
 * 热门活动
 */

public class HotHuoDongActivity extends FddBaseActivity {

    public static final String KEY_REGION_ID = "intent_key_region_id";

    public static void start(Activity activity, int regionId){
        Intent intent = new Intent(activity,HotHuoDongActivity.class);
        intent.putExtra(KEY_REGION_ID, regionId);
        activity.startActivity(intent);
    }

    private int regionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_huodong;
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/hotHuoDong";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // A missing extra gives 0.
            regionId = getIntent().getIntExtra(KEY_REGION_ID, 0);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("热门活动");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requires a fragment of this type tagged "message" in the layout, since the result is
        // used without a null check. The region id is handed over as the page type.
        HotHuodongFragment fragment = (HotHuodongFragment) getSupportFragmentManager().findFragmentByTag("message");
        fragment.setPageType(regionId);
    }
}
