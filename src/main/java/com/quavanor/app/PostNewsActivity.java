/*
 * Hosts the reminder list fragment under a title with the action button hidden. When a result with
 * request code REQUEST_POST_NEWS comes back OK, it tells that fragment to refresh.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.fragment.PostNewsFragment;
import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

public class PostNewsActivity extends BaseTitleActivity {
	/**
	 * onActivityResult reacts only to this request code.
	 */
	public final static int REQUEST_POST_NEWS = 18;

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, PostNewsActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public Integer getLayoutId() {
		return R.layout.activity_post_news;
	}

	@Override
	protected void initTitleViews() {
		super.initTitleViews();
		actionButton.setVisibility(View.GONE);
	}
	@Override
	protected void initTitle() {
		super.initTitle();
		setTitle("提醒");
	}

	@Override
	protected void onBackClick(View v) {
		super.onBackClick(v);
		// Finishes after the parent's back handling.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_POST_NEWS:
			if (resultCode == Activity.RESULT_OK) {
				// The fragment is looked up by its layout id and cast. This throws if that id
				// holds no fragment or a fragment of another type.
				PostNewsFragment fragment = (PostNewsFragment) getSupportFragmentManager().findFragmentById(R.id.PostNewsFragment);
				fragment.refresh();
			}
			break;
		default:
			break;
		}
	}
}
