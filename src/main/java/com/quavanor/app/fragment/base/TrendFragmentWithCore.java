/*
 * Shows a pageable list of house projects, built from a filtered project search, with a "推荐楼盘"
 * title row placed before the first page. fetchPage drives each load. It reads the city from
 * UserSpManager and asks, while it waits, whether the city supports second-hand houses. It then
 * fetches the project page and, for page 0, the banners, blocking by polling volatile flags that
 * each request's showLoading callback sets. createItemView turns String entries into title rows
 * and HouseListView entries into project cards. applyStatusBarPadding must run before any load,
 * since it creates userSpManager, spwData and dataList, which the requests read.
 */
package com.quavanor.app.fragment.base;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.AppContext;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AdvertisementBannerEntity;
import com.quavanor.app.bean.AdvertisementBannerListEntity;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.bean.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fragment.IndexDialogFragment;
import com.quavanor.app.fragment.IndexErshoufangDialogFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.HouseGuideTitleView;
import com.quavanor.app.ui.widget.SelectPopupWindows.SpwDataVo;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The element type is Object because the list mixes String title rows with HouseListView project
 * rows.
 */
public class TrendFragmentWithCore extends BaseListFragment<Object> {
	private static final String TAG = TrendFragmentWithCore.class.getSimpleName();
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_floor;
	}

	protected TextView headerTitleView;
	protected UserSpManager userSpManager;

	protected IndexDialogFragment indexDialog;
	protected IndexErshoufangDialogFragment ershoufangDialog;
	protected HouseGuideTitleView guideView;
	protected List<AdvertisementBannerEntity> bannerList;
	protected List<HouseListView> houseListViews;
	protected List<Object> dataList;
	protected List<Object> houseProjects = new ArrayList<Object>();
	protected SpwDataVo spwData;
	protected boolean isFirstLoad;
	protected boolean isNearbyFilter = false; 
	protected boolean isDistrictFilter = false;
	protected boolean isPriceFilter = false;
	protected boolean isRoomFilter = false;
	/**
	 * Volatile so the polling loop in requestCityConfig sees the write made in the request's
	 * showLoading callback.
	 */
	protected volatile boolean isCityConfigLoaded = false;
	protected boolean isReady = false;
	protected long cityId;
	protected boolean isLoadingMore = false;
	public boolean isRefreshing = false;

	/**
	 * Single-element flag array; fetchPage resets it before each load and onLoadMoreFinished
	 * clears it when a short page ends paging.
	 */
	boolean[]  loadingFlags = new boolean[1];
	private static final int STATE_HEADER_PLACEHOLDER = 1;

	/**
	 * Subclasses may return another card layout, but bindHouseItem expects every view id that
	 * ViewHolder looks up.
	 */
	protected int getItemLayoutId() {
		return R.layout.floor_item_new_house_item;
	}

	/**
	 * 打开楼盘详情时传入的类型。
	 */
	public static final int PROPERTY_TYPE_ALL = 0x100;
	
	@Override
	public void applyStatusBarPadding() {
		super.applyStatusBarPadding();

		// Order matters: userSpManager and spwData must exist before loadDistricts, which reads
		// the city id from the former and fills district filters into the latter.
		userSpManager = UserSpManager.getInstance(getActivity());
		spwData = new SpwDataVo();
		dataList = new ArrayList<Object>();
		loadDistricts();

		// Texts for the pull, release and refreshing states of the pull-to-refresh header, in the
		// header button colour.
		listView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));
	}

	/**
	 * 某一项是标签还是房源。
	 */
	@Override
	protected int getItemType(int position) {
		// String entries, which only the RECOMMEND_TITLE inserted by requestHouseList supplies,
		// are title rows; everything else, including the empty-list placeholder, is a house row.
		return getItem(position) instanceof String ? TYPE_TITLE_ITEM : TYPE_HOUSE_ITEM;
	}

	@Override
	protected int getItemTypeCount() {
		return 1;
	}

	// 列表项目楼盘
	private static final int TYPE_HOUSE_ITEM = 0;

	// 列表项推荐标签
	private static final int TYPE_TITLE_ITEM = 1;

	private static final String RECOMMEND_TITLE = "推荐楼盘";

	private static final int TYPE_EMPTY_ITEM = 2;

	private static final int TYPE_OTHER_ITEM = 3;

	@Override
	public View createItemView(final int position, View convertView, ViewGroup parent) {
		// getItemType yields only house or title, so the default branch keeps the passed
		// convertView with an empty holder; house and title rows get a freshly inflated view with
		// its holder stored as the tag.
		final int type = getItemType(position);
		Object holder = null;
		switch (type) {
		case TYPE_HOUSE_ITEM:
			convertView = getInflater().inflate(getItemLayoutId(), null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			break;
		case TYPE_TITLE_ITEM:
			convertView = getInflater().inflate(R.layout.floor_item_title, null);
			holder = new TitleViewHolder(convertView);
			convertView.setTag(holder);
			break;
		default:
			holder = new Object();
			break;
		}

		final Object item = getItem(position);
		// A null item gets the inflated but unbound view.
		if (item == null) {
			return convertView;
		}
		switch (type) {
		case TYPE_TITLE_ITEM:
			final String title = (String) item;
			TitleViewHolder titleHolder = (TitleViewHolder) holder;
			titleHolder.typeView.setText(title);
			
			// Title rows show only the type text; the content line stays hidden.
			titleHolder.contentView.setVisibility(View.GONE);
			break;

		case TYPE_HOUSE_ITEM:

			if (item instanceof HouseListView) {

				final HouseListView house = (HouseListView) item;
				bindHouseItem((ViewHolder) holder, house, position);

				if (convertView != null) {
					// The listener captures this row's house, so a tap opens that project and not
					// whichever row was bound last.
					convertView.setOnClickListener(new OnClickEventCompat() {
						@Override
						public void onClickEvent(View v) {
							try {
								// Logs the analytics event, then opens the project detail with
								// PROPERTY_TYPE_ALL; an exception from either step is only logged.
								EventLog.trackEvent(getActivity(), "首页新房列表_点击楼盘");
								// 打开新房详情
								Act_property.startDetailForResult(getActivity(), house.getProjectId(), 0, PROPERTY_TYPE_ALL);
							} catch (Exception e) {
								LogUtils.d(TAG, Log.getStackTraceString(e));
							}
						}
					});
				}
			}
			break;

		}
		return convertView;
	}

	/**
	 * 根据不同属性绑定房源信息
	 */

	protected void bindHouseItem(ViewHolder holder, HouseListView item, int position) {
		
		// Integer.MAX_VALUE marks the placeholder that fetchPage adds when page 0 comes back
		// empty; its card is hidden so no project appears.
		if (item.getProjectId() == Integer.MAX_VALUE) {
			holder.containerLayout.setVisibility(View.GONE);
		} else {
			holder.containerLayout.setVisibility(View.VISIBLE);
			holder.nameView.setText(item.getProjectName());
			Glide.with(getActivity()).load(item.getPhoto()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into(holder.projectImage);
			
			// An empty price shows "售价待定" at size 15; otherwise ViewUtil formats the price with
			// the "元/㎡" unit and the size becomes 16.
			if (TextUtils.isEmpty(item.getPrice())) {
				holder.priceView.setVisibility(View.VISIBLE);
				holder.priceView.setText("售价待定");
				holder.priceView.setTextSize(15);
			} else {
				holder.priceView.setVisibility(View.VISIBLE);
				ViewUtil.setPriceText(getActivity(), holder.priceView, item.getPrice() , "元/㎡", R.style.TextSize_18_Color_White, R.style.TextSize_18_Color_White);
				holder.priceView.setTextSize(16);
			}
			// Region and section are joined without a separator, e.g. region "A" and section "B"
			// give "AB"; if both are empty the address line is hidden.
			StringBuilder address = new StringBuilder();
			if (!TextUtils.isEmpty(item.getRegionsName())) {
				address.append(item.getRegionsName());
			}
			if (!TextUtils.isEmpty(item.getSection())) {
				address.append(item.getSection());
			}
			if (!TextUtils.isEmpty(address.toString())) {
				holder.addressView.setVisibility(View.VISIBLE);
				holder.addressView.setText(address);
			} else {
				holder.addressView.setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(item.getDistance())) {
				holder.distanceView.setVisibility(View.VISIBLE);
				// The distance is trimmed and suffixed, e.g. " 2.5 " shows as "2.5km".
				holder.distanceView.setText(item.getDistance().trim() + "km");
			} else {
				holder.distanceView.setVisibility(View.GONE);
			}
			// Area "89" with flat "3" gives "89m²  |  3室", only flat "3" gives "3室", and neither
			// gives "暂无".
			if (!TextUtils.isEmpty(item.getArea())) {
				holder.areaView.setText(item.getArea() + "m²");
				if (!TextUtils.isEmpty(item.getFlat())) {
					holder.areaView.append("  |  " + item.getFlat() + "室");
				} 
			} else {
				if (!TextUtils.isEmpty(item.getFlat())) {
					holder.areaView.setText(item.getFlat() + "室");
				} else {
					holder.areaView.setText("暂无");
				}
				
			}
			
			holder.awardInfoView.setVisibility(View.VISIBLE);
			// Spaces are stripped from the commission and "/套" is added; a count above one appends
			// the plan count, e.g. "5 000元" with 2 plans gives "5000元/套(2个方案)".
			if (!TextUtils.isEmpty(item.getCommission())) {
				StringBuffer sb = new StringBuffer();
				sb.append(item.getCommission().replace(" ", "") + "/套");
				if (item.getCommissionCnt() > 1) {
					sb.append("(" + item.getCommissionCnt() + "个方案)");
				}
				holder.awardInfoView.setText(sb);
			} else {
				holder.awardInfoView.setText("暂无佣金方案");
			}
			
			holder.dynamicView.setVisibility(View.GONE);
			
			// The icon follows cmmssFactoringTag, and the text lists the pre-commission promise
			// before the post-commission one, joined by "，" when both flags are set, e.g. both
			// true gives "最快3天结前佣，最快7天结后佣".
			if (item.cmmssFactoringTag || item.existPreCommission) {
				holder.advanceTitleLayout.setVisibility(View.GONE);
				holder.advanceTitleImage.setVisibility(View.GONE);
				holder.advanceTitleView.setVisibility(View.GONE);
				
				if (item.cmmssFactoringTag) {
					holder.advanceTitleImage.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_shan));
				} else {
					holder.advanceTitleImage.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_kuai));
				}
				StringBuilder sb = new StringBuilder("");
				if (item.existPreCommission) {
					sb.append("最快3天结前佣");
				}
				if (item.existPreCommission && item.cmmssFactoringTag) {
					sb.append("，");
				}
				if (item.cmmssFactoringTag) {
					sb.append("最快7天结后佣");
				}
				holder.advanceTitleView.setText(sb.toString());
				
			} else {
				holder.advanceTitleLayout.setVisibility(View.GONE);
				holder.advanceTitleImage.setVisibility(View.GONE);
				holder.advanceTitleView.setVisibility(View.GONE);
			}
			holder.superImportImage.setVisibility(View.GONE);
			
			// The manager block appears only when corePoint is non-empty; the manager photo loads
			// only when its URL is present, and the core point is wrapped in Chinese quotation
			// marks.
			if (TextUtils.isEmpty(item.corePoint)) {
				holder.managerLayout.setVisibility(View.GONE);
			} else {
				holder.managerLayout.setVisibility(View.VISIBLE);
				holder.managerNameView.setText(item.projectManagerName);
				if (!TextUtils.isEmpty(item.projectManagerImg)) {
					Glide.with(getActivity()).load(item.projectManagerImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_xiangmujinglitouxiang).into(holder.propertyImage);
				}
				holder.cellPointView.setText("“" +item.corePoint + "”");
			}
			
			bindHouseTags(holder, item);
			
			// The gray bar shows only when dataList has exactly one entry and pageIndex is 0; a
			// null or empty dataList leaves its visibility as it was.
			if (dataList != null && !dataList.isEmpty()) {
				if (dataList.size() == 1 && pageIndex == 0) {
					holder.grayView.setVisibility(View.VISIBLE);
				} else {
					holder.grayView.setVisibility(View.GONE);
				}
			}
			
		}
	}
	
	/**
	 * 绑定房源标签
	 */
	private void bindHouseTags(ViewHolder holder, HouseListView item) {
		List<HouseListView.TagDto> tags = item.getHouseTagList();
		// With no tags the tip row turns INVISIBLE and keeps its height; otherwise all four slots
		// are hidden first and then the first tags are shown, capped at four, so six tags show the
		// first four and two tags leave slots three and four hidden.
		if (null == tags || (0 == tags.size())) {
			// 服务器返回无标签
			holder.tipLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.tipLayout.setVisibility(View.VISIBLE);
			// 初始化标签，全部设为隐藏
			for (int i = 0; i < holder.tipViews.length; i++) {
				TextView textView = holder.tipViews[i];
				textView.setVisibility(View.GONE);
			}

			int count = tags.size() > 4 ? 4 : tags.size();
			// 根据标签数量显示标签，最多4个
			for (int i = 0; i < count; i++) {
				holder.tipViews[i].setVisibility(View.VISIBLE);
				holder.tipViews[i].setText(tags.get(i).name);
			}
		}
	}

	/**
	 * Looks up every card view once so bindHouseItem and bindHouseTags can set them through
	 * fields.
	 */
	class ViewHolder {
		public ViewHolder(View view) {
			containerLayout = (LinearLayout) view.findViewById(R.id.fl_aaa);
			contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
			projectImage = (ImageView) view.findViewById(R.id.iv_project_image);
			newTip = (ImageView) view.findViewById(R.id.tv_project_tip_new);
			extensionTip = (ImageView) view.findViewById(R.id.tv_project_tip_extension);
			recommendTip = (ImageView) view.findViewById(R.id.tv_project_tip_recommend);
			priceView = (TextView) view.findViewById(R.id.tv_project_price_unit);
			nameView = (TextView) view.findViewById(R.id.tv_project_name);
			addressView = (TextView) view.findViewById(R.id.tv_project_address);
			distanceView = (TextView) view.findViewById(R.id.tv_project_distance);
			awardInfoView = (TextView) view.findViewById(R.id.tv_project_award_info);
			advanceCommissionView = (TextView) view.findViewById(R.id.tv_project_advance_commission);
			rewardView = (TextView) view.findViewById(R.id.tv_project_reward);
			advanceTitleView = (TextView) view.findViewById(R.id.tv_advance_commission_title);
			advanceTitleLayout =(LinearLayout) view.findViewById(R.id.ll_advance_commission_title);
			areaView = (TextView) view.findViewById(R.id.tv_area);
			flatView = (TextView) view.findViewById(R.id.tv_flat);
			dynamicView = (TextView) view.findViewById(R.id.tv_project_dynamic);
			commissionLayout = (LinearLayout)view.findViewById(R.id.ll_commission_info);
			smallSpaceView = view.findViewById(R.id.view_bottom_for_small_space);
			spaceView = view.findViewById(R.id.view_bottom_for_space);
			reportView = (TextView) view.findViewById(R.id.tv_new_house_list_report);
			superImportImage = (ImageView) view.findViewById(R.id.iv_super_import_customer);
			advanceTitleImage = (ImageView) view.findViewById(R.id.iv_advance_commission_title);
			grayView  = view.findViewById(R.id.view_gray);
			managerLayout = (LinearLayout) view.findViewById(R.id.ll_property_manager_content);
			propertyImage = (ImageView) view.findViewById(R.id.iv_property_img);
			managerNameView = (TextView) view.findViewById(R.id.tv_property_manager_name);
			cellPointView = (TextView) view.findViewById(R.id.tv_cell_point);
			tipLayout = (LinearLayout) view.findViewById(R.id.ll_tip_info);
			tipView1 = (TextView) view.findViewById(R.id.tv_tip_1);
			tipView2 = (TextView) view.findViewById(R.id.tv_tip_2);
			tipView3 = (TextView) view.findViewById(R.id.tv_tip_3);
			tipView4 = (TextView) view.findViewById(R.id.tv_tip_4);
			
			// The array order matches tv_tip_1 to tv_tip_4, which bindHouseTags relies on when it
			// indexes by tag position.
			tipViews[0] = tipView1;
			tipViews[1] = tipView2;
			tipViews[2] = tipView3;
			tipViews[3] = tipView4;
		}

		private TextView[] tipViews = new TextView[4];
		public LinearLayout containerLayout;
		public FrameLayout contentLayout;
		public ImageView projectImage;
		public ImageView newTip;
		public ImageView extensionTip;
		public ImageView recommendTip;
		public TextView priceView;
		public TextView nameView;
		public TextView addressView;
		public TextView distanceView;
		public TextView awardInfoView;
		public TextView advanceCommissionView;
		public TextView rewardView;
		public TextView advanceTitleView;
		private LinearLayout advanceTitleLayout;
		public TextView areaView;
		public TextView flatView;
		public TextView dynamicView;
		private LinearLayout commissionLayout;
		private View smallSpaceView;
		private View spaceView;
		public TextView reportView;
		private ImageView superImportImage;
		private ImageView advanceTitleImage;
		private View grayView;
		private LinearLayout managerLayout, tipLayout;
		private ImageView propertyImage;
		private TextView managerNameView, cellPointView, tipView1, tipView2, tipView3, tipView4;
	}
	
	/**
	 * Holder for the title row: typeView carries the title text and createItemView hides
	 * contentView.
	 */
	class TitleViewHolder {
		public TitleViewHolder(View view) {
			typeLayout = (LinearLayout) view.findViewById(R.id.ll_type_name);
			typeView = (TextView) view.findViewById(R.id.tv_house_type);
			contentView = (TextView) view.findViewById(R.id.tv_title_content);
		}
		public LinearLayout typeLayout;
		public TextView typeView, contentView;
	}
	
	/**
	 * Pressed icon for a followed project, the normal icon otherwise.
	 */
	public void setFollowIcon(ImageView followIcon, boolean isFollowed) {
		if (isFollowed) {
			followIcon.setImageResource(R.drawable.icon_guanzhu2_press);
		} else {
			followIcon.setImageResource(R.drawable.icon_guanzhu2);
		}
	}
	
	/**
	 * Sends a PUT to the agent's follow path for this project; the item is marked followed and the
	 * icon switched only in onBody, so a failed request leaves both unchanged.
	 */
	public void followProject(final ImageView followIcon, final HouseListView item) {
		String uri = "/agents/" + getCacheKeyId() + "/projects/" + item.getProjectId() + "/follow";
		NetJson.getInstance(getActivity()).put(uri, null, new I_OnAttachJson() {

			@Override
			public void onStart() {
				// The loading text appears when the request starts; the showLoading callback below
				// dismisses it whatever value it receives.
				TrendFragmentWithCore.this.showLoading("处理中");
			}

			@Override
			public void onBody(String json) {
				showToast("关注成功");
				item.setIsFollow(true);
				setFollowIcon(followIcon, item.getIsFollow());
			}

			@Override
			public boolean handleError(int code, String message) {
				return false;
			}

			@Override
			public void showLoading(boolean isShow) {
				dismissLoading();
			}

		}, true);
	}

	/**
	 * Uses the same path as followProject but with DELETE; success marks the item unfollowed and
	 * resets the icon.
	 */
	public void unfollowProject(final ImageView followIcon, final HouseListView item) {
		String uri = "/agents/" + getCacheKeyId() + "/projects/" + item.getProjectId() + "/follow";
		NetJson.getInstance(getActivity()).delete(uri, null, new I_OnAttachJson() {

			@Override
			public void onStart() {
				TrendFragmentWithCore.this.showLoading("处理中");
			}

			@Override
			public void onBody(String json) {
				showToast("取消关注成功");
				item.setIsFollow(false);
				setFollowIcon(followIcon, item.getIsFollow());
			}

			@Override
			public boolean handleError(int code, String message) {
				return false;
			}

			@Override
			public void showLoading(boolean isShow) {
				dismissLoading();
			}

		}, true);
	}

	
	@Override
	public void initData() {
		super.initData();
	}
	
	@Override
	protected void openRegister() {
		isFirstLoad = true;
		// When the stored refresh flag is set and the network is up, a refresh starts; both
		// refresh flags are cleared either way, so an offline start drops the pending refresh.
		if(UserSpManager.getInstance(getActivity()).isNeedRefresh()){
			if (isNetworkConnected()) {
				refresh();
				listView.getRefreshableView().removeHeaderView(null);
			}
			AppSpManager.getInstance(getActivity()).setNeedRefresh(false);
			UserSpManager.getInstance(getActivity()).setNeedRefresh(false);
		}
		// A null dataList means nothing has loaded: online it defers to the base class, offline it
		// shows the failed state.
		if (isNetworkConnected()) {
			if (dataList == null) {
				super.openRegister();
			} 
		} else {
			if (dataList == null) {
				showLoadFailedState();
			}
		} 
		
	}

	/**
	 * 15 is both the page size sent to the server and the threshold onLoadMoreFinished uses to
	 * detect the last page.
	 */
	@Override
	protected int getPageSize() {
		return 15;
	}

	/**
	 * Written by requestCityConfig from the city settings answer.
	 */
	protected boolean isCitySupportSecondHouse = false;

	/** A page is requested only while the network is up (fetchPage then answers null). */
	protected boolean canRequest() {
		return isNetworkConnected();
	}

	@Override
	public List<Object> fetchPage(int pageNo) {
		
		// Offline, null is returned with no request made and no state changed.
		if (!canRequest()) {
			return null;
		}
		
		EventLog.trackEvent(getActivity(), "首页_刷新");
		// Reset before the requests below; each loaded flag is set true by its request's
		// showLoading callback, and the loop further down waits for both.
		cityId = UserSpManager.getInstance(getActivity()).getCityId();
		isFirstLoad = true;
		isHouseListLoaded = false;
		isBannerLoaded = false;
		loadingFlags[0] = false;
		// Waits until the city settings request finishes, so the guide view has its second-hand
		// flag before the list arrives.
		requestCityConfig(cityId, true);
		if (pageNo == 0) {
			if (guideView != null) {
				if(getActivity()!=null){
					// Posted with runOnUiThread so the view update happens on the UI thread
					// whichever thread runs fetchPage.
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							guideView.refreshData(getCacheKeyId(), (int)userSpManager.getCityId(), userSpManager.getCityName());
						}
					});
				}
			}
		}
		// requestHouseList waits until the project page has arrived and returns that list.
		dataList = requestHouseList(pageNo);
		// isFirstLoad was set true just above, so banners are requested for page 0 only; other
		// pages mark banners loaded at once so the wait below does not stall on them.
		if (isFirstLoad && pageNo == 0) {
			// 请求广告数据
			String url = "/agents/" + getCacheKeyId() + "/banners";
			JSONObject params = new JSONObject();
			try {
				params.put("cityId", userSpManager.getCityId());
				// The city name is URL-encoded as UTF-8 before it goes into the JSON query; an
				// encoding error is only logged and the request goes out without the name.
				params.put("cityName", URLEncoder.encode(userSpManager.getCityName(), "utf-8"));
			} catch (Exception e) {
				LogUtils.d(TAG, Log.getStackTraceString(e));
			}
			NetJson.getInstance(getActivity()).get(url, params.toString(), new I_OnAttachJson() {

				@Override
				public void onStart() {
				}

				@Override
				public void onBody(String json) {
					// bannerList is replaced only when the answer carries banners; each "eggs" URL
					// is preloaded through Glide.
					AdvertisementBannerListEntity resultMap = new Gson().fromJson(json, AdvertisementBannerListEntity.class);
					if (resultMap != null && resultMap.banners != null) {
						bannerList = resultMap.banners;
					}
					if (resultMap != null && resultMap.eggs != null && resultMap.eggs.size() > 0) {
						for (String string : resultMap.eggs) {
							Glide.with(getActivity()).load(string).preload();
						}
					}
				}
				@Override
				public boolean handleError(int code, String message) {
					return false;
				}

				@Override
				public void showLoading(boolean isShow) {
					// The wait below ends once this callback runs; onBody alone does not release
					// it.
					isBannerLoaded = true;
				}
			}, true);
		}else{
			isBannerLoaded = true;
		}
		// 等待异步线程工作暂时
		do {
			// Polls every 200 ms until both the banner and house list flags are set, holding the
			// calling thread for that whole time.
			SystemClock.sleep(200);
		} while (!(isBannerLoaded && isHouseListLoaded));
		
		// An empty first page becomes one placeholder with projectId Integer.MAX_VALUE, which
		// bindHouseItem hides; a non-empty first page already holds the title and at least one
		// project.
		if (pageNo == 0 && (dataList == null || dataList.size() <= 0)) {
			dataList = new ArrayList<Object>();
			HouseListView emptyView = new HouseListView();
			emptyView.setProjectId(Integer.MAX_VALUE);
			dataList.add(emptyView);
		}
		return dataList;
	}

	/**
	 * Volatile for the same reason as isCityConfigLoaded: request callbacks write these flags
	 * while fetchPage and requestHouseList poll them.
	 */
	private volatile boolean isHouseListLoaded;
	private volatile boolean isBannerLoaded;
	private boolean isSecondHouseSupported = false;

	@Override
	protected void onLoadMoreFinished() {
		// Without items only the load-more indicator is closed and nothing is shown.
		if (items == null) {
			finishLoadMore();
			return;
		}
		try {
			int count = items.size();
			// A count of 0 ends paging without advancing; with page size 15, 12 items advance
			// pageIndex and end paging, while 15 items advance it and allow another load.
			if ( count == 0) {
				setNoMoreData();
			} else {
				if (count < getPageSize()) {
					// 服务器返回null且全局变量分页数据不为空时 或者返回一页未铺满的数据时隐藏正在加载
					loadingFlags[0] = false;
					pageIndex++;
					setNoMoreData();
				} else {
					pageIndex++;
					finishLoadMore();
				}
			}
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		showItems(items);
	}

	/**
	 * 按筛选条件请求楼盘列表，同步等待结果
	 */
	public List<Object> requestHouseList(final int pageNo) {
		// A new list per call, so this request's onBody never clears a list an earlier call
		// already returned.
		houseProjects = new ArrayList<Object>();
		isHouseListLoaded = false;
		final String cityName = userSpManager.getCityName();
		JSONObject params = new JSONObject();
		JSONObject page = new JSONObject();
		try {
			params.put("cityId", cityId);
			params.put("cityName", URLEncoder.encode(cityName, "utf-8"));
			params.put("lat", getLocateSpManager().getLatitude());
			params.put("lng", getLocateSpManager().getLongitude());
			page.put("pageNo", pageNo);
			page.put("pageSize", getPageSize());
			params.put("page", page);
			// categories holds four filters: 0 is the district or "附近", 1 total price, 2 room type
			// with an optional room tag, and 3 property type; an id of 0 counts as unset.
			SpwDataVo.Entity[] categories = spwData.categories;
			if (categories[0].id > 0) {
				isNearbyFilter = true;
			} else {
				isNearbyFilter = false;
			}
			// isPriceFilter turns on when any of filters 1 to 3 is set and off when all are zero
			// with no room tag; a negative id meets neither test, so the flag keeps its earlier
			// value.
			if (categories[1].id > 0 || (categories[2].id > 0 || !TextUtils.isEmpty(categories[2].tag)) || categories[3].id > 0) {
				isPriceFilter = true;
			}
			if (categories[1].id == 0 && ((categories[2].id == 0 && TextUtils.isEmpty(categories[2].tag)) && categories[3].id == 0)) {
				isPriceFilter = false;
			}
			// The "附近" choice sends orderBy 1 and no districtId; any other choice sends orderBy 0
			// with that district's id.
			if ("附近".equals(categories[0].name)) {
				params.put("orderBy", 1);
			} else {
				params.put("orderBy", 0);
				params.put("districtId", categories[0].id);
			}

			params.put("totalPrice", categories[1].id);
			params.put("flatType", categories[2].id);
			if (!TextUtils.isEmpty(categories[2].tag)) {
				params.put("room", categories[2].tag);
			}

			params.put("propertyId", categories[3].id);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		String uri = "/agents/projects/list";
		NetJson.getInstance(getActivity()).get(uri, params.toString(), new I_OnAttachJson() {

			@Override
			public void onStart() {
			}

			@Override
			public void onBody(String json) {
				HouseListPageResult searchResult = new Gson().fromJson(json, HouseListPageResult.class);
				if (searchResult != null && searchResult.projects != null) {
					// On page 0 with at least one project, RECOMMEND_TITLE goes first, so three
					// projects give [title, p1, p2, p3]; later pages hold projects only, and a
					// null result or project list leaves houseProjects empty.
					houseProjects.clear();
					if(pageNo == 0)
					//在第一页添加“推荐楼盘”
						if(searchResult.projects.size() > 0){
							houseProjects.add(RECOMMEND_TITLE);
					}
					houseProjects.addAll(searchResult.projects);
				}
			}

			@Override
			public boolean handleError(int code, String message) {
				return false;
			}

			@Override
			public void showLoading(boolean isShow) {
				// Releases the polling loop below, which then returns houseProjects as it stands
				// at that point.
				isHouseListLoaded = true;
			}
		}, true);
		// 等待异步线程工作暂时
		do {
			SystemClock.sleep(200);
		} while (!isHouseListLoaded);
		return houseProjects;
	}
	

	protected boolean isVisible = true;
	/**
	 * Turns true on the first pause, so the first resume skips onPageReturnFade and every later
	 * resume calls it.
	 */
	private boolean returning;
	@Override
	public void onResume() {
		super.onResume();
		isVisible = true;
		// Back on this page after another screen: the title fades in again.
		if (returning) {
			onPageReturnFade();
		}
	}

	/** Called when the page shows again after it was left (not on its first showing). */
	protected void onPageReturnFade() {
	}

	/** Called on the UI thread once a first page has loaded and is shown. */
	protected void onDataLoaded() {
	}

	@Override
	protected void onRefreshFinished() {
		// onDataLoaded runs after the base class has finished its own refresh handling.
		super.onRefreshFinished();
		onDataLoaded();
	}

	@Override
	public void onPause() {
		super.onPause();
		isVisible = false;
		returning = true;
	}
	
	/**
	 * 消除对话框
	 */
	public void dismissIndexDialog() {
		// Dismisses only a dialog that exists and is currently showing.
		if (indexDialog != null && indexDialog.getDialog() != null && indexDialog.getDialog().isShowing()) {
			indexDialog.dismiss();
		}
	}

	/**
	 * 首页对话框，每个记录只显示一次
	 */
	public void showIndexDialog() {
		int recordId = AppSpManager.getInstance(AppContext.getInstance()).getIndexDialogId();
		// A dialog is built only when none is held, or the held one has no Dialog, and only for a
		// record id not yet marked shown; the id is marked before show, so it is not offered again
		// even if showing throws.
		if (indexDialog == null || indexDialog.getDialog() == null) {
			if (!AppSpManager.getInstance(AppContext.getInstance()).isIndexDialogShown(recordId)) {
				indexDialog = new IndexDialogFragment.Builder(getActivity()).build();
				AppSpManager.getInstance(AppContext.getInstance()).setIndexDialogShown(recordId, true);
				indexDialog.show(getChildFragmentManager(), "index_dialog");
			}
		}
	}

	/**
	 * The cast throws ClassCastException if the host activity is not MainActivity.
	 */
	private MainActivity getMainActivity() {
		return (MainActivity) getActivity();
	}
	
	/**
	 * Asks whether the city supports second-hand houses, stores the answer per city in
	 * UserSpManager, and mirrors it into isCitySupportSecondHouse and the guide view; with isSync
	 * true it returns only after the showLoading callback has set isCityConfigLoaded.
	 */
	public void requestCityConfig(final long cityId, boolean isSync) {
		isCityConfigLoaded = false;
		String uri = "/agents/settings/businessdevelop/city/" + cityId;
		if (guideView != null) {
			// The flag is 1 while the request runs. onBody sets 2 or 3 depending on the answer,
			// or 0 for an empty body, and handleError sets 0.
			guideView.setCitySupportErHouseFlag(1);
		}
		NetJson.getInstance(getActivity()).get(uri, "", new I_OnAttachJson() {
			@Override
			public void onStart() {
			}
			@Override
			public void onBody(String json) {
				if (!TextUtils.isEmpty(json)) {
					// Only the exact body "true" counts as supported. Any other non-empty body
					// counts as unsupported.
					if ("true".equals(json)) {
						isCitySupportSecondHouse = true;
					} else {
						isCitySupportSecondHouse = false;
					}
					UserSpManager.getInstance(getActivity()).setCitySupportSecondHouse(cityId, isCitySupportSecondHouse);
					if (guideView != null) {
						guideView.setCitySupportSecondHouse(isCitySupportSecondHouse);
						if (isCitySupportSecondHouse) {
							guideView.setCitySupportErHouseFlag(2);
						} else {
							guideView.setCitySupportErHouseFlag(3);
						}
					}
				} else if (guideView != null) {
					guideView.setCitySupportErHouseFlag(0);
				}
			}

			@Override
			public void showLoading(boolean isShow) {
				
				isCityConfigLoaded = true;
			}

			@Override
			public boolean handleError(int code, String message) {
				if (guideView != null) {
					guideView.setCitySupportErHouseFlag(0);
				}
				return false;
			}
		});
		
		if(isSync) {
			// Polls every 200 ms on the calling thread.
			do {
				SystemClock.sleep(200);
			} while (!isCityConfigLoaded);
		}
	}
	/**
	 * Loads the current city's districts into spwData's filter and into the app-wide area list;
	 * nothing is requested while the city id is 0 or less.
	 */
	public void loadDistricts() {
		long cityId = userSpManager.getCityId();
		if (cityId > 0) {
			String uri = "/agents/district/" + cityId;
			NetJson.getInstance(getActivity()).get(uri, null, new I_OnAttachJson() {
				@Override
				public void onStart() {
				}

				@Override
				public void onBody(String json) {
					List<CityEntity> districts = new Gson().fromJson(json, new TypeToken<List<CityEntity>>() {
					}.getType());
					// spwData is normally created in applyStatusBarPadding; if it is null it is
					// built from these districts, and initDistricts runs in both cases.
					if (spwData == null) {
						spwData = new SpwDataVo(districts);
					}
					spwData.initDistricts(districts);

					if (districts != null && !districts.isEmpty()) {
						int size = districts.size();
						List<CityAreaVo> cityAreaVoList = new ArrayList<CityAreaVo>();
						for (int i = 0; i < size; i++) {
							CityAreaVo cityAreaVo = new CityAreaVo();
							cityAreaVo.name = districts.get(i).name;
							cityAreaVo.id = districts.get(i).cityId;
							cityAreaVo.cityId = (int) districts.get(i).cityId;
							cityAreaVoList.add(cityAreaVo);
						}

						// "全城" with id -1 is put first, so districts A and B give [全城, A, B]; the
						// app-wide list is replaced only when districts are returned.
						CityAreaVo allCity = new CityAreaVo();
						allCity.id = -1;
						allCity.name = "全城";
						cityAreaVoList.add(0, allCity);
						getAppContext().setCityAreaList(cityAreaVoList);

					}
				}

				@Override
				public boolean handleError(int code, String message) {
					return false;
				}

				@Override
				public void showLoading(boolean isShow) {
				}
			}, true);
		}
	}

	/**
	 * Hook that refreshAll runs before the refresh indicator shows; it does nothing here.
	 */
	protected void onExtraRefresh() {
		
	}

	/**
	 * 外部调用刷新列表
	 */
	public void refreshAll() {
		// onExtraRefresh and showRefreshing run inside one posted Runnable, so they keep that
		// order.
		runOnUiThread2(new Runnable() {
			
			@Override
			public void run() {
				onExtraRefresh();
				showRefreshing();
			}
		});
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// With no network, or with data disabled as it is while an earlier refresh task runs, the
		// pull only stops the refresh animation.
		if (!checkNetwork()) {
			stopRefreshAsync();
		} else if (!isDataEnabled()) {
			stopRefreshAsync();
		} else {
			runOnUiThread2(new Runnable() {

				@Override
				public void run() {
					executeLoadTask(new BaseAsyncTaskShowException(getActivity()) {
						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							// Disabling data here makes a second pull during this task stop at
							// once; onFinished enables it again before stopping the refresh.
							setDataEnabled(false);
						}

						@Override
						protected boolean doInBackground() throws Exception {
							// Returns true once loadFirstPage has returned.
							loadFirstPage();
							return true;
						}

						@Override
						protected void onFinished() {
							setDataEnabled(true);
							stopRefreshAsync();
							super.onFinished();
						}

						@Override
						protected void onSuccess() {
							// On success the content state is shown and onRefreshFinished runs,
							// which also calls onDataLoaded.
							showContentState();
							onRefreshFinished();
						}
					});
				}
			});
		}
	}


}
