/*
 * One screen serving two lists, today's newest properties (FROM_NEW) and tomorrow's offline ones
 * (FROM_OFFLINE). An intent extra read in initData chooses the list. initViews uses it to pick the
 * title, and loadData passes it to the layout's fragment.
 */
package com.quavanor.app.fddmvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.fddmvp.fragment.PropertyOnOfflineFragment;
import com.quavanor.mobile.agent.R;

/**
 * 今日最新楼盘和明日下线楼盘页面
 */

public class PropertyOnOfflineActivity extends FddBaseActivity {
    public static final String KEY_FROM_WHERE = "intent_key_from_where";
    public static final int FROM_NEW = 0;
    public static final int FROM_OFFLINE = 1;

    public static void start(Activity activity, int fromWhere){
        Intent intent = new Intent(activity,PropertyOnOfflineActivity.class);
        intent.putExtra(KEY_FROM_WHERE, fromWhere);
        activity.startActivity(intent);
    }
    
    /**
     * Defaults to FROM_NEW when there is no intent or no extra.
     */
    private int fromWhere = FROM_NEW;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_on_off_line;
    }

    @Override
    public String getPageUrl() {
        // Empty, not null, so onResume still reports it to page tracking.
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            fromWhere = getIntent().getIntExtra(KEY_FROM_WHERE, FROM_NEW);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Any value other than FROM_NEW gets the offline title, not just FROM_OFFLINE.
        if (fromWhere == FROM_NEW) {
            setTitle("今日最新楼盘");
        } else {
            setTitle("明日下线楼盘");
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The raw fromWhere value goes to the fragment, which must be tagged "message" in the
        // layout because the result is used without a null check.
        PropertyOnOfflineFragment fragment = (PropertyOnOfflineFragment) getSupportFragmentManager().findFragmentByTag("message");
        fragment.setListType(fromWhere);
    }
}
