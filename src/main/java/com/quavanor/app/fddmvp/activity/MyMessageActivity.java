/*
 * My messages screen opened with a starting tab index. Apart from setting its title, it reads that
 * index and reports an extra page view for it on each resume.
 */
package com.quavanor.app.fddmvp.activity;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.dot.FddEvent;
import com.quavanor.mobile.agent.R;

public class MyMessageActivity extends FddBaseActivity {
    public static final String KEY_CURRENT_ITEM = "current_item";
    public int currentItem = 0;
    public static void start(Context context,int currentItem){
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra(KEY_CURRENT_ITEM,currentItem);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的消息");
        if (getIntent() != null) {
            // Read in initViews, so currentItem is set before the first onResume; a missing extra
            // gives 0.
            currentItem = getIntent().getIntExtra(KEY_CURRENT_ITEM,0);
        }
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/myPushlist";
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Tracked in addition to the base page url: 0 property, 1 customer, 2 notification, and
        // other values add nothing. Example: start(context, 1) reports myPushlist, then
        // myMessageCustomer.
        switch (currentItem){
            case 0:
                FddEvent.trackPage("app://agent.a.xf/myMessageProperty");
                break;
            case 1:
                FddEvent.trackPage("app://agent.a.xf/myMessageCustomer");
                break;
            case 2:
                FddEvent.trackPage("app://agent.a.xf/myMessageNotification");
                break;
        }
    }
}
