/*
 * Adds page analytics to BaseActivity by forwarding lifecycle callbacks to an FddAnalytics tracker
 * and to MobclickAgent. The tracker is built in initInject, before the base onCreate, because its
 * own onCreate is the first event it receives. The previous page's class name travels in the
 * lastPage extra, which putLastPageToIntent writes and initExtras reads back. When the window
 * loses focus, the previous and current page names are reported to StatisticUtil.
 */
package com.quavanor.rent.base;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ActionMode;

import com.quavanor.rent.analytics.FddAnalytics;
import com.quavanor.rent.analytics.StatisticUtil;
import com.quavanor.rent.utils.AndroidUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 统计分析基类
 */

public abstract class BaseAnalyticsActivity extends BaseActivity {

    protected static final String KEY_LAST_PAGE = "lastPage";
    protected String lastPage;
    protected String current;

    protected FddAnalytics fddAnalytics;

    public String getLastPage() {
        return lastPage;
    }

    public String getCurrent() {
        return current;
    }

    protected String getPageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    @Override
    protected void initInject() {
        fddAnalytics = new FddAnalytics(this, AndroidUtils.getPlatformNum(), AndroidUtils.getDeviceId(getActivity()), getUserId_2());
        fddAnalytics.onCreate();
    }

    protected void onEvent(String eventName){
        fddAnalytics.onEvent(eventName);
    }

    /**
     * Replaces the empty base hook. lastPage stays null when the extra is missing, and that stops
     * the focus-loss report.
     */
    @Override
    public void initExtras() {
        Intent intent = getIntent();
        if ((intent != null) && intent.hasExtra(KEY_LAST_PAGE)) {
            lastPage = intent.getStringExtra(KEY_LAST_PAGE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fddAnalytics.onResume();
        // current is set only here, so it stays null until the first onResume.
        current = getPageName(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fddAnalytics.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fddAnalytics.onPageStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fddAnalytics.onPageEnd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already unregistered the exit receiver and, if
        // enabled, EventBus.
        fddAnalytics.onDestroy();
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus && !TextUtils.isEmpty(lastPage) && !TextUtils.isEmpty(current)) {
            StatisticUtil.analytics(this, lastPage, current);
        }
    }

    protected static void putLastPageToIntent(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }
        // Stores the simple class name of the activity that starts the next screen.
        intent.putExtra(KEY_LAST_PAGE, activity.getClass().getSimpleName());
    }
}
