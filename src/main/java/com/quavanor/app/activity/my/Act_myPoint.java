/*
 * Points screen: start passes the point count as an int extra, and getPoint reads it back, falling
 * back to 0. The right title text, labelled 积分规则, opens Act_myPointRule.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

/**
 * 我的积分
 */
public class Act_myPoint extends BaseTitleActivity {

    public static final String EXTRA_POINT = "point";

    public static void start(Activity from, int point) {
        Intent intent = new Intent();
        intent.setClass(from, Act_myPoint.class);
        intent.putExtra(EXTRA_POINT, point);
        from.startActivity(intent);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activty_mypoint;
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // Registered in initExtras so that getPoint can read it through getExtra.
        registerExtra(EXTRA_POINT);
    }

    @Override
    protected void initTitleRight() {
        super.initTitleRight();
        TextView txtView = (TextView) rightView;
        txtView.setText("积分规则");
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("积分");
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        finish();
    }

    public Integer getPoint() {

        // The instanceof check also covers a missing extra: null is not an Integer, so no extra
        // yields 0 instead of a failed cast.
        return (getExtra(EXTRA_POINT) instanceof Integer) ? (Integer) getExtra(EXTRA_POINT) : 0;
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        Act_myPointRule.start(getActivity());
    }
}
