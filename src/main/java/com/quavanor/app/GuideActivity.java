/*
 * Shows a three-page introduction pager with one indicator dot per page, and hides the dots on the
 * last page. The last page's start button saves the app's version code through AppSpManager. When
 * no "first" extra was given it then opens MainActivity; otherwise it only sets a fade transition.
 * Either way the guide then finishes. SplashAdapter keeps the pages and their dots in matching
 * order, and the pager's switch callback drives updateTags.
 */
package com.quavanor.app;

import com.quavanor.app.ui.MainActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.ui.base.ABaseActivity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.Tookit;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends ABaseActivity {

	private ViewPager viewPager = null;
	private LinearLayout tagsLayout = null;

	private SplashAdapter splashAdapter = null;

	/**
	 * Holds 1 when start was called with a non-zero flag, else 0; decides where the start button
	 * leads.
	 */
	private int firstLaunchFlag = 0;

	public static void start(Activity activity, int flag,
			Serializable... cityEntities) {
		Intent intent = new Intent(activity, GuideActivity.class);
		// Any non-zero flag is stored as the value 1.
		if (flag != 0) {
			intent.putExtra("first", 1);
		}
		activity.startActivity(intent);
	}

	private void saveVersionCode() {
		int versionCode = AndroidUtils.getVersionCode(GuideActivity.this);
		AppSpManager.getInstance(this).setVersionCode(versionCode);
	}

	@Override
	public String getEventName() {
		return "引导页";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features are requested before super.onCreate and setContentView, because
		// requestFeature must come before any content is added.
		super.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		firstLaunchFlag = getIntent().getIntExtra("first", 0);
		super.setContentView(R.layout.agent_app_guide);
		this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		this.tagsLayout = (LinearLayout) this.findViewById(R.id.viewtags);
		this.splashAdapter = new SplashAdapter(this.tagsLayout);
		View view_1 = View
				.inflate(getSelf(), R.layout.agent_app_guide_1, null);
		// Page order follows the addPage calls: guide_1, then guide_0, then guide_3 with the start
		// button.
		this.splashAdapter.addPage(view_1);
		View view_2 = View
				.inflate(getSelf(), R.layout.agent_app_guide_0, null);
		this.splashAdapter.addPage(view_2);
		View view_3 = View
				.inflate(getSelf(), R.layout.agent_app_guide_3, null);
		this.splashAdapter.addPage(view_3);
		view_3.findViewById(R.id.start_buttton)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						saveVersionCode();

						if (firstLaunchFlag == 0) {
							MainActivity.start(getSelf());
						} else {
							overridePendingTransition(android.R.anim.fade_in,
									android.R.anim.fade_out);
						}
						finish();
					}

				});
		this.viewPager.setAdapter(this.splashAdapter);
		this.viewPager.setOnPageChangeListener(new Tookit.PagerSwitcher() {
			@Override
			public void onPageSwitched(int position) {
				splashAdapter.updateTags(position);
			}
		});
		// Marks the first dot at launch, since no page switch has been reported yet for the
		// opening page.
		this.splashAdapter.updateTags(0);
	}

	/**
	 * Pages live in pageViews for the adapter's whole life; instantiateItem and destroyItem only
	 * attach and detach those stored views, so the same view objects are reused on each swipe.
	 */
	protected class SplashAdapter extends PagerAdapter {

		private List<View> pageViews = null;
		private LinearLayout tagsContainer = null;

		public SplashAdapter(LinearLayout tagsContainer) {
			super();
			this.tagsContainer = tagsContainer;
			this.pageViews = new ArrayList<View>();
		}

		/**
		 * Adds the page plus a 6 dp dot with 4 dp side margins, so with an initially empty
		 * container, child i is the dot for page i.
		 */
		public void addPage(View view) {
			pageViews.add(view);

			Context context = tagsContainer.getContext();
			View tagView = new View(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					CommonUtil.dip2px(context, 6),
					CommonUtil.dip2px(context, 6));
			int margins = CommonUtil.dip2px(context, 4);
			layoutParams.setMargins(margins, 0, margins, 0);

			tagView.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_0);
			tagsContainer.addView(tagView, layoutParams);
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = pageViews.get(position);
			container.addView(view);
			return view;
		}

		/**
		 * Example with three pages: position 2 is the last one, so the dots are hidden; position 0
		 * marks dot 0 with tag_1 and the others with tag_0. One child is read per page, so the
		 * container needs at least getCount() children.
		 */
		public void updateTags(int position) {
			if (position == getCount() - 1) {
				tagsContainer.setVisibility(View.GONE);
			} else {
				tagsContainer.setVisibility(View.VISIBLE);
			}
			int viewCount = getCount();
			for (int i = 0; i < viewCount; ++i) {
				View tagView = tagsContainer.getChildAt(i);
				if (i == position) {
					tagView.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_1);
				} else {
					tagView.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_0);
				}
			}
		}

	}

}
