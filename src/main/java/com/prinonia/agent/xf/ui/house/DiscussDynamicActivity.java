/*
 * Shows the latest dynamics of one property; its id and name come from the launch intent and are
 * exposed through getters. Both launchers start the screen and then log the same analytics event;
 * one of them starts it for a result. When a comment is posted and returns RESULT_OK with request
 * code 14495, the list in the hosted DiscussDynamicNewest fragment is refreshed.
 */
package com.prinonia.agent.xf.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.house.fragment.DiscussDynamicNewest;
import com.growingio.android.sdk.agent.VdsAgent;

public class DiscussDynamicActivity extends BaseActivity {

    private int mProjectId = 0;
    private String mProjectName = null;

    /**
     * Starts the screen without expecting a result; houseType travels under the "index" key.
     */
    public static void toHere(Activity activity, int projectId, String projectName, int houseType) {

        Intent intent = new Intent(activity, DiscussDynamicActivity.class).
                putExtra("projectId", projectId).
                putExtra("projectName", projectName)
                .putExtra("index", houseType);
        if (activity instanceof Context) {
            VdsAgent.startActivity((Context) activity, intent);
        } else {
            activity.startActivity(intent);
        }
        // The event is logged after the start call, the same as in the other launcher.
        EventLog.onEvent(activity, "楼盘详情_最新动态");

    }

    /**
     * Same extras as the launcher above, but the caller gets a result back under requestCode.
     */
    public static void toHere(Activity activity, int projectId, String projectName, int houseType, int requestCode) {

        activity.startActivityForResult(new Intent(activity, DiscussDynamicActivity.class).
                putExtra("projectId", projectId).
                putExtra("projectName", projectName).
                putExtra("index", houseType), requestCode);
        EventLog.onEvent(activity, "楼盘详情_最新动态");
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.house_dynamic_frame;
    }

    /**
     * Returns 0 until initExtras has run, or when no id was passed.
     */
    public int getProjectId() {
        return mProjectId;
    }

    public String getProjectName() {
        return mProjectName;
    }

    @Override
    protected void initViews() {
        super.initViews();

        super.setTitle("楼盘动态");

        // Hides the base layout's right-side view, so this screen shows no action there.
        right.setVisibility(View.GONE);

    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // Missing extras give 0 for the id and null for the name.
        mProjectId = getIntent().getIntExtra("projectId", 0);
        mProjectName = getIntent().getStringExtra("projectName");
    }

    @Override
    public void finish() {
        // checkFinish runs before the activity actually finishes, on every call to finish.
        checkFinish();
        super.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that are not RESULT_OK reach super. An OK result with any code other than
        // 14495 is handled by neither branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 发表评论后返回，刷新动态列表
                case 14495: {
                    // The fragment is looked up in the container each time rather than cached. The
                    // refresh is skipped if a different fragment type is there.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.discuss_dynamic_frame);
                    if (fragment instanceof DiscussDynamicNewest) {
                        ((DiscussDynamicNewest) fragment).toRefreshListView();
                    }
                }
                break;
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/DiscussDynamicNews";
    }
}
