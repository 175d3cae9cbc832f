/*
 * Shows a screen whose title bar carries a custom header with a radio group, above a two-tab
 * TabHost. initViews builds the header first and the tabs second. Changes in the radio selection
 * go to a ContactGroupChangeListener that holds this activity.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

/**
 * 注释右边选择 通讯录的按钮
 * 
 * 
 */
public class Act_addCustomerByPhone extends BaseTitleActivity
{
	TabHost tabHost;

	private View headerView = null;
	private RadioGroup contactGroup = null;

	public static void start(final Activity activity)
	{
		// A null code makes startForResult fall back to startActivity.
		startForResult(activity, null);
	}

	public static void startForResult(final Activity activity, Integer code)
	{
		Intent loadIntent = new Intent();
		loadIntent.setClass(activity, Act_addCustomerByPhone.class);
		if (code != null)
		{
			activity.startActivityForResult(loadIntent, code);
		}
		else
		{
			activity.startActivity(loadIntent);
		}
	}

	@Override
	public Integer getLayoutId()
	{
		return R.layout.curstomer_add_from_phone_activity;
	}

	private void setupHeader()
	{
		// The base title bar's right button is hidden because the inflated header takes the top
		// area.
		rightBtn.setVisibility(View.GONE);
		headerView = View.inflate(this, R.layout.customeraddbycontact_header,
				null);
		setHeaderView(headerView);
		contactGroup = (RadioGroup) headerView
				.findViewById(R.id.rgContactGroup);
		contactGroup.setOnCheckedChangeListener(new ContactGroupChangeListener(this));
	}

	@Override
	public void initViews()
	{
		super.initViews();
		setupHeader();
		setupTabs();
	}

	@Override
	protected void onClickLeft(View v)
	{
		finish();
	}

	private void setupTabs()
	{
		// The layout must use the framework id android.R.id.tabhost and also contain views with
		// ids tab1 and tab2.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// you must call this
		// 实例化，如果new过一个activity的子类,不要调用它的oncreate方法，
		// 而应该直接调用setup( )。这个方法的目的是为了初始化TabHost里面的一个容器，该容器是用来放置TabWidget 和 FrameLayout。
		tabHost.setup();

		TabSpec spec;

		// Each tab uses the same string as its tag and its indicator, and its content is the
		// layout view with the matching id.
		spec = tabHost.newTabSpec("tab1");
		spec.setIndicator("tab1");
		spec.setContent(R.id.tab1);
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("tab2");
		spec.setIndicator("tab2");
		spec.setContent(R.id.tab2);
		tabHost.addTab(spec);

	}
}
