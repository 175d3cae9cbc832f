/*
 * Shows a house's floor plans grouped into five fixed sections by property type, laid out two
 * items per row. On the first applyStatusBarPadding call it measures the screen width, looks up
 * the section views and pulls the flat list from the hosting Act_property. bindFlats then sorts
 * the flats into buckets, and bindFlatSection builds the rows for each bucket, with
 * applyColumnRule pinning each item to the left or right edge. The screen width and the flat list
 * are shared fields and must be set before bindFlats runs.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.activity.house.Act_property;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse.Flat;
import com.quavanor.app.fragment.base.BaseState2Fragment;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class PropertyHousePagerType extends BaseState2Fragment {
	private LinearLayout pdpTypeLayout;
	private LinearLayout typeLayout1;
	private TextView typeText1;
	private LinearLayout typeLayout2;
	private TextView typeText2;
	private LinearLayout typeLayout3;
	private TextView typeText3;
	private LinearLayout typeLayout4;
	private TextView typeText4;
	private LinearLayout typeLayout5;
	private TextView typeText5;

	/**
	 * Items per row. The row loop and the index math in bindFlatSection depend on it, while
	 * applyColumnRule always alternates between exactly two sides.
	 */
	private final int columnCount = 2;

	/**
	 * Starts empty so that bindFlats shows the placeholder when the activity supplies no detail.
	 * It is replaced by the response's list, which may be null.
	 */
	private List<Flat> flats = new ArrayList<>();
	private boolean initialized = false;

	@Override
	public int getLayoutId() {
		return R.layout.property_detail_page_type;
	}

	@Override
	protected void dismissDialog() {

	}

	/**
	 * Width in pixels used to size each item. It stays 0 if the activity's window is null.
	 */
	private int screenWidth = 0;

	@Override
	public void applyStatusBarPadding() {
		// The flag makes the view lookup and binding run only once, even if this method is called
		// again.
		if (!initialized) {
			initialized = true;
			needInitViews = false;
			super.applyStatusBarPadding();
			if (getActivity().getWindow() != null) {
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				screenWidth = dm.widthPixels;
			}

			pdpTypeLayout = (LinearLayout) findView(R.id.ll_pdp_type);

			typeLayout1 = (LinearLayout) findView(R.id.ll_type_1);
			typeText1 = (TextView) findView(R.id.tv_type_1);

			typeLayout2 = (LinearLayout) findView(R.id.ll_type_2);
			typeText2 = (TextView) findView(R.id.tv_type_2);

			typeLayout3 = (LinearLayout) findView(R.id.ll_type_3);
			typeText3 = (TextView) findView(R.id.tv_type_3);

			typeLayout4 = (LinearLayout) findView(R.id.ll_type_4);
			typeText4 = (TextView) findView(R.id.tv_type_4);

			typeLayout5 = (LinearLayout) findView(R.id.ll_type_5);
			typeText5 = (TextView) findView(R.id.tv_type_5);

			// Flats are bound only when the host is Act_property. A null detail leaves the empty
			// list in place, so bindFlats shows the placeholder.
			if (getActivity() instanceof Act_property) {
				HouseDetailResponse resp = ((Act_property) getActivity()).getHouseDetail();
				if (resp != null) {
					flats = resp.getFlats();
				}
				bindFlats();
			}

		}
	}

	public void bindFlats() {
		// A null or empty list adds one centered placeholder text, 160 dp tall, to the outer
		// layout and leaves the sections untouched. Views are appended without clearing, so each
		// call adds to what is already shown.
		if (flats != null && flats.size() > 0) {
			List<Flat> list1 = new ArrayList<Flat>();
			List<Flat> list2 = new ArrayList<Flat>();
			List<Flat> list3 = new ArrayList<Flat>();
			List<Flat> list4 = new ArrayList<Flat>();
			List<Flat> list5 = new ArrayList<Flat>();

			// 1住宅 2别墅 3商住 4写字楼
			for (Flat flat : flats) {
				switch (flat.getPropertyId()) {
					case 1:
						list1.add(flat);
						break;
					case 2:
						list2.add(flat);
						break;
					case 3:
						list3.add(flat);
						break;
					case 4:
						list4.add(flat);
						break;

					// Any id other than 1 to 4 falls into the fifth bucket.
					default:
						list5.add(flat);
						break;
				}
			}

			// One params object is shared by every row in all five sections.
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			bindFlatSection(list1, typeLayout1, typeText1, p);
			bindFlatSection(list2, typeLayout2, typeText2, p);
			bindFlatSection(list3, typeLayout3, typeText3, p);
			bindFlatSection(list4, typeLayout4, typeText4, p);
			bindFlatSection(list5, typeLayout5, typeText5, p);

		} else {
			TextView tv = new TextView(getActivity());
			tv.setText("暂无数据");
			tv.setTextSize(16);

			tv.setTextColor(getResources().getColor(R.color.font_color_black3));
			tv.setGravity(Gravity.CENTER);

			pdpTypeLayout.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 160)));
		}
	}

	public void bindFlatSection(List<Flat> flat, LinearLayout layout, TextView text, LinearLayout.LayoutParams p) {
		int count = flat.size();

		// An empty bucket hides both its heading and its container.
		if (count > 0) {
			layout.setVisibility(View.VISIBLE);
			text.setVisibility(View.VISIBLE);
			// The heading label is chosen from the first flat's id. In buckets 1 to 4 every flat
			// shares that id, and in the fifth bucket any unknown id gives the same label.
			switch (flat.get(0).getPropertyId()) {
				case 1:
					text.setText("住宅" + count + "个户型");
					break;
				case 2:
					text.setText("别墅" + count + "个户型");
					break;
				case 3:
					text.setText("商住" + count + "个户型");
					break;
				case 4:
					text.setText("写字楼" + count + "个户型");
					break;

				default:
					text.setText("商铺" + count + "个户型");
					break;
			}


			// Column width is half the screen minus 18 dp. For example, screenWidth 1080 with
			// dpToPx returning 54 gives u = 540 - 54 = 486.
			int u = screenWidth / 2 - DensityUtil.dpToPx(getActivity(), 18);
			// Counts full rows only. For count 5, rowCount is 2, covering indexes 0 to 3, and the
			// loop below places index 4.
			int rowCount = count / columnCount;

			for (int i = 0; i < rowCount; i++) {
				RelativeLayout relativeLayout = new RelativeLayout(getContext());

				for (int j = 0; j < columnCount; j++) {
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(u, RelativeLayout.LayoutParams.WRAP_CONTENT);
					ItemHouseDetialType item = new ItemHouseDetialType(getContext());
					// Row i, column j maps to flat index i*2+j, so row 1, column 1 is index 3.
					item.bindFlat(getActivity(), flat.get((i * columnCount + 0) + j), u);

					layoutParams = applyColumnRule(j, layoutParams);

					relativeLayout.addView(item, layoutParams);
				}

				layout.addView(relativeLayout, p);
			}

			// Holds the leftover items. When count is even the loop below adds nothing, and an
			// empty RelativeLayout is still appended.
			RelativeLayout relativeLayout = new RelativeLayout(getContext());

			for (int i = rowCount * columnCount + 0; i < count; i++) {
				ItemHouseDetialType item = new ItemHouseDetialType(getContext());
				item.bindFlat(getActivity(), flat.get(i), screenWidth / 2 - 40);

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(u, RelativeLayout.LayoutParams.WRAP_CONTENT);

				// The flat index itself picks the side. After the full rows it is even, so a
				// single leftover item goes to the left edge.
				layoutParams = applyColumnRule(i, layoutParams);

				relativeLayout.addView(item, layoutParams);
			}

			layout.addView(relativeLayout, p);
		} else {
			layout.setVisibility(View.GONE);
			text.setVisibility(View.GONE);
		}
	}

	public RelativeLayout.LayoutParams applyColumnRule(int columnIndex, RelativeLayout.LayoutParams layoutParams) {
		// Each item gets 5 dp margins above and below. An even index aligns left and an odd index
		// aligns right.
		layoutParams.setMargins(0, DensityUtil.dpToPx(getActivity(), 5), 0, DensityUtil.dpToPx(getActivity(), 5));
		switch (columnIndex % 2) {
			case 0:
				// 左边
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case 1:
				// 右边
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;

			default:
				break;
		}

		return layoutParams;
	}
}
