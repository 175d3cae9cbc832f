/*
 * Activity that fills its three MyInitView-tagged TextView fields through
 * ViewInitTools.injectViews, then sets text on two of them.
 */
package com.quavanor.app.annotation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class TestActivity extends Activity {

	@MyInitView(viewId = R.id.aaa)
	private TextView firstTextView;

	@MyInitView(viewId = R.id.bbb)
	private TextView secondTextView;
	@MyInitView(viewId = R.id.ccc)
	private TextView thirdTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		// Must come after setContentView, since the lookups search the inflated layout, and before
		// the setText calls, which would otherwise hit null fields.
		ViewInitTools.injectViews(this);	
		firstTextView.setText("123456");
		secondTextView.setText("ccccccccc");

	}
}
