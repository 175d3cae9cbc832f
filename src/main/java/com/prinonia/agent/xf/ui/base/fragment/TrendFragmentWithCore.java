/*
 * Shows the home page's paged list of recommended new-house projects with pull-to-refresh, backed
 * by HouseMainPresenter. Loading runs in toLoadData. It first waits for the city's
 * second-hand-house support check, then requests one page of projects and, on page 0, the banner
 * data. It blocks with 200 ms sleeps until the presenter callbacks initRecommendProjects,
 * initBanner and isCitySupportEsfResult set volatile finish flags. The list mixes a String title
 * row with HouseListView items, which getItemView draws through TitleViewHolder or ViewHolder. At
 * view setup the city's regions are fetched and published as area choices, and the filter tabs in
 * mSpwDataVo shape each project request.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.iface.TUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.customer.CityAreaVo;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.house.HouseMainModel;
import com.prinonia.agent.xf.logic.house.HouseMainPresenter;
import com.prinonia.agent.xf.logic.house.IHouseMainContract;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.widget.HouseGuideTitleView;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.agent.xf.ui.widget.dialog.IndexDialogFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页楼盘列表
 *
 */
@Deprecated
public class TrendFragmentWithCore extends BaseListFragment<HouseMainPresenter,HouseMainModel,Object> implements IHouseMainContract.View {

	static String GROWINGIONAME = "com/prinonia/agent/xf/ui/base/fragment/TrendFragmentWithCore";
	private static final String TAG = TrendFragmentWithCore.class.getSimpleName();
	private static final String TITLE_MAIN_TITLE = "推荐楼盘";
	/**
	 * Returned by getAdapterViewTypeCount; the type ids below are what getAdapterItemViewType
	 * hands to getItemView.
	 */
	private static final int VIEW_TYPE_COUNT = 1;
	private static final int VIEW_TYPE_NEW_HOUSE = 0;
	private static final int VIEW_TYPE_TITLE = 1;
	private static final int VIEW_TYPE_SECOND_HOUSE = 2;
	private static final int VIEW_TYPE_NEW_HOUSE_MORE = 3;
	/**
	 * Re-read from the global city setting at the start of every toLoadData call, then passed to
	 * the presenter for the project request.
	 */
	protected long currentCityId;
	public static final int REQUEST_CODE_READ = 256;
	public boolean isSelectPopShow = false;

	/**
	 * Replaced with a fresh list by each toLoadDataWithoutESF call and filled by
	 * initRecommendProjects on the presenter side, so it only holds the page most recently
	 * requested.
	 */
	protected List<Object> loadDatas = new ArrayList<Object>();
	protected boolean isNeedShow = false;
	protected boolean mIsSelectDistrict = false;
	protected boolean mIsSelectOthers = false;
	protected boolean mIsSelectPopShow = false;
	/**
	 * Cleared before each second-hand-house support request and set by isCitySupportEsfResult;
	 * requestCitySupportSecondHouse polls it when asked to wait.
	 */
	protected volatile boolean mIsLoadSupportESfFinish = false;

	protected boolean isSelectDistrict = false;
	protected boolean isSelectOthers = false;
	/**
	 * One-element holder reset to false at the start of each load and when a load-more page comes
	 * back short.
	 */
	boolean[] refValue = new boolean[1];

	protected UserSpManager mUserSpManager;
	protected SpwDataVo mSpwDataVo;

	/**
	 * Null until the first toLoadData finishes; onResumeAction uses null to tell that no list has
	 * loaded yet.
	 */
	protected List<Object> mAllHouseList;
    protected List<AdvertisementBannerEntity> mAdvertisementBannerEntitys;
    protected List<HouseListView> mHousePageListEntitys;
	protected TextView tv_current_area;

	protected HouseGuideTitleView houseGuideTitleView;

	protected IndexDialogFragment indexDialogFragment;

	@Override
	protected void initPresenter() {
		// The presenter is attached to this fragment as its view, so its results come back through
		// the IHouseMainContract.View callbacks further down.
		mPresenter = new HouseMainPresenter();
		mModel = TUtil.getT(this, 1);
		mPresenter.attachVM(this,new HouseMainModel());
	}

	private boolean isPermitReadPhoneState = false;
	protected boolean isAtTrendTab = true;

	/**
	 * Set to true on every resume and every load; toLoadData checks it together with page 0 before
	 * it asks for banners.
	 */
	protected boolean onResumeNeedLoadAdvertisement;//onResume时是否需要加载广告

