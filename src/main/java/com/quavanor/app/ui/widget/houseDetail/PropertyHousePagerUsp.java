/*
 * Shows a house's selling points and an optional project-manager card, both read from the hosting
 * Act_property's house detail. applyStatusBarPadding looks up the views once and wires the click
 * that closes the manager tip. onStart then calls refreshFeatures, which relies on those views.
 * refreshFeatures fetches features only while its list is empty, then rebuilds one inflated row
 * per feature, with long-press copying handled through showCopyPopup. A non-empty feature list is
 * kept between starts, so later starts redraw from it without reading the activity again.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.activity.house.Act_property;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fragment.base.BaseState2Fragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.ui.widget.CircleImageView;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyHousePagerUsp extends BaseState2Fragment {
	public LinearLayout featureContainer;
	public CircleImageView managerAvatar;
	public TextView managerName;
	public TextView managerJob;
	public TextView managerContent;
	public LinearLayout projectManagerLayout;
	public int position = -1;
	/**
	 * Set by refreshFeatures to whether the detail has a non-empty core point.
	 */
	public boolean hasProjectManager = false;
	public boolean selected = false;
	UserSpManager userSpManager;
	public LinearLayout managerContentLayout;
	public LinearLayout managerWindow;
	/**
	 * Guards applyStatusBarPadding so that the view lookups and the click listener are set up
	 * once.
	 */
	private boolean initialized = false;

	@Override
	public int getLayoutId() {
		return R.layout.property_house_pager_usp;
	}

	private List<HouseDetailResponse.Feature> features = new ArrayList<>();

	@Override
	protected void dismissDialog() {

	}

	@Override
	public void applyStatusBarPadding() {
		if (!initialized) {
			initialized = true;
			needInitViews = false;
			super.applyStatusBarPadding();

			managerAvatar = (CircleImageView) findView(R.id.customer_logo);
			managerName = (TextView) findView(R.id.tv_name);
			managerJob = (TextView) findView(R.id.tv_job);
			managerContent = (TextView) findView(R.id.tv_content);
			projectManagerLayout = (LinearLayout) findView(R.id.ll_project_manager);
			featureContainer = (LinearLayout) findView(R.id.ll_property_house_pager_usp);

			userSpManager = UserSpManager.getInstance(getActivity());
			managerContentLayout = (LinearLayout) findView(R.id.ll_property_manager_content);
			managerWindow = (LinearLayout) findView(R.id.ll_property_manager_window);
			// Tapping the window hides the manager content and stores the dismissal through
			// UserSpManager.
			managerWindow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					managerContentLayout.setVisibility(View.GONE);
					userSpManager.setManagerTipDismissed(true);
				}
			});
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start. The rows are rebuilt each time because refreshFeatures clears the
		// container first.
		refreshFeatures();
	}

	public void refreshFeatures() {
		// Fetches only when nothing is cached and the host is Act_property; otherwise the existing
		// list is redrawn. A null detail leaves features unchanged, and a null from getFeatures
		// leads to the placeholder branch below.
		if ((features == null || features.isEmpty()) && getActivity() instanceof Act_property) {
			HouseDetailResponse detailresp = ((Act_property) getActivity()).getHouseDetail();
			if (detailresp != null) {
				features = detailresp.getFeatures();

				// Without a core point the whole manager card is hidden.
				if (TextUtils.isEmpty(detailresp.getCorePoint())) {
					projectManagerLayout.setVisibility(View.GONE);
					managerContentLayout.setVisibility(View.GONE);
					hasProjectManager = false;
				} else {
					hasProjectManager = true;
					projectManagerLayout.setVisibility(View.VISIBLE);
					managerContentLayout.setVisibility(View.VISIBLE);
					managerContentLayout.setVisibility(View.GONE);

					StringBuilder names = new StringBuilder();
					// Falls back to a fixed title when the name is empty. The job line appends
					// that same title to the house name.
					if (TextUtils.isEmpty(detailresp.getProjectManagerName())) {
						names.append("项目经理");
					} else {
						names.append(detailresp.getProjectManagerName());
					}
					managerName.setText(names.toString());
					managerJob.setText(detailresp.getHouseName() + "项目经理");
					// The core point is shown wrapped in curly quotes.
					managerContent.setText("“" + detailresp.getCorePoint() + "”");
					String logo = detailresp.getProjectManagerImg();
					if (!TextUtils.isEmpty(logo)) {
						// The tag holds the logo URL last loaded into the avatar and is updated
						// when the URL changes.
						if (managerAvatar.getTag() == null || !managerAvatar.getTag().toString().equals(logo)) {
							ImageUtils.displayImage(logo, managerAvatar, getAppContext().imageOptions, null);
							managerAvatar.setTag(logo);
						}
						ImageUtils.displayImage(logo, managerAvatar, getAppContext().imageOptions, null);
					} else {
						// Without a logo, one of two bundled drawables is chosen by
						// UserSpManager's isMale flag.
						boolean ismale = UserSpManager.getInstance(getActivity()).isMale();
						if (ismale) {

							managerAvatar.setImageResource(R.drawable.icon_jingjirennan);

						} else {
							managerAvatar.setImageResource(R.drawable.icon_jingjirennv);

						}
					}
				}
			}
		}

		if (features != null && !features.isEmpty()) {
			// Cleared before the rebuild so that repeated starts do not stack rows.
			featureContainer.removeAllViews();
			int len = features.size();
			for (int i = 0; i < len; i++) {
				View usp = View.inflate(getActivity(), R.layout.item_property_house_pager_usp, null);
				TextView tv_title = (TextView) usp.findViewById(R.id.tv_title);
				final TextView tv_more = (TextView) usp.findViewById(R.id.tv_more);
				final TextView tv_item_name = (TextView) usp.findViewById(R.id.tv_item_name);
				TextView tv_item_desc = (TextView) usp.findViewById(R.id.tv_item_desc);
				View v_item_php_usp = usp.findViewById(R.id.v_item_php_usp);

				HouseDetailResponse.Feature feature = features.get(i);

				// The divider is hidden under the last row only.
				if (i == len - 1) {
					v_item_php_usp.setVisibility(View.GONE);
				} else {
					v_item_php_usp.setVisibility(View.VISIBLE);
				}

				// Types 0 to 5 map to fixed titles. Any other type keeps the layout's default
				// title text.
				switch (feature.getType()) {
					case 0:
						tv_title.setText("楼盘卖点");
						break;
					case 1:
						tv_title.setText("目标客户");
						break;
					case 2:
						tv_title.setText("拓客技巧");

						break;
					case 3:
						tv_title.setText("示例平台支持");

						break;
					case 4:
						tv_title.setText("最新活动");

						break;
					case 5:
						tv_title.setText("最新帖子");

						break;
					default:
						break;
				}

				if (feature.contentList != null && feature.contentList.size() > 0) {
					final StringBuilder sb = new StringBuilder();
					// Types 2 and 3 show only the first content entry. An empty first entry shows
					// a placeholder and gets no copy action.
					if (feature.getType() == 2 || feature.getType() == 3) {
						tv_item_desc.setVisibility(View.GONE);
						if (TextUtils.isEmpty(feature.contentList.get(0))) {
							tv_item_name.setText("暂无");
						} else {
							tv_item_name.setText(feature.contentList.get(0));
							tv_item_name.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									showCopyPopup(v, tv_item_name.getText().toString());
									return false;
								}
							});
						}

					} else {
						tv_item_desc.setVisibility(View.GONE);

						// each entry is "label：value"; entries without a label are skipped
						for (int j = 0; j < feature.contentList.size(); j++) {
							// x > 0 requires at least one character before the full-width colon.
							// An entry with no colon gives -1 and one starting with the colon
							// gives 0, so both are skipped.
							int x = feature.contentList.get(j).indexOf("：");
							if (x > 0) {
								String label = feature.contentList.get(j).substring(0, x);
								String value = feature.contentList.get(j).substring(x + 1, feature.contentList.get(j).length());
								sb.append(label + ": ");

								if (TextUtils.isEmpty(value)) {
									sb.append("暂无");
								} else {
									sb.append(value);
								}

								// A newline is added after every kept entry except the one at the
								// last index. When the last entry is skipped, the text therefore
								// ends with a newline. For example, ["A：1", "B：", "C"] gives "A:
								// 1\nB: " plus the placeholder plus "\n".
								if (!(j == feature.contentList.size() - 1)) {
									sb.append("\n");
								}
							}
						}
						tv_item_name.setText(sb.toString());

						final TextView t = tv_item_name;
						// The line count is known only after layout, so it is checked just before
						// the first draw.
						tv_item_name.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
							@Override
							public boolean onPreDraw() {
								// More than four lines clamps the text to 4 and shows a toggle.
								// The toggle switches between 100 and 4 lines and flips its own
								// label.
								if (t.getLineCount() > 4) {
									t.setMaxLines(4);
									tv_more.setVisibility(View.VISIBLE);
									tv_more.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (tv_more.getText().toString().equals("更多")) {
												tv_more.setText("收起");
												t.setMaxLines(100);
											} else {
												tv_more.setText("更多");
												t.setMaxLines(4);
											}
										}
									});
								} else {
									tv_more.setVisibility(View.GONE);
								}
								// The listener removes itself, so the check runs once per row.
								// Returning true lets the draw go ahead.
								t.getViewTreeObserver().removeOnPreDrawListener(this);
								return true;
							}
						});

						tv_item_name.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								// Returning false leaves the long click unconsumed.
								showCopyPopup(v, tv_item_name.getText().toString());
								return false;
							}
						});
					}
				} else {
					tv_item_desc.setVisibility(View.GONE);
					// With no content, the placeholder is padded with blank lines to keep the
					// row's height.
					tv_item_name.setText("\n\n暂无\n\n");
				}
				featureContainer.addView(usp, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		} else {
			// An empty or null list shows a single centered placeholder, 160 dp tall.
			featureContainer.removeAllViews();
			TextView tv = new TextView(getActivity());
			tv.setText("暂无数据");
			tv.setTextSize(16);

			tv.setTextColor(getResources().getColor(R.color.font_color_black3));
			tv.setGravity(Gravity.CENTER);

			featureContainer.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 160)));
		}
	}

	/*
	 * 显示复制文本popup
	 */
	@Override
	protected void showCopyPopup(View v, final String text) {
		// A single copy item with id 1 is marked to keep the popup open, so the listener dismisses
		// the popup itself after any click.
		PopuItem shareItem = new PopuItem(1, "复制", null);
		shareItem.setKeepOpen(true);
		final TextView contentView = (TextView) v.findViewById(R.id.tvContent);

		final PopuJar shareJar = new PopuJar(getActivity(), 0);
		shareJar.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {

			@Override
			public void onItemClick(PopuJar jar, int position, int id) {
				switch (id) {
					case 1:
						// Copies the passed text. If that is empty, it falls back to the tvContent
						// child of v when present. The toast is shown in both cases, even when
						// nothing was copied.
						if (!TextUtils.isEmpty(text)) {
							CommonUtil.copyToClipboard(text, getActivity());
						} else if (contentView != null) {
							CommonUtil.copyToClipboard(contentView.getText().toString(), getActivity());
						}
						Toast.makeText(getActivity(), "文本已复制到剪切板", Toast.LENGTH_SHORT).show();
						break;
					default:
						break;

				}
				shareJar.dismiss();
			}
		});
		shareJar.addItem(shareItem);
		shareJar.show(v);
	}

}
