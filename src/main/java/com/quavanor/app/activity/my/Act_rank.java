/*
 * Leaderboard screen whose only input is an index extra: start sends -1 and startWithIndex sends
 * the caller's value. The right title view is hidden and view clicks close the screen.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

public class Act_rank extends BaseTitleActivity {

    public static void start(Activity from) {
        Intent i = new Intent();
        i.setClass(from, Act_rank.class);
        i.putExtra("index", -1);
        from.startActivity(i);
    }

    public static void startWithIndex(Activity from, int index) {
        Intent i = new Intent();
        i.setClass(from, Act_rank.class);
        i.putExtra("index", index);
        from.startActivity(i);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_rank;
    }

    /**
     * Defaults to -1, the same value that start sends.
     */
    private int selectedIndex = -1;

    /**
     * Prefers the intent's index and falls back to selectedIndex only when the extra is absent.
     * For example, startWithIndex(from, 2) makes this return 2.
     */
    public int getSelectedIndex() {
        // Read from the intent too: the hosted rank fragment asks before loadData has run.
        return getIntent().getIntExtra("index", selectedIndex);
    }

    @Override
    public void loadData() {
        super.loadData();
        registerExtra("index");
        // Unboxes the registered index into selectedIndex.
        selectedIndex = (Integer) getExtraValue("index");
    }

    @Override
    protected void initTitleRight() {
        super.initTitleRight();
        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("排行榜");
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        finish();
    }
}
