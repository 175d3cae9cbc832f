/*
 * Hosts two ranking fragments, guide and deal, as tabs sharing one content container. initParams
 * reads the tab flag and an optional time type from the intent, and initViews uses them to pick
 * the first tab and fragment. Later tab taps go through switchFragment, which hides the visible
 * fragment and adds or shows the other. currentFragment tracks the one on screen. Back presses are
 * routed to the fragment registered through setSelectedFragment, and the activity finishes when
 * none is set or it does not consume the press.
 */
package com.quavanor.app.activity.customer.achivement;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fragment.base.BackHandledFragment;
import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.fragment.customer.AchievementRankDealFragmentWithCore;
import com.quavanor.app.fragment.customer.AchievementRankGuideFragmentWithCore;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_AchievementRankList
        extends BaseActivity implements View.OnClickListener ,BackHandledFragment.BackHandledInterface{

    public static final String SELECTED_TAB_EXTRA= "isSelectedTab";
    public static final String TIME_TYPE_EXTRA = "key_time_type";
    private TextView daikanTab;
    private TextView chengjiaoTab;
    private LinearLayout contentLayout;
    private AchievementRankGuideFragmentWithCore guideFragment;
    private AchievementRankDealFragmentWithCore dealFragment;
    private BaseFragment currentFragment;
    private boolean isDaikanSelected = false;
    /**
     * Used when the intent has no time-type extra, and passed only to the deal fragment.
     */
    private int timeType = 2;

    /**
     * Unlike start, this also sets the period the deal fragment opens with.
     */
    public static void startWithTimeType(Activity activity, boolean isSelectedTab, int timeType) {
        Intent intent2Main = new Intent(activity, Act_AchievementRankList.class);
        intent2Main.putExtra(TIME_TYPE_EXTRA, timeType);
        intent2Main.putExtra(SELECTED_TAB_EXTRA, isSelectedTab);
        activity.startActivity(intent2Main);
    }

    public static void start(Activity activity, boolean isSelectedTab) {
        Intent intent2Main = new Intent(activity, Act_AchievementRankList.class);
        intent2Main.putExtra(SELECTED_TAB_EXTRA, isSelectedTab);
        activity.startActivity(intent2Main);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_achievement_rank_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            // The tab flag defaults to false, so an intent without it opens on the deal tab.
            isDaikanSelected = intent.getBooleanExtra(SELECTED_TAB_EXTRA, false);
            if (intent.hasExtra(TIME_TYPE_EXTRA)) {
                timeType = intent.getIntExtra(TIME_TYPE_EXTRA, 2);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("业绩榜");

        daikanTab = (TextView) findViewById(R.id.tv_daikan);
        chengjiaoTab = (TextView) findViewById(R.id.tv_chengjiao);
        daikanTab.setOnClickListener(this);
        chengjiaoTab.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.ll_main_content);
        if (isDaikanSelected) {
            selectDaikanTab();
            showGuideFragment();
        } else {
            selectChengjiaoTab();
            showDealFragment();
        }

    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/rankinglist";
    }

    private void showGuideFragment() {
        if (guideFragment == null) {
            guideFragment = new AchievementRankGuideFragmentWithCore();
        }
        // The isAdded guard stops the same instance from being added twice, and currentFragment is
        // set only when the add happens here. commitAllowingStateLoss avoids an exception if state
        // is already saved, at the risk of losing this transaction on restore.
        if (!guideFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_main_content,
                    guideFragment).commitAllowingStateLoss();

            currentFragment = guideFragment;

        }

    }

    private void showDealFragment() {
        if (dealFragment == null) {
            dealFragment = new AchievementRankDealFragmentWithCore();
        }
        if (!dealFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_main_content,
                    dealFragment).commitAllowingStateLoss();

            currentFragment = dealFragment;
        }

        // The period is pushed to the deal fragment on every call, even when it was already added.
        dealFragment.setSelectedPeriod(timeType);

    }


    /**
     * When the target is already current, the transaction is never committed. Otherwise
     * currentFragment must be non-null, which initViews ensures by showing one fragment first.
     * Example: starting on deal, the first guide tap hides deal and adds guide; later taps hide
     * one and show the other.
     */
    private void switchFragment(FragmentTransaction ft, BaseFragment dstFragment) {
        if (currentFragment != dstFragment) {
            if (!dstFragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.ll_main_content,
                        dstFragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).show(dstFragment).commitAllowingStateLoss();
            }

            currentFragment = dstFragment;
        }
    }

    private void selectDaikanTab() {

        // The selected tab gets white text and the other gets quavanor_red. Selection state and
        // colour change together in both methods.
        daikanTab.setSelected(true);
        // White comes from the photoview library's R, and the unselected tab uses the app's red.
        daikanTab.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
        chengjiaoTab.setTextColor(getResources().getColor(R.color.quavanor_red));
        chengjiaoTab.setSelected(false);


    }

    private void selectChengjiaoTab() {

        daikanTab.setSelected(false);
        daikanTab.setTextColor(getResources().getColor(R.color.quavanor_red));
        chengjiaoTab.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
        chengjiaoTab.setSelected(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chengjiao:
                EventLog.trackEvent(this, "业绩榜_成交");
                // The fragment may not exist yet if the activity opened on the other tab.
                if (dealFragment == null) {
                    dealFragment = new AchievementRankDealFragmentWithCore();
                }
                // The inner tab is reset before switching, even when this tab is already the
                // current one.
                dealFragment.selectFirstTab();
                switchFragment(getSupportFragmentManager().beginTransaction(), dealFragment);
                selectChengjiaoTab();
                break;

            case R.id.tv_daikan:
                EventLog.trackEvent(this, "业绩榜_带看");
                if (guideFragment == null) {
                    guideFragment = new AchievementRankGuideFragmentWithCore();
                }
                guideFragment.selectFirstTab();
                switchFragment(getSupportFragmentManager().beginTransaction(), guideFragment);
                selectDaikanTab();
                break;
        }
    }

    /**
     * Set by fragments through setSelectedFragment and consulted on every back press.
     */
    protected BackHandledFragment currentBackHandled;

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.currentBackHandled = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        if(currentBackHandled == null) {
            finish();
        }else{
            // A fragment that returns true from handleBackPressed has consumed the press, and the
            // activity stays open.
            if (!currentBackHandled.handleBackPressed()) {
                finish();
            }
        }
    }
}