    protected HouseMainPresenter mPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_floor;
	}

    protected int getItemViewRes() {
		return R.layout.floor_item_new_house_item;
	}

	@Override
	public void initViews() {
        super.initViews();
		// The region request below reads the global city id from mUserSpManager, so it must be
		// assigned first.
		mUserSpManager = UserSpManager.getInstance(getActivity());
		mSpwDataVo = new SpwDataVo();
		// 首页房子列表数据
		mAllHouseList = new ArrayList<Object>();

		// 首先根据全局城市id加载城市区块信息
		requestCityRegion();

		// 设置刷新标签
		ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新",getResources().getColor(R.color.head_button_text));
	}

	@Override
	protected int getAdapterViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	protected int getAdapterItemViewType(int position) {
		// Section titles are stored in the list as plain Strings (see initRecommendProjects), so
		// the element's class picks the row type.
		if (getItem(position) instanceof String) {
			return VIEW_TYPE_TITLE;
		}
		return VIEW_TYPE_NEW_HOUSE;
	}


	/**
	 * 获取item的view
	 */
	@Override
	public View getItemView(int postion, View convertView, ViewGroup parent) {
		// A new row view and holder are inflated on every call, and the incoming convertView is
		// not reused. For any type other than the two handled, the passed convertView is returned
		// with a bare Object holder.
		int type = getAdapterItemViewType(postion);
		Object holder;
		switch (type) {
		case VIEW_TYPE_NEW_HOUSE:{
			convertView = getLayoutInflater().inflate(getItemViewRes(), null );
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			break;
		}
			case VIEW_TYPE_TITLE: {
				convertView = getLayoutInflater().inflate(R.layout.floor_item_title, null );
				holder = new TitleViewHolder(convertView);
				convertView.setTag(holder);
				break;
			}
		default:
			holder = new Object();
			break;
		}
		final Object listEntity = getItem(postion);
		if(listEntity != null){
			switch (type) {
				case VIEW_TYPE_NEW_HOUSE:
					if (listEntity instanceof HouseListView) {
						final HouseListView newHouseItem = (HouseListView) listEntity;
                        toUpdateViewItem((ViewHolder) holder, newHouseItem, postion);
                        if(convertView != null){
                            // The listener captures this row's item, so a tap opens the detail
                            // screen for its project id. Any exception from the analytics call or
                            // the navigation is logged instead of crashing the list.
                            convertView.setOnClickListener(new OnClickEventCompat() {
                                @Override
                                public void onClickEvent(View v) {
                                    try {
                                        EventLog.onEvent(getActivity(), "首页新房列表_点击楼盘");
                                        NewPropertyDetailActivity.toHere(getActivity(), newHouseItem.getProjectId());
                                    } catch (Exception e) {
                                        LogUtils.e(TAG, Log.getStackTraceString(e));
                                    }
                                }
                            });
                        }
					}
					break;
				case VIEW_TYPE_TITLE: {
					final String sTitle = (String) listEntity;
					TitleViewHolder holdHelper = ((TitleViewHolder) holder);
					// Only the title text is shown; the secondary content line is always hidden
					// for title rows.
					holdHelper.tv_house_type.setText(sTitle);

					holdHelper.tv_title_content.setVisibility(View.GONE);
				}
		}
		}
		return convertView;
	}

	/**
	 * Fills one project row from the item. Each optional field either shows formatted text or
	 * hides its view, so a row never keeps stale content for a field that is missing.
	 */
	protected void toUpdateViewItem(final ViewHolder holder,final HouseListView newHouseItem,int postion){

		// Integer.MAX_VALUE marks the filler cell that toLoadData adds when page 0 has no
		// projects; its whole content block is hidden, leaving an empty row.
		if (newHouseItem.getProjectId() == Integer.MAX_VALUE) {
			holder.fl_aaa.setVisibility(View.GONE);
		} else {
			holder.fl_aaa.setVisibility(View.VISIBLE);
			holder.tv_project_name.setText(newHouseItem.getProjectName());

			Glide.with(getActivity())
					.load(newHouseItem.getPhoto())
					.dontAnimate()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.home_bg_pic)
					.into(holder.iv_project_image);

			// With no price the row reads "售价待定" at size 15; otherwise ViewUtil styles the price
			// and the "元/㎡" unit and the size becomes 16.
			if(TextUtils.isEmpty(newHouseItem.getPrice())){
				holder.tv_project_price_unit.setVisibility(View.VISIBLE);
				holder.tv_project_price_unit.setText("售价待定");
				holder.tv_project_price_unit.setTextSize(15);
			} else {
				holder.tv_project_price_unit.setVisibility(View.VISIBLE);
				ViewUtil.setDiffTextSize(getActivity(), holder.tv_project_price_unit,newHouseItem.getPrice(),"元/㎡",R.style.TextSize_18_Color_White,R.style.TextSize_18_Color_White);
				holder.tv_project_price_unit.setTextSize(16);
			}

			// Region and section are joined with no separator, e.g. "A" + "B" gives "AB"; if both
			// are empty the address view is hidden.
			StringBuilder addressBuilder = new StringBuilder();
			if (!TextUtils.isEmpty(newHouseItem.getRegionsName())) {
				addressBuilder.append(newHouseItem.getRegionsName());
			}

			if (!TextUtils.isEmpty(newHouseItem.getSection())) {
				addressBuilder.append(newHouseItem.getSection());
			}

			if(!TextUtils.isEmpty(addressBuilder.toString())){
				holder.tv_project_address.setVisibility(View.VISIBLE);
				holder.tv_project_address.setText(addressBuilder);
			} else {
				holder.tv_project_address.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(newHouseItem.getDistance())){
				holder.tv_project_distance.setVisibility(View.VISIBLE);
				// Surrounding spaces are trimmed before the unit is added, e.g. " 3.2 " becomes
				// "3.2km".
				holder.tv_project_distance.setText(newHouseItem.getDistance().trim()+"km");
			} else {
				holder.tv_project_distance.setVisibility(View.GONE);
			}




			// Examples: area "89" with flat "3" gives "89m²  |  3室"; only flat "3" gives "3室";
			// neither gives "暂无".
			if (!TextUtils.isEmpty(newHouseItem.getArea())) {
				holder.tv_area.setText(newHouseItem.getArea() + "m\u00b2");
				if (!TextUtils.isEmpty(newHouseItem.getFlat())) {
					holder.tv_area.append("  |  " );
					holder.tv_area.append(newHouseItem.getFlat() + "室");
				}
			} else if (!TextUtils.isEmpty(newHouseItem.getFlat())) {
				holder.tv_area.setText(newHouseItem.getFlat() + "室");
			} else {
				holder.tv_area.setText("暂无");
			}

			holder.tv_project_award_info.setVisibility(View.VISIBLE);
			// 佣金
			if (!TextUtils.isEmpty(newHouseItem.getCommission())) {
				StringBuffer strBftransferCommission = new StringBuffer();
				// Every space is removed from the commission, and "/套" is added. If there is more
				// than one plan, the count follows, e.g. "2 万" with 3 plans gives "2万/套(3个方案)".
				strBftransferCommission.append(newHouseItem.getCommission().replace(" ", "")+"/套");
                if(newHouseItem.getCommissionCnt() > 1){
                    strBftransferCommission.append("(" + newHouseItem.getCommissionCnt() + "个方案)");
                }
				holder.tv_project_award_info.setText(strBftransferCommission);
			} else {
				holder.tv_project_award_info.setText("暂无佣金方案");
			}

			holder.tv_project_dynamic.setVisibility(View.GONE);

			if(!(newHouseItem.cmmssFactoringTag || newHouseItem.existPreCommission)){
				holder.ll_advance_commission_title.setVisibility(View.GONE);

				holder.iv_advance_commission_title.setVisibility(View.GONE);
				holder.tv_advance_commission_title.setVisibility(View.GONE);
			} else {
				holder.ll_advance_commission_title.setVisibility(View.GONE);

				holder.iv_advance_commission_title.setVisibility(View.GONE);
				holder.tv_advance_commission_title.setVisibility(View.GONE);

				if (newHouseItem.cmmssFactoringTag) {
					holder.iv_advance_commission_title.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_shan));
				} else {
					holder.iv_advance_commission_title.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_kuai));
				}

				// The text depends on the two flags: pre-commission only gives "最快3天结前佣",
				// factoring only gives "最快7天结后佣", and both give "最快3天结前佣，最快7天结后佣".
				StringBuilder builderTemp = new StringBuilder("");

				if(newHouseItem.existPreCommission){
					builderTemp.append("最快3天结前佣");
				}

				if(newHouseItem.existPreCommission && newHouseItem.cmmssFactoringTag){
					builderTemp.append("，");
				}

				if (newHouseItem.cmmssFactoringTag) {
					builderTemp.append("最快7天结后佣");
				}

				holder.tv_advance_commission_title.setText(builderTemp.toString());
			}

			holder.iv_super_import_customer.setVisibility(View.GONE);

			// The manager block is shown only when the item has a selling point. The avatar is
			// loaded only when an image URL exists, and the point is wrapped in Chinese quotes.
			if (TextUtils.isEmpty(newHouseItem.corePoint)) {
				holder.ll_property_manager_content.setVisibility(View.GONE);
			} else {
				holder.ll_property_manager_content.setVisibility(View.VISIBLE);
				holder.tv_property_manager_name.setText(newHouseItem.projectManagerName);

				if (!TextUtils.isEmpty(newHouseItem.projectManagerImg)) {
					Glide.with(getActivity())
							.load(newHouseItem.projectManagerImg)
							.dontAnimate()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.icon_xiangmujinglitouxiang)
							.into(holder.iv_property_img);
				}

				holder.tv_cell_point.setText("“" + newHouseItem.corePoint + "”");
			}

			updateTags(holder,newHouseItem);

			// The gray view is shown only when mAllHouseList holds exactly one entry while
			// pageIndex is 0; if the list is null or empty the view is left as it was.
			if(mAllHouseList != null && !mAllHouseList.isEmpty()){
				if(mAllHouseList.size() == 1 && pageIndex == 0){
					holder.view_gray.setVisibility(View.VISIBLE);
				} else {
					holder.view_gray.setVisibility(View.GONE);
				}
			}
		}
	}
	/**
	 * An empty or null tag list makes the tag row INVISIBLE, so it keeps its space. Otherwise at
	 * most four tags are shown, the limit being the number of tag views: with 6 tags only the
	 * first 4 appear, with 2 tags the last two views stay GONE.
	 */
	private void updateTags(ViewHolder holder, HouseListView item) {
		List<HouseListView.TagDto> houseTagList = item.getHouseTagList();
		if(houseTagList == null || houseTagList.size() == 0) {
			holder.ll_tip_info.setVisibility(View.INVISIBLE);
		}else {
			holder.ll_tip_info.setVisibility(View.VISIBLE);

			// The views are reset first because the row may have shown more tags before.
			for (TextView tv : holder.tv_tags) {
				tv.setVisibility(View.GONE);
			}
			int j = houseTagList.size() > 4 ? 4 : houseTagList.size();
			for (int i = 0; i < j; i++) {
				holder.tv_tags[i].setVisibility(View.VISIBLE);
				holder.tv_tags[i].setText(houseTagList.get(i).name);
			}
		}
	}

	/**
	 * Shows the pressed follow icon when b is true and the normal one otherwise.
	 */
	public void updateCareStatus(ImageView iv, boolean b) {
		if (b) {
			iv.setImageResource(R.drawable.icon_guanzhu2_press);
		} else {
			iv.setImageResource(R.drawable.icon_guanzhu2);
		}
	}

	@Override
	public void afterViews() {
        super.afterViews();
	}

    @Override
    protected void onResumeAction() {
        // The fresh-data flag makes a resume reload the list and then clear the city-change and
        // fresh flags, so the next resume does not reload again.
        onResumeNeedLoadAdvertisement = true;
        if (UserSpManager.getInstance(getActivity()).isFreshData()) {
            if (isNetworkValid()) {
                toRefreshListView();
                ptrListView.getRefreshableView().removeHeaderView(null);
            }

            AppSpManager.getInstance(getActivity()).setCityChage(false);
            UserSpManager.getInstance(getActivity()).setIsFresh(false);
        }

        if (isNetworkValid()) {
            // The base resume action only runs while no list has loaded yet. When offline with no
            // list, the load-failed page is shown instead.
            if (mAllHouseList == null) {
                super.onResumeAction();
            }
        } else {
            if (mAllHouseList == null) {
                toShowPageLoadFailed();
            }
        }
    }
	@Override
	public List<Object> toLoadData(final int page) {
		if (!isLogined()) {
			return null;
		}

		EventLog.onEvent(getActivity(), "首页_刷新");

		currentCityId = UserSpManager.getInstance(getActivity()).getGlobalCityId();

		onResumeNeedLoadAdvertisement = true;
		// Both finish flags are cleared before any request goes out, so a callback from an earlier
		// load cannot end this wait early.
		isProjectListLoadFinish = false;
		isAdvertisementLoadFinish = false;

		refValue[0] = false;

		// This waits for the support answer first, so the city id stored with that answer is this
		// load's city before the project request sets the presenter's city again.
		requestCitySupportSecondHouse(currentCityId,true);

		if (page == 0 && houseGuideTitleView != null && getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					houseGuideTitleView.refresh(getUserId(), (int) mUserSpManager.getGlobalCityId(),
							mUserSpManager.getGlobalCityName());
				}
			});
		}

		mAllHouseList = toLoadDataWithoutESF(page);

        // Banners are requested only for the first page. For later pages the banner flag is set at
        // once so the wait below depends only on the project list.
        if(onResumeNeedLoadAdvertisement && page == 0){
            mPresenter.setCityId(mUserSpManager.getGlobalCityId());
            mPresenter.setCityName(mUserSpManager.getGlobalCityName());
            mPresenter.getBannerInfo();
        } else {
            isAdvertisementLoadFinish = true;
        }

		// 等待广告和楼盘列表加载完成
		do {
			// The loop has no timeout; it ends only after initBanner and initRecommendProjects
			// have both set their flags.
			SystemClock.sleep(200);
		} while (!(isAdvertisementLoadFinish && isProjectListLoadFinish));

		// An empty first page becomes one filler cell with projectId Integer.MAX_VALUE, which
		// toUpdateViewItem draws as a blank row.
		if (page == 0 && (mAllHouseList == null || mAllHouseList.size() <= 0)) {// 如果当前没有新房,填个空白的单元格
			mAllHouseList = new ArrayList<>();
			HouseListView cell = new HouseListView();
			cell.setProjectId(Integer.MAX_VALUE);
			mAllHouseList.add(cell);
		}
		return mAllHouseList;
	}


	/**
	 * 加载推荐新房数据,等待加载完成后返回
	 */
	public List<Object> toLoadDataWithoutESF(final int page) {
		// A new list is created per call, so the result returned to the caller is not cleared by a
		// later load.
		loadDatas = new ArrayList<Object>();
		isProjectListLoadFinish = false;
		// initRecommendProjects reads loadingPage to decide whether to put the title row in front,
		// so it has to be set before the request is sent.
		loadingPage = page;
		String gcn = mUserSpManager.getGlobalCityName();
		try {
			mPresenter.setCityId(currentCityId);
			mPresenter.setCityName(gcn);
			SpwDataVo.Entity[] values = mSpwDataVo.mTabValue;
			// Tab index 0 holds the district choice; a value above 0 counts as selected.
			if(values[0].value > 0) {//选择了区域tab
				mIsSelectDistrict = true;
			} else {
				mIsSelectDistrict = false;
			}
			// 用户选择判断，下标1,2,3为其他tab
			if (values[1].value > 0 || values[2].value > 0 || !TextUtils.isEmpty(values[2].multiValues) || values[3].value > 0) {//选择了其他tab
				mIsSelectOthers = true;
			}
			// This runs after the check above and can clear the flag it set. For example,
			// values[2].value = 5 with empty multiValues and indexes 1 and 3 at 0 first sets true
			// and then resets to false.
			if(values[1].value == 0 && (values[2].value == 0 || TextUtils.isEmpty(values[2].multiValues)) && values[3].value == 0){
				mIsSelectOthers = false;
			}
			mPresenter.values = values;
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}

		mPresenter.getRecommendProjects(page);

		// 等待新房加载完成
		do {
			// Ends only when initRecommendProjects sets isProjectListLoadFinish, which it does
			// even for a null project list.
			SystemClock.sleep(200);
		} while (!isProjectListLoadFinish);
		return loadDatas;
	}

	@Override
	public void onResume() {
		super.onResume();
		isAtTrendTab = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isAtTrendTab = false;
	}

	public void closeIndexDialog() {
		// dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
		// saved, where a plain dismiss would throw.
		if (indexDialogFragment != null && indexDialogFragment.getDialog() != null && indexDialogFragment.getDialog().isShowing()) {
			indexDialogFragment.dismissAllowingStateLoss();
		}
	}

	public void showIndexDialog() {
		// The dialog is created only when none exists yet and the stored flag for the server's
		// version code is not set. The flag is then set right away, so later calls for the same
		// version skip it.
		int versionFromServer = AppSpManager.getInstance(AppXfContext.get()).getVersionCodeFromServer();
		if (indexDialogFragment == null || indexDialogFragment.getDialog() == null) {
			if (!AppSpManager.getInstance(AppXfContext.get()).isFirstShowIndexDialog(versionFromServer)) {
				indexDialogFragment = new IndexDialogFragment.Builder(getActivity()).create();
				AppSpManager.getInstance(AppXfContext.get()).setIsFirstShowIndexDialog(versionFromServer, true);
				IndexDialogFragment fragment = indexDialogFragment;
				FragmentManager fm = getChildFragmentManager();
				// A DialogFragment is shown through the GrowingIO VdsAgent with the same tag;
				// anything else is shown directly.
				if(!(fragment instanceof DialogFragment)){
					fragment.show(fm, "index_dialog");
				}else{
					VdsAgent.showDialogFragment((DialogFragment) fragment,fm,"index_dialog");
				}

			}
		}
	}

	protected boolean isCitySupportSecondHouse = false;
	/**
	 * 是否开通二手房
	 * 
	 * @param cityId
	 */
	public void requestCitySupportSecondHouse(long cityId,boolean await) {
		// Flag 1 is set on houseGuideTitleView before the request; isCitySupportEsfResult later
		// replaces it with 2, 3 or 0.
		mIsLoadSupportESfFinish = false;
		String url = "/agents/settings/businessdevelop/city/" + cityId;
		if (houseGuideTitleView != null) {
			houseGuideTitleView.setCitySupportErHouseFlag(1);
		}
        mPresenter.setCityId(cityId);
        mPresenter.isCitySupportEsf();

        // With await true, the method polls every 200 ms until isCitySupportEsfResult runs, so it
        // must then be called off the main thread.
        if(await){
            // 等待请求结束.
            do {
                SystemClock.sleep(200);
            } while (!mIsLoadSupportESfFinish);
        }
	}

	/**
	 * 获取当前城市的区块信息
	 */
	public void requestCityRegion() {
		long cityId = mUserSpManager.getGlobalCityId();
		// Without a positive global city id, no request is made and the existing region data is
		// kept.
		if (cityId <= 0) {
			return;
		}
        mPresenter.requestCityRegion(cityId, new PubBasePresenter.IRequestCityRegionCallBack() {
            @Override
            public void requestCityRegionResult(List<CityEntity> entities) {
                if(null != entities){
                    if(mSpwDataVo == null){
                        // The region set is built only when no SpwDataVo exists, and setRegion is
                        // applied either way.
                        mSpwDataVo = new SpwDataVo(entities);
                    }
                    mSpwDataVo.setRegion(entities);

                    if(entities != null && !entities.isEmpty()){
                        int count = entities.size();
                        List<CityAreaVo> areas = new ArrayList<>();
                        for(int i = 0;i < count;i++){
                            CityAreaVo areaVo = new CityAreaVo();
                            areaVo.name = entities.get(i).name;
                            areaVo.id = entities.get(i).cityId;
                            areaVo.cityId = (int)entities.get(i).cityId;

                            areas.add(areaVo);
                        }

                        // A "全城" entry with id -1 is put first, e.g. 3 regions give 4 areas
                        // starting with "全城". The list is only published when at least one region
                        // came back.
                        CityAreaVo areaVo = new CityAreaVo();
                        areaVo.id = -1;
                        areaVo.name = "全城";
                        areas.add(0,areaVo);
                        MyXfContext.getMyInstance().setCityAreas(areas);
                    }
                }
            }
        });
	}

	@Override
	protected void onSuccessLoadMore() {
		// A result counts only when it is for the page right after pageIndex; otherwise requesting
		// stops and the list just ends its loading state.
		if (isRequesting && requestIndex == pageIndex + 1) {
			try {
				int listSize = listDataLoad.size();
				// With a page size of 15: 0 items ends paging without moving pageIndex, 9 items
				// moves pageIndex and ends paging, and 15 items moves pageIndex and allows another
				// load.
				if (listSize == 0) {
					onLoadCompletedAllListView();
				} else if (listSize < getPageSize()) {
					refValue[0] = false;
					pageIndex++;
					onLoadCompletedAllListView();
				} else {
					pageIndex++;
					onLoadCompletedListView();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, Log.getStackTraceString(e));
			}
			// The loaded items are appended on every matching response, even one that ends paging.
			toUpdateListViewMore(listDataLoad);
		} else {
			isRequesting = false;
			onLoadCompletedListView();
		}
	}

	public void updateList() {
		// Posted to the UI thread so it can be called from background callbacks. The title fade is
		// a no-op here and can be overridden.
		runOnUiThreadSafety(new Runnable() {

			@Override
			public void run() {
				titleLayoutGradualGone();
				toRefreshListViewFirst();
			}
		});
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A failed network or data check still ends the pull gesture, so the spinner does not stay
		// visible.
		if (!toCheckNetwork()) {
			onRefreshCompleteListView();
			return;
		}
		if (!toCheckData()) {
			onRefreshCompleteListView();
			return;
		}
		runOnUiThreadSafety(new Runnable() {

			@Override
			public void run() {
				executeSingleTask(new BaseAsyncTaskShowException(getActivity()) {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						// Data checking is turned off while the background refresh runs and turned
						// back on in onFinished, which also ends the pull gesture.
						setToCheckData(false);
					}

					@Override
					protected boolean doInBackground() throws Exception {
						toLoadDataRefreshBackground();
						return true;
					}

					@Override
					protected void onFinished() {
						setToCheckData(true);
						onRefreshCompleteListView();
						super.onFinished();
					}

					@Override
					protected void onSuccess() {
						toShowPageContent();
						onSuccessPullRefreshListView();
					}
				});
			}
		});
	}

	/**
     * 楼盘列表是否加载完成
     */
    private volatile boolean isProjectListLoadFinish;

    /**
     * 广告是否加载完成
     */
    private volatile boolean isAdvertisementLoadFinish;

    /**
     * 正在加载的页码
     */
    private int loadingPage;

	@Override
	public void initRecommendProjects(List<HouseListView> projects,int pageIndex){
		if(projects != null){
			loadDatas.clear();
			if(loadingPage == 0 && projects != null && projects.size() > 0){
				loadDatas.add(TITLE_MAIN_TITLE);
			}
			loadDatas.addAll(projects);
		}
		// Set even when projects is null, so the waiting loops in toLoadDataWithoutESF and
		// toLoadData always end once this callback runs.
		isProjectListLoadFinish = true;
	}

	@Override
	public void requestOperationPropertyResult(List<IndexOperationPropertyEntity> mGuideItemEntitys) {

	}

	@Override
	public void requestOpenSecondHouseCountResult(SecondHouseApplyEntity response) {

	}

	@Override
	public void requestCitySupportSecondHouseResult(String isCitySupportSecondHouse) {

	}

	@Override
	public void toCloseLoadingView() {

	}

	@Override
	public void loadSuccess(int what, Object obj) {

	}

	@Override
	public void loadFinish(int what) {

	}

	@Override
	public void loadFailed(int what, int error_type, String error_msg) {

	}

	@Override
	public void initBanner(AdvertisementBannerListRespone response) {
        if(response != null){
            if(response.banners != null){
                mAdvertisementBannerEntitys = response.banners;
            }
            // Egg image URLs are only preloaded into Glide's cache and not kept in a field.
            if(response.eggs != null && response.eggs.size()>0){
				for (String egg : response.eggs) {
					Glide.with(getActivity()).load(egg).preload();
				}
            }
        }
        // Set for every call, null response included, so toLoadData's wait can end.
        isAdvertisementLoadFinish = true;
	}

	@Override
	public void isCitySupportEsfResult(String response) {


		// "true" means supported and any other non-empty text means not supported; either answer
		// is stored under the presenter's current city id. An empty or null answer stores nothing
		// and sets flag 0.
		if (!TextUtils.isEmpty(response)) {
			if ("true".equals(response)) {
				isCitySupportSecondHouse = true;
			} else {

				isCitySupportSecondHouse = false;
			}
			UserSpManager.getInstance(getActivity()).setCitySupportSecondHouse(mPresenter.getCityId(), isCitySupportSecondHouse);

            if(houseGuideTitleView != null){
                houseGuideTitleView.setCitySupportSecondHouse(isCitySupportSecondHouse);
                if(isCitySupportSecondHouse){
                    houseGuideTitleView.setCitySupportErHouseFlag(2);
                } else {
                    houseGuideTitleView.setCitySupportErHouseFlag(3);
                }
            }

		} else {
            if(houseGuideTitleView != null){
                houseGuideTitleView.setCitySupportErHouseFlag(0);
            }
		}

		// Set last, so a caller waiting in requestCitySupportSecondHouse sees the stored setting
		// and the updated flags.
		mIsLoadSupportESfFinish = true;
	}

	@Override
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return null;
	}

	@Override
	public LinearLayout getHeadLines() {
		return null;
	}

	@Override
	public VerticalScrollTextView getNewsScrollView() {
		return null;
	}

	@Override
	protected int getPageSize() {
		// onSuccessLoadMore compares a page's size with this value to decide whether more pages
		// may follow.
		return 15;
	}

	protected void titleLayoutGradualGone() {

	}

	/**
	 * Caches one project row's child views; getItemView stores it as the row's tag.
	 */
	class ViewHolder {
		// 楼盘相关
        public LinearLayout fl_aaa;
		public FrameLayout fl_content; // 根节点
		public ImageView iv_project_image; // 楼盘图
		public ImageView tv_project_tip_new; // 游标
		public ImageView tv_project_tip_extension; // 游标
		public ImageView tv_project_tip_recommend; // 游标
		public TextView tv_project_price_unit; // 楼盘单价
		public TextView tv_project_name; // 楼盘房名
		public TextView tv_project_address; // 楼盘地址
		public TextView tv_project_distance; // 楼盘距离
		public TextView tv_project_award_info; // 楼盘奖励、优惠方案
		public TextView tv_project_advance_commission; // 提前佣金
		public TextView tv_advance_commission_title;
		private LinearLayout ll_advance_commission_title;
		public TextView tv_area; // 面积
		public TextView tv_flat; // 户型
		public TextView tv_project_dynamic; // 动态详情
		private LinearLayout ll_commission_info; // 佣金 优惠等相关信息
		private View view_bottom_for_small_space;
		private View view_bottom_for_space; // 底部间距
		public TextView tv_new_house_list_report; // 报备btn
		private ImageView iv_super_import_customer;
		private ImageView iv_advance_commission_title;

		private View view_gray;
		private LinearLayout ll_property_manager_content;
		private ImageView iv_property_img;
		private TextView tv_property_manager_name;
		private TextView tv_cell_point;

		private LinearLayout ll_tip_info;
		private TextView tv_tip_1;
		private TextView tv_tip_2;
		private TextView tv_tip_3;
		private TextView tv_tip_4;

		public ViewHolder(View convertView) {
			fl_aaa = (LinearLayout) convertView.findViewById(R.id.fl_aaa);
			fl_content = (FrameLayout) convertView.findViewById(R.id.fl_content);
			iv_project_image = (ImageView) convertView.findViewById(R.id.iv_project_image);
			tv_project_tip_new = (ImageView) convertView.findViewById(R.id.tv_project_tip_new);
			tv_project_tip_extension = (ImageView) convertView.findViewById(R.id.tv_project_tip_extension);
			tv_project_tip_recommend = (ImageView) convertView.findViewById(R.id.tv_project_tip_recommend);
			tv_project_price_unit = (TextView) convertView.findViewById(R.id.tv_project_price_unit);
			tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
			tv_project_address = (TextView) convertView.findViewById(R.id.tv_project_address);
			tv_project_distance = (TextView) convertView.findViewById(R.id.tv_project_distance);
			tv_project_award_info = (TextView) convertView.findViewById(R.id.tv_project_award_info);
			tv_project_advance_commission = (TextView) convertView.findViewById(R.id.tv_project_advance_commission);
			tv_advance_commission_title = (TextView) convertView.findViewById(R.id.tv_advance_commission_title);
			ll_advance_commission_title = (LinearLayout) convertView.findViewById(R.id.ll_advance_commission_title);

			tv_area = (TextView) convertView.findViewById(R.id.tv_area);
			tv_flat = (TextView) convertView.findViewById(R.id.tv_flat);
			tv_project_dynamic = (TextView) convertView.findViewById(R.id.tv_project_dynamic);
			ll_commission_info = (LinearLayout) convertView.findViewById(R.id.ll_commission_info);
			view_bottom_for_small_space = convertView.findViewById(R.id.view_bottom_for_small_space);
			view_bottom_for_space = convertView.findViewById(R.id.view_bottom_for_space);
			tv_new_house_list_report = (TextView) convertView.findViewById(R.id.tv_new_house_list_report);
			iv_super_import_customer = (ImageView) convertView.findViewById(R.id.iv_super_import_customer);
			iv_advance_commission_title = (ImageView) convertView.findViewById(R.id.iv_advance_commission_title);

			view_gray = convertView.findViewById(R.id.view_gray);

			ll_property_manager_content = (LinearLayout) convertView.findViewById(R.id.ll_property_manager_content);
			iv_property_img = (ImageView) convertView.findViewById(R.id.iv_property_img);
			tv_property_manager_name = (TextView) convertView.findViewById(R.id.tv_property_manager_name);
			tv_cell_point = (TextView) convertView.findViewById(R.id.tv_cell_point);

			ll_tip_info = (LinearLayout) convertView.findViewById(R.id.ll_tip_info);
			tv_tip_1 = (TextView) convertView.findViewById(R.id.tv_tip_1);
			tv_tip_2 = (TextView) convertView.findViewById(R.id.tv_tip_2);
			tv_tip_3 = (TextView) convertView.findViewById(R.id.tv_tip_3);
			tv_tip_4 = (TextView) convertView.findViewById(R.id.tv_tip_4);

			// The tag views go into the array in display order, so updateTags fills tv_tip_1
			// first.
			tv_tags[0] = tv_tip_1;
			tv_tags[1] = tv_tip_2;
			tv_tags[2] = tv_tip_3;
			tv_tags[3] = tv_tip_4;
		}

		/**
		 * A field initializer runs before the constructor body in Java, so this array already
		 * exists when the constructor fills it.
		 */
		private TextView[] tv_tags = new TextView[4];
	}

	/**
	 * Caches the views of a section title row.
	 */
	class TitleViewHolder {
		// 标题相关
		public LinearLayout ll_type_name;
		public TextView tv_house_type;
		public TextView tv_title_content;

		public TitleViewHolder(View convertView) {
			ll_type_name = (LinearLayout) convertView.findViewById(R.id.ll_type_name);
			tv_house_type = (TextView) convertView.findViewById(R.id.tv_house_type);
			tv_title_content = (TextView) convertView.findViewById(R.id.tv_title_content);
		}
	}

}
