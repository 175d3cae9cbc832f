/*
 * Hosts a ViewPager whose pages are built from fragment classes, with a row of text tabs above it
 * and a sliding cursor image under the tabs. A subclass registers pages in setupTabs through
 * addTab. Each addTab call appends a class and creates a tab in the main row, plus a twin tab in a
 * second row when setSecondTitle has supplied one. setupPager then attaches the adapter, sizes the
 * cursors and highlights the first tab. Tab clicks move the pager, and page selection animates
 * both cursors and restyles both tab rows by index, while a string-to-boolean map keeps named
 * flags for callers.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.fragment.base.BasePagerFragment;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼盘与详情页综合Fragment
 * 
 */
public class FactoryFragmentPager extends BasePagerFragment  {
	private LinearLayout titlePagerLayout;// 头部标题容器
	private ViewPager viewPager;// 主显示页
	private List<Class<? extends Fragment>> fragmentClasses;// Fragment类容器
	private Resources resources;// Resource资源
	private List<TextView> titleViews;// 头部标题数组
	/**
	 * Empty when setSecondTitle did not run before addTab; otherwise it must stay index-aligned
	 * with titleViews, because setupPager and page selection read both lists with the same index.
	 */
	private List<TextView> secondTitleViews;

	/**
	 * Width of one tab slot, screenWidth divided by the tab count; set in setupPager and used as
	 * the cursor step, so page n sits at n * itemWidth.
	 */
	private int itemWidth = 0;// 每个单元的宽度
	private int screenWidth;
	/**
	 * Page the cursor currently rests on; onPageSelected animates from it before overwriting it.
	 */
	private int currentPage = 0;// 所在页
	private ImageView cursor;// 移动条
	private AccelerateDecelerateInterpolator interpolator;// 加减速动画执行
	private Map<String, Boolean> flags = new HashMap<String, Boolean>();
	private LinearLayout.LayoutParams dividerParams;

	private LinearLayout secondTitleLayout;
	private ImageView secondCursor;
	private LinearLayout contentLayout;

	@Override
	public int getLayoutId() {
		return R.layout.factory_fragment_view_page;
	}

	@Override
	public void initViews() {
		super.initViews();
		resources = getResources();
		contentLayout = (LinearLayout) findViewById(R.id.ll_view_page_context);
		titlePagerLayout = (LinearLayout) findViewById(R.id.ll_title_pager);// 获取标题显示容器
		viewPager = (ViewPager) findViewById(R.id.view_page_measure);// 获取主显示页
		// Tab widths come from this global width rather than from the container's measured width.
		screenWidth = AppContext.screenWidth;
		// Runs before the cursor is looked up, so setupPager, which sizes the cursor, has to be
		// called after initViews.
		setupTabs();
		cursor = (ImageView) findViewById(R.id.iv_cursor);// 选择移动条
		interpolator = new AccelerateDecelerateInterpolator();// 获取动画实例

		dividerParams = new LinearLayout.LayoutParams(1, 80);
	}

	@Override
	public void onViewDestroyed() {
		super.onViewDestroyed();
	}
	/**
	 * 添加Title
	 * @param title   标题
	 * @param class1 对应 Fragment类
	 */
	/** Called from initViews once the containers are found: a subclass adds its pages here with addTab. */
	protected void setupTabs() {
	}

	/**
	 * Call order is page order: the class is appended last, so createTabView sees the old count
	 * and gives the new tab a click index equal to its page position.
	 */
	public void addTab(String title, Class<? extends Fragment> class1) {
		if (fragmentClasses == null) {
			fragmentClasses = new ArrayList<Class<? extends Fragment>>();
		}

		if (titleViews == null) {
			titleViews = new ArrayList<TextView>();
		}
		if (secondTitleViews == null) {
			secondTitleViews = new ArrayList<TextView>();
		}

		TextView titleText = createTabView(titlePagerLayout, title, titleViews);
		if (titleText != null) {
			titleViews.add(titleText);
		}

		// The second row is built only if setSecondTitle ran before this call; tabs added earlier
		// get no twin.
		if (secondTitleLayout != null) {
			TextView secondTv = createTabView(secondTitleLayout, title,
					secondTitleViews);
			if (titleText != null) {
				secondTitleViews.add(secondTv);
			}
		}

		fragmentClasses.add(class1);
	}

	/**
	 * Builds one tab and re-sizes the tabs already in tvList so that all of them fit evenly. With
	 * a 1080-pixel screen, adding the third tab gives lastIndex 2 and every tab a width of 1080 /
	 * 3 - 1 = 359. All tabs in the row share one LayoutParams object. When the container is null,
	 * nothing is added and null is returned.
	 */
	private TextView createTabView(LinearLayout container, String title,
								   List<TextView> tvList) {
		TextView titleText = null;
		if (container != null) {
			titleText = new TextView(getContext());// 初始化布局
			titleText.setText(title);// 设置文字
			titleText.setTextSize(15);// 设置字体大小
			titleText.setTextColor(getContext().getResources().getColor(
					R.color.font_color_black)); // 设置字体颜色
			titleText.setGravity(Gravity.CENTER);
			// Read before addTab appends the class, so this is the new tab's own index.
			int lastIndex = this.fragmentClasses.size();
			titleText.setOnClickListener(new TabClickListener(lastIndex));// 设置监听器
			LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(
					(screenWidth / (lastIndex + 1) - 1), LinearLayout.LayoutParams.MATCH_PARENT);
			if (lastIndex != 0) {
				for (int i = 0; i < tvList.size(); i++) {
					TextView textView = tvList.get(i);
					textView.setLayoutParams(textViewLayout);// 设置布局格式
				}
			}
			titleText.setLayoutParams(textViewLayout);// 设置布局格式
			container.addView(titleText);// 将按钮加入容器
		}
		return titleText;
	}

