/*
 * Shows a pager of house type images with a description panel below it, filled from the house type
 * on the current page. start builds an image list from the house type list and turns a house type
 * id into a page index, and both lists go into the intent so that page i matches entry i. Page
 * changes call showHouseType to refill the panel. A photo tap slides the title bar and the panel
 * in or out.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.vo.HouseTypeVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.ImageVo;
import com.quavanor.mobile.util.AnimUtils;
import com.quavanor.mobile.util.ViewUtils;

import java.util.ArrayList;

/**
 * 户型图浏览，添加了户型描述
 */
public class MoreHouseTypeBrowserActivity extends PropertyAlbumActivity {

	/** 户型 **/
	public static final String HOUSE_TYPE_IMG_VO_EXTRA = "houseTypeImgVo";
	/**当前显示页的index**/
	public static final String INDEX_EXTRA = "index";
	/**户型描述布局**/
	protected View layoutView;
	protected TextView analysisView;
	protected TextView areaView;
	protected TextView nameView;
	protected TextView typeView;

	/**
	 * 
	 * @param activity
	 * @param houseTypeImgVos
	 *            户型列表
	 * @param position
	 *            初始显示的户型id，匹配到时换成对应的下标
	 */
	public static void start(Activity activity, ArrayList<HouseTypeVo> houseTypeImgVos, int position) {
		// The house type list and the image list are built in the same order, so a pager position
		// can index either one.
		Intent intent = new Intent();
		intent.setClass(activity, MoreHouseTypeBrowserActivity.class);
		intent.putExtra(HOUSE_TYPE_IMG_VO_EXTRA, houseTypeImgVos);
		ArrayList<ImageVo> imageVos = new ArrayList<ImageVo>();
		int size = houseTypeImgVos.size();
		boolean matched = false;
		for (int i = 0; i < size; i++) {
			HouseTypeVo houseTypeVo = houseTypeImgVos.get(i);
			ImageVo imageVo = new ImageVo(houseTypeVo.imageUrl);
			imageVos.add(imageVo);
			// Only the first house type whose id equals position is used, and position becomes its
			// list index. For ids [7, 9, 12] and position 9, the index is 1. If no id matches, the
			// value is passed on unchanged and is used as a page index.
			if (!matched && position == houseTypeVo.id) {
				position = i;
				matched = true;
			}
		}
		intent.putExtra("imageVos", imageVos);
		intent.putExtra(INDEX_EXTRA, position);
		activity.startActivity(intent);
	}

	@Override
	public void readExtras() {
		// Adds the two keys read by getHouseTypeVos and getCurrentIndex to the keys the parent
		// reads.
		super.readExtras();
		addExtraKey(HOUSE_TYPE_IMG_VO_EXTRA);
		addExtraKey(INDEX_EXTRA);
	}

	public ArrayList<HouseTypeVo> getHouseTypeVos() {
		return (ArrayList<HouseTypeVo>) getExtraValue(HOUSE_TYPE_IMG_VO_EXTRA);
	}

	public int getCurrentIndex() {
		// Unboxing throws a NullPointerException if no index value was stored.
		return (Integer) getExtraValue(INDEX_EXTRA);
	}

	@Override
	protected void initHeader() {
	}

	@Override
	protected void initFooter() {

	}

	@Override
	protected void initBottomContainer() {
		super.initBottomContainer();
		// Clears whatever the parent put in the bottom container, so the description view added in
		// initDescView is the only child.
		bottomContainer.removeAllViews();
	}

	@Override
	public void initBottomContent() {
		super.initBottomContent();
		initDescView();
	}

	protected void initDescView() {
		layoutView = getLayoutInflater().inflate(R.layout.cooperative_apartment_browser_desc, null);
		analysisView = (TextView) layoutView.findViewById(R.id.tvAnalyze);
		areaView = (TextView) layoutView.findViewById(R.id.tvArea);
		nameView = (TextView) layoutView.findViewById(R.id.tvName);
		typeView = (TextView) layoutView.findViewById(R.id.tvType);
		bottomContainer.addView(layoutView);
		// Makes the analysis text scroll inside its own view when it is longer than the view.
		analysisView.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	protected void bindData() {
		super.bindData();
		// Entry 0 fills the panel until a page selection calls showHouseType with the pager
		// position.
		showHouseType(0);
	}

	protected void showHouseType(int index) {
		// index must be a valid position in the house type list. It is the same number as the
		// pager position.
		HouseTypeVo houseTypeVo = this.getHouseTypeVos().get(index);
		ViewUtils.setText(analysisView, houseTypeVo.analysis);
		ViewUtils.setText(areaView, houseTypeVo.area);
		ViewUtils.setText(nameView, houseTypeVo.name);
		ViewUtils.setText(typeView, houseTypeVo.type);
	}

	@Override
	public void setupViews() {
		super.setupViews();
		pageIndexView.setVisibility(View.GONE);

		titleBar.findViewById(R.id.btnLeft).setVisibility(View.GONE);
		View back = (View) titleBar.findViewById(R.id.btnback);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleBar.findViewById(R.id.type_name).setVisibility(View.VISIBLE);
		titleBar.setBackgroundColor(0xFFFC4C32);

		// Keeps the description panel in step with the page being viewed.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				showHouseType(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// 设置初始的position信息
		viewPager.setCurrentItem(getCurrentIndex());
	}

	@Override
	public void onImageClick(View v) {
		// The title bar and the description panel are toggled separately, each by its own current
		// visibility.
		if (titleBar != null) {
			if (titleBar.getVisibility() == View.VISIBLE) {
				hideTitleBar();
			} else {
				showTitleBar();
			}
		}
		if (bottomContainer != null) {
			if (bottomContainer.getVisibility() == View.VISIBLE) {
				hideDescPanel();
			} else {
				showDescPanel();
			}
		}
	}

	protected void showDescPanel() {
		// The panel is made visible before the animation starts, so the slide up from its measured
		// height down to 0 can be seen.
		bottomContainer.setVisibility(View.VISIBLE);
		AnimUtils.translate(bottomContainer, 0, 0, bottomContainer.getMeasuredHeight(), 0, new AnimUtils.OnAnimationStopListener() {

			@Override
			public void onAnimationStop() {
			}
		});
	}

	protected void hideDescPanel() {
		AnimUtils.translate(
				bottomContainer,
				0,
				0,
				0,
				bottomContainer.getMeasuredHeight(),
				new AnimUtils.OnAnimationStopListener() {

					@Override
					public void onAnimationStop() {
						// The panel is set to GONE only when the slide-down finishes; hiding it
						// earlier would cut the animation off.
						bottomContainer.setVisibility(View.GONE);
					}
				});
	}
}
