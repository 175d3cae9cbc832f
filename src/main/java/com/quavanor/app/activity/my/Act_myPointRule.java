/*
 * Static screen for the point rules: it shows the activty_mypoint_rule layout with the title 积分规则,
 * hides the right title view and closes on view clicks. start opens it with no extras.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

/**
 * 我的积分规则
 */
public class Act_myPointRule extends BaseTitleActivity {

    public static void start(Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, Act_myPointRule.class);
        from.startActivity(intent);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activty_mypoint_rule;
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void initTitleRight() {
        super.initTitleRight();

        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("积分规则");
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        finish();
    }
}
