/*
 * Shows a customer header and a single-page list of properties recommended for that customer, for
 * one of three follow-up states chosen through setStatus. fetchPage runs on the list base class's
 * loading path: it starts an asynchronous GET and polls a volatile flag until the network callback
 * sets it, then returns the parsed houses. createAdapter binds the header from the same response
 * before the list adapter is built. Tapping a row's viewing button opens a date picker, then
 * prepareRecordRequest builds recordRequest. onCallWithHiddenNumber later reads that request and
 * submits it with a PUT. Results from the intention editor and other screens come back through
 * onActivityResult and trigger a reload.
 */
package com.quavanor.app.fragment.customer;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.activity.customer.ACT_CustomerReportBuyHouseIntention;
import com.quavanor.app.activity.customer.Act_ReportResult;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerBaseInfoEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.RecommendPropertyEntity;
import com.quavanor.app.bean.RecordCustomerRequest;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.WheelSelectDateDialog;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.LabelView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.utils.ToolUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:推荐楼盘,(待报备、未带看和待成交的推荐楼盘是在这一个界面)
 */

public class CustomerToBeReportRecommendPropertyFragment extends BaseListFragment<RecommendPropertyEntity.MostMatchCustHouse>
		implements View.OnClickListener {

	/**
	 * When a house's matchRate equals this value, its row shows the "new" label. It is also the
	 * value getHouseNameMaxLength compares against.
	 */
	private static final int matchRateNew = -1;
	private static final int statusNone = -2;

	/**
	 * Inflated and added as a list header only on the first bindHeader call; later calls rebind
	 * the same view.
	 */
	private View headerView;
	/**
	 * Used in the recommendation URL; an empty key is sent as is, without going through
	 * formatMobile.
	 */
	private String customerKey = "";

	/**
	 * Built by prepareRecordRequest and read without a null check by onCallWithHiddenNumber and
	 * its response callback, so a date must be picked before the submit path runs.
	 */
	private RecordCustomerRequest recordRequest;
	/**
	 * Holds the date picked in showViewingDatePicker. It feeds both the project list of the
	 * request and the result screen.
	 */
	private String viewingDate;
	/**
	 * Stays null until the intention editor returns. Once set, every later reload copies its
	 * price, area, district, type and room preferences over the freshly loaded customer info.
	 */
	private CustomerBaseInfoEntity baseInfo;
	private RecommendPropertyEntity recommendData;
	/**
	 * Starts as an empty list, so a page-0 load whose response parses to null still returns this
	 * list, or whatever the previous load left in it.
	 */
	private List<RecommendPropertyEntity.MostMatchCustHouse> houses = new ArrayList<>();

	/**
	 * Both default to 0 and are overwritten in initViews from the host activity's intent. They are
	 * sent in the submitted report request.
	 */
	private int platform = 0;
	private int saasId = 0;
	private int sourceType;
	private String reportProjectName;

	/**
	 * The value picks the header section, the URL's last path segment and the analytics event
	 * names. A value outside the three status constants falls to the "else" branches, which log
	 * pending-deal events and show the intent line without a property line.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setCustomerKey(String customerKey) {
		this.customerKey = customerKey;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void setReportProjectName(String reportProjectName) {
		this.reportProjectName = reportProjectName;
	}

	/**
	 * These values are also sent verbatim as the final segment of the recommendation URL.
	 */
	private static final int statusToReport = 0;// 待报备
	private static final int statusUnviewed = 1;// 未带看
	private static final int statusPendingDeal = 2;// 待成交
	/**
	 * The intention editor is started with buyIntentRequestCode. Any screen returning
	 * refreshRequestCode with "is_refresh" set to true causes a refresh in onActivityResult.
	 */
	public static final int buyIntentRequestCode = 17;// 购房意向
	public static final int refreshRequestCode = 52;// 刷新页面

	private int status = CustomerToBeReportRecommendPropertyFragment.statusToReport;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_dai_baobei_recommend_property;
	}

	public int getItemLayoutId() {
		return R.layout.item_dai_baobei_recommend_property_list;
	}

	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();
	}

	@Override
	public void initViews() {
		super.initViews();
		// Missing extras leave both ids at 0.
		if (getActivity().getIntent() != null) {
			platform = getActivity().getIntent().getIntExtra("cust_platform", 0);
			saasId = getActivity().getIntent().getIntExtra("cust_saas_id", 0);
		}
	}

	/**
	 * 获取推荐楼盘
	 */
	private void loadRecommendData() {
		String url;
		String formatCustomerKey = customerKey;
		if (!TextUtils.isEmpty(customerKey)) {
			formatCustomerKey = formatMobile(customerKey);
		}
		// For example, with status 1 the URL ends in "/custmatchproject/1", after the agent id and
		// the formatted customer key.
		url = "/agents/" + getCacheKeyId() + "/cust/" + formatCustomerKey + "/custmatchproject/" + status;

		NetJson.getInstance(getActivity()).
				get(url, null, new I_OnAttachJson() {

					@Override
					public void onStart() {

					}

					@Override
					public void onBody(String body) {
						// Replaces the previous response entirely, and houses then points at the
						// new house list, which can be null if the body has none.
						recommendData = new Gson().fromJson(body, RecommendPropertyEntity.class);
						if (recommendData != null) {
							houses = recommendData.houseList;
							// Reapplies preferences saved from the intention editor, so a reload
							// does not show the server's older values.
							if (baseInfo != null && recommendData.custInfoDto != null) {
								recommendData.custInfoDto.priceMin = baseInfo.custPriceMin;
								recommendData.custInfoDto.priceMax = baseInfo.custPriceMax;
								recommendData.custInfoDto.areaMin = baseInfo.areaMin;
								recommendData.custInfoDto.areaMax = baseInfo.areaMax;
								recommendData.custInfoDto.wholeCity = baseInfo.wholeCity;
								recommendData.custInfoDto.districtIdList = baseInfo.districtIds;
								recommendData.custInfoDto.typesList = baseInfo.types;
								recommendData.custInfoDto.roomsList = baseInfo.rooms;
							}
						}
					}

					@Override
					public boolean handleError(int code, String msg) {
						return false;
					}

					@Override
					public void showLoading(boolean isOnLoading) {
						// Any call to this callback sets the flag, whatever its argument, and that
						// releases the wait in fetchPage.
						dataLoaded = true;
					}
				});
	}

	@Override
	protected int getPageSize() {
		// All recommendations come back in one response, so a single page holds everything and
		// fetchPage returns nothing for later pages.
		return Integer.MAX_VALUE;
	}

	/**
	 * Volatile because it is written in the network callback and read in fetchPage's polling loop,
	 * which may run on different threads.
	 */
	private volatile boolean dataLoaded = false;

	@Override
	protected List<RecommendPropertyEntity.MostMatchCustHouse> fetchPage(int pageLoaded) {
		// Cleared before the request starts, so the loop below waits for this request rather than
		// seeing a flag left over from the previous one.
		dataLoaded = false;
		// Any page after the first yields an empty list, which ends paging.
		if(pageLoaded != 0){
			return new ArrayList<>();
		}
		loadRecommendData();
		// 等待请求结束
		do {
			SystemClock.sleep(100);
		} while (!dataLoaded);
		// Returns the same list object that createItemView indexes, so row positions match this
		// list.
		return houses;
	}

	@Override
	protected void createAdapter() {
		// The header is bound before the base adapter is created, so it reflects the response that
		// fetchPage just loaded.
		bindHeader(recommendData);
		super.createAdapter();
	}

	private Button messageButton;
	private Button callButton;

	private void bindHeader(RecommendPropertyEntity entity) {
		if (headerView == null) {
			headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_dai_baobei_recommend_property,
					null);
			addHeader(headerView);
		}

		TextView customerName = headerView.findViewById(R.id.tv_customer_name);
		TextView customerMobile = headerView.findViewById(R.id.tv_customer_mobile);
		// 短信
		messageButton = headerView.findViewById(R.id.btn_customer_message);
		// The buttons get their listeners even when entity is null; onClick handles a null
		// response itself.
		messageButton.setOnClickListener(this);
		// 电话
		callButton = headerView.findViewById(R.id.btn_customer_call);
		callButton.setOnClickListener(this);

		// 引导或待成交
		LinearLayout llGuideOrDeal = headerView.findViewById(R.id.ll_guide_or_deal);
		TextView tvPurchaseIntent = headerView.findViewById(R.id.tv_purchase_intent);
		TextView tvPropertyName = headerView.findViewById(R.id.tv_property_name);

		// 报备
		LinearLayout llBaoBei = headerView.findViewById(R.id.ll_baobei);
		TextView tvIntentTip = headerView.findViewById(R.id.tv_intent_tip);
		ProgressBar progressIntent = headerView.findViewById(R.id.progress_intent);

		if (entity == null) {
			return;
		}

		// Gender 2 appends 女士 and gender 1 appends 先生; any other value shows the bare name.
		if (entity.custGender == 2) {
			customerName.setText(entity.custName + "女士");
		} else if (entity.custGender == 1) {
			customerName.setText(entity.custName + "先生");
		} else {
			customerName.setText(entity.custName);
		}

		customerMobile.setText(entity.custMobile);

		// 待报备多一个意向完成度
		if (status == CustomerToBeReportRecommendPropertyFragment.statusToReport) {
			llBaoBei.setVisibility(View.VISIBLE);
			llGuideOrDeal.setVisibility(View.GONE);
			bindIntentFinishTip(tvIntentTip);

			// The last character is dropped as a percent sign before parsing, e.g. "60%" → "60" →
			// progress 60. A value without a trailing sign would lose a digit.
			String intentPercent = entity.intentFinishRate.trim();
			if (!TextUtils.isEmpty(intentPercent)) {
				String match = intentPercent.substring(0, intentPercent.length() - 1);
				progressIntent.setProgress(Integer.parseInt(match));
			}
			return;
		}
		// Unviewed and pending-deal states share the intent and property lines, and only the
		// property line's label and source differ.
		llBaoBei.setVisibility(View.GONE);
		llGuideOrDeal.setVisibility(View.VISIBLE);

		if (!TextUtils.isEmpty(entity.purchaseIntent)) {
			tvPurchaseIntent.setText(buildColoredText("购房意向: ", entity.purchaseIntent, "#212121"));
		} else {
			tvPurchaseIntent.setText(buildColoredText("购房意向: ", "未填写", "#212121"));
		}

		// Unviewed shows the project name passed through setReportProjectName, and pending deal
		// shows the server's latest viewing info.
		if (status == statusUnviewed) {
			if (!TextUtils.isEmpty(reportProjectName)) {
				tvPropertyName.setText(buildColoredText("报备楼盘: ", reportProjectName, "#212121"));
			} else {
				tvPropertyName.setText(buildColoredText("报备楼盘: ", "无", "#212121"));
			}

		} else if (status == statusPendingDeal) {
			if (!TextUtils.isEmpty(entity.latestHouseInfo)) {
				tvPropertyName.setText(buildColoredText("最近带看: ", entity.latestHouseInfo, "#212121"));
			} else {
				tvPropertyName.setText(buildColoredText("最近带看: ", "无", "#212121"));
			}
		}


	}

	/**
	 * 意向完成度
	 */
	private void bindIntentFinishTip(TextView textView) {
		StringBuilder sb = new StringBuilder();
		// Reads the rate from recommendData rather than a parameter; bindHeader only reaches this
		// call after checking that the response is non-null.
		sb.append("意向完成").append("<font color='#00CEB8'>").append(recommendData.intentFinishRate)
				.append("</font>").append(", 完善客户意向推荐更多楼盘");
		// 显示文本
		textView.setText(Html.fromHtml(sb.toString()));
		// 去完善部分可点击
		StringBuilder sbForChange = new StringBuilder();
		sbForChange.append("<font color='#52A1B2'>").append("去完善").append("</font>");
		// Converting back to a plain String drops the font markup, so the link's color comes only
		// from updateDrawState below.
		String wenzi = Html.fromHtml(sbForChange.toString()).toString();
		SpannableString ss = new SpannableString(wenzi);
		// The span covers the whole "去完善" text and opens the intention editor, passing the current
		// customer preferences under "cbie".
		ss.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				//设置颜色和下划线
				ds.setColor(getResources().getColor(R.color.color_52A1B2));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View textView) {
				Intent intent = new Intent(getActivity(), ACT_CustomerReportBuyHouseIntention.class);
				intent.putExtra("cbie", buildCustomerBaseInfo());
				intent.putExtra("intent_from_where", 1);
				// The edited preferences come back to onActivityResult under this request code.
				startActivityForResult(intent, buyIntentRequestCode);
			}
		}, 0, wenzi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 显示可点击文本
		textView.append(ss);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private final int SCREEN_1080 = 1080;
	private final int SCREEN_720 = 720;

	/**
	 * 根据屏幕宽度指定 楼盘名称 占用屏幕宽度的大小,防止换行
	 */
	private int getHouseNameMaxLength(int matchRate) {

		// Screens wider than 1080 px allow 8 characters. Widths above 720 and up to 1080 allow 6,
		// or 8 for matchRateNew. Anything narrower allows 4; for example, a width of 1080 with
		// rate 0 gives 6.
		int screenWidth = ViewUtil.getScreenWidth(getActivity());

		if (screenWidth > SCREEN_1080) {
			if (matchRate != matchRateNew) {
				return 8;
			} else {
				return 8;
			}
		} else if (screenWidth > SCREEN_720) {
			if (matchRate != matchRateNew) {
				return 6;
			} else {
				return 8;
			}

		} else {
			return 4;
		}
	}

	/**
	 * Copies the customer fields from the loaded response into a new entity for the intention
	 * editor. If custInfoDto is null the entity is returned with none of them set.
	 */
	private CustomerBaseInfoEntity buildCustomerBaseInfo() {
		CustomerBaseInfoEntity info;
		info = new CustomerBaseInfoEntity();

		if (recommendData.custInfoDto != null) {
			info.agentId = recommendData.custInfoDto.agentId;
			info.custMobile = recommendData.custInfoDto.custMobile;
			info.custName = recommendData.custInfoDto.custName;
			info.custGender = recommendData.custInfoDto.custGender;
			info.cityId = recommendData.custInfoDto.cityId;
			info.custPriceMin = recommendData.custInfoDto.priceMin;
			info.custPriceMax = recommendData.custInfoDto.priceMax;
			info.areaMin = recommendData.custInfoDto.areaMin;
			info.areaMax = recommendData.custInfoDto.areaMax;
			info.wholeCity = recommendData.custInfoDto.wholeCity;
			info.districtIds = recommendData.custInfoDto.districtIdList;
			info.types = recommendData.custInfoDto.typesList;
			info.rooms = recommendData.custInfoDto.roomsList;
			info.isHideNumber = recommendData.custInfoDto.isHideNumber;
		}

		return info;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent) {
		CustomerToBeReportRecommendPropertyFragment.ViewHolder holder;
		// Standard holder reuse: views are looked up once per inflated row and cached in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dai_baobei_recommend_property_list,
					null);
			holder = new CustomerToBeReportRecommendPropertyFragment.ViewHolder();

			holder.labelView = convertView.findViewById(R.id.labelView);
			holder.cityName = convertView.findViewById(R.id.tv_city_name);
			holder.district = convertView.findViewById(R.id.tv_district);
			holder.matchPercent = convertView.findViewById(R.id.tv_match_percent);
			holder.customerIntent = convertView.findViewById(R.id.tv_customer_intent);
			holder.viewingButton = convertView.findViewById(R.id.tv_baobei_daikan);
			holder.newLabel = convertView.findViewById(R.id.tv_label_new);

			convertView.setTag(holder);
		} else {
			holder = (CustomerToBeReportRecommendPropertyFragment.ViewHolder) convertView.getTag();
		}

		// Reads from houses, which is the list fetchPage returned, so position maps directly onto
		// it.
		final RecommendPropertyEntity.MostMatchCustHouse house = houses.get(position);

		if (house != null) {
			// Always passes 0, so the width rule for non-new houses applies. For example, at width
			// 1080 "ABCDEFGHIJ" becomes "ABCDEF...".
			int houseNameLength = getHouseNameMaxLength(0);
			if (house.houseName.length() > houseNameLength) {
				holder.cityName.setText(house.houseName.substring(0, houseNameLength));
				holder.cityName.append("...");
			} else {
				holder.cityName.setText(house.houseName);
			}

			if (!TextUtils.isEmpty(house.district)) {
				holder.district.setText("[" + house.district + "]");
			} else {
				holder.district.setText("");
			}

			// Rates of 50 or more get the colored match text; below that the match text is blank
			// and the name is re-cut at a fixed 8 characters, replacing the width-based cut.
			if (house.matchRate >= 50) {
				holder.matchPercent.setText(buildColoredText("匹配度", "" + house.matchRate + "%", "#00CEB8"));
			} else {
				holder.matchPercent.setText("");

				if (house.houseName.length() > 8) {
					holder.cityName.setText(house.houseName.substring(0, 8));
					holder.cityName.append("...");
				} else {
					holder.cityName.setText(house.houseName);
				}
			}

			if (TextUtils.isEmpty(house.matchedIntent)) {
				holder.customerIntent.setText("匹配意向: 系统推荐");
			} else {
				holder.customerIntent.setText("匹配意向: " + house.matchedIntent);
			}

			// Shows a 1-based rank, so the first row reads "1".
			holder.labelView.setText("" + (position + 1));

			// This sets the new label's visibility; the match text's visibility chosen here is
			// overridden right after.
			if (house.matchRate == matchRateNew) {
				holder.newLabel.setVisibility(View.VISIBLE);
				holder.matchPercent.setVisibility(View.GONE);
			} else {
				holder.newLabel.setVisibility(View.GONE);
				holder.matchPercent.setVisibility(View.VISIBLE);
			}

			// 隐藏楼盘的匹配度
			holder.matchPercent.setVisibility(View.GONE);

			// Logs an event named for the current status, then starts the date-picker → request →
			// submit flow for this house.
			holder.viewingButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					//status:0-待报备；1-未带看；2-待成交
					if (status == statusToReport) {
						EventLog.trackEvent(getActivity(), "待报备_发现匹配楼盘_报备带看");
					} else if (status == statusUnviewed) {
						EventLog.trackEvent(getActivity(), "未带看_发现匹配楼盘_报备带看");
					} else {
						EventLog.trackEvent(getActivity(), "待成交_发现匹配楼盘_报备带看");
					}

					showViewingDatePicker(view, house);
				}
			});
		}

		// Set outside the null check. A null house still gets a listener, but it does nothing.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (house != null) {
					//status:0-待报备；1-未带看；2-待成交
					if (status == statusToReport) {
						EventLog.trackEvent(getActivity(), "待报备_发现匹配楼盘_楼盘详情");
					} else if (status == statusUnviewed) {
						EventLog.trackEvent(getActivity(), "未带看_发现匹配楼盘_楼盘详情");
					} else {
						EventLog.trackEvent(getActivity(), "待成交_发现匹配楼盘_楼盘详情");
					}
					Act_property.startDetailWithRequest(getActivity(), house.projectId, null);
				}
			}
		});

		return convertView;
	}

	public class ViewHolder {
		LabelView labelView;

		TextView cityName;
		TextView district;
		TextView matchPercent;
		TextView customerIntent;
		TextView viewingButton;
		TextView newLabel;
	}

	/**
	 * The dialog starts on today's date. Choosing a date stores it and moves on to building the
	 * report request for the same house and view.
	 */
	private void showViewingDatePicker(final View view, final RecommendPropertyEntity.MostMatchCustHouse house) {
		WheelSelectDateDialog.Builder builder = new WheelSelectDateDialog.Builder(getActivity());
		WheelSelectDateDialog dialog = builder.setType(2)
				.setTitle("选择带看时间")
				.setTip("")
				.setDefaultDate(DateUtils.getCurrentDate())
				.setListener(new WheelSelectDateDialog.ISelectDateListener() {
					@Override
					public void onSelected(String date) {
						viewingDate = date;
						prepareRecordRequest(view, house);
					}

					@Override
					public void onError() {
						// On a selection error the picker is simply reopened for the same house.
						showViewingDatePicker(view, house);
					}
				}).create();
		dialog.show(getChildFragmentManager(), "choose_date_alert");
	}

	/**
	 * 准备报备请求数据
	 */
	private void prepareRecordRequest(View view, RecommendPropertyEntity.MostMatchCustHouse house) {
		// The request carries exactly one project, paired with the chosen viewing date by
		// buildSelectProjectsWithTime.
		List<Integer> projectIdList = new ArrayList<>();
		projectIdList.add(house.projectId);

		CustomerInfoEntity customerInfo = new CustomerInfoEntity();

		if (recommendData.custInfoDto != null) {
			customerInfo.agentId = recommendData.custInfoDto.agentId;
			customerInfo.custMobile = recommendData.custInfoDto.custMobile;
			customerInfo.custName = recommendData.custInfoDto.custName;
			customerInfo.custGender = recommendData.custInfoDto.custGender;
			customerInfo.cityId = recommendData.custInfoDto.cityId;
			customerInfo.custPriceMin = recommendData.custInfoDto.priceMin;
			customerInfo.custPriceMax = recommendData.custInfoDto.priceMax;
			customerInfo.areaMin = recommendData.custInfoDto.areaMin;
			customerInfo.areaMax = recommendData.custInfoDto.areaMax;
			customerInfo.wholeCity = recommendData.custInfoDto.wholeCity;
			customerInfo.districtIds = recommendData.custInfoDto.districtIdList;
			customerInfo.types = recommendData.custInfoDto.typesList;
			customerInfo.rooms = recommendData.custInfoDto.roomsList;
			customerInfo.isHideNumber = recommendData.custInfoDto.isHideNumber;
		}

		recordRequest = new RecordCustomerRequest();
		recordRequest.storeId = UserSpManager.getInstance(getActivity()).getStoreId();
		recordRequest.agentCustInfoDto = customerInfo;
		// The store id comes from the signed-in user's saved preferences.
		recordRequest.recordProjectList = ToolUtil.buildSelectProjectsWithTime(projectIdList, viewingDate);


		CustomerInfoEntity mobileInfo = new CustomerInfoEntity();
		// Takes the top-level custMobile from the response, which can differ from the one in
		// custInfoDto and may be masked.
		mobileInfo.custMobile = recommendData.custMobile;
		mobileInfo.projectName = house.houseName;

		List<Integer> projectIds = new ArrayList<>();
		projectIds.add(house.projectId);
		mobileInfo.projectIds = projectIds;

		List<String> mobiles = new ArrayList<>();
		mobiles.add(mobileInfo.custMobile);
		mobileInfo.mobiles = mobiles;

		// If custInfoDto is null, hideNumberEnabled keeps whatever value it already had.
		if (recommendData.custInfoDto != null) {
			if(recommendData.custInfoDto.isHideNumber == 1){
				hideNumberEnabled = true;
			} else {
				hideNumberEnabled = false;
			}
		}

		// hideMobiles is true only when the house's fullNumberReport is 1. Together with
		// hideNumberEnabled it decides whether the submitted request forces a hidden number.
		if(house.fullNumberReport == 1){
			hideMobiles = true;
		} else {
			hideMobiles = false;
		}

		// Hands the one-project, one-mobile info to the inherited showCustomerMobile.
		showCustomerMobile(view, mobileInfo, 0);
	}

	/**
	 * 提交报备请求
	 */
	@Override
	public void onCallWithHiddenNumber(final View view, final CustomerInfoEntity customerInfo) {
		// Overwrites the mobile and hide flag chosen in prepareRecordRequest with the values in
		// this callback's customerInfo. It then adds the ids read from the intent, and forces
		// isHideNumber to 1 when both flags are set.
		if (recordRequest.agentCustInfoDto != null) {
			recordRequest.agentCustInfoDto.custMobile = customerInfo.custMobile;
			recordRequest.agentCustInfoDto.isHideNumber = customerInfo.isHideNumber;
			recordRequest.agentCustInfoDto.isPlatformCust = platform;
			recordRequest.agentCustInfoDto.saasCustId = saasId;

			// 楼盘显号, 客户隐号
			if (hideNumberEnabled && hideMobiles) {
				recordRequest.agentCustInfoDto.isHideNumber = 1;
			}
		}

		// The mobile in the URL goes through StringUtil.encodeMobile, while the load URLs use
		// formatMobile.
		String formatMobile = StringUtil.encodeMobile(customerInfo.custMobile);
		String url = "/agents/" + getCacheKeyId() + "/custs/" + formatMobile + "/record";

		NetJson.getInstance(getActivity()).put(url, JSON.toJSONString(recordRequest),
				new I_OnAttachJson() {

					@Override
					public void onStart() {
						CustomerToBeReportRecommendPropertyFragment.this.showLoading("正在处理");
					}

					@Override
					public void onBody(String body) {
						// The parsed result is marked with from = 1 and opened together with the
						// submitted customer info, request code 34 and the picked viewing date.
						CustomerInfoEntity result = new Gson().fromJson(body, CustomerInfoEntity.class);
						result.from = 1;
						Act_ReportResult.startForResultWithDateTime(getActivity(),
								recordRequest.agentCustInfoDto,
								result,
								34, viewingDate);
					}

					@Override
					public boolean handleError(int code, String msg) {
						return false;
					}

					@Override
					public void showLoading(boolean isOnLoading) {
						// Any call dismisses the dialog and silently reloads the list, whatever
						// the argument.
						dismissLoading();
						refreshSilently();
					}
				}, true);
	}

	/**
	 * Wraps content in a font tag after the plain tag text, e.g. ("购房意向: ", "未填写", "#212121")
	 * shows the label followed by 未填写 in that color.
	 */
	private Spanned buildColoredText(String tag, String content, String color) {
		StringBuffer sb = new StringBuffer();
		sb.append(tag).append("<font color='" + color + "'>").append(content).append("</font>");
		return Html.fromHtml(sb.toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_customer_message:
				//status:0-待报备；1-未带看；2-待成交
				if (status == statusToReport) {
					EventLog.trackEvent(getActivity(), "待报备_发现匹配楼盘_短信");
				} else if (status == statusUnviewed) {
					EventLog.trackEvent(getActivity(), "未带看_发现匹配楼盘_短信");
				} else {
					EventLog.trackEvent(getActivity(), "待成交_发现匹配楼盘_短信");
				}

				if (recommendData == null) {
					break;
				}
				// A mobile ending in "**", or an 11-character mobile with four middle asterisks
				// such as "138****1234", is treated as hidden and handled by handleHiddenMobile.
				// Otherwise an SMS draft with an empty body is opened.
				if (recommendData.custMobile.endsWith("**") ||
						recommendData.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
					handleHiddenMobile(recommendData.custMobile);
				} else {
					AndroidUtils.sendSms((Context) getActivity(), recommendData.custMobile, "");
				}
				break;

			case R.id.btn_customer_call:
				//status:0-待报备；1-未带看；2-待成交
				if (status == statusToReport) {
					EventLog.trackEvent(getActivity(), "待报备_发现匹配楼盘_电话");
				} else if (status == statusUnviewed) {
					EventLog.trackEvent(getActivity(), "未带看_发现匹配楼盘_电话");
				} else {
					EventLog.trackEvent(getActivity(), "待成交_发现匹配楼盘_电话");
				}

				// Applies the same hidden-mobile check as the SMS branch, inside runOnUiThread2. A
				// visible number is stored in sourceTag before the call dialog opens.
				runOnUiThread2(new Runnable() {
					@Override
					public void run() {
						if (recommendData == null) {
							return;
						}
						if (recommendData.custMobile.endsWith("**") ||
								recommendData.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
							handleHiddenMobile(recommendData.custMobile);
						} else {
							sourceTag = recommendData.custMobile;
							AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(),
									recommendData.custName,
									sourceTag);
						}
					}
				});
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

			// baseInfo is kept in the field so later reloads reapply it. It is also copied into
			// the current response and posted to the customer URL, and success triggers
			// showRefreshing.
			case buyIntentRequestCode:
				if (data != null) {
					baseInfo = (CustomerBaseInfoEntity) data.getSerializableExtra("cbie");
					if (recommendData.custInfoDto != null) {
						recommendData.custInfoDto.priceMin = baseInfo.custPriceMin;
						recommendData.custInfoDto.priceMax = baseInfo.custPriceMax;
						recommendData.custInfoDto.areaMin = baseInfo.areaMin;
						recommendData.custInfoDto.areaMax = baseInfo.areaMax;
						recommendData.custInfoDto.wholeCity = baseInfo.wholeCity;
						recommendData.custInfoDto.districtIdList = baseInfo.districtIds;
						recommendData.custInfoDto.typesList = baseInfo.types;
						recommendData.custInfoDto.roomsList = baseInfo.rooms;
					}

					String mobile = recommendData.custMobile;
					if (!TextUtils.isEmpty(mobile)) {
						mobile = formatMobile(mobile);
					}

					// Only non-empty mobiles go through formatMobile, matching the rule in
					// loadRecommendData.
					String url = "/agents/" + getCacheKeyId() + "/custs/" + mobile;
					NetJson.getInstance(getActivity()).post(url, JSON.toJSONString(baseInfo),
							new I_OnAttachJson() {
								@Override
								public void onStart() {

								}

								@Override
								public void onBody(String body) {
									// 刷新页面
									showRefreshing();
								}

								@Override
								public boolean handleError(int code, String msg) {
									return false;
								}

								@Override
								public void showLoading(boolean isOnLoading) {

								}
							}, true);
				}
				break;


			// Refreshes only when the returning screen sets "is_refresh" to true; a missing intent
			// or missing extra does nothing.
			case refreshRequestCode:
				if (data != null) {
					if (data.getBooleanExtra("is_refresh", false)) {
						this.refresh();
					}
				}
				break;
		}
	}
}
