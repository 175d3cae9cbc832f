/*
 * Hosts a fragment for reporting a customer against a house that the caller passes in as an extra.
 * The fragment reads that house through getPotentialHouse. Activity results and the back key are
 * handed to the fragment. setResultAndFinish returns the house's project id and two counts to the
 * caller.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavanor.app.fragment.CustomerBaobeiFragment;
import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

public class CustomerBaobeiActivity extends BaseTitleActivity {

	public static final String EXTRA_POTENTIAL = "potential";

	public static void start(Activity activity, HouseVo potential,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, CustomerBaobeiActivity.class);
		intent.putExtra(EXTRA_POTENTIAL, potential);
		// A requestCode of zero or below opens the screen without expecting a result, so the
		// caller gets no onActivityResult for it.
		if(requestCode>0){
			activity.startActivityForResult(intent, requestCode);
		}else{
			activity.startActivity(intent);
		}
	}

	@Override
	public Integer getLayoutRes() {
		return R.layout.customer_baober_activity;
	}

	@Override
	protected void initExtras() {
		super.initExtras();
		// Registers the house key before getPotentialHouse reads it back through getExtra.
		this.putExtraKey(EXTRA_POTENTIAL);
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.bottomBar.setVisibility(View.GONE);
	}

	@Override
	protected void setupTitle() {
		super.setupTitle();
		setTitle("报备客户");
	}

	@Override
	protected void onBackClick(View v) {
		super.onBackClick(v);
		finish();
	}

	public HouseVo getPotentialHouse() {
		return (HouseVo) this.getExtra(EXTRA_POTENTIAL);
	}

	/**
	 * Returns RESULT_OK with the project id and both counts under the keys projectid, size and
	 * hasCnt. It dereferences the house, so the screen must have been opened with one.
	 */
	public void setResultAndFinish(int size, int hasCnt) {
		Intent intent = new Intent();
		intent.putExtra("projectid", this.getPotentialHouse().getProjectId());
		intent.putExtra("size", size);
		intent.putExtra("hasCnt", hasCnt);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Every result is handed to the fragment instead of the base class.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		((CustomerBaobeiFragment) getSupportFragmentManager().findFragmentById(
				R.id.baibei_fragment)).onActivityResult(requestCode,
				resultCode, data);
	}

	public RelativeLayout getContainerLayout() {
		return this.containerLayout;
	}

	@Override
	public void onBackPressed() {
		boolean done = ((CustomerBaobeiFragment) this
				.getSupportFragmentManager().findFragmentById(
						R.id.baibei_fragment)).handleBack();
		// The fragment decides: when handleBack returns false it has handled the key itself and
		// the screen stays open.
		if (done)
			super.onBackPressed();
	}
}
