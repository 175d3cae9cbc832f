/*
 * Commission screen that takes an optional CommissionVo under the point extra and returns it
 * through getCommission. The title is set to 佣金 and the right title view is hidden. finish clears
 * the new-commission flag in UserSpManager before beforeFinish, so the flag is reset whenever the
 * screen closes.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.mobile.agent.R;

/**
 * 我的佣金
 */
public class Act_myCommsion extends BaseTitleActivity {

    /**
     * Uses the same key string as Act_myPoint's extra, but each screen reads its own intent.
     */
    public static final String EXTRA_COMMISSION = "point";

    /** Opens the screen from a page (fromUrl, for the trace) with no totals yet: its two lists load them. */
    public static void start(Activity from, String fromUrl) {
        start(from, (CommissionVo) null);
    }

    public static void start(Activity from, CommissionVo commisson) {
        Intent intent = new Intent();
        intent.setClass(from, Act_myCommsion.class);
        intent.putExtra(EXTRA_COMMISSION, commisson);
        from.startActivity(intent);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activty_mycommsion;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registers the extra so that getExtra can return it in getCommission.
        registerExtra(EXTRA_COMMISSION);
    }

    @Override
    protected void initTitleRight() {
        super.initTitleRight();

        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("佣金");
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        finish();
    }

    public CommissionVo getCommission() {
        // Returns null when the screen was started without a value, as the fromUrl overload does.
        return (CommissionVo) getExtra(EXTRA_COMMISSION);
    }

    @Override
    public void finish() {
        UserSpManager.getInstance(getActivity()).setCommisionNew(false);
        beforeFinish();
        super.finish();
    }
}
