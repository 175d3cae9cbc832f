/*
 * Hosts the agent's own store page inside a fragment that is found by tag. The title-bar right
 * button logs a preview event and opens the store URL that the fragment reports in a web view.
 * Activity results are passed on to that fragment.
 */
package com.quavanor.app.fddmvp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.fragment.store.MyStoreFragment;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

/**
 * 我的店铺
 */
public class MyStoreActivity extends FddBaseActivity implements View.OnClickListener {

    private MyStoreFragment storeFragment;

    /**
     * Plain start with no extras, so any context works.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyStoreActivity.class));
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/myStore";
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_store;
    }

    @Override
    protected void onRightClick(View v) {
        // The preview is recorded with both trackers before the URL is checked, so it is logged
        // even when nothing opens.
        EventLog.trackEvent(this, "我的店铺_预览");
        FddEvent.onEvent("我的店铺_预览");

        // storeFragment is set only in initViews and only when a fragment has the tag "message".
        // Until then, and when the URL is empty, the click does nothing.
        if (storeFragment!= null) {
            String url = storeFragment.getStoreUrl();
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.start(this, url, "我的店铺", true);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        SystemStatusManager.setupStatusBar(getWindow());

        setTitle("我的店铺");

        // The tag must match the one given to the fragment in activity_my_store.
        storeFragment = (MyStoreFragment) getSupportFragmentManager().findFragmentByTag("message");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The fragment sees the result before the base activity handles it.
        storeFragment.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

}