	/**
	 * Must run before the first addTab, that is inside setupTabs ahead of the addTab calls,
	 * because twin tabs are only created while secondTitleLayout is set.
	 */
	public void setSecondTitle(LinearLayout secondTitleLayout,
			ImageView secondCursor) {
		this.secondTitleLayout = secondTitleLayout;
		this.secondCursor = secondCursor;
	}

	/**
	 * 组建Pager
	 */
	public void setupPager() {
		// Needs at least one addTab first, since the width below divides by the page count.
		viewPager.setAdapter(new ClassPagerAdapter(getChildFragmentManager(),
				fragmentClasses));// 设置Pager适配器
		viewPager.setOnPageChangeListener(new PageChangeListener());// 设置Pager监听器
		itemWidth = screenWidth / (fragmentClasses.size());// 初始化单体宽度
		Matrix matrix = new Matrix();
		// Places both cursors at the current page's slot; currentPage is 0 on first setup, so the
		// offset is 0.
		matrix.postTranslate(currentPage * itemWidth, 0);// 获得位移值
		ViewGroup.LayoutParams layoutParams = cursor.getLayoutParams();
		layoutParams.width = itemWidth;
		cursor.setImageMatrix(matrix);// 设置移动位置
		if (secondCursor != null) {
			ViewGroup.LayoutParams layoutParamsSecond = secondCursor.getLayoutParams();
			layoutParamsSecond.width = itemWidth;
			secondCursor.setImageMatrix(matrix);// 设置移动位置
		}

		// Highlights only the first tab, and its second-row twin when there is one.
		if (titleViews != null && titleViews.size() > 0) {
			titleViews.get(0).setTextSize(17);// 设置字体大小
			titleViews.get(0).setTextColor(
					resources.getColor(R.color.font_color_red_2));// 设置字体颜色
			if (!secondTitleViews.isEmpty()) {
				secondTitleViews.get(0).setTextSize(17);// 设置字体大小
				secondTitleViews.get(0).setTextColor(
						resources.getColor(R.color.font_color_red_2));// 设置字体颜色
			}
		}
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

			// 设置移动条移动动画
			Animation animation = new TranslateAnimation(currentPage * itemWidth,
					position * itemWidth, 0, 0);
			// Keeps the cursor drawn at the end offset after the animation while the view itself
			// stays put, which is why each animation starts from currentPage * itemWidth. Example:
			// with itemWidth 360, moving from page 0 to page 2 slides from 0 to 720 pixels.
			animation.setFillAfter(true);
			animation.setDuration(300);// 设置时间
			animation.setInterpolator(interpolator);
			cursor.startAnimation(animation);
			if (secondCursor != null) {
				// The same Animation object drives both cursors, so they stay in step.
				secondCursor.startAnimation(animation);
			}

			// Updated only after the animation is built, since the start offset needs the old
			// page.
			currentPage = position;
			int size = titleViews.size();
			// 设置头部标题样式
			for (int i = 0; i < size; i++) {
				if (i == currentPage) {
					titleViews.get(i).setTextSize(17);// 设置字体大小
					titleViews.get(i).setTextColor(
							resources.getColor(R.color.font_color_red_2));// 设置字体颜色
					// Checked per tab because the second row is either empty or one-to-one with
					// titleViews.
					if (!secondTitleViews.isEmpty()) {
						secondTitleViews.get(i).setTextSize(17);// 设置字体大小
						secondTitleViews.get(i).setTextColor(
								resources.getColor(R.color.font_color_red_2));// 设置字体颜色
					}
				} else {
					titleViews.get(i).setTextSize(15);// 设置字体大小
					titleViews.get(i).setTextColor(
							resources.getColor(R.color.font_color_black));// 设置字体颜色
					if (!secondTitleViews.isEmpty()) {
						secondTitleViews.get(i).setTextSize(15);// 设置字体大小
						secondTitleViews.get(i).setTextColor(
								resources.getColor(R.color.font_color_black));// 设置字体颜色
					}
				}

			}
		}
	}

	/**
	 * Tab项点击监听器
	 */
	public class TabClickListener implements View.OnClickListener {
		private int position = 0;

		/**
		 * 构造函数
		 */
		public TabClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// When the page changes, the pager calls onPageSelected, which moves the cursor and
			// restyles the tabs. Only indices 0 to 2 log an analytics event.
			viewPager.setCurrentItem(position);
			if (position == 0) {
				Analytics.trackEvent(getActivity(), "楼盘详情_户型");
			} else if (position == 1) {
				Analytics.trackEvent(getActivity(), "楼盘详情_卖点");
			} else if (position == 2) {
				Analytics.trackEvent(getActivity(), "楼盘详情_详情");
			}

		}

	}

	/**
	 * ViewPager 适配器
	 */
	public class ClassPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The same list object as the fragment's field, not a copy, so the page count follows it.
		 */
		private List<Class<? extends Fragment>> fragmentClasses;// fragment列表

		/**
		 * 构造函数
		 */
		public ClassPagerAdapter(FragmentManager fm,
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
			try {
				// Creates a fresh fragment by reflection, which needs an accessible no-argument
				// constructor. On either failure the stack trace is printed and null is returned.
				return fragmentClasses.get(position).newInstance();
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
	 * Names never set read as false.
	 */
	public boolean getFlag(String flag) {
		if (flags.containsKey(flag)) {
			return flags.get(flag);
		} else {
			return false;
		}
	}

	public void setFlag(String flag, boolean val) {
		flags.put(flag, val);
	}

	public List<Class<? extends Fragment>> getFragmentClasses() {
		return fragmentClasses;
	}

}
