/*
 * Hosts a two-tab commission screen: a ViewPager of two child fragments, a header with an amount
 * and a label for each tab, and a cursor image that slides under the selected tab. Tab clicks call
 * setCurrentItem, which like a swipe reaches onPageSelected to recolor the labels and animate the
 * cursor. Child fragments push their totals back through setNotAmount and setGetAmount, which post
 * the text change to the UI thread. Views are bound in applyStatusBarPadding, and initData then
 * attaches the listener and adapter to that pager.
 */
package com.quavanor.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.activity.my.Act_commsion;
import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommsionFragment extends BaseFragment {

	private static final String TAG = CommsionFragment.class.getSimpleName();
	MyFragmentPagerAdapter pagerAdapter;
	
	private ViewPager viewPager;
	private ImageView cursorView;
	private View notTab, getTab;
	private TextView notCountView, notTagView;
	private TextView getCountView, getTagView;
	
	Animation cursorAnimation = null;
	
	/**
	 * Half the screen width, set in initCursor; it is both the cursor's width and the distance the
	 * cursor slides between the two tabs.
	 */
	int cursorWidth;
	
	/**
	 * Page shown before the latest selection; it starts at 0 to match the pager's first page and
	 * decides whether a slide animation is built.
	 */
	private int lastPage = 0;
	/**
	 * Start offset of the slide towards page 1; it stays 0 here.
	 */
	private int tabOffset = 0;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_commsion;
	}

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();

		viewPager = (ViewPager) findView(R.id.vPager);
		notTab = requireView(R.id.point_tab_1);
		getTab = requireView(R.id.point_tab_2);
		notCountView = (TextView) requireView(R.id.com_not);
		notTagView = (TextView) requireView(R.id.com_not_tag);
		getCountView = (TextView) requireView(R.id.com_get);
		getTagView = (TextView) requireView(R.id.com_get_tag);

		cursorView = (ImageView) requireView(R.id.cursor);

		notTab.setOnClickListener(new MyOnClickListener(0));
		getTab.setOnClickListener(new MyOnClickListener(1));
		notTab.setSelected(true);
		initCursor();
	}

	private void initCursor() {
		ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
		// Example: with screenWidth 1080 the cursor is 540 wide, exactly covering one of the two
		// tabs.
		lp.width = getAppContext().screenWidth / 2; // 设置宽度为屏幕宽度的1/2
		cursorWidth = lp.width;
		cursorView.setLayoutParams(lp);
	}

	@Override
	public void initData() {
		super.initData();
		
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// The child fragments are created through the child fragment manager, so they are nested
		// under this fragment and can reach it through getParentFragment.
		pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getFragmentClasses());
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// After detaching, clears the support Fragment's private mChildFragmentManager field
			// through reflection; if that field is missing or access is refused, the error is
			// rethrown unchecked.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/************************* 对外接口 *****************************************/
	public void setNotAmount(final String notAmount) {
		// Ignored until the views are bound; otherwise the text is set on the UI thread, so
		// children may call this from their fetching thread.
		if (notCountView != null) {
			runOnUiThread2(new Runnable() {
				
				@Override
				public void run() {
					notCountView.setText(notAmount);
				}
			});
		}
	}
	
	public void setGetAmount(final String getAmount) {
		if (getCountView != null) {
			runOnUiThread2(new Runnable() {
				
				@Override
				public void run() {
					getCountView.setText(getAmount);
				}
			});
		}
	}
	
	/************************* ViewPager监听器 *****************************************/
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int pageIndex) {
			int one = cursorWidth;

			// All four labels are reset to a black count and a gray tag first, then the selected
			// tab's pair is turned orange.
			notCountView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.black));
			notTagView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.gray));
			getCountView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.black));
			getTagView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.gray));
			switch (pageIndex) {
			case 0:
				
				if (lastPage == 1) {
					// Going from page 1 back to 0 slides the cursor from one cursor width to 0;
					// with cursorWidth 540 it moves 540 px left.
					cursorAnimation = new TranslateAnimation(one, 0, 0, 0);
				}
				notCountView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.orange));
				notTagView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.orange));
				break;
			case 1:
				if (lastPage == 0) {
					cursorAnimation = new TranslateAnimation(tabOffset, one, 0, 0);
				}
				
				getCountView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.orange));
				getTagView.setTextColor(getResources().getColor(uk.co.senab.photoview.R.color.orange));
				break;
			default:
				break;
			}
			lastPage = pageIndex;
			// fillAfter keeps the cursor at its end position after the 300 ms animation, since a
			// TranslateAnimation does not move the view's layout position.
			if (cursorAnimation != null) {
				cursorAnimation.setFillAfter(true);
				cursorAnimation.setDuration(300);
				cursorView.startAnimation(cursorAnimation);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	/**************************** 点击监听器 *******************************************/
	public class MyOnClickListener extends OnClickEventCompat {
		private int position = 0;

		public MyOnClickListener(int pos) {
			position = pos;
		}

		@Override
		public void onSingleClick(View v) {
			// Switching the pager triggers onPageSelected, so taps and swipes share the same
			// recoloring and cursor code.
			viewPager.setCurrentItem(position);
		}
	}

	/**************************** ViewPager加载器 *****************************************/

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		List<Class<? extends Fragment>> fragmentClasses;

		public MyFragmentPagerAdapter(android.support.v4.app.FragmentManager fm,
				List<Class<? extends Fragment>> fragmentClasses) {
			super(fm);
			this.fragmentClasses = fragmentClasses;
		}

		@Override
		public int getCount() {
			return fragmentClasses.size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter asks here only when no fragment exists yet for that position;
			// each class is built by reflection and needs an accessible no-argument constructor,
			// and on failure the error is logged and null is returned.
			Fragment fragment = null;
			try {
				fragment = fragmentClasses.get(position).newInstance();
			} catch (java.lang.InstantiationException e) {
				LogUtils.d(TAG, Log.getStackTraceString(e));
			} catch (IllegalAccessException e) {
				LogUtils.d(TAG, Log.getStackTraceString(e));
			}
			return fragment;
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

	protected List<Class<? extends Fragment>> getFragmentClasses() {
		List<Class<? extends Fragment>> list = new ArrayList<Class<? extends Fragment>>();
		// List order sets the page indexes: page 0 is the payable list, whose amount arrives
		// through setNotAmount, and page 1 is CommissionGotFragment.
		list.add(CommissionNotFragment.class);
		list.add(CommissionGotFragment.class);
		return list;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		pagerAdapter = null;
	}

	private Act_commsion getCommsionActivity() {
		return (Act_commsion) getActivity();
	}
}
