/*
 * Opens a screen of recently followed-up customers whose content comes from its layout; start()
 * launches it and logs an analytics event, while the overrides give BaseActivity the layout,
 * title, hidden right control and event URI.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_customerRecently extends BaseActivity {

    /**
     * The event is logged right after startActivity returns, so it records the request to open
     * rather than the screen appearing.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, Act_customerRecently.class);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户管理_最近跟进");
    }

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_customer_recently;
	}

	@Override
	protected void initViews() {
		super.initViews();
		setRightVisible(false);
		setTitle("最近跟进");
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/lastFllowerCustomers";
	}

}
