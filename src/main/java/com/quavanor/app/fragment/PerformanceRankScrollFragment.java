/*
 * Shows four ranking pages in a ViewPager, with four tab labels and an underline cursor a quarter
 * of the screen wide. initViews sizes the cursor and makes each tab click move the pager. initData
 * attaches the page listener and adapter, and switches to the host activity's chosen tab after a
 * delay. On each page selection, the listener logs an analytics event, marks only the matching tab
 * selected, and slides the cursor from the previous tab's offset to the new one. currentIndex and
 * tabWidth are the state these steps share; initCursor must set tabWidth before
 * TabPageChangeListener is constructed.
 */
package com.quavanor.app.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.activity.my.Act_rank;
import com.quavanor.app.fragment.base.BasePagerFragment;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PerformanceRankScrollFragment extends BasePagerFragment {

	RankPagerAdapter pagerAdapter;
	ViewPager viewPager;

	private ImageView cursor;

	private TextView citySeeTab;
	private TextView citySubmitTab;
	private TextView storeSeeTab;
	private TextView storeSubmitTab;

	Animation slideAnimation = null;
	Handler handler = new Handler();
	/**
	 * Cursor x-offset for tab 0; it is the start point when leaving the first tab.
	 */
	private int initialOffset = 0;
	/**
	 * Last selected page. The next selection animates from this tab's offset.
	 */
	private int currentIndex = 0;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_performance_rank_main;
	}

	@Override
	public void initViews() {
		super.initViews();

		cursor = (ImageView) findView(R.id.cursor);
		initCursor();

		// 选项卡
		viewPager = (ViewPager) findView(R.id.vPager);
		citySubmitTab = ((TextView) findView(R.id.fragment_perf_tab_citysubmit));
		citySeeTab = ((TextView) findView(R.id.fragment_perf_tab_citysee));
		storeSubmitTab = ((TextView) findView(R.id.fragment_perf_tab_storesubmit));
		storeSeeTab = ((TextView) findView(R.id.fragment_perf_tab_storesee));

		citySubmitTab.setOnClickListener(new TabClickListener(0));
		citySeeTab.setOnClickListener(new TabClickListener(1));
		storeSubmitTab.setOnClickListener(new TabClickListener(2));
		storeSeeTab.setOnClickListener(new TabClickListener(3));

	}

	@Override
	public void initData() {
		super.initData();
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
		pagerAdapter = new RankPagerAdapter(getChildFragmentManager(),
				getFragmentClasses());
		viewPager.setAdapter(pagerAdapter);
		// Only indices above 0 switch, since the pager already starts on page 0; the switch goes
		// through the delayed path.
		if(getRankActivity().getSelectedIndex() > 0){
			setCurrentTab(getRankActivity().getSelectedIndex(), true);
		}
	}

	/**
	 * Clears the support Fragment's private child manager field after detach, so the next
	 * getChildFragmentManager call builds a new manager. If the field is not found, the reflection
	 * error is rethrown as a RuntimeException.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * List order defines the page indices 0 to 3 that the tab listeners and onPageSelected rely
	 * on.
	 */
	protected List<Class<? extends Fragment>> getFragmentClasses() {
		List<Class<? extends Fragment>> pageClasses = new ArrayList<Class<? extends Fragment>>();
		pageClasses.add(CityReportFragment.class);
		pageClasses.add(CityViewingFragment.class);
		pageClasses.add(CompanyReportFragment.class);
		pageClasses.add(CompanyViewingFragment.class);
		return pageClasses;
	}

	/**
	 * measureScreen runs before AppContext.screenWidth is read. The cursor gets a quarter of that
	 * width; a 1080 px screen gives 270 px, which is also stored in tabWidth as the cursor's step
	 * per tab.
	 */
	private void initCursor() {
		ViewGroup.LayoutParams para;
		para = cursor.getLayoutParams();
		measureScreen();
		para.width = AppContext.screenWidth / 4;
		tabWidth = para.width;
		cursor.setLayoutParams(para);
	}

	/**
	 * Pages are created by reflection from their classes, so each listed class needs an accessible
	 * no-argument constructor. If instantiation fails, getItem prints the error and returns null.
	 */
	public class RankPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		List<Class<? extends Fragment>> pageClasses;

		public RankPagerAdapter(FragmentManager fm,
				List<Class<? extends Fragment>> pageClasses) {
			super(fm);
			this.pageClasses = pageClasses;
		}

		@Override
		public int getCount() {
			return pageClasses.size();
		}

		@Override
		public Fragment getItem(int position) {
			try {
				return pageClasses.get(position).newInstance();
			} catch (java.lang.InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}

	/**
	 * Drops the adapter reference when the view goes away; initData creates a new one.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		pagerAdapter = null;
	}

	/**
	 * Only moves the pager. The resulting page selection handles the tab highlight and the cursor
	 * animation.
	 */
	public class TabClickListener extends ClickListener {

		private int tabIndex = 0;

		public TabClickListener(int index) {
			tabIndex = index;
		}

		@Override
		public void onViewClick(View v) {
			viewPager.setCurrentItem(tabIndex);
		}
	}

	int tabWidth;

	public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Copied from tabWidth when the listener is created, so these offsets are fixed from then
		 * on. With tabWidth 270 they are 270, 540 and 810.
		 */
		int tabOneOffset = tabWidth;
		int tabTwoOffset = this.tabOneOffset * 2;
		int tabThreeOffset = this.tabOneOffset * 3;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				Analytics.trackEvent(getActivity(), "排行_全城报备");
				break;
			case 1:
				Analytics.trackEvent(getActivity(), "排行_全城带看");
				break;
			case 2:
				Analytics.trackEvent(getActivity(), "排行_公司报备");
				break;

			case 3:
				Analytics.trackEvent(getActivity(), "排行_公司带看");
				break;

			default:
				break;
			}
			// All four tabs are cleared first, so exactly one is marked selected after the switch
			// below.
			citySubmitTab.setSelected(false);
			citySeeTab.setSelected(false);
			storeSubmitTab.setSelected(false);
			storeSeeTab.setSelected(false);

			// Each case animates from the old tab's offset to the new one. For example, moving
			// from tab 2 to tab 0 with tabWidth 270 builds TranslateAnimation(540, 0, 0, 0).
			switch (position) {
			case 0:
				if (currentIndex == 1) {
					slideAnimation = new TranslateAnimation(tabOneOffset, 0, 0,
							0);
				} else if (currentIndex == 2) {
					slideAnimation = new TranslateAnimation(tabTwoOffset, 0, 0,
							0);
				} else if (currentIndex == 3) {
					slideAnimation = new TranslateAnimation(tabThreeOffset, 0,
							0, 0);
				}
				citySubmitTab.setSelected(true);
				break;
			case 1:
				if (currentIndex == 0) {
					slideAnimation = new TranslateAnimation(initialOffset,
							tabOneOffset, 0, 0);
				} else if (currentIndex == 2) {
					slideAnimation = new TranslateAnimation(tabTwoOffset,
							tabOneOffset, 0, 0);
				} else if (currentIndex == 3) {
					slideAnimation = new TranslateAnimation(tabThreeOffset,
							tabOneOffset, 0, 0);
				}
				citySeeTab.setSelected(true);
				break;
			case 2:
				if (currentIndex == 0) {
					slideAnimation = new TranslateAnimation(initialOffset,
							tabTwoOffset, 0, 0);
				} else if (currentIndex == 1) {
					slideAnimation = new TranslateAnimation(tabOneOffset,
							tabTwoOffset, 0, 0);
				} else if (currentIndex == 3) {
					slideAnimation = new TranslateAnimation(tabThreeOffset,
							tabTwoOffset, 0, 0);
				}
				storeSubmitTab.setSelected(true);
				break;
			case 3:
				if (currentIndex == 0) {
					slideAnimation = new TranslateAnimation(initialOffset,
							tabThreeOffset, 0, 0);
				} else if (currentIndex == 1) {
					slideAnimation = new TranslateAnimation(tabOneOffset,
							tabThreeOffset, 0, 0);
				} else if (currentIndex == 2) {
					slideAnimation = new TranslateAnimation(tabTwoOffset,
							tabThreeOffset, 0, 0);
				}
				storeSeeTab.setSelected(true);
				break;
			default:
				break;
			}

			// Updated after the animation is built, because the branches above read the previous
			// index.
			currentIndex = position;
			if (slideAnimation != null) {
				// fillAfter keeps the cursor drawn at its end position. A view animation does not
				// move the view's layout position, so without it the cursor would snap back.
				slideAnimation.setFillAfter(true);
				slideAnimation.setDuration(300);
				cursor.startAnimation(slideAnimation);
			}
		}

	}

	/**
	 * With delay, a TabSwitchRunnable for this fragment and index is posted to handler after 500
	 * ms. Otherwise the pager switches at once if it already exists.
	 */
	public void setCurrentTab(int index, boolean delay) {
		if (delay) {
			handler.postDelayed(new TabSwitchRunnable(this, index), 500);
		} else {
			if (viewPager != null) {
				viewPager.setCurrentItem(index);
			}
		}

	}

	private Act_rank getRankActivity() {
		return (Act_rank) getActivity();
	}
}
