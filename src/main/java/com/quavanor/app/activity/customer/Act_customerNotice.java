/*
 * Shows the reminders screen from a fixed layout. start opens it without asking for a result. The
 * header hooks set the title "提醒" and hide the right button after the base versions run, and a
 * left click runs the base handler and then closes the screen.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

public class Act_customerNotice extends BaseTitleActivity 
{
	public static void start(final Activity activity)
	{
		Intent loadIntent = new Intent();
		loadIntent.setClass(activity, Act_customerNotice.class);
		activity.startActivity(loadIntent);
	}
	
	
	@Override
	public Integer getLayoutId()
	{
		return R.layout.customer_notices;
	}
	
	@Override
	public void parseArguments()
	{
		super.parseArguments();
	}
	
	@Override
	protected void hideHeaderRight()
	{
		super.hideHeaderRight();
		// The base hook runs first, then the right button is forced to GONE.
		rightBtn.setVisibility(View.GONE);
	}
	
	@Override
	protected void setHeaderTitle()
	{
		super.setHeaderTitle();
		setTitle("提醒");
	}
	
	@Override
	protected void onClickLeft(View v)
	{
		// The base handler runs before finish, so any work it does happens before the screen
		// closes.
		super.onClickLeft(v);
		finish();
	}
}
