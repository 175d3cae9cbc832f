/*
 * Hosts two pages, the unpaid and paid commission lists, in a ViewPager under a header that shows
 * both totals, a cursor bar half the screen wide and an animated money image. Tapping a tab or
 * swiping selects a page, and PageChangeListener then colors that tab's texts orange and slides
 * the cursor from the previous tab, using lastPosition and cursorWidth. Totals are first read from
 * the host activity's CommissionVo in initData. The setter methods can replace them later: they
 * post the text change to the UI thread and do nothing before the views exist.
 */
package com.quavanor.app.fragment;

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
import com.quavanor.app.activity.my.Act_myCommsion;
import com.quavanor.app.fragment.base.BasePagerFragment;
import com.quavanor.app.ui.widget.AnimationImageView;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.mobile.agent.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyCommsionFragment extends BasePagerFragment {

	CommissionPagerAdapter pagerAdapter;
	/**
	 * Width of the cursor bar in pixels, which is half the screen, and also the distance the bar
	 * moves between tabs.
	 */
	int cursorWidth;
	private ViewPager viewPager;
	private View tabOneView;
	private View tabTwoView;
	TextView notCommissionText;
	private TextView notCommissionTagText;
	TextView gotCommissionText;
	private TextView gotCommissionTagText;
	private ImageView cursorView;
	private AnimationImageView commissionImage;
	Animation slideAnimation = null;
	/**
	 * The page selected before the current one, which decides whether the cursor slides left or
	 * right.
	 */
	private int lastPosition = 0;
	/**
	 * The cursor's x position under the first tab; prepareCursor sets it to 0.
	 */
	private int startOffset = 0;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_my_commsion;
	}

	@Override
	public void initView() {
		super.initView();
		viewPager = (ViewPager) findView(R.id.vPager);
		tabOneView = getViewById(R.id.point_tab_1);
		tabTwoView = getViewById(R.id.point_tab_2);
		commissionImage = (AnimationImageView) getViewById(R.id.img_com);
		notCommissionText = (TextView) getViewById(R.id.com_not);
		notCommissionTagText = (TextView) getViewById(R.id.com_not_tag);
		gotCommissionText = (TextView) getViewById(R.id.com_get);
		gotCommissionTagText = (TextView) getViewById(R.id.com_get_tag);
		cursorView = (ImageView) getViewById(R.id.cursor);

		// Tab 0 and tab 1 map to pager pages 0 and 1, in the order given by getFragmentClasses.
		tabOneView.setOnClickListener(new TabClickListener(0));
		tabTwoView.setOnClickListener(new TabClickListener(1));
		tabOneView.setSelected(true);
		commissionImage.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_rmb));

		int delta[] = new int[] { 0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2),
				0, DensityUtils.dipToPx(getActivity(), 2) };

		// Offsets handed to the money image's setPositionDelta: 36 dip counts, some of them
		// negative, each converted through DensityUtils.dipToPx.
		int horizontalDelta[] = new int[] { 
				0, 0, DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 5),
				0, DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3),
				DensityUtils.dipToPx(getActivity(), 5), DensityUtils.dipToPx(getActivity(), 3), -DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 4),
				DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 3),
				DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 3), -DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 4),
				DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3),
				-DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 4), -DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 4),
				DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 4), -DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 3),
				-DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3), 0, DensityUtils.dipToPx(getActivity(), 4) 
		};
		
		commissionImage.setPositionDelta(horizontalDelta);
		// Runs after the lookups above because it needs cursorView.
		adjustCursorWidth();
	}

	@Override
	public void initData() {
		super.initData();
		viewPager.setOnPageChangeListener(new PageChangeListener());
		// Pages are created through the child fragment manager, so they belong to this fragment
		// rather than to the activity.
		pagerAdapter = new CommissionPagerAdapter(getChildFragmentManager(),
				getFragmentClasses());
		viewPager.setAdapter(pagerAdapter);

		// With no CommissionVo the totals keep their layout text. Appending "" turns each total
		// into a string.
		CommissionVo commissionVo = getHostActivity().getCommission();
		if (commissionVo != null) {
			notCommissionText.setText(commissionVo.mCommissionNot + "");
			gotCommissionText.setText(commissionVo.mCommissionGot + "");
		}
		commissionImage.start();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Clears the support Fragment's private child fragment manager after detach, so a
			// later attach builds a new one instead of reusing the old instance. If the field is
			// absent or cannot be written, the error is rethrown as a RuntimeException.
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
	 * Does nothing until initView has found the view. Otherwise the text change is posted with
	 * runOnUi.
	 */
	public void setNotCommission(final String notCommision) {
		if (notCommissionText != null) {
			runOnUi(new Runnable() {

				@Override
				public void run() {
					notCommissionText.setText(notCommision);
				}
			});
		}
	}

	/**
	 * Same as setNotCommission, for the paid total.
	 */
	public void setGotCommission(final String gotCommision) {
		if (gotCommissionText != null) {
			runOnUi(new Runnable() {

				@Override
				public void run() {
					gotCommissionText.setText(gotCommision);
				}
			});
		}
	}

	/**
	 * The list order fixes the page indexes: 0 is the unpaid list and 1 the paid list, matching
	 * the tabs and the cases in onPageSelected.
	 */
	protected List<Class<? extends Fragment>> getFragmentClasses() {
		List<Class<? extends Fragment>> fragments = new ArrayList<Class<? extends Fragment>>();
		fragments.add(CommissionNotListFragment.class);
		fragments.add(CommissionGotListFragment.class);
		return fragments;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		pagerAdapter = null;
	}

	/**
	 * Sizes the cursor to half the screen, for example 540 px on a 1080 px wide screen, and keeps
	 * that width as the slide distance.
	 */
	private void adjustCursorWidth() {
		ViewGroup.LayoutParams layoutParams = cursorView.getLayoutParams();
		prepareCursor();
		layoutParams.width = AppContext.screenWidth / 2;
		cursorWidth = layoutParams.width;
		cursorView.setLayoutParams(layoutParams);
	}

	public class CommissionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		List<Class<? extends Fragment>> fragmentClasses;

		public CommissionPagerAdapter(FragmentManager fm,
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
			Fragment result;
			try {
				result = fragmentClasses.get(position).newInstance();
				return result;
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

	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		/**
		 * Resets all four header texts to black and gray, then turns the selected page's pair
		 * orange. With a 540 px cursor, moving from page 0 to 1 slides it from startOffset 0 to
		 * 540, and moving back slides it from 540 to 0. Fill-after keeps the bar at the end point.
		 */
		@Override
		public void onPageSelected(int position) {
			int one = cursorWidth;// 页卡1 -> 页卡2 偏移量
			notCommissionText.setTextColor(getResources().getColor(
					R.color.black));
			notCommissionTagText.setTextColor(getResources().getColor(
					R.color.gray));
			gotCommissionText.setTextColor(getResources().getColor(
					R.color.black));
			gotCommissionTagText.setTextColor(getResources().getColor(
					R.color.gray));
			switch (position) {
			case 0:
				if (lastPosition == 1) {
					slideAnimation = new TranslateAnimation(one, 0, 0, 0);
				}
				notCommissionText.setTextColor(getResources().getColor(
						R.color.orange));
				notCommissionTagText.setTextColor(getResources().getColor(
						R.color.orange));
				break;
			case 1:
				if (lastPosition == 0) {
					slideAnimation = new TranslateAnimation(startOffset, one, 0, 0);
				}
				gotCommissionText.setTextColor(getResources().getColor(
						R.color.orange));
				gotCommissionTagText.setTextColor(getResources().getColor(
						R.color.orange));
				break;
			default:
				break;
			}

			// Stored before the animation runs, so the next selection knows which tab the cursor
			// sits under.
			lastPosition = position;

			if (slideAnimation != null) {
				slideAnimation.setFillAfter(true);
				slideAnimation.setDuration(300);
				cursorView.startAnimation(slideAnimation);
			}
		}
	}

	/** The cursor image is stretched over its tab and starts under the first one. */
	private void prepareCursor() {
		cursorView.setScaleType(ImageView.ScaleType.FIT_XY);
		startOffset = 0;
	}

	/** The unpaid total, as the unpaid page loads it (posted: pages load off the UI thread). */
	public void setNotAmount(String amount) {
		showAmount(notCommissionText, amount);
	}

	public void onCommissionAmountLoaded(String amount) {
		setNotAmount(amount);
	}

	/** The paid total, as the paid page loads it. */
	public void setPaidAmount(String amount) {
		showAmount(gotCommissionText, amount);
	}

	/**
	 * Callback for a loaded paid total, with the same effect as setPaidAmount.
	 */
	public void onPaidAmountLoaded(String amount) {
		setPaidAmount(amount);
	}

	/**
	 * Skips the update while the view is still null, before initView. Otherwise the setText is
	 * handed to runOnUiThread2.
	 */
	private void showAmount(final TextView view, final String amount) {
		if (view != null) {
			runOnUiThread2(new Runnable() {
				@Override
				public void run() {
					view.setText(amount);
				}
			});
		}
	}

	/**
	 * Casts without a check, so this fragment must live in Act_myCommsion.
	 */
	private Act_myCommsion getHostActivity() {
		return (Act_myCommsion) getActivity();
	}

	/**
	 * A tab tap only sets the pager's current page; PageChangeListener then recolors the texts and
	 * slides the cursor.
	 */
	public class TabClickListener extends ClickListener {

		private int tabIndex = 0;

		public TabClickListener(int tabIndex) {
			this.tabIndex = tabIndex;
		}

		@Override
		public void onSingleClick(View v) {
			viewPager.setCurrentItem(tabIndex);
		}
	}
}
