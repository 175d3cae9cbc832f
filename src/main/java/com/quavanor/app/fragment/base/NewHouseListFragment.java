/*
 * Shows a paged list of new-house projects for the agent's current city, with a filter bar, a
 * search overlay and per-row actions to open a project or report a customer to it. The shared
 * SpwDataVo filter is created during view setup and filled once the city's districts load; the
 * popup tab, the search fragment and fetchPage all read the same instance. fetchPage sends the
 * filter and location as a JSON request, then blocks its calling thread until the network callback
 * sets requestDone. Page 0 is written to a local cache, which initData reads back so the last list
 * shows before the first refresh completes.
 */
package com.quavanor.app.fragment.base;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AdvertisementBannerEntity;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.bean.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.SearchFragmentNewHouse;
import com.quavanor.app.ui.widget.SelectPopupWindows.SelectPopupTab;
import com.quavanor.app.ui.widget.SelectPopupWindows.SpwDataVo;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewHouseListFragment extends BaseListFragment<HouseListView> {
    /**
     * Passed to the project detail screen as the source argument when a row is opened.
     */
    public static final int PROPERTY_SOURCE_NEW_HOUSE = 256;

    private static final String TAG = NewHouseListFragment.class.getSimpleName();

    protected UserSpManager userSpManager;
    /**
     * Holds the rows of the most recently fetched page. It is also what page 0 writes to and reads
     * from the cache.
     */
    protected List<HouseListView> houseList;
    /**
     * Only read from and written back to the cache here; nothing in this class fetches it.
     */
    protected List<AdvertisementBannerEntity> bannerList;

    /**
     * Shared by reference with SelectPopupTab and SearchFragmentNewHouse, so selections made in
     * either show up in the next fetchPage request.
     */
    protected SpwDataVo filterData;

    /**
     * The two filter flags are recomputed from the filter categories on each fetchPage call.
     * filterChanged is only ever set to true here.
     */
    protected boolean districtFiltered = false, priceOrRoomFiltered = false, filterChanged = false;

    /**
     * Set by openRegister, then cleared after the next page-0 fetch has cached bannerList, so the
     * banners are written once per openRegister call.
     */
    protected boolean shouldCacheAd;

    private SearchFragmentNewHouse searchFragment;

    private LinearLayout spwTitleLayout;


    private SelectPopupTab selectPopupTab;

    /**
     * When a filter selection changes, the list reloads with refreshSilently, which reaches
     * fetchPage and the updated filterData.
     */
    private SelectPopupTab.I_SpwSelect spwSelectListener = new SelectPopupTab.I_SpwSelect() {

        @Override
        public void onDataChanged(SpwDataVo.Entity[] list) {
            refreshSilently();
            filterChanged = true;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_new_house;
    }

    protected int getItemLayoutId() {
        return R.layout.floor_item_new_house_item;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // userSpManager and filterData must be set before loadDistricts, which reads the city id
        // from userSpManager and later fills filterData.
        userSpManager = UserSpManager.getInstance(getActivity());
        filterData = new SpwDataVo();
        loadDistricts();
        // The labels are the pull-to-refresh texts for pull, release and refreshing.
        listView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新",
                getResources().getColor(R.color.head_button_text));
        findView(R.id.title_content_tag).setVisibility(View.GONE);

        spwTitleLayout = (LinearLayout) findView(R.id.ll_spw_title_hl);
        spwTitleLayout.setVisibility(View.VISIBLE);
        findView(R.id.view_line_select_top).setVisibility(View.GONE);

        searchLayout = (LinearLayout) findView(R.id.ll_search);
        if(searchLayout != null){
            searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSearch();
                }
            });
        }
    }

    private LinearLayout searchLayout;
    /**
     * The search fragment is built once and keeps the shared filter. It is added over
     * android.R.id.content only when it is not already attached, so calling this again while it is
     * showing commits an empty transaction. commitAllowingStateLoss lets the commit go through
     * even after the activity has saved its state.
     */
    public void openSearch(){
        EventLog.trackEvent(getContext(), "新房列表_搜索");
        FddEvent.onEvent("xfHouseSearch?agentId=" + getCacheKeyId());

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);
        if(searchFragment == null){
            searchFragment = new SearchFragmentNewHouse();
            searchFragment.setFilter(filterData);
        }

        if(!searchFragment.isAdded()){
            ft.add(android.R.id.content, searchFragment);
        }
        ft.commitAllowingStateLoss();
    }



    @Override
    public void initData() {
        super.initData();
        initSelectPopup();

        // The cache keys match the ones fetchPage writes. When a cached list exists it is shown at
        // once, and onRetryLoad then starts a fresh load. Without a cache, the first load is left
        // to the base class.
        if (CacheUtil.getCache(getActivity(), "floor_v5.7") != null) {
            houseList = (List<HouseListView>) CacheUtil.getCache(getActivity(), "floor_v5.7");
            bannerList = (List<AdvertisementBannerEntity>) CacheUtil.getCache(getActivity(), "ad_v5.7");
            data = houseList;
            showContentState();
            createAdapter();
            onRetryLoad();
        }
    }

    @Override
    protected void openRegister() {
        // Makes the next page-0 fetch write bannerList back to the cache.
        shouldCacheAd = true;

        if (UserSpManager.getInstance(getActivity()).isLoggedIn()) {
            if (isNetworkConnected()) refresh();
        }

        // The base openRegister runs only when online and no list has been loaded or cached yet.
        // When offline with no list, the failed state is shown instead. An existing list stays
        // visible in both cases.
        if (isNetworkConnected()) {
            if (houseList == null) {
                super.openRegister();
            }
        } else {
            if (houseList == null) {
                showLoadFailedState();
            }
        }
    }

    @Override
    protected int getPageSize() {
        // Used both as the request's pageSize and by onLoadMoreFinished to decide whether a short
        // page was the last one.
        return 15;
    }

    /**
     * 显示绑定门店的提示
     */
    private void showBindStoreDialog() {
        // Shown from the report action when the agent has no store bound. The positive button
        // opens RegisterActivity, and the negative button has no listener of its own.
        new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setTextSize(18)
                .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start((Context) getActivity(), 1, 2);
                    }
                })
                .setNegativeButton("下次再说", 0xff808080, null)
                .setCancelable(true)
                .create().show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Caches the row's child views so a recycled convertView does not repeat the findViewById
     * calls. tagViews gives indexed access to the four tip texts for bindTags.
     */
    class ViewHolder {
        public LinearLayout contentLayout;
        public FrameLayout contentFrame;

        public ImageView projectImage;
        public ImageView newTipImage;//新盘
        public ImageView extensionTipImage;//拓展
        public ImageView recommendTipImage;//推荐
        public TextView priceUnitText, nameText;//名称和单价
        public TextView addressText;
        public TextView distanceText;//距离
        public TextView awardInfoText, advanceCommissionText, rewardText;
        public TextView advanceTitleText;
        private LinearLayout advanceTitleLayout;
        public TextView areaText, flatText;
        public TextView dynamicText;//楼盘动态

        private View spaceView, smallSpaceView;

        private LinearLayout commissionLayout;
        private LinearLayout tipLayout;
        private ImageView superImportImage;//超导号图标
        private ImageView advanceTitleImage;
        private TextView[] tagViews = new TextView[4];
        private TextView tipText1, tipText2, tipText3, tipText4;
        public TextView reportText;

        private LinearLayout propertyManagerLayout;
        private ImageView propertyImage;
        private TextView propertyManagerName;
        private TextView cellPointText;

        public ViewHolder(View itemView) {
            contentLayout = (LinearLayout) itemView.findViewById(R.id.fl_aaa);
            contentFrame = (FrameLayout) itemView.findViewById(R.id.fl_content);
            projectImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
            newTipImage = (ImageView) itemView.findViewById(R.id.tv_project_tip_new);
            extensionTipImage = (ImageView) itemView.findViewById(R.id.tv_project_tip_extension);
            recommendTipImage = (ImageView) itemView.findViewById(R.id.tv_project_tip_recommend);
            priceUnitText = (TextView) itemView.findViewById(R.id.tv_project_price_unit);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_project_address);
            distanceText = (TextView) itemView.findViewById(R.id.tv_project_distance);
            awardInfoText = (TextView) itemView.findViewById(R.id.tv_project_award_info);
            advanceCommissionText = (TextView) itemView.findViewById(R.id.tv_project_advance_commission);
            rewardText = (TextView) itemView.findViewById(R.id.tv_project_reward);
            advanceTitleText = (TextView) itemView.findViewById(R.id.tv_advance_commission_title);
            advanceTitleLayout = (LinearLayout) itemView.findViewById(R.id.ll_advance_commission_title);
            areaText = (TextView) itemView.findViewById(R.id.tv_area);
            flatText = (TextView) itemView.findViewById(R.id.tv_flat);
            dynamicText = (TextView) itemView.findViewById(R.id.tv_project_dynamic);
            commissionLayout = (LinearLayout) itemView.findViewById(R.id.ll_commission_info);
            smallSpaceView = itemView.findViewById(R.id.view_bottom_for_small_space);
            spaceView = itemView.findViewById(R.id.view_bottom_for_space);
            reportText = (TextView) itemView.findViewById(R.id.tv_new_house_list_report);
            superImportImage = (ImageView) itemView.findViewById(R.id.iv_super_import_customer);
            advanceTitleImage = (ImageView) itemView.findViewById(R.id.iv_advance_commission_title);

            tipLayout = (LinearLayout) itemView.findViewById(R.id.ll_tip_info);
            tipText1 = (TextView) itemView.findViewById(R.id.tv_tip_1);
            tipText2 = (TextView) itemView.findViewById(R.id.tv_tip_2);
            tipText3 = (TextView) itemView.findViewById(R.id.tv_tip_3);
            tipText4 = (TextView) itemView.findViewById(R.id.tv_tip_4);
            tagViews[0] = tipText1;
            tagViews[1] = tipText2;
            tagViews[2] = tipText3;
            tagViews[3] = tipText4;

            propertyManagerLayout = (LinearLayout) itemView.findViewById(R.id.ll_property_manager_content);
            propertyImage = (ImageView) itemView.findViewById(R.id.iv_property_img);
            propertyManagerName = (TextView) itemView.findViewById(R.id.tv_property_manager_name);
            cellPointText = (TextView) itemView.findViewById(R.id.tv_cell_point);
        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //init convertView
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //get item
        final HouseListView item = getItem(position);
        if (item != null) {
            //set content
            bindItem(holder, item, position);
        }
        //click listeners
        holder.contentFrame.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onNoDoubleClick(View v) {
                try {
                    if (item != null) {
                        EventLog.trackEvent(getActivity(), "新房列表_点击楼盘");

                        //超级导客楼盘点击事件
                        if (item.superGuide) {
                            EventLog.trackEvent(getActivity(), "新房列表_超级导客楼盘");
                        }

                        // Any exception while logging or starting the detail screen is caught and
                        // only logged, so a tap cannot crash the list.
                        Act_property.startDetailFromWhere(getActivity(), item.getProjectId(), 0, PROPERTY_SOURCE_NEW_HOUSE, null);
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }

            }
        });

        holder.reportText.setVisibility(View.VISIBLE);
        holder.reportText.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onNoDoubleClick(View v) {
                if (item == null) {
                    return;
                }

                EventLog.trackEvent(getContext(), "新房列表_报备");
                FddEvent.onEvent("xHouseBaobei?agentId=" + getCacheKeyId()+"&houseId="+item.getProjectId());
                // Reporting needs a bound store. Without one the bind dialog is shown; otherwise a
                // HouseVo is built from the row's id, name and fullNumberReport flag and handed to
                // the report screen.
                if (!UserSpManager.getInstance(getActivity()).isStoreBound()) {
                    showBindStoreDialog();
                } else {
                    HouseVo houseResult = new HouseVo();
                    houseResult.setProjectId(item.getProjectId());
                    houseResult.setProjectName(item.getProjectName());
                    houseResult.setFullNumberReport(item.fullNumberReport);
                    ACT_ReportCustomerNew.startWithHouse(getActivity(), houseResult);
                }
            }
        });

        return convertView;
    }

    /**
     * Fills every visible field of one row from its item. Each branch sets both the shown and the
     * hidden state, because a recycled holder still carries the previous row's values.
     */
    protected void bindItem(final ViewHolder holder, final HouseListView item, final int position) {
        // A row whose project id equals Integer.MAX_VALUE is bound with its content hidden, and
        // nothing else in it is updated.
        if (item.getProjectId() == Integer.MAX_VALUE) {
            holder.contentLayout.setVisibility(View.GONE);
            return;
        }
        holder.contentLayout.setVisibility(View.VISIBLE);

        // The photo loads with a placeholder and full disk caching, and the image is
        // center-cropped into the row.
        Glide.with(getActivity()).load(item.getPhoto()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into(holder.projectImage);

        //均价
        if (TextUtils.isEmpty(item.getPrice())) {
            // An empty price shows a fixed "price to be determined" text. Otherwise the unit
            // suffix is added, so for example "25000" shows as "25000元/m²".
            holder.priceUnitText.setText("售价待定");
            holder.priceUnitText.setTextSize(14);
        } else {
            holder.priceUnitText.setVisibility(View.VISIBLE);
            holder.priceUnitText.setTextSize(14);
            holder.priceUnitText.setText(item.getPrice() + "元/m²");
        }

        //楼盘名称
        holder.nameText.setText(item.getProjectName());
        //地址
        StringBuilder sb = new StringBuilder();
        // Region and section are joined with no separator, so "A" and "B" become "AB". When both
        // are empty, the address view is hidden.
        if (!TextUtils.isEmpty(item.getRegionsName())) {
            sb.append(item.getRegionsName());
        }
        if (!TextUtils.isEmpty(item.getSection())) {
            sb.append(item.getSection());
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            holder.addressText.setVisibility(View.VISIBLE);
            holder.addressText.setText(sb);
        } else {
            holder.addressText.setVisibility(View.GONE);
        }

        //距离
        if (!TextUtils.isEmpty(item.getDistance())) {
            holder.distanceText.setVisibility(View.VISIBLE);
            holder.distanceText.setText(item.getDistance().trim() + "km");
        } else {
            holder.distanceText.setVisibility(View.GONE);
        }
        //new
        if (item.getIsNew()) {
            holder.newTipImage.setVisibility(View.GONE);
        } else {
            holder.newTipImage.setVisibility(View.GONE);
        }
        //拓展
        if (item.getIsOtherCity()) {
              holder.extensionTipImage.setVisibility(View.GONE);
        } else {
            holder.extensionTipImage.setVisibility(View.GONE);
        }
        //推荐
        if (item.isRecommend()) {
            holder.recommendTipImage.setVisibility(View.GONE);
        } else {
            holder.recommendTipImage.setVisibility(View.GONE);
        }

        //佣金
        if (!TextUtils.isEmpty(item.getCommission())) {
            StringBuffer aa = new StringBuffer();
            // Every space is removed from the commission before "/套" is added. If more than one
            // plan exists, the count is appended, so a commission of "2 000" with 3 plans becomes
            // "2000/套(3个方案)".
            aa.append(item.getCommission().replace(" ", "") + "/套");
            if (item.getCommissionCnt() > 1) {
                aa.append("(" + item.getCommissionCnt() + "个方案)");
            }
            holder.awardInfoText.setText(aa);
        } else {
            holder.awardInfoText.setText("暂无佣金方案");
        }

        //户型 面积
        if (!TextUtils.isEmpty(item.getArea())) {
            holder.areaText.setText(item.getArea() + "m²");
            if (!TextUtils.isEmpty(item.getFlat())) {
                holder.areaText.append("  |  " + item.getFlat() + "室");
            }
        } else if (!TextUtils.isEmpty(item.getFlat())) {
            holder.areaText.setText(item.getFlat() + "室");
        } else {
            holder.areaText.setText("暂无");
        }


        //动态
        holder.dynamicText.setVisibility(View.GONE);

        //佣金 结前 结后
        if (!item.cmmssFactoringTag && !item.existPreCommission) {
            holder.advanceTitleLayout.setVisibility(View.GONE);
            holder.advanceTitleImage.setVisibility(View.GONE);
            holder.advanceTitleText.setVisibility(View.GONE);
        } else {
            holder.advanceTitleLayout.setVisibility(View.GONE);
            holder.advanceTitleImage.setVisibility(View.VISIBLE);
            holder.advanceTitleText.setVisibility(View.VISIBLE);

            if (item.cmmssFactoringTag) {
                holder.advanceTitleImage.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_shan));
            } else {
                holder.advanceTitleImage.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_kuai));
            }

            StringBuilder sb1 = new StringBuilder("");
            if (item.existPreCommission) {
                sb1.append("最快3天结前佣");
            }

            if (item.existPreCommission && item.cmmssFactoringTag) {
                sb1.append("，");
            }

            if (item.cmmssFactoringTag) {
                sb1.append("最快7天结后佣");
            }
            holder.advanceTitleText.setText(sb1.toString());
        }

        //超导号
        holder.superImportImage.setVisibility(View.GONE);

        holder.propertyManagerLayout.setVisibility(View.GONE);

        bindTags(holder, item);

    }

    /**
     * Shows up to four tags in order, so a list of six tags displays only the first four. An empty
     * or null list makes the layout INVISIBLE, which keeps its space. Otherwise all four views are
     * hidden first, so tags from a recycled row do not carry over.
     */
    private void bindTags(ViewHolder holder, HouseListView item) {
        List<HouseListView.TagDto> tagList = item.getHouseTagList();
        if (tagList == null || tagList.size() == 0) {
            holder.tipLayout.setVisibility(View.INVISIBLE);
            return;
        }

        holder.tipLayout.setVisibility(View.VISIBLE);
        for (TextView text : holder.tagViews) text.setVisibility(View.GONE);

        int size = tagList.size() > 4 ? 4 : tagList.size();
        for (int i = 0; i < size; i++) {
            holder.tagViews[i].setVisibility(View.VISIBLE);
            holder.tagViews[i].setText(tagList.get(i).name);
        }
    }


    /**
     * Volatile so that the polling loop in fetchPage sees the write made in the network callback,
     * even when the two run on different threads.
     */
    private volatile boolean requestDone;
    private int currentPage = 0;

    @Override
    public List<HouseListView> fetchPage(int pageIndex) {
        // Returns null without sending a request when canLoadData is false.
        if (!canLoadData())
            return null;
        currentPage = pageIndex;
        EventLog.trackEvent(getActivity(), "首页_刷新");

        // Reset before each request so that the wait below only ends through this request's
        // callback.
        requestDone = false;
        // A later page starts empty, so a failed request does not return the previous page again;
        // page 0 keeps the shown list, which initData may have read from the cache.
        if (pageIndex > 0) {
            houseList = new ArrayList<>();
        }

        long cityId = UserSpManager.getInstance(getActivity()).getCityId();
        String cityName = UserSpManager.getInstance(getActivity()).getCityName();
        JSONObject data = new JSONObject();
        JSONObject page = new JSONObject();

        try {
            data.put("cityId", cityId);
            // The city name is URL-encoded as UTF-8 before it goes into the JSON body.
            data.put("cityName", URLEncoder.encode(cityName, "utf-8"));
            data.put("lat", getLocateSpManager().getLatitude());
            data.put("lng", getLocateSpManager().getLongitude());
            page.put("pageNo", pageIndex);
            page.put("pageSize", getPageSize());
            data.put("page", page);

            // The categories are indexed as follows: 0 is the district, 1 the total price, 2 the
            // flat type with an optional free-text room value, and 3 the property type. A positive
            // id, or a room value, counts as an active filter.
            SpwDataVo.Entity[] list = filterData.categories;

            if (list[0].id > 0) {
                districtFiltered = true;
            } else {
                districtFiltered = false;
            }

            // Negative ids match neither check below and leave the previous value.
            if (list[1].id > 0 || list[2].id > 0 || !TextUtils.isEmpty(list[2].value) || list[3].id > 0) {
                priceOrRoomFiltered = true;
            }

            if (list[1].id == 0 && (list[2].id == 0 && TextUtils.isEmpty(list[2].value)) && list[3].id == 0) {
                priceOrRoomFiltered = false;
            }

            // When the district category is named "附近" (nearby), results are ordered by distance
            // with code 1 and no districtId is sent. Any other name sends order code 0 along with
            // the district id.
            if ("附近".equals(list[0].name)) {
                data.put("orderBy", 1);
            } else {
                data.put("orderBy", 0);
                data.put("districtId", list[0].id);
            }

            data.put("totalPrice", list[1].id);
            data.put("flatType", list[2].id);
            if (!TextUtils.isEmpty(list[2].value)) {
                data.put("room", list[2].value);
            }
            data.put("propertyId", list[3].id);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        // The true flag and callback follow the NetJson contract. The only results this method
        // uses are houseList being replaced in onBody and requestDone being set in showLoading.
        NetJson.getInstance(getActivity()).get("/agents/projects/list", data.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String body) {
                HouseListPageResult houseListPageResult = new Gson().fromJson(body, HouseListPageResult.class);
                if (houseListPageResult != null && houseListPageResult.projects != null) {
                    // houseList is replaced only when the body parses with a non-null projects
                    // list. Otherwise it stays as it was before the request, and that is what gets
                    // cached (page 0) and returned.
                    houseList = houseListPageResult.projects;
                }
            }

            @Override
            public boolean handleError(int errcode, String errmsg) {
                return false;
            }

            @Override
            public void showLoading(boolean b) {
                // Any call to showLoading marks the request finished, which releases the wait loop
                // below.
                requestDone = true;
            }
        }, true);

        // wait for the request to finish
        while (true) {
            // This blocks the thread that called fetchPage, checking every 200 ms. It must
            // therefore not run on the UI thread, and it has no timeout of its own.
            SystemClock.sleep(200);
            if (requestDone) {
                break;
            }
        }

        if (shouldCacheAd && pageIndex == 0) {
            CacheUtil.putCache(getActivity(), "ad_v5.7", bannerList);
            shouldCacheAd = false;
        }

        // Only page 0 is cached, which lets initData show the first page on the next start.
        if (pageIndex == 0) {
            CacheUtil.putCache(getActivity(), "floor_v5.7", houseList);
        }

        return houseList;
    }

    /**
     * The popup is created only once. It needs spwTitleLayout and listView, so it must run after
     * applyStatusBarPadding has found them. It is called both from initData and after the
     * districts load, and whichever call comes first creates it.
     */
    public void initSelectPopup() {
        if (selectPopupTab == null) {
            selectPopupTab = new SelectPopupTab(getActivity(), spwTitleLayout, filterData, spwSelectListener);
            selectPopupTab.setListView(listView.getRefreshableView());
        }
    }

    public void loadDistricts() {
        long cityId = userSpManager.getCityId();
        // No request is sent for a city id of zero or below, so filterData keeps no district
        // entries.
        if (cityId > 0) {
            String url = "/agents/district/" + cityId;

            NetJson.getInstance(getActivity()).get(url, null, new I_OnAttachJson() {
                @Override
                public boolean handleError(int errcode, String errmsg) {
                    return false;
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onBody(String body) {
                    Gson gson = new Gson();
                    // Each returned entity becomes a CityAreaVo whose id is the entity's cityId. A
                    // "全城" (whole city) entry with id -1 is put first, and the list is stored on
                    // the application context. If the body yields a null or empty list, the stored
                    // list is left unchanged.
                    final List<CityEntity> cities = gson.fromJson(body, new TypeToken<List<CityEntity>>() {
                    }.getType());

                    if (cities != null && !cities.isEmpty()) {
                        int size = cities.size();
                        List<CityAreaVo> districts = new ArrayList<>();
                        CityAreaVo areaVo;
                        for (int i = 0; i < size; i++) {
                            areaVo = new CityAreaVo();
                            areaVo.name = cities.get(i).name;
                            areaVo.id = cities.get(i).cityId;
                            areaVo.cityId = (int) cities.get(i).cityId;
                            districts.add(areaVo);
                        }
                        areaVo = new CityAreaVo();
                        areaVo.id = -1;
                        areaVo.name = "全城";

                        districts.add(0, areaVo);

                        getAppContext().setCityAreaList(districts);
                    }

                    // filterData and the popup are touched on the UI thread. initDistricts
                    // receives the raw entity list, even when it is null or empty.
                    AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            if (filterData == null) filterData = new SpwDataVo(cities);
                            filterData.initDistricts(cities);
                            initSelectPopup();
                        }
                    });
                }

                @Override
                public void showLoading(boolean show) {
                }
            }, true);
        }
    }

    @Override
    protected void onLoadMoreFinished() {
        if (items == null) {
            finishLoadMore();
            return;
        }
        try {
            int length = items.size();
            if (length == 0) {
                setNoMoreData();
            } else if (length < getPageSize()) {
                pageIndex++;
                setNoMoreData();
            } else {
                pageIndex++;
                finishLoadMore();
            }

        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        showItems(items);
    }

}
