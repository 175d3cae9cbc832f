/*
 * Plain list screen for newly listed properties. start opens it with no extras, and initViews
 * hides the right-side title area and sets the title; the content comes from the
 * activity_new_project_list layout, and getEventName returns a fixed page id.
 */
package com.quavanor.app.activity.house;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_newPropertyList extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, Act_newPropertyList.class));
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_new_project_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRightVisible(false);
        setTitle("新上楼盘");
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/GroundingForNewProperty";
    }
}
