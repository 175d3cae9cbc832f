/*
 * Hosts the customer-report screen for one house; the work is done by the CustomerReportFragment
 * in the baibei_fragment container. The HouseVo arrives under POTENTIAL_KEY, is saved through
 * initParams and read back by getPotentialHouse. Results from started activities and back presses
 * are passed to that fragment. finishWithResult returns the project id together with two counts.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavanor.app.fragment.CustomerReportFragment;
import com.quavanor.app.ui.base.BaseTabActivity;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

public class CustomerReportActivity extends BaseTabActivity {

	public static final String POTENTIAL_KEY = "potential";
	/**
	 * Boolean extra, set only by startWithFromWhere.
	 */
	public static final String FROM_WHERE_KEY = "fromWhere";

	protected RelativeLayout titleContentLayout;
	protected RelativeLayout searchViewLayout;

	/**
	 * A requestCode of 0 or below uses a plain start, so the caller gets no onActivityResult.
	 */
	public static void start(Activity activity, HouseVo house, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomerReportActivity.class);
		intent.putExtra(POTENTIAL_KEY, house);
		if (requestCode > 0) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivity(intent);
		}
	}

	public static void startWithFromWhere(Activity activity, HouseVo house, boolean fromWhere, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomerReportActivity.class);
		intent.putExtra(POTENTIAL_KEY, house);
		intent.putExtra(FROM_WHERE_KEY, fromWhere);
		if (requestCode > 0) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivity(intent);
		}

	}

	public RelativeLayout getTitleContentLayout() {
		return titleContentLayout;
	}

	public RelativeLayout getSearchViewLayout() {
		return searchViewLayout;
	}

	/**
	 * After each call exactly one of the title area and the search area is visible.
	 */
	public void showTitleContent(boolean show) {
		if (show) {
			titleContentLayout.setVisibility(View.VISIBLE);
			searchViewLayout.setVisibility(View.GONE);
		} else {
			titleContentLayout.setVisibility(View.GONE);
			searchViewLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/customerReport";
	}

	@Override
	public Integer getLayoutId() {
		return R.layout.customer_report_activity;
	}

	@Override
	public void initParams() {
		super.initParams();
		saveIntentExtra(POTENTIAL_KEY);
	}

	@Override
	protected void initRightView() {
		super.initRightView();
		rightButton.setVisibility(View.GONE);
	}

	@Override
	protected void initCenterView() {
		super.initCenterView();
		setTitle("报备客户");
		titleContentLayout = (RelativeLayout) findViewById(R.id.title_content_tag);
		searchViewLayout = (RelativeLayout) findViewById(R.id.search_view_tag);
	}

	@Override
	protected void onClickLeft(View v) {
		super.onClickLeft(v);
		finish();
	}

	public HouseVo getPotentialHouse() {
		return (HouseVo) getIntentExtra(POTENTIAL_KEY);
	}

	/**
	 * Needs the house extra to be present, since its project id is read without a null check.
	 */
	public void finishWithResult(int size, int hasCnt) {
		Intent intent = new Intent();
		intent.putExtra("projectid", this.getPotentialHouse().getProjectId());
		intent.putExtra("size", size);
		intent.putExtra("hasCnt", hasCnt);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the fragment without calling super, so the fragment must be in that
		// container.
		CustomerReportFragment fragment = (CustomerReportFragment)  getSupportFragmentManager().findFragmentById(R.id.baibei_fragment);
		fragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		CustomerReportFragment fragment = (CustomerReportFragment)  getSupportFragmentManager().findFragmentById(R.id.baibei_fragment);
		// The fragment decides; a false return keeps the activity open.
		boolean leave = fragment.handleBackPress();
		if (leave) {
			super.onBackPressed();
		}
	}
}
