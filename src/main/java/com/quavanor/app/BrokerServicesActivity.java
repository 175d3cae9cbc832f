/*
 * Broker detail screen that replaces the header's right-side views with a call icon, hidden at
 * first. It then adds a BrokerServicesFragment, built with this activity, into
 * fragment_broker_container.
 */
package com.quavanor.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class BrokerServicesActivity extends BaseActivity2 {

	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_broker_services_new;
	}

	ImageView callIcon;

	@Override
	protected void initViews() {
		super.initViews();

		setTitle("详细资料");

		// Clears whatever the base class put in the right container, so the call icon becomes its
		// only child.
		rightContainer.removeAllViews();
		callIcon = new ImageView(getContext());
		callIcon.setImageResource(R.drawable.agent_xicon_call);
		// Padding is in pixels, 18 on the right side only.
		callIcon.setPadding(0, 0, 18, 0);
		callIcon.setOnClickListener(new CallClickListener(this));
		rightContainer.addView(callIcon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		callIcon.setVisibility(View.GONE);

		android.support.v4.app.FragmentTransaction f = getSupportFragmentManager().beginTransaction();
		f.add(R.id.fragment_broker_container, createFragment());
		f.commit();
	}

	private android.support.v4.app.Fragment createFragment() {
			return new BrokerServicesFragment(this);
		}
}
