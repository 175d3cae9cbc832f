/*
 * Opens the property detail page for a project id, optionally with a hold status; both are passed
 * as intent extras. The layout comes from getActivityLayoutId, and no page URL is reported.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 楼盘详情
 */
@Route(path = "/xf/newhouse/detail")
public class NewPropertyDetailActivity extends FddBaseActivity {
    /**
     * Same as the three-argument launcher with holdStatus 0.
     */
    public static void toHere(Context act, int projectId) {
        Intent intent = new Intent(act, NewPropertyDetailActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("holdStatus", 0);
        if (act instanceof Context) {
            VdsAgent.startActivity(act, intent);
        } else {
            act.startActivity(intent);
        }
    }

    /**
     * @param tag 作为 holdStatus 传入
     */
    public static void toHere(Context act, int projectId, int tag) {
        Intent intent = new Intent(act, NewPropertyDetailActivity.class);
        intent.putExtra("projectId", projectId);
        // tag is put under "holdStatus"; the two launchers differ only in this value.
        intent.putExtra("holdStatus", tag);
        if (act instanceof Context) {
            VdsAgent.startActivity(act, intent);
        } else {
            act.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_new_property_detail;
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
