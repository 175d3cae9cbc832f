/*
 * Plain list screen for hot-selling properties. start opens it with no extras, and initViews hides
 * the title bar's right-side area and sets the title; the list itself comes from the
 * activity_hot_project_list layout.
 */
package com.quavanor.app.activity.house;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_hotPropertyList extends BaseActivity {
    public static void start(Context context) { context.startActivity(new Intent(context, Act_hotPropertyList.class)); }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_hot_project_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRightVisible(false);
        setTitle("热销楼盘");
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/HotPropertyList";
    }
}
