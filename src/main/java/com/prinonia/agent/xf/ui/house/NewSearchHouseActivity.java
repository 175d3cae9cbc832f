/*
 * Opens the property search page, with or without a search type in the intent. The layout is set
 * by getActivityLayoutId, and no page URL is reported.
 */
package com.prinonia.agent.xf.ui.house;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 楼盘搜索
 */
public class NewSearchHouseActivity extends FddBaseActivity {
    public static final String NAME_SEARCH_TYPE = "searchType";
    /**
     * No search type is put here, so any reader of NAME_SEARCH_TYPE gets whatever default it asks
     * for.
     */
    public static final void toHere(Context activity) {
        Intent intent = new Intent(activity, NewSearchHouseActivity.class);
        if (activity instanceof Context) {
            VdsAgent.startActivity(activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * @param searchType 搜索类型
     */
    public static final void toHere(Context activity, int searchType) {
        Intent intent = new Intent(activity, NewSearchHouseActivity.class);
        // searchType goes under NAME_SEARCH_TYPE, the public key that readers of this extra must
        // use.
        intent.putExtra(NAME_SEARCH_TYPE,searchType);
        if (activity instanceof Context) {
            VdsAgent.startActivity(activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_new_house_search;
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
