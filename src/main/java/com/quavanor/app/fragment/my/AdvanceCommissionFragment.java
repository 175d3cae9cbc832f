/*
 * Shows a pull-to-refresh list of commission records for one of two tabs, "applyable" or
 * "applied", under a header that animates the agent's available and total credit. fetchPage sends
 * a GET whose path ends in tabType. It then blocks its thread, polling the volatile dataLoaded
 * flag that the request's showLoading callback sets, and returns the commissions field that onBody
 * fills. The same tab choice appears twice: as a row inside the list header and as a floating tab
 * bar that onListViewScrolled shows once the header's divider scrolls under the title bar.
 * Clicking either row changes tabType and reloads through reloadWithHeader or reloadTabList, which
 * replace the adapter data directly; updateTabStyle keeps both rows' highlight in step with
 * tabType.
 */
package com.quavanor.app.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.my.ACT_AdvanceComissionDetail;
import com.quavanor.app.bean.AdvanceCommisionPageEntity;
import com.quavanor.app.bean.AdvanceCommissionEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.prinonia.agent.xf.ui.widget.RoundProgressBar;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the four tab labels and the rule link, and as the scroll
 * listener that toggles the floating tab bar.
 */
public class AdvanceCommissionFragment extends BaseListFragment<AdvanceCommissionEntity>
		implements View.OnClickListener, PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener {
	/**
	 * Assigned only in applyStatusBarPadding from the header layout, so fetchPage and the reload
	 * callbacks rely on that method having run first.
	 */
	public TextView tvAvailableCredit, tvTotalCredit;
	public RoundProgressBar progressBar;
	private View headerView;
	/**
	 * Floating tab bar from the fragment layout; its height plus statusBarHeight is the scroll
	 * threshold used in onListViewScrolled.
	 */
	private View tabLayout;
	private TextView tabTvUnapplay, tabTvApplay;
	private View tabUnapplayLine, tabApplayLine;
	private RelativeLayout titleBar;
	private int statusBarHeight;
	/**
	 * Path segment appended to every request URL and the switch for the per-row advance button;
	 * only "applyable" and "applied" are ever assigned.
	 */
	protected String tabType = "applyable";
	/**
	 * Cleared by fetchPage before its request and set to true by the showLoading callback of all
	 * three requests; volatile so the polling thread in fetchPage sees the write.
	 */
	private volatile boolean dataLoaded;
	private View dividerLine;
	private TextView tvUnapplay;
	private TextView tvApplay;
	private View applayLine;
	private View unapplayLine;
	private LinearLayout emptyView;
	/**
	 * Running value of the credit counter animation; reset to 0 once it passes the target so the
	 * next load counts up from zero again.
	 */
	private double displayedCredit;
	/**
	 * Amount added to displayedCredit on each 30 ms tick; derived in fetchPage from the available
	 * credit.
	 */
	private double creditStep;
	private int progressIncrement;
	/**
	 * Current progress-bar value during the animation; returns to 0 when it finishes, which the
	 * pull-to-refresh listener reads before refreshing.
	 */
	private int progressValue;
	/**
	 * Last list received by any of the three requests; fetchPage returns it after its wait loop.
	 */
	private List<AdvanceCommissionEntity> commissions;
	/**
	 * Set in applyStatusBarPadding; swallows the first scroll event that would show the floating
	 * tab, then is cleared.
	 */
	private boolean ignoreNextScroll;

	/**
	 * 网络可用时才执行父类逻辑
	 */
	@Override
	protected void openRegister() {
		// The parent's openRegister runs only when isNetworkConnected reports a connection;
		// otherwise onNetworkUnavailable is called instead.
		if (isNetworkConnected()) {
			super.openRegister();
		} else {
			onNetworkUnavailable();
		}
	}

	@Override
	protected void initListView() {
		super.initListView();
		// Registers this fragment so onListViewScrolled receives the first visible position while
		// the list scrolls.
		listView.setOnListViewScroll(this);
	}

	@Override
	public void initParams() {
		super.initParams();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list6;
	}

	protected int getHeadLayoutId() {
		return R.layout.advance_commision_head;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// Holder pattern: a new row inflates the item layout and caches its views in a ViewHolder
		// stored as the view tag, and a recycled row reads the holder back. Because rows are
		// reused, bindItem sets each visibility in both branches of its conditions to clear the
		// previous item's state.
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_advance_commision, null);
			viewHolder = new ViewHolder();
			viewHolder.userInfo = (TextView) convertView.findViewById(R.id.tv_userinfo);
			viewHolder.dealProject = (TextView) convertView.findViewById(R.id.tv_deal_project);
			viewHolder.projectName = (TextView) convertView.findViewById(R.id.tv_project_name);
			viewHolder.dealTime = (TextView) convertView.findViewById(R.id.tv_deal_time);
			viewHolder.dealAward = (TextView) convertView.findViewById(R.id.tv_deal_award);
			viewHolder.applyCommission = (TextView) convertView.findViewById(R.id.tv_apply_commision);
			viewHolder.unCommission = (TextView) convertView.findViewById(R.id.tv_un_commision);
			viewHolder.advanceCommission = (TextView) convertView.findViewById(R.id.tv_advance_commision);
			viewHolder.customerPush = (TextView) convertView.findViewById(R.id.tv_customer_push);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AdvanceCommissionEntity commission = getItem(position);
		// A null item leaves the recycled row showing its previous content.
		if (commission != null) {
			bindItem(viewHolder, commission, position);
		}

		return convertView;
	}

	protected void bindItem(ViewHolder viewHolder, AdvanceCommissionEntity item, int position) {
		// Labels are drawn gray and values dark through Html font tags; the commission balance
		// uses an accent color with a currency sign and formatMoney.
		viewHolder.userInfo.setText(item.custName + " (" + item.custMobile + ")");
		viewHolder.dealProject.setText(Html.fromHtml("<font color=\"#888888\">成交楼盘:&nbsp;&nbsp;&nbsp;</font>"
				+ "<font color=\"#212121\">" + item.projectName + "</font>"));
		viewHolder.dealTime.setText(Html.fromHtml("<font color=\"#888888\">成交时间:&nbsp;&nbsp;&nbsp;</font>"
				+ "<font color=\"#212121\">" + item.dealTime + "</font>"));
		viewHolder.dealAward.setText(Html.fromHtml("<font color=\"#888888\">佣&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;金:&nbsp;&nbsp;&nbsp;</font>"
				+ "<font color=\"#ff6340\">￥" + StringUtil.formatMoney(item.balance) + "</font>"));
		// Only the "applyable" tab shows the advance button; the item is stored as its tag because
		// openDetail reads the record back from the clicked view.
		if (tabType.equals("applyable")) {
			viewHolder.advanceCommission.setVisibility(View.VISIBLE);
			viewHolder.advanceCommission.setTag(item);
			viewHolder.advanceCommission.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openDetail(v);
				}
			});
			viewHolder.advanceCommission.setTag(item);
		} else {
			viewHolder.advanceCommission.setVisibility(View.GONE);
		}
		// The customer-push label shows only when tag equals 1.
		if (item.tag == 1) {
			viewHolder.customerPush.setVisibility(View.VISIBLE);
		} else {
			viewHolder.customerPush.setVisibility(View.GONE);
		}
		// Rows with a prepayment show the applied-amount line and, when its formatted balance is
		// not "0", the non-prepaid line. For the applied suffix, appliedStatus 1 reads as pending,
		// 2 as settled with paidAppliedBalance, and any other value as settled without an amount.
		// A factoring fee is appended whenever formatNumber of fee is not "0".
		if (item.existPrepay) {
			viewHolder.applyCommission.setVisibility(View.VISIBLE);
			viewHolder.unCommission.setVisibility(View.VISIBLE);
			String applyStatus = null;
			if (item.appliedStatus == 1) {
				if (StringUtil.formatNumber(item.fee).equals("0")) {
					applyStatus = " (待结)";
				} else {
					applyStatus = " (待结，保理手续费" + StringUtil.formatNumber(item.fee) + "元)";
				}
			} else if (item.appliedStatus == 2) {
				if (StringUtil.formatNumber(item.fee).equals("0")) {
					applyStatus = " (已结" + StringUtil.formatNumber(item.paidAppliedBalance) + "元)";
				} else {
					applyStatus = " (已结" + StringUtil.formatNumber(item.paidAppliedBalance) + "元，保理手续费"
							+ StringUtil.formatNumber(item.fee) + "元)";
				}
			} else {

				if (StringUtil.formatNumber(item.fee).equals("0")) {
					applyStatus = (" (已结)");
				} else {
					applyStatus = " (已结，保理手续费" + StringUtil.formatNumber(item.fee) + "元)";
				}
			}
			viewHolder.applyCommission.setText("已申请提前结佣:  " + StringUtil.formatNumber(item.appliedBalance) + "元" + applyStatus);
			String unStatus = null;
			// nonPrepayStatus 1 means pending, 2 means settled, and any other value says it can be
			// settled once the developer has settled.
			if (item.nonPrepayStatus == 1) {
				unStatus = " (待结)";
			} else if (item.nonPrepayStatus == 2) {
				unStatus = " (已结)";
			} else {
				unStatus = " (开发商结算后可结)";
			}
			// The line is hidden when the formatted balance is "0" and made visible again
			// otherwise, since the view may come from a recycled row.
			if (StringUtil.formatNumber(item.nonPrepayBalance).equals("0")) {
				viewHolder.unCommission.setVisibility(View.GONE);
			} else {
				viewHolder.unCommission.setVisibility(View.VISIBLE);
				viewHolder.unCommission
						.setText("非提前结佣佣金:  " + StringUtil.formatNumber(item.nonPrepayBalance) + "元" + unStatus);
			}
		} else {
			viewHolder.applyCommission.setVisibility(View.GONE);
			viewHolder.unCommission.setVisibility(View.GONE);
		}
	}

	/**
	 * 打开提前结佣详情页
	 */
	private void openDetail(View v) {
		// Opens the detail screen for the record tagged on the clicked view; request code 0x123
		// matches onActivityResult, which reloads silently only on RESULT_OK.
		Intent intent = new Intent(getActivity(), ACT_AdvanceComissionDetail.class);
		intent.putExtra("commssionId", ((AdvanceCommissionEntity) v.getTag()).commissionId);
		startActivityForResult(intent, 0x123);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0x123:
				if (resultCode == Activity.RESULT_OK) {
					refreshSilently();
				}
				break;
		}
	}

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
		// The header, its inline tab row and the floating tab views are all created here, so this
		// must run before any load or scroll callback touches them. ignoreNextScroll is set so the
		// first qualifying scroll check does not reveal the floating tab.
		ignoreNextScroll = true;
		listView.setClickable(false);
		headerView = View.inflate(getContext(), R.layout.advance_commision_head, null);
		tvAvailableCredit = (TextView) headerView.findViewById(R.id.tv_available_Credit);
		// 最大可结多少钱
		tvTotalCredit = (TextView) headerView.findViewById(R.id.tv_total_Credit);
		progressBar = (RoundProgressBar) headerView.findViewById(R.id.roundProgressBar);
		tvUnapplay = (TextView) headerView.findViewById(R.id.tv_unapplay);
		tvApplay = (TextView) headerView.findViewById(R.id.tv_applay);
		applayLine = headerView.findViewById(R.id.line_applay);
		unapplayLine = headerView.findViewById(R.id.line_unapplay);
		dividerLine = headerView.findViewById(R.id.divider_line);
		// headerView becomes a list header; later code counts header views and treats a count
		// above one as meaning headerView is attached.
		listView.getRefreshableView().addHeaderView(headerView);
		tvApplay.setOnClickListener(this);
		tvUnapplay.setOnClickListener(this);
		headerView.findViewById(R.id.tv_rule).setOnClickListener(this);
		TextView title = (TextView) findView(R.id.tvTitle);
		title.setText("提前结佣");
		tabLayout = findView(R.id.ll_tab);
		// Status bar height in pixels, cached for the scroll threshold.
		statusBarHeight = getStatusBarHeight(getContext());
		tabTvUnapplay = (TextView) findView(R.id.tab_tv_unapplay);
		tabTvApplay = (TextView) findView(R.id.tab_tv_applay);
		tabApplayLine = findView(R.id.tab_line_applay);
		tabUnapplayLine = findView(R.id.tab_line_unapplay);
		emptyView = (LinearLayout) headerView.findViewById(R.id.ll_nodata);
		tabTvApplay.setOnClickListener(this);
		tabTvUnapplay.setOnClickListener(this);
		titleBar = (RelativeLayout) findView(R.id.title_tag);
		// Load more does nothing because all records arrive on page 0. Refresh runs only while
		// progressValue is 0, so pulls made during a progress animation are ignored.
		listView.setOnPullToRefreshListener(new PullToRefreshBase.OnPullToRefreshListener() {

			@Override
			public void onLoadMore() {

			}

			@Override
			public void onRefresh() {
				if (progressValue == 0) {
					refreshSilently();
				}
			}
		});
	}

	@Override
	public List<AdvanceCommissionEntity> fetchPage(int page) {
		// Any later page is an empty list; page 0 carries the full list for the current tabType.
		if (page != 0) {
			return new ArrayList<AdvanceCommissionEntity>();
		}
		// Reset before the request so the wait loop below keeps polling until a showLoading
		// callback sets it again; the reload methods' callbacks set the same flag.
		dataLoaded = false;
		String url = "/agents/" + getCacheKeyId() + "/commissions/prepay/" + tabType;
		NetJson.getInstance(getActivity()).get(url, "", new I_OnAttachJson() {

			@Override
			public void onStart() {

			}

			@Override
			public void onBody(String body) {
				// Gson maps the body onto the page entity; a null result skips every UI update,
				// including onRefreshComplete.
				final AdvanceCommisionPageEntity commision = new Gson().fromJson(body, AdvanceCommisionPageEntity.class);
				if (commision != null) {
					commissions = commision.commissions;
					// Credits animate only when both strings are non-empty; both are then parsed
					// with Double.valueOf.
					if (!TextUtils.isEmpty(commision.totalCredit) && !TextUtils.isEmpty(commision.availableCredit)) {
						tvTotalCredit.setText("总额度" + StringUtil.formatMoney(commision.totalCredit) + " 元");
						final double totalValue = Double.valueOf(commision.totalCredit);
						final double availableValue = Double.valueOf(commision.availableCredit);
						// 计算金额数字每次增加的幅度
						if (availableValue - (int) availableValue > 0) {
							creditStep = availableValue * 0.03;
						} else {
							creditStep = (int) (availableValue * 0.03);

						}
						if (Double.compare(creditStep, 0) == 0) {
							creditStep = 1;
						}
						// 计算进度改变幅度
						final int percent = (int) (availableValue / totalValue * 100f);
						if (percent <= 25) {
							progressIncrement = 1;
						} else if (percent <= 50) {
							progressIncrement = 2;
						} else {
							progressIncrement = 3;
						}
						// new Handler() binds to the Looper of the thread running onBody; both
						// runnables repeat on it every 30 ms until they reach their targets.
						final Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								progressValue += progressIncrement;
								if (progressValue <= percent) {
									progressBar.setProgress(progressValue);
									handler.postDelayed(this, 30);
								} else {
									handler.removeCallbacks(this);
									progressValue = 0;
								}
							}
						}, 30);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Each tick adds creditStep and shows formatDouble of the running
								// value while it is below the target. Past the target it writes
								// the exact formatted available credit and resets displayedCredit
								// to 0.
								displayedCredit += creditStep;
								if (displayedCredit < availableValue) {
									tvAvailableCredit.setText(StringUtil.formatDouble(displayedCredit) + "");
									handler.postDelayed(this, 30);
								} else {
									tvAvailableCredit.setText(StringUtil.formatMoney(commision.availableCredit));
									handler.removeCallbacks(this);
									displayedCredit = 0;
								}
							}
						}, 30);
					}
					// Tab styling and the header's empty-state view follow every parsed response,
					// even when the credit fields are absent.
					updateTabStyle();
					if (commissions != null && commissions.size() > 0) {
						emptyView.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.VISIBLE);
					}
					listView.onRefreshComplete();
				}

			}

			@Override
			public boolean handleError(int code, String info) {
				return false;
			}

			@Override
			public void showLoading(boolean b) {
				dataLoaded = true;
			}
		}, true);
		// 等待请求结束
		do {
			SystemClock.sleep(100);
		} while (!dataLoaded);
		return commissions;
	}

	/**
	 * 更新tabHeader和listHeader的样式
	 */
	private void updateTabStyle() {
		// With "applyable", the views named "unapplay" in both rows get size 17, the menu text
		// color and a visible underline, and the "applay" ones are dimmed; "applied" does the
		// reverse. Both rows are styled so whichever one is on screen matches tabType.
		if (tabType.equals("applyable")) {
			tabTvUnapplay.setTextSize(17);
			tabTvApplay.setTextSize(15);
			tabApplayLine.setVisibility(View.GONE);
			tabTvApplay.setTextColor(getResources().getColor(R.color.font_color_black));
			tabTvUnapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
			tabUnapplayLine.setVisibility(View.VISIBLE);

			tvUnapplay.setTextSize(17);
			tvApplay.setTextSize(15);
			applayLine.setVisibility(View.GONE);
			tvApplay.setTextColor(getResources().getColor(R.color.font_color_black));
			tvUnapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
			unapplayLine.setVisibility(View.VISIBLE);
		} else {
			tabTvApplay.setTextSize(17);
			tabTvApplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
			tabTvUnapplay.setTextColor(getResources().getColor(R.color.font_color_black));
			tabTvUnapplay.setTextSize(15);
			tabApplayLine.setVisibility(View.VISIBLE);
			tabUnapplayLine.setVisibility(View.GONE);

			tvApplay.setTextSize(17);
			tvApplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
			tvUnapplay.setTextColor(getResources().getColor(R.color.font_color_black));
			tvUnapplay.setTextSize(15);
			applayLine.setVisibility(View.VISIBLE);
			unapplayLine.setVisibility(View.GONE);
		}
	}

	/**
	 * 列表头部的tab切换时刷新列表和额度数字
	 */
	private void reloadWithHeader() {
		// Sends the same request as fetchPage but applies the result directly. Credits are shown
		// without animation, the adapter data is cleared and refilled, and the loading dialog is
		// dismissed. Styling and the empty view are updated even when parsing yields null.
		String url = "/agents/" + getCacheKeyId() + "/commissions/prepay/" + tabType;
		NetJson.getInstance(getActivity()).get(url, "", new I_OnAttachJson() {

			@Override
			public void onStart() {

			}

			@Override
			public void onBody(String body) {
				final AdvanceCommisionPageEntity commision = new Gson().fromJson(body, AdvanceCommisionPageEntity.class);
				if (commision != null) {
					commissions = commision.commissions;
					if (!TextUtils.isEmpty(commision.totalCredit) && !TextUtils.isEmpty(commision.availableCredit)) {
						tvAvailableCredit.setText(StringUtil.formatMoney(commision.availableCredit));
						tvTotalCredit.setText("总额度" + StringUtil.formatMoney(commision.totalCredit) + " 元");
					}
					if (adapter != null) {
						if (adapter.getListData() != null) {
							adapter.getListData().clear();
						}
						adapter.addListData(commissions);
						dismissDialog();
					}
					listView.onRefreshComplete();
				}
				updateTabStyle();
				if (commissions != null && commissions.size() > 0) {
					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public boolean handleError(int code, String info) {
				return false;
			}

			@Override
			public void showLoading(boolean b) {
				dataLoaded = true;
			}
		}, true);
	}

	/**
	 * 悬浮tab切换时刷新列表和额度数字
	 */
	private void reloadTabList() {
		// Sends the same request, used by the floating tab; here the empty view changes only for a
		// parsed response, while updateTabStyle runs regardless.
		final String url = "/agents/" + getCacheKeyId() + "/commissions/prepay/" + tabType;
		NetJson.getInstance(getActivity()).get(url, "", new I_OnAttachJson() {

			@Override
			public void onStart() {

			}

			@Override
			public void onBody(String body) {
				final AdvanceCommisionPageEntity commision = new Gson().fromJson(body, AdvanceCommisionPageEntity.class);
				if (commision != null) {
					commissions = commision.commissions;
					if (!TextUtils.isEmpty(commision.totalCredit) && !TextUtils.isEmpty(commision.availableCredit)) {
						tvAvailableCredit.setText(StringUtil.formatMoney(commision.availableCredit));
						tvTotalCredit.setText("总额度" + StringUtil.formatMoney(commision.totalCredit) + " 元");
					}
					if (adapter != null) {
						if (adapter.getListData() != null) {
							adapter.getListData().clear();
						}
						adapter.addListData(commissions);
						dismissDialog();
					}
					if (commissions != null && commissions.size() > 0) {
						emptyView.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.VISIBLE);
					}
					listView.onRefreshComplete();
				}
				updateTabStyle();
			}

			@Override
			public boolean handleError(int code, String info) {
				return false;
			}

			@Override
			public void showLoading(boolean b) {
				dataLoaded = true;
			}
		}, true);

	}

	@Override
	protected int getPageSize() {
		// fetchPage returns the whole list on page 0 whatever this size is.
		return 2;
	}

	@Override
	public void onClick(View v) {
		// Header-row clicks style only the header row, then reload via reloadWithHeader.
		// Floating-tab clicks first detach headerView when the count shows it attached, then style
		// the floating row and reload via reloadTabList. Each case sets tabType before reloading,
		// because the reload builds its URL from it.
		switch (v.getId()) {
			case R.id.tv_rule:
				WebViewActivity.start(getActivity(), "http://e.agent-portal.example/page/credit-note/html/", "信用额度说明", false);
				break;
			case R.id.tv_unapplay:
				tvUnapplay.setTextSize(17);
				tvApplay.setTextSize(15);
				applayLine.setVisibility(View.GONE);
				tvApplay.setTextColor(getResources().getColor(R.color.font_color_black));
				tvUnapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
				unapplayLine.setVisibility(View.VISIBLE);
				tabType = "applyable";
				reloadWithHeader();

				break;
			case R.id.tv_applay:
				tvApplay.setTextSize(17);
				tvApplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
				tvUnapplay.setTextColor(getResources().getColor(R.color.font_color_black));
				tvUnapplay.setTextSize(15);
				applayLine.setVisibility(View.VISIBLE);
				unapplayLine.setVisibility(View.GONE);
				tabType = "applied";
				reloadWithHeader();
				break;
			case R.id.tab_tv_unapplay:
				if (listView.getRefreshableView().getHeaderViewsCount() > 1) {
					listView.getRefreshableView().removeHeaderView(headerView);
				}

				tabTvUnapplay.setTextSize(17);
				tabTvApplay.setTextSize(15);
				tabApplayLine.setVisibility(View.GONE);
				tabTvApplay.setTextColor(getResources().getColor(R.color.font_color_black));
				tabTvUnapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
				tabUnapplayLine.setVisibility(View.VISIBLE);
				tabType = "applyable";
				reloadTabList();
				break;
			case R.id.tab_tv_applay:
				if (listView.getRefreshableView().getHeaderViewsCount() > 1) {
					listView.getRefreshableView().removeHeaderView(headerView);
				}
				tabTvApplay.setTextSize(17);
				tabTvApplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
				tabTvUnapplay.setTextColor(getResources().getColor(R.color.font_color_black));
				tabTvUnapplay.setTextSize(15);
				tabApplayLine.setVisibility(View.VISIBLE);
				tabUnapplayLine.setVisibility(View.GONE);
				tabType = "applied";
				reloadTabList();

				break;
		}
	}

	@Override
	public void onListViewScrolled(int firstVisibleItem) {

		// Near the top with headerView attached, the title bar switches to the commission color
		// with a white title and arrow. The divider's on-screen y is then compared with tab height
		// plus status bar height. For example, a 120 px tab and 72 px status bar give 192, so a
		// divider at y 180 shows the floating tab unless ignoreNextScroll consumes that event, and
		// a divider at y 300 hides it.
		if (firstVisibleItem <= 1 && listView.getRefreshableView().getHeaderViewsCount() > 1) {
			titleBar.setBackgroundColor(getContext().getResources().getColor(R.color.commision_color));
			((TextView) titleBar.findViewById(R.id.tvTitle)).setTextColor(getResources()
					.getColor(uk.co.senab.photoview.R.color.white));
			((ImageView) titleBar.findViewById(R.id.img_left_arrow)).setImageResource(R.drawable.icon_arrow);
			int[] location = new int[2];
			dividerLine.getLocationOnScreen(location);
			if (location[1] <= tabLayout.getHeight() + statusBarHeight) {
				// tab下面的 虚线滚动到距离屏幕顶部为tab的高度时，显示tab
				if (ignoreNextScroll) {
					ignoreNextScroll = false;
				} else {
					tabLayout.setVisibility(View.VISIBLE);
					updateTabStyle();
				}

			} else {
				tabLayout.setVisibility(View.GONE);
				if (listView.getRefreshableView().getHeaderViewsCount() <= 1) {
					listView.getRefreshableView().addHeaderView(headerView);
				}

			}
		} else {
			// Scrolled further down, or with headerView detached, the title bar returns to its
			// normal colors and the floating tab stays visible. headerView is re-attached when the
			// count shows it missing.
			titleBar.setBackgroundColor(getContext().getResources().getColor(R.color.quavanor_title));
			((TextView) titleBar.findViewById(R.id.tvTitle)).setTextColor(getResources().getColor(
					R.color.app_color_black));
			((ImageView) titleBar.findViewById(R.id.img_left_arrow)).setImageResource(R.drawable.icon_title_arrow_left);
			tabLayout.setVisibility(View.VISIBLE);
			if (listView.getRefreshableView().getHeaderViewsCount() <= 1) {
				listView.getRefreshableView().addHeaderView(headerView);
			}
			updateTabStyle();
		}
	}

	public int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		// Looks up the platform's status_bar_height dimension; returns 0 when the resource id is
		// not found.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}

	/**
	 * Caches one row's views; createItemView stores it as the row view's tag.
	 */
	class ViewHolder {
		public TextView userInfo;
		public TextView dealProject;
		public TextView projectName;
		public TextView dealTime;
		public TextView dealAward;
		public TextView applyCommission;
		public TextView unCommission;
		public TextView advanceCommission;
		public TextView customerPush;
	}
}
