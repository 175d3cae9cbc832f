/*
 * Hosts the new-house list fragment and routes the back key. The fragment that registers through
 * setSelectedFragment decides whether back closes the activity or is handled inside that fragment.
 */
package com.quavanor.app.activity;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.fragment.base.BackHandledFragment;
import com.quavanor.app.fragment.base.NewHouseListFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class NewHouseListActivity extends BaseActivity implements BackHandledFragment.BackHandledInterface {

    protected BackHandledFragment backHandledFragment;

    protected NewHouseListFragment houseListFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewHouseListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getEventName() {
        // Adds the agent id to the end of the event name, for example agent=12.
        return "app://agent.a.xf/xHouseList?agent=" + getAgentId();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Looks up the fragment by the tag newHouse after the base class sets up the views; the
        // result is null if no fragment has that tag.
        houseListFragment = (NewHouseListFragment)getSupportFragmentManager().findFragmentByTag("newHouse");
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    public void onBackPressed() {
        // Finishes when no fragment is registered or when the registered one is the list itself.
        // Any other registered fragment gets handleBackPressed instead.
        if (backHandledFragment == null || (backHandledFragment instanceof NewHouseListFragment)) {
            finish();
        } else {
            backHandledFragment.handleBackPressed();
        }
    }

    //接口实现
    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.backHandledFragment = selectedFragment;
    }

}
