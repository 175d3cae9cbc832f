/*
 * Launches the search variant of the owner property list; the activity only supplies its layout,
 * and toHere packs the cell id, property name and TYPE_SEARCH under OwnerPropertyDetailFragment's
 * extra keys.
 */
package com.quavanor.house.tools.ui.property;

import android.content.Context;
import android.content.Intent;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.activity.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 业主管理多套属性的列表页面
 */
public class OwnerSearchPropertyListActivity extends FddBaseActivity {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.hm_activity_owner_search_property_list;
    }

    public static void toHere(Context context, long cellId, String propertyName) {
        Intent intent = new Intent(context, OwnerSearchPropertyListActivity.class);
        intent.putExtra(OwnerPropertyDetailFragment.PROPERTYNAME, propertyName);
        intent.putExtra(OwnerPropertyDetailFragment.CELLID, cellId);
        intent.putExtra(OwnerPropertyDetailFragment.TYPE, OwnerPropertyDetailFragment.TYPE_SEARCH);
        // For any non-null context the instanceof test holds, so the launch goes through
        // VdsAgent.startActivity.
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Returns null, so this page reports no URL.
     */
    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
