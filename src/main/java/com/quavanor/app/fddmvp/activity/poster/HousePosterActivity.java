/*
 * Opens the house poster screen, whose content comes entirely from its layout; the activity itself
 * only sets the title.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;

/**
 * 楼盘海报
 */

public class HousePosterActivity extends FddBaseActivity {
    /**
     * Starts it as a plain activity with no extras and no result expected.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HousePosterActivity.class));
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/housePoster";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_poster;
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("楼盘海报");
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
