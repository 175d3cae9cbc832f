/*
 * Shows a paged, filterable list of houses whose look and behaviour come from router-injected
 * parameters. The page type, list type, cell type and the two choose flags decide the toolbar
 * contents, the empty-page text, the item click handlers and whether the list is requested at once
 * or only after districts load for the filter bar. Filter selections, pull-to-refresh, load-more
 * and the title radios all write into the one shared mSearchVo (page number, filters, sort, agent
 * ids) and then go through requestHouseList. That method cancels the previous request by its tag,
 * and its rows reach the adapter through onLoadDataSuccess. Claim, recommend and navigation
 * handlers open other screens through the router, or in choose mode hand the current search back
 * to the caller's router task before finishing.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.annotations.RouterParameter;
import com.quavanor.mobile.router.annotations.RouterPath;
import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.database.TableCity;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.database.TableSection;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.entity.EsfTestHouseListVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.entity.RecommendHouseRequestParamVo;
import com.prinonia.mobile.esfagent.entity.TradePriceDetailVo;
import com.prinonia.mobile.esfagent.event.JumpToHouseListEvent;
import com.prinonia.mobile.esfagent.helper.PublicHouseClaimHelper;
import com.prinonia.mobile.esfagent.house.adapter.EsfHouseListAdapter;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfEmptyPageView;
import com.prinonia.mobile.esfagent.widget.EsfSelectBar;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房源列表页
 */
@RouterPath("/esf_house_list")
public class EsfCommonHouseListActivity2 extends AppCompatActivity implements RefreshLayout.OnRefreshListListener, EsfSelectBar.OnSelectListener {

    /**
     * Compared against cellType by isCellHouseList and isCellHouseNumList; CELL_TYPE_LIST is also
     * sent as "cell_type" when switching back from the building view to the plain list.
     */
    public static final int CELL_TYPE_LIST = 1;//小区房源列表类型
    public static final int CELL_TYPE_HOUSE_NUM = 2;//楼栋房源列表类型
    /**
     * The submit, check-real and follow-up page types each take an early-return branch in
     * initParameter with no filter bar; any other value, including the default, falls through to
     * the list-type logic.
     */
    public static final int PAGE_TYPE_DEFAULT = 0;//普通类型
    public static final int PAGE_TYPE_SUBMIT = 11;//房源录入
    public static final int PAGE_TYPE_CHECKREAL = 12;//实勘
    public static final int PAGE_TYPE_FOLLOWUP = 13;//跟进

    /**
     * Full-page overlay that initParameter shows first. A successful response hides it, and a
     * failed first page switches it to an error view that retries through reloadHouseData.
     */
    private LoadingHelper mLoadingHelper;       // 加载助手
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private EsfHouseListAdapter mAdapter;
    private EsfEmptyPageView mEmptyView;
    /**
     * Shows the claim dialog for a single house; the work after a claim is done by the shared
     * mClaimCallback.
     */
    private PublicHouseClaimHelper claimHelper;
    private HouseListSelectFilterHelper filterHelper;       // 筛选Bar初始化的助手
    private ToolbarHelper toolbarHelper;
    private EsfSelectBar selectBar;
    /**
     * Tag of the request in flight, shared by loadDistrict and requestHouseList. Each cancels the
     * previous tag before issuing its own, so only the newest of either request delivers results.
     */
    private String requestTAG = null;
    /**
     * Empty-page text picked by the initParameter branch and passed to the empty view.
     */
    private String mEmptyTop;

    private EsfWidgetRedPaddingButton allClaimHouseButton;
    private LinearLayout llCellName;
    private TextView tvCellName;
    private RelativeLayout holderOhterHouseLayout;
    private RelativeLayout holderOhterHouseButton;
    private TextView tvHolderHouseMajor;
    private TextView tvHolderHouseMinor;
    /**
     * Remaining holder slots from the last trade-price answer; null until that answer arrives.
     * When present it is added to the analytics sent by onEventWaitHolderList.
     */
    private Long leftCount;

    //筛选标志,false没有筛选/true有数据
    private volatile boolean hasFilterData = false;

    /**
     * RouterParameter fields are filled by RouterManager.process at the start of onCreate; the
     * initializers here run earlier, at construction.
     */
    @RouterParameter("page_type")
    private int pageType = PAGE_TYPE_DEFAULT;

    // 列表类型，决定请求的房源列表和页面展示
    @RouterParameter("type")
    private int mListType = 2;

    /**
     * Router task that recommendSuccess executes with the search object and the filter selection
     * when the page runs in choose mode.
     */
    @RouterParameter("router_task_id")
    private int mTaskId;

    /**
     * The one mutable query used by every list request; page number, filters, sort and agent ids
     * are all written into it, and it is also handed to other lists and returned to the caller.
     */
    @RouterParameter("searchVo")
    private EsfHouseListSearchVo mSearchVo = new EsfHouseListSearchVo();

    @RouterParameter("title")
    private String mTitle;

    /**
     * Null means the list is not scoped to a cell. Any non-null value drops the area filter column
     * and changes the toolbar: 1 is the plain cell list and 2 is the building-number list.
     */
    @RouterParameter("cell_type") // 1:小区房源， 2:楼栋房源
    private Integer cellType;

    @RouterParameter("address")
    private String cellAddress;

    @RouterParameter("cell_vo")
    private CellVo cellVo;

    /**
     * Choose mode for recommending houses to an IM buyer. Item taps open the recommend dialog,
     * EventBus is registered, and leaving returns the search to mTaskId.
     */
    @RouterParameter("choose_type")
    private boolean chooseHouseStatus = false;

    /**
     * In cell lists, tapping an item posts a RecommendHouseEvent with that house and finishes
     * instead of opening its detail; the flag is forwarded when switching between the list and
     * building views.
     */
    @RouterParameter("cell_choose_type")
    private boolean needBeChosen = false;

    /**
     * Preselected filter entries applied to the select bar after its content loads; in choose mode
     * they are replaced by the bar's current selection on exit.
     */
    @RouterParameter("search_filter")
    private ArrayList<EsfSelectFilterVo> defaultSelectFilterVo;

    /**
     * Buyer shown in the recommend dialog; its id becomes the only customer id in the recommend
     * request.
     */
    @RouterParameter("im_member")
    EsfImMember mImMemeber = new EsfImMember();

    @RouterParameter("nick_name")
    private String mImMemberNickName = new String();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate and every init step, because those steps read the
        // injected fields.
        RouterManager.process(getIntent(), this);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.esf_activity_common_house_list2);

        // 初始化工具栏
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before initHelpers, which reads getSupportActionBar() to hide the default
        // title and install the back icon.
        setSupportActionBar(toolbar);

        // Order matters: initHelpers creates toolbarHelper, selectBar and filterHelper, and
        // initRefreshView creates the adapter, empty view and loading helper; initParameter uses
        // all of them, so it runs last.
        initHelpers(toolbar);
        initRefreshView();
        initParameter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enter analytics fire on every resume, not only the first.
        onEventEnter();
        // For list type 2 a cached quota fills the banner at once, and requestFreeClaimCount then
        // refreshes both the cache and the banner from the server.
        if (mListType == 2) {//刷新配额状态
            if (EsfCache.getAgentMealRightInfo() != null) {
                // The banner shows only for meal-right types 10 or 11; its text joins the end date
                // formatted as yyyy-MM-dd with the remaining free-claim count.
                if (EsfCache.getAgentMealRightInfo().getType() == 10 || EsfCache.getAgentMealRightInfo().getType() == 11) {
                    String formatTime = DateUtil.formatTime(EsfCache.getAgentMealRightInfo().getEndDate(), "yyyy-MM-dd");
                    long count = EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt();
                    setTopText("截止" + formatTime + "还可免积分认领" + count + "套", false);
                }
            }
            requestFreeClaimCount();
        }
    }

    /**
     * 点击返回按钮
     */
    @Override
    public void onBackPressed() {
        // The hardware back key goes through recommendSuccess: in choose mode it hands the current
        // search back to the router task, otherwise it only finishes. Unlike the toolbar arrow, it
        // sends no back analytics.
        recommendSuccess();
    }

    /**
     * 下拉刷新
     */
    @Override
    public boolean onRefresh() {
        // Resetting to page 1 makes onLoadDataSuccess replace the adapter rows instead of
        // appending.
        mSearchVo.setPageNo(1);
        // The holder list also refreshes its remaining-slot count, which requestHolderHouseList
        // fetches alongside the list.
        if (isHolderHouseList()) {
            requestHolderHouseList();
        } else {
            requestHouseList();
        }
        return true;
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onLoading() {
        // Uses the page number that onLoadDataSuccess advanced after the previous successful page;
        // after a failed page the number stays put, so this retries the same page.
        requestHouseList();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus is registered only in choose mode (in initParameter), but unregister is called
        // here in every mode.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 过滤器选择
     */
    @Override
    public void onSelectListener(ArrayList<String> split, int style) {
        // A null selection only clears the flag: every filter field in mSearchVo keeps its
        // previous value, and the list is still refreshed below.
        if (split != null) {
            hasFilterData = true;
            // Keys are grouped by the root matched with ^(\w+)\., so "district.12.34" is grouped
            // under district and "huxing.2" under huxing; keys sharing a root land in the same
            // set.
            HashMap<String, Set<String>> keyMap = new HashMap<>();
            for (String key : split) {
                String rootKey = StringUtils.findSubString(key, "^(\\w+)\\..*");
                if (!keyMap.containsKey(rootKey)) {
                    Set<String> keys = new HashSet<>();
                    keys.add(key);
                    keyMap.put(rootKey, keys);
                } else {
                    keyMap.get(rootKey).add(key);
                }
            }
            // 解析地址list
            if (keyMap.containsKey("district")) {
                Set<String> strings = keyMap.get("district");
                // Only the first area key is used, since the area root is single-select. No
                // numeric pair in the key clears both ids; one value sets only the district id
                // ("0" meaning no limit becomes null); two values set both ids.
                List<String> areaValues = StringUtils.findUnitGroupString(strings.iterator().next(), "(\\d+)\\.(\\d+)$");
                if (areaValues == null || areaValues.isEmpty()) {
                    mSearchVo.setSectionId(null);
                    mSearchVo.setDistrictId(null);
                } else if (areaValues != null) {
                    if (areaValues.size() == 1) {
                        mSearchVo.setSectionId(null);
                        mSearchVo.setDistrictId("0".equals(areaValues.get(0)) ? null : Long.valueOf(areaValues.get(0)));
                    } else {
                        mSearchVo.setSectionId(Long.valueOf(areaValues.get(0)));
                        mSearchVo.setDistrictId(Long.valueOf(areaValues.get(1)));
                    }
                }
            } else {
                mSearchVo.setSectionId(null);
                mSearchVo.setDistrictId(null);
            }
            // 户型
            if (keyMap.containsKey("huxing")) {
                Iterator<String> strings = keyMap.get("huxing").iterator();
                // Several layout keys are joined with commas, so huxing.2 and huxing.3 give "2,3"
                // in HashSet order. Only the exact result "0" means no limit and becomes null.
                StringBuilder huxing = new StringBuilder(StringUtils.findSubString(strings.next(), "(\\d+)$"));
                while (strings.hasNext()) {
                    huxing.append(",");
                    huxing.append(StringUtils.findSubString(strings.next(), "(\\d+)$"));
                }
                String huxingPram = huxing.toString();
                mSearchVo.setHouseModel("0".equals(huxingPram) ? null : huxingPram);
            } else {
                mSearchVo.setHouseModel(null);
            }
            // 售价
            if (keyMap.containsKey("house_price")) {
                Set<String> strings = keyMap.get("house_price");
                List<String> priceValues = StringUtils.findUnitGroupString(strings.iterator().next(), "(\\d+)\\-(\\d+)$");
                if (priceValues == null || priceValues.size() != 2) {
                    mSearchVo.setBeginPrice(null);
                    mSearchVo.setEndPrice(null);
                } else {
                    mSearchVo.setBeginPrice(Integer.valueOf(priceValues.get(1)));
                    mSearchVo.setEndPrice(Integer.valueOf(priceValues.get(0)));
                }
            } else if (keyMap.containsKey("yusuan")) {// 预算
                Set<String> strings = keyMap.get("yusuan");
                List<String> priceValues = StringUtils.findUnitGroupString(strings.iterator().next(), "(\\d+)\\-(\\d+)$");
                if (priceValues == null || priceValues.size() != 2) {
                    mSearchVo.setBeginPrice(null);
                    mSearchVo.setEndPrice(null);
                } else {
                    mSearchVo.setBeginPrice(Integer.valueOf(priceValues.get(1)));
                    mSearchVo.setEndPrice(Integer.valueOf(priceValues.get(0)));
                }
            } else {
                mSearchVo.setBeginPrice(null);
                mSearchVo.setEndPrice(null);
            }
            // 其他筛选
            if (keyMap.containsKey("more")) {
                Set<String> strings = keyMap.get("more");
                StringBuilder purposeValues = new StringBuilder();
                List<String> featureValues = new ArrayList<>();
                // Reset first, so decoration stays null unless a more.decoration key is present;
                // if there are several, the last one iterated wins.
                mSearchVo.setDecoration(null);
                for (String string : strings) {
                    String endString = StringUtils.findSubString(string, "\\.([^\\.]+)$");
                    if (string.startsWith("more.purpose")) {
                        purposeValues.append(endString);
                        purposeValues.append(",");
                    } else if (string.startsWith("more.decoration")) {
                        mSearchVo.setDecoration(Integer.valueOf(endString));
                    } else if (string.startsWith("more.feature")) {
                        // This combined feature option expands into two separate feature entries
                        // in the request.
                        if ("满五年&唯一住房".equals(endString)) {
                            featureValues.add("满五年");
                            featureValues.add("唯一住房");
                        } else {
                            featureValues.add(endString);
                        }
                    }
                }
                mSearchVo.setFeatureList(featureValues.isEmpty() ? null : featureValues);
                // Purposes are collected with a trailing comma, which is cut here, so "1,3,"
                // becomes "1,3"; a builder of length 0 or 1 leaves the property type null.
                if (purposeValues.length() > 1) {
                    mSearchVo.setPropertyType(purposeValues.substring(0, purposeValues.length() - 1));
                } else {
                    mSearchVo.setPropertyType(null);
                }
            } else {
                mSearchVo.setFeatureList(null);
                mSearchVo.setDecoration(null);
                mSearchVo.setPropertyType(null);
            }
            if (keyMap.containsKey("order_by")) {
                Set<String> strings = keyMap.get("order_by");
                String endString = StringUtils.findSubString(strings.iterator().next(), "\\.([^\\.]+)$");
                // An "-asc" suffix sets esc true on the base key, plain jg and mj set it false,
                // and gj is always false; any other suffix clears the sort.
                if ("gj".equals(endString)) {
                    mSearchVo.setEsc(false);
                    mSearchVo.setSortKey("gj");
                } else if ("jg-asc".equals(endString)) {
                    mSearchVo.setEsc(true);
                    mSearchVo.setSortKey("jg");
                } else if ("jg".equals(endString)) {
                    mSearchVo.setEsc(false);
                    mSearchVo.setSortKey("jg");
                } else if ("mj-asc".equals(endString)) {
                    mSearchVo.setEsc(true);
                    mSearchVo.setSortKey("mj");
                } else if ("mj".equals(endString)) {
                    mSearchVo.setEsc(false);
                    mSearchVo.setSortKey("mj");
                } else {
                    mSearchVo.setSortKey(null);
                    mSearchVo.setEsc(false);
                }
            } else {
                mSearchVo.setSortKey(null);
                mSearchVo.setEsc(false);
            }

            // 是否匹配我的关注
            if (keyMap.containsKey("my_focus")) {
                Set<String> strings = keyMap.get("my_focus");
                String endString = StringUtils.findSubString(strings.iterator().next(), "\\.([^\\.]+)$");
                if ("all".equals(endString)) {
                    mSearchVo.setMatchMyFocus(false);
                } else if ("jg".equals(endString)) {
                    mSearchVo.setMatchMyFocus(true);
                }
            }

        } else {
            hasFilterData = false;
        }
        // Reloads through the refresh layout, whose listener is this activity (registered in
        // initRefreshView).
        mRefreshLayout.refresh();

    }

    /**
     * 初始化工具栏
     */
    private void initHelpers(Toolbar toolbar) {
        // Non-null only because onCreate called setSupportActionBar with this toolbar first.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.mipmap.esf_icon_back_button);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar arrow returns or finishes like the back key, then also sends the
                    // back analytics for holder and wait-holder lists.
                    recommendSuccess();
                    onEventBack();
                }
            });
        }

        // Title and listeners set here are the list-type-2 defaults; initParameter overrides them
        // for the other modes.
        toolbarHelper = new ToolbarHelper(toolbar);
        toolbarHelper.init();
        toolbarHelper.setTitle("多多公盘");
        toolbarHelper.setRadioGroupCheckedChangedListener(onTitleCheckedChangedListener);
        toolbarHelper.setSearchButtonClickListener(mOnSearchClickListener);
        toolbarHelper.setHelperButtonClickListener(mOnHelperClickListener);

        claimHelper = new PublicHouseClaimHelper(this);
        // The select bar is looked up through the toolbar's AppBarLayout parent, so the layout
        // must keep the toolbar directly inside that AppBarLayout. It stays hidden until
        // loadDistrict gets an answer.
        selectBar = ((EsfSelectBar) ((AppBarLayout) toolbar.getParent()).findViewById(R.id.esf_house_list_select_bar));
        selectBar.setOnSelectListener(this);
        selectBar.setVisibility(View.GONE);

        // A non-null cellType is passed as the cell flag, which makes loadSelectFilter drop the
        // area column.
        filterHelper = new HouseListSelectFilterHelper(selectBar, chooseHouseStatus, cellType != null ? true : false, defaultSelectFilterVo);

        allClaimHouseButton = (EsfWidgetRedPaddingButton) findViewById(R.id.all_free_house_claim);
        holderOhterHouseLayout = (RelativeLayout) findViewById(R.id.rl_holder_other_house);
        holderOhterHouseButton = (RelativeLayout) findViewById(R.id.rl_holder_other_house_button);
        tvHolderHouseMajor = (TextView) findViewById(R.id.tv_holder_other_major_text);
        tvHolderHouseMinor = (TextView) findViewById(R.id.tv_holder_other_minor_text);
        tvCellName = (TextView) findViewById(R.id.tv_cell_name);
        llCellName = (LinearLayout) findViewById(R.id.ll_cell_name);

        // Clears the elevation of the claim button's inner button.
        ViewCompat.setElevation(allClaimHouseButton.getButton(), 0);
        holderOhterHouseButton.setOnClickListener(onHolderOtherHouseListener);

    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        prepareRefreshLayout(mRefreshLayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        mRecyclerView.setLayoutManager(manager);

        // The adapter is given the refresh layout, and the scroll listener added below drives
        // load-more through the adapter.
        mAdapter = new EsfHouseListAdapter(mRefreshLayout);
        mAdapter.setOnNormalItemClickListener(mOnNormalItemClickListener);
        mAdapter.setOnPublicItemClickListener(mOnPublicItemClickListener);
        mAdapter.setOnClaimClickListener(mOnClaimClickListener);//单独认领某个房源
        mRefreshLayout.setOnRefreshListListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));

        // The empty view lives inside the refresh layout; onLoadDataSuccess toggles its visibility
        // from the adapter's real row count.
        mEmptyView = (EsfEmptyPageView) mRefreshLayout.findViewById(R.id.esf_house_list_empty_view);
        mEmptyView.setTipImageView(true, R.drawable.esf_no_search_house2);

        mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.loading_content_layout, null);
    }

    /**
     * 初始化刷新控件
     */
    private void prepareRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);
    }

    /**
     * 初始化参数
     */
    private void initParameter() {
        // Every mode starts on page 1 with 20 rows per page; pageSize is also the threshold for
        // hasMore in onLoadDataSuccess.
        mSearchVo.setPageNo(1);
        mSearchVo.setPageSize(20);     //初始查询20条数据
        // The overlay stays until the first answer. The three page-type branches below return
        // early, so they skip the cell address row, choose mode and the filter bar.
        mLoadingHelper.showLoading();
        if (pageType == PAGE_TYPE_SUBMIT) {//房源录入
            mAdapter.setItemStatus(0);
            toolbarHelper.setTitleVisibility(View.VISIBLE);
            toolbarHelper.setTitle(TextUtils.isEmpty(mTitle) ? "录入房源" : mTitle);
            toolbarHelper.setRightTitleVisibility(View.VISIBLE);
            toolbarHelper.setRightTitle("录房源");
            toolbarHelper.setRightTitleClickListener(onRightTitleSubmitListener);
            selectBar.setVisibility(View.GONE);
            mEmptyTop = "暂无相关房源~";
            mEmptyView.setTipTextView(true, mEmptyTop);
            requestHouseList();
            onEventCellEnter();
            return;
        } else if (pageType == PAGE_TYPE_CHECKREAL) {//去实勘
            mAdapter.setItemStatus(0);
            toolbarHelper.setTitleVisibility(View.VISIBLE);
            toolbarHelper.setTitle(TextUtils.isEmpty(mTitle) ? "实勘房源" : mTitle);
            toolbarHelper.setRightTitleVisibility(View.VISIBLE);
            toolbarHelper.setRightTitle("去实勘");
            toolbarHelper.setRightTitleClickListener(onRightTitleCheckRealListener);
            selectBar.setVisibility(View.GONE);
            mEmptyTop = "暂无相关房源~";
            mEmptyView.setTipTextView(true, mEmptyTop);
            requestHouseList();
            onEventCellEnter();
            return;
        } else if (pageType == PAGE_TYPE_FOLLOWUP) {//房源跟进
            mAdapter.setItemStatus(0);
            toolbarHelper.setTitleVisibility(View.VISIBLE);
            toolbarHelper.setTitle(TextUtils.isEmpty(mTitle) ? "跟进房源" : mTitle);
            toolbarHelper.setRightTitleVisibility(View.VISIBLE);
            toolbarHelper.setRightTitle("去跟进");
            toolbarHelper.setRightTitleClickListener(onRightTitleFollowUpListener);
            selectBar.setVisibility(View.GONE);
            mEmptyTop = "暂无相关房源~";
            mEmptyView.setTipTextView(true, mEmptyTop);
            requestHouseList();
            onEventCellEnter();
            return;
        } else if (cellType != null && !TextUtils.isEmpty(cellAddress)) {   // 展示小区地址
            llCellName.setVisibility(View.VISIBLE);
            tvCellName.setText(Html.fromHtml(cellAddress));
        } else {
            llCellName.setVisibility(View.GONE);
        }
        // Choose mode is checked before the list type, so its setup replaces whatever the list
        // type would have configured.
        if (chooseHouseStatus) {    // 选择房源
            mAdapter.setItemStatus(0);
            toolbarHelper.setTitleVisibility(View.VISIBLE);
            toolbarHelper.setTitle("选择房源");
            toolbarHelper.setSearchButtonVisibility(View.VISIBLE);
            toolbarHelper.setHelperButtonVisibility(View.VISIBLE);
            mAdapter.setOnNormalItemClickListener(mOnChooseItemClickListener);
            toolbarHelper.setHelperButtonClickListener(mOnChooseHelperClickListener);
            toolbarHelper.setSearchButtonClickListener(mOnChooseHouseSearchClickListener);
            mEmptyTop = "暂无相关房源~";
            mEmptyView.setTipTextView(true, mEmptyTop);
            loadDistrict();

            // The explanation dialog appears only on the first entry into choose mode, after which
            // the stored flag is cleared.
            if (SharedPref.getInstance().getFirstEnterChooseHouse()) {
                explainChooseHouse();
                SharedPref.getInstance().setFirstEnterChooseHouse();
            }
            // Registered only here, to receive RecommendHouseEvent posted by cell lists running in
            // be-chosen mode.
            EventBus.getDefault().register(this);

        } else if (mListType == 2) {    // 多多公盘
            // Item status 1 is used by list types 2 and 7; every other branch sets 0.
            mAdapter.setItemStatus(1);
            if (cellType != null) {
                mEmptyTop = "暂无相关房源~";
                mEmptyView.setTipTextView(true, mEmptyTop);
                toolbarHelper.setTitle(mTitle);
                toolbarHelper.setTitleVisibility(View.VISIBLE);
                loadDistrict();
            } else {
                // With no title, the search and help buttons are shown and filters load before the
                // list. With a title, the list is requested directly and the select bar stays
                // hidden.
                if (TextUtils.isEmpty(mTitle)) {
                    toolbarHelper.setTitle("多多公盘");
                    toolbarHelper.setTitleVisibility(View.VISIBLE);
                    toolbarHelper.setSearchButtonVisibility(View.VISIBLE);
                    toolbarHelper.setHelperButtonVisibility(View.VISIBLE);
                    mEmptyTop = "您还没有可认领的房源哦~";
                    mEmptyView.setTipTextView(true, mEmptyTop);
                    loadDistrict();
                } else {
                    toolbarHelper.setTitle(mTitle);
                    toolbarHelper.setTitleVisibility(View.VISIBLE);
                    mEmptyTop = "您的主营小区还没有房源哦~";
                    mEmptyView.setTipTextView(true, mEmptyTop);
                    requestHouseList();
                }
            }

        } else if (mListType == 6 || mListType == 8) {   // 公司房源
            mAdapter.setItemStatus(0);
            if (cellType != null) {
                // A cell list offers a switch to the building view, and a building list offers a
                // switch back to the plain list.
                if (isCellHouseList()) {
                    toolbarHelper.setRightTitleVisibility(View.VISIBLE);
                    toolbarHelper.setRightTitle("楼栋号展示");
                    toolbarHelper.setRightTitleClickListener(mOnHouseNumlickListener);
                } else if (isCellHouseNumList()) {
                    toolbarHelper.setRightTitleVisibility(View.VISIBLE);
                    toolbarHelper.setRightTitle("列表展示");
                    toolbarHelper.setRightTitleClickListener(mOnListShowClickListener);
                }
                // In be-chosen mode item taps return the house to the waiting list instead of
                // opening its detail.
                if (needBeChosen) {
                    mAdapter.setOnNormalItemClickListener(mOnBeChosenItemClickListener);
                }
                {
                    mEmptyTop = "暂无相关房源~";
                    mEmptyView.setTipTextView(true, mEmptyTop);
                }
                toolbarHelper.setTitle(mTitle);
                toolbarHelper.setTitleVisibility(View.VISIBLE);
                loadDistrict();
            } else if (isHolderHouseList()) {
                holderOhterHouseLayout.setVisibility(View.VISIBLE);
                toolbarHelper.setTitle("驻守房源");
                toolbarHelper.setTitleVisibility(View.VISIBLE);
                toolbarHelper.setHelperButtonVisibility(View.VISIBLE);
                toolbarHelper.setHelperButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EsfExplainActivity.launch(EsfCommonHouseListActivity2.this, 1);
                        onEventIllustrate();
                    }
                });
                // The slot text starts at zero until the trade-price answer supplies leftCount.
                setTopText("闲置1个驻守位，等于每天被抢走1个客户", false);
                setHolderHouseButtonMajorText("驻守其他房源");
                setHolderHouseButtonMinorText("剩余0驻守位");
                mEmptyTop = "您还没有驻守房源哦~";
                mEmptyView.setTipTextView(true, mEmptyTop);
                requestHolderHouseList();
            } else if (isWaitHolderHouseList()) {
                toolbarHelper.setSearchButtonVisibility(View.VISIBLE);
                toolbarHelper.setRadioGroupCheckedChangedListener(onWaitHolderTitleCheckedChangedListener);
                toolbarHelper.setRadioGroupVisibility(View.VISIBLE);
                toolbarHelper.setRadioLeftText("全部");
                toolbarHelper.setRadioRightText("我维护");
                toolbarHelper.setSearchButtonClickListener(mOnWaitHolderSearchClickListener);
                mEmptyTop = "您还没有可驻守的房源哦~";
                mEmptyView.setTipTextView(true, mEmptyTop);
                loadDistrict();
            } else {
                // Plain company list: the on-sale/off-sale radios appear only when no title was
                // given; search is shown only for type 6 without a maintain agent id.
                if (TextUtils.isEmpty(mTitle)) {
                    toolbarHelper.setRadioGroupVisibility(View.VISIBLE);
                } else {
                    toolbarHelper.setTitleVisibility(View.VISIBLE);
                    toolbarHelper.setTitle(mTitle);
                }
                if (mListType != 8 && mSearchVo.getMaintainAgentId() == null) {
                    toolbarHelper.setSearchButtonVisibility(View.VISIBLE);
                } else {
                    toolbarHelper.setSearchButtonVisibility(View.GONE);
                }
                mEmptyTop = "暂无相关房源~";
                mEmptyView.setTipTextView(true, mEmptyTop);
                // Set before loadDistrict, so the first request already asks for on-sale houses.
                mSearchVo.setApSaleStatus(1);
                loadDistrict();
            }

        } else if (mListType == 7) {    // 免费派送
            mAdapter.setItemStatus(1);
            toolbarHelper.setTitle("免费派送");
            toolbarHelper.setTitleVisibility(View.VISIBLE);
            toolbarHelper.setSearchButtonVisibility(View.GONE);
            mEmptyTop = "您还没有免费派送的房源哦~";
            mEmptyView.setTipTextView(true, mEmptyTop);
            // The one-tap claim button is set up here but made visible only when a response with
            // rows arrives.
            allClaimHouseButton.setText("一键领取");
            allClaimHouseButton.setOnClickListener(mClaimAllHouse);
            requestHouseList();
        } else if (mListType == 10) { // 主营小区房源
            mAdapter.setItemStatus(0);
            toolbarHelper.setTitle("主营小区房源");
            toolbarHelper.setTitleVisibility(View.VISIBLE);
            toolbarHelper.setSearchButtonVisibility(View.GONE);
            mEmptyTop = "您的主营小区还没有房源哦~";
            mEmptyView.setTipTextView(true, mEmptyTop);
            loadDistrict();
        }
    }

    private void setHolderHouseButtonMinorText(String text) {
        tvHolderHouseMinor.setText(text);
    }

    private void setHolderHouseButtonMajorText(String text) {
        tvHolderHouseMajor.setText(text);
    }

    /**
     * 是否是驻守房源列表
     */
    private boolean isHolderHouseList() {
        // The holder and wait-holder lists are told apart by which agent id the caller put into
        // the search object, and both require list type 6. If both ids were set, every caller here
        // tests the holder case first.
        return mListType == 6 && mSearchVo.getHouseHolderAgentId() != null;
    }

    /**
     * 是否是待驻守房源列表
     */
    public boolean isWaitHolderHouseList() {
        // True for the list opened by onHolderOtherHouseListener, which sets the exclude-holder
        // id.
        return mListType == 6 && mSearchVo.getExcludeHouseHolderAgentId() != null;
    }

    /**
     * 是否是小区房源列表
     */
    private boolean isCellHouseList() {
        // cellType is an Integer, so the null check must come before the comparison, which unboxes
        // it.
        if (cellType == null) {
            return false;
        } else {
            return cellType == 1;
        }
    }

    /**
     * 是否是楼栋房源列表
     */
    private boolean isCellHouseNumList() {
        if (cellType == null) {
            return false;
        } else {
            return cellType == 2;
        }
    }

    /**
     * 加载筛选的区域信息
     */
    private void loadDistrict() {
        // Cancels whatever list or district request holds the shared tag before issuing this one.
        if (!TextUtils.isEmpty(requestTAG)) {
            RestfulNetworkManager.getInstance().cancelAll(requestTAG);
        }
        // On an answer, a server failure or a network error alike, the filter bar is built, shown
        // and followed by a list request, so the list still loads when districts fail; a failure
        // only leaves the area column without districts.
        requestTAG = RestfulNetworkManager.getInstance().getRegionAndDistrict(new UIDataListener<TableCity>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(TableCity table, String code, String msg) {
                // Assumes the answer carries a non-null table.
                filterHelper.prepareData(table.getDistricts(), mListType);
                filterHelper.getSelectBar().setVisibility(View.VISIBLE);
                requestHouseList();
            }

            @Override
            public boolean onFail(TableCity table, String code, String msg) {
                // Null districts produce an area root with no sub-items, because
                // initializeAreaData attaches items only for a non-empty list.
                filterHelper.prepareData(null, mListType);
                filterHelper.getSelectBar().setVisibility(View.VISIBLE);
                requestHouseList();
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                filterHelper.prepareData(null, mListType);
                filterHelper.getSelectBar().setVisibility(View.VISIBLE);
                requestHouseList();
                return false;
            }

            @Override
            public void onFinished(boolean success) {
            }
        }, NewHouseAPIImpl.getCityId(), true);
    }

    /**
     * 请求驻守房源列表
     * 同时请求剩余驻守位
     */
    private void requestHolderHouseList() {
        // The trade-price request runs alongside the list request and only updates leftCount and
        // the remaining-slot text; a failure is only logged.
        RetrofitApiManager.requestTradePrice(0, 0, 0, new EsfNetworkResponseListener<EsfTradePriceVo>() {
            @Override
            protected void onSucceeded(EsfTradePriceVo esfTradePriceVo, int code, String msg) {
                if (esfTradePriceVo != null && esfTradePriceVo.getMealRightInfo() != null) {
                    leftCount = esfTradePriceVo.getMealRightInfo().getFreeHolderLeftCnt();
                    // The slot text is left unchanged when the count is missing, e.g. an answer of
                    // 3 gives "剩余3驻守位".
                    if (leftCount != null) {
                        setHolderHouseButtonMinorText("剩余" + String.valueOf(leftCount) + "驻守位");
                    }
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                Log.d("RetrofitApiManager", "getGoodTradePrice:code->" + code + "msg->" + msg);
            }

            @Override
            protected void onFinished() {

            }
        });

        // The list is requested at once, without waiting for the slot count.
        requestHouseList();
    }

    /**
     * 请求数据
     */
    private void requestHouseList() {
        // Cancels the pending request through the tag shared with loadDistrict, so a district
        // answer arriving late cannot start a second list request.
        if (!TextUtils.isEmpty(requestTAG)) {
            RestfulNetworkManager.getInstance().cancelAll(requestTAG);
        }
        requestTAG = RestfulNetworkManager.getInstance().getChooseList(mListType, mSearchVo, new UIDataListener<EsfTestHouseListVo>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(EsfTestHouseListVo table, String code, String msg) {
                // houseTotal counts the rows on this page, while the toast below reports the
                // server's total record count.
                int houseTotal = 0;
                if (table.getResults() != null) {
                    houseTotal = table.getResults().size();
                }
                // 首页有数据时，弹Toast提示找到的房源总数
                if (houseTotal > 0 && mSearchVo.getPageNo() == 1
                        && (mListType == 6 || mListType == 8 || mListType == 10 || mListType == 11 || mListType == 12)) {
                    String tip = String.format(Locale.getDefault(), "为您找到%d套房源", table.getTotalRecord());
                    Toast toast = Toast.makeText(getBaseContext(), tip, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                // Null or empty results give an empty non-null list, so onLoadDataSuccess still
                // advances the page and clears hasMore.
                List<EsfTestHouseListVo.HouseVo> houseList = new ArrayList<>(houseTotal);
                if (!CollectionUtils.isEmpty(table.getResults())) {
                    for (EsfTestHouseListVo.HouseVo houseVo : table.getResults()) {
                        houseList.add(houseVo);
                    }
                }
                onLoadDataSuccess(houseList);
                mLoadingHelper.hide();
                // The claim-all button is shown only for type 7 when the page had rows; nothing
                // here hides it again.
                if (mListType == 7 && houseTotal > 0) {
                    allClaimHouseButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onFail(EsfTestHouseListVo table, String code, String msg) {
                // A failed first page empties the adapter through a null list (the page is not
                // advanced) and shows the error overlay with retry. A failed later page marks the
                // footer as failed and toasts the server message.
                if (mSearchVo.getPageNo() < 2) {
                    onLoadDataSuccess(null);
                    mRefreshLayout.setRefreshComplete();
                    mLoadingHelper.update(reloadHouseData);
                    mLoadingHelper.showLaderr();
                } else {
                    mRefreshLayout.setLoadingFail();
                    Toast toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
                    toast.show();
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                // Network errors take the failure path with a null table and a fixed message.
                return onFail(null, "", "网络异常");
            }

            @Override
            public void onFinished(boolean success) {
            }
        });

        // Filter analytics are sent on every request, including load-more and refresh.
        onEventFilter();

    }

    /**
     * 一键认领房源
     */
    private void requestClainAllFreeHouse() {
        // The dialog is created before the call, shown in onPreExecute and dismissed in
        // onFinished, so it closes on success and failure alike.
        final LoadingDataDialog dialog = new LoadingDataDialog(this, "处理中..");
        RestfulNetworkManager.getInstance().claimAllFreeHosue(new UIDataListener<Integer>() {
            @Override
            public void onPreExecute() {
                if (dialog != null) dialog.show();
            }

            @Override
            public void onResponse(Integer result, String code, String msg) {
                // A positive count toasts the number claimed and refreshes from page 1; zero or
                // null shows a failure toast, while onFail and onError show nothing.
                if (result != null && result > 0) {
                    Toast toast = Toast.makeText(EsfCommonHouseListActivity2.this, "成功认领" + result + "套", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    mRefreshLayout.refresh();
                } else {
                    Toast toast = Toast.makeText(EsfCommonHouseListActivity2.this, "认领失败", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public boolean onFail(Integer result, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    /**
     * 数据加载成功
     */
    protected void onLoadDataSuccess(List<EsfTestHouseListVo.HouseVo> list) {
        // The houses as the adapter's rows hold them; the first page replaces the list, a later one is appended,
        // and a full page leaves load-more on. The page advances only on an answer (null is a failed first page).
        List<EsfFinalHouseDetailVo> houses = new ArrayList<>();
        // A null list is treated as empty, so a failed first page clears the rows and turns
        // hasMore off.
        for (EsfTestHouseListVo.HouseVo houseVo : list != null ? list : new ArrayList<EsfTestHouseListVo.HouseVo>()) {
            EsfFinalHouseDetailVo house = new EsfFinalHouseDetailVo();
            house.setHouseDetail(houseVo.getHouseDetail());
            house.setBenefitInfoVo(houseVo.getFddHouseBenefitInfoVo());
            houses.add(house);
        }
        // With the page size of 20, a 20-row page keeps load-more on and a 13-row page turns it
        // off.
        boolean hasMore = houses.size() >= mSearchVo.getPageSize();
        if (mSearchVo.getPageNo() < 2) {
            mAdapter.updateData(houses, hasMore);
        } else {
            mAdapter.appendData(houses, hasMore);
        }
        if (list != null) {
            mSearchVo.setPageNo(mSearchVo.getPageNo() + 1);
        }
        // Checked against the adapter's total after the update, so an empty later page keeps
        // earlier rows and the empty view stays hidden.
        mEmptyView.setVisibility(mAdapter.getRealCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 工具栏创建助手
     */
    public static class ToolbarHelper {
        /**
         * Adds a centered title, a radio group, search and help icons and a right text title to
         * the toolbar, all hidden at first; each setter does nothing before init has created its
         * view.
         */
        private final Toolbar mToolbar;
        private TextView mTitleText;
        private TextView mRightTitleText;
        private RadioGroup mRadioGroup;
        private RadioButton mRadioLeftButton;
        private RadioButton mRadioRightButton;
        private ImageView mSearchButton;
        private ImageView mHelperButton;

        public ToolbarHelper(Toolbar toolbar) {
            mToolbar = toolbar;
        }

        /**
         * 初始化工具栏
         */
        public void init() {
            // 1. title - 居中
            mTitleText = new TextView(mToolbar.getContext());
            // The title is 20sp and single-line, limited to 10 characters by the length filter,
            // with any overflow ellipsized at the end.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mTitleText.setTextColor(0xFF333333);
            mTitleText.setGravity(Gravity.CENTER);
            mTitleText.setMaxLines(1);
            mTitleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            mTitleText.setEllipsize(TextUtils.TruncateAt.END);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT
            );
            layoutParams.gravity = Gravity.CENTER;
            mToolbar.addView(mTitleText, layoutParams);
            setTitleVisibility(View.GONE);

            // The radio group layout is inflated directly into the toolbar, and its views are then
            // looked up by id.
            View.inflate(mToolbar.getContext(), R.layout.esf_activity_common_house_title_switch, mToolbar);
            mRadioGroup = (RadioGroup) mToolbar.findViewById(R.id.title_radio_group);
            mRadioLeftButton = (RadioButton) mToolbar.findViewById(R.id.radio_left);
            mRadioRightButton = (RadioButton) mToolbar.findViewById(R.id.radio_right);
            setRadioGroupVisibility(View.GONE);

            // 2. search button - 最右边
            mSearchButton = new ImageView(mToolbar.getContext());
            mSearchButton.setImageResource(R.mipmap.esf_icon_titlebar_search);
            // Both icons are 24dp squares, right-aligned, with a 16dp right margin converted from
            // dp with the toolbar's display metrics.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, mToolbar.getResources().getDisplayMetrics());
            layoutParams = new Toolbar.LayoutParams(padding, padding);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mToolbar.getResources().getDisplayMetrics());
            mToolbar.addView(mSearchButton, layoutParams);
            setSearchButtonVisibility(View.GONE);

            // 3. Helper Button
            mHelperButton = new ImageView(mToolbar.getContext());
            mHelperButton.setImageResource(R.mipmap.esf_icon_titlebar_rule);
            padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, mToolbar.getResources().getDisplayMetrics());
            layoutParams = new Toolbar.LayoutParams(padding, padding);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mToolbar.getResources().getDisplayMetrics());
            mToolbar.addView(mHelperButton, layoutParams);
            setHelperButtonVisibility(View.GONE);

            // 4. right title text view - 最右边
            mRightTitleText = new TextView(mToolbar.getContext());
            mRightTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mRightTitleText.setTextColor(0xFF333333);
            mRightTitleText.setGravity(Gravity.CENTER);
            mRightTitleText.setMaxLines(1);
            // The right title has the same 10-character limit at 16sp.
            mRightTitleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            mRightTitleText.setEllipsize(TextUtils.TruncateAt.END);
            layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mToolbar.getResources().getDisplayMetrics());
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
            mToolbar.addView(mRightTitleText, layoutParams);
            setRightTitleVisibility(View.GONE);
        }

        /**
         * 设置标题
         * title
         */
        public void setTitle(CharSequence title) {
            // Every setter checks for null, so calls made before init are ignored.
            if (mTitleText != null) {
                mTitleText.setText(title);
            }
        }


        public void setRightTitle(CharSequence title) {
            if (mRightTitleText != null) {
                mRightTitleText.setText(title);
            }
        }

        /**
         * 设置标题的呈现状态
         *
         * @param visibility View.GONE etc...
         */
        public void setTitleVisibility(int visibility) {
            if (mTitleText != null) {
                mTitleText.setVisibility(visibility);
            }
        }

        /**
         * 设置RadioGroup的呈现状态
         *
         * @param visibility View.GONE etc...
         */
        public void setRadioGroupVisibility(int visibility) {
            if (mRadioGroup != null) {
                mRadioGroup.setVisibility(visibility);
            }
        }

        /**
         * 设置搜索按钮的呈现状态
         *
         * @param visibility View.GONE etc...
         */
        public void setSearchButtonVisibility(int visibility) {
            if (mSearchButton != null) {
                mSearchButton.setVisibility(visibility);
            }
        }

        /**
         * 设置帮助按钮的呈现状态
         *
         * @param visibility View.GONE etc...
         */
        public void setHelperButtonVisibility(int visibility) {
            if (mHelperButton != null) {
                mHelperButton.setVisibility(visibility);
            }
        }

        /**
         * 设置右侧文字标题的呈现状态
         *
         * @param visibility View.GONE etc...
         */
        public void setRightTitleVisibility(int visibility) {
            if (mRightTitleText != null) {
                mRightTitleText.setVisibility(visibility);
            }
        }

        /**
         * 设置右侧文字标题的点击
         */
        public void setRightTitleClickListener(View.OnClickListener clickListener) {
            if (mRightTitleText != null) {
                mRightTitleText.setOnClickListener(clickListener);
            }
        }

        public void setRadioGroupCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
            if (mRadioGroup != null) {
                mRadioGroup.setOnCheckedChangeListener(listener);
            }
        }

        public void setSearchButtonClickListener(View.OnClickListener onClickListener) {
            if (mSearchButton != null) {
                mSearchButton.setOnClickListener(onClickListener);
            }
        }

        public void setHelperButtonClickListener(View.OnClickListener onClickListener) {
            if (mHelperButton != null) {
                mHelperButton.setOnClickListener(onClickListener);
            }
        }

        public void setRadioLeftText(String text) {
            if (mRadioLeftButton != null) {
                mRadioLeftButton.setText(text);
            }
        }

        public void setRadioRightText(String text) {
            if (mRadioRightButton != null) {
                mRadioRightButton.setText(text);
            }
        }

    }

    /**
     * 房源列表筛选条助手
     */
    public static class HouseListSelectFilterHelper {
        /**
         * Builds the select bar's content from the district list and a bundled JSON asset, then
         * applies the default selection.
         */
        private final EsfSelectBar mSelectBar;
        private boolean isChoose;
        private boolean isCellType;

        private ArrayList<EsfSelectFilterVo> defaultSelectFilterVos;

        public HouseListSelectFilterHelper(EsfSelectBar selectBar, boolean isChoose, boolean isCellType, ArrayList<EsfSelectFilterVo> defaultSelectFilterVos) {
            mSelectBar = selectBar;
            this.isChoose = isChoose;
            this.isCellType = isCellType;
            this.defaultSelectFilterVos = defaultSelectFilterVos;
        }

        public EsfSelectBar getSelectBar() {
            return mSelectBar;
        }

        /**
         * 准备条件筛选的数据
         */
        public void prepareData(List<TableDistrict> districts, int listType) {
            // The area root is built first and then merged as the first column of the asset
            // configuration.
            EsfSelectFilterVo areaData = initializeAreaData(districts);
            loadSelectFilter(areaData, listType);
        }

        /**
         * 初始化城市-区域-板块的数据
         *
         * @param districts 区域信息
         */
        private EsfSelectFilterVo initializeAreaData(List<TableDistrict> districts) {
            // The root is single-select with full key "district", and it gets sub-items only when
            // districts are non-empty.
            EsfSelectFilterVo rootVo = new EsfSelectFilterVo();
            rootVo.setDepth(0);
            rootVo.setDisplayText("区域");
            rootVo.setFilterKey("district");
            rootVo.setFullFilterKey("district");
            rootVo.setId(0);
            rootVo.setMultiple(false);
            rootVo.setStyle(1);
            rootVo.setSelected(false);

            // 区域集合
            ArrayList<EsfSelectFilterVo> selectDistrictVos = new ArrayList<>();
            // 第一个虚拟 不限
            EsfSelectFilterVo districtUnlimitedVo = EsfSelectFilterVo.createSelectVo(-1L, "不限", false);
            districtUnlimitedVo.setDepth(1);
            districtUnlimitedVo.setFilterKey("0");
            districtUnlimitedVo.setSelected(false);
            districtUnlimitedVo.setFullFilterKey("district" + "." + "0");
            districtUnlimitedVo.setSubItems(new ArrayList<EsfSelectFilterVo>());
            selectDistrictVos.add(districtUnlimitedVo);
            if (districts != null && !districts.isEmpty()) {
                for (TableDistrict district : districts) {
                    // Null districts and null sections are skipped, not rendered.
                    if (district == null) {
                        continue;
                    }
                    // 地段集合
                    ArrayList<EsfSelectFilterVo> selectSectionVos = new ArrayList<>();
                    // 第一个虚拟 不限
                    EsfSelectFilterVo sectionVo = EsfSelectFilterVo.createSelectVo(-1L, "不限", false);
                    // Each district starts with its own no-limit section, full key
                    // "district.<districtId>.0", followed by its sections keyed
                    // "district.<districtId>.<sectionId>"; the district itself is keyed
                    // "district.<districtId>".
                    sectionVo.setDepth(2);
                    sectionVo.setFilterKey("0");
                    sectionVo.setFullFilterKey("district" + "." + district.getDistrictId() + "." + "0");
                    selectSectionVos.add(sectionVo);
                    if (district.getSections() != null && !district.getSections().isEmpty()) {
                        for (TableSection section : district.getSections()) {
                            if (section == null) {
                                continue;
                            }
                            sectionVo = EsfSelectFilterVo.createSelectVo(section.getSectionId(), section.getSectionName(), false);
                            sectionVo.setDepth(2);
                            sectionVo.setFilterKey(String.valueOf(section.getSectionId()));
                            sectionVo.setFullFilterKey("district" + "." + district.getDistrictId() + "." + section.getSectionId());
                            selectSectionVos.add(sectionVo);
                        }
                    }
                    EsfSelectFilterVo districtVo = EsfSelectFilterVo.createSelectVo(district.getDistrictId(), district.getDistrictName(), false);
                    districtVo.setDepth(1);
                    districtVo.setFilterKey(String.valueOf(district.getDistrictId()));
                    districtVo.setFullFilterKey("district" + "." + district.getDistrictId());
                    districtVo.setSubItems(selectSectionVos);
                    selectDistrictVos.add(districtVo);
                }
                rootVo.setSubItems(selectDistrictVos);
            }
            return rootVo;
        }

        /**
         * 读取筛选的条件内容
         *
         * @param areaData 区域信息
         */
        private void loadSelectFilter(EsfSelectFilterVo areaData, int listType) {
            InputStreamReader reader = null;
            try {
                Context context = mSelectBar.getContext();
                // The whole asset is read as UTF-8 and its lines are joined without newlines
                // before parsing.
                reader = new InputStreamReader(context.getAssets().open("json/EsfHouseListSelectedFilters.json"), "UTF-8");
                BufferedReader bufReader = new BufferedReader(reader);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = bufReader.readLine()) != null) {
                    builder.append(line);
                }
                bufReader.close();
                reader.close();
                String fullJson = builder.toString();
                Type collectionType = new TypeToken<List<EsfSelectFilterVo>>() {
                }.getType();
                Gson gson = new GsonBuilder().create();
                // Gson parses the asset into a list of filter objects through the TypeToken type.
                ArrayList<EsfSelectFilterVo> configuration = gson.fromJson(fullJson, collectionType);

                if (areaData != null) {
                    // initializeAreaData always returns a root, so the area column is always
                    // inserted at index 0.
                    configuration.add(0, areaData);
                }
                // For list type 2 the columns at indexes 0–2 plus index 5 are kept, so
                // [area,a,b,c,d,e,...] becomes [area,a,b,e]; with fewer than six columns nothing
                // is trimmed.
                if (listType == 2) { // 多多公盘列表只保留前三项和第六项筛选
                    if (configuration.size() >= 6) { //排除脏数据的异常
                        EsfSelectFilterVo intentionFilterVo = configuration.get(5);
                        configuration = new ArrayList<>(configuration.subList(0, 3));
                        configuration.add(intentionFilterVo);
                    }
                } else {
                    // Other list types keep at most the first five columns.
                    if (configuration.size() >= 5) {
                        configuration = new ArrayList<>(configuration.subList(0, 5));
                    }
                }
                // 小区房源列表去掉区域筛选
                if (isCellType && listType == 6) {
                    configuration = new ArrayList<>(configuration.subList(1, 5));
                } else if (isCellType && listType == 2) {
                    configuration = new ArrayList<>(configuration.subList(1, 4));
                }
                // The default selection is applied only after the content is set.
                mSelectBar.setContent(configuration);
                mSelectBar.setDefaultSelect(defaultSelectFilterVos);
            } catch (Exception e) {
                Log.e("DEBUG", "error", e);
            } finally {
                // The reader is closed again here to cover paths where an exception skipped the
                // close inside the try.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Log.e("DEBUG", "error", e);
                    }
                }
            }


        }

    }

    /**
     * 认领回调的辅助基类（用于remove adapter上的item）
     */
    public static abstract class ClaimCallbackHelper implements Runnable {
        /**
         * House set by update, which returns this so the call can be chained into showClaimDialog.
         */
        private HouseDetailVo houseDetailVo;
        /**
         * Read by mClaimCallback as the "houseId" extra for the detail screen opened after a
         * claim.
         */
        private long sassHouseId;

        public ClaimCallbackHelper update(HouseDetailVo detailVo) {
            houseDetailVo = detailVo;
            return this;
        }

        protected HouseDetailVo getHouse() {
            return houseDetailVo;
        }

        public long getSassHouseId() {
            return sassHouseId;
        }

        public void setSassHouseId(long sassHouseId) {
            this.sassHouseId = sassHouseId;
        }

    }

    /**
     * A scaling text scrolls as a centered marquee; otherwise it is ellipsized at the end and
     * centered vertically.
     */
    private void setTopText(String text, boolean isScaleText) {
        TextView view = (TextView) findViewById(R.id.tv_marquee);
        view.setVisibility(View.VISIBLE);
        if (isScaleText) {
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setGravity(Gravity.CENTER);
        } else {
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        view.setText(text);
    }

    /**
     * 进入选择房源的说明
     */
    private void explainChooseHouse() {
        // Single-button dialog explaining choose mode; shown on first entry and from the help
        // button.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideLeftButton();
        dialog.setTitle("配盘说明");
        dialog.setContentTxtGravity(Gravity.START);
        dialog.setContentTxt("可以选择公司内房多多在架房源配盘。买家点击房源信息，将仅可联系您一人。坚持推好房，及时约带看。");
        dialog.setRightBtn("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 配盘推荐房源事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommonHouseEvent(RecommendHouseEvent event) {
        if (event != null) {
            recommendHouse(event.getHouseDetailVo());
        }
    }

    /**
     * 推荐房源给买家客户
     */
    private void recommendHouse(final HouseDetailVo house) {
        // The dialog shows the buyer and a house label, and an optional reason can be typed.
        // Confirm sends the request only when a house is present.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideTitle();
        dialog.setCenterView(R.layout.eaf_dialog_push_house_to_customer);
        TextView tv_name = (TextView) dialog.getWindow().findViewById(R.id.tv_name);
        final EditText etDesc = (EditText) dialog.getWindow().findViewById(R.id.house_dese);
        TextView tvCellName = (TextView) dialog.getWindow().findViewById(R.id.tv_cell_name);
        RoundedImageView head = (RoundedImageView) dialog.getWindow().findViewById(R.id.head);
        TextView etName = (TextView) dialog.getWindow().findViewById(R.id.tv_message_avatar);
        FloatLayout multi = (FloatLayout) dialog.getWindow().findViewById(R.id.multi);
        LinearLayout singleLayout = (LinearLayout) dialog.getWindow().findViewById(R.id.ll_single);
        multi.setColumns(5);
        singleLayout.setVisibility(View.VISIBLE);
        multi.setVisibility(View.GONE);
        //房源对应小区名
        if (house != null) {
            // The label is the cell name followed by building, unit and room, each added through
            // toStringReplaceNULL with its own suffix.
            StringBuilder sb = new StringBuilder(house.getCellName());
            sb.append(StringUtils.toStringReplaceNULL(house.getBuilding(), "", "号楼"));
            sb.append(StringUtils.toStringReplaceNULL(house.getUnitNo(), "", "单元"));
            sb.append(StringUtils.toStringReplaceNULL(house.getRoom(), "", "室"));
            if (!TextUtils.isEmpty(sb.toString())) {
                tvCellName.setText("[" + sb.toString() + "]");
            } else {
                tvCellName.setText("[--]");
            }
        } else {
            tvCellName.setVisibility(View.GONE);
        }
        // The buyer name comes from the nickname, then the member name, then the fixed fallback
        // "买家".
        if (!TextUtils.isEmpty(mImMemberNickName)) {
            tv_name.setText(mImMemberNickName);
        } else if (!TextUtils.isEmpty(mImMemeber.getName())) {
            tv_name.setText(mImMemeber.getName());
        } else {
            tv_name.setText("买家");
        }
        // With an avatar URL the image is loaded. Otherwise the first character of the chosen name
        // is shown as a letter avatar, and the fallback also writes "买家" into the member.
        if (!TextUtils.isEmpty(mImMemeber.getAvatar())) {
            head.setVisibility(View.VISIBLE);
            etName.setVisibility(View.GONE);
            FddImageLoader.loadeImage(head, mImMemeber.getAvatar()).execute();
        } else {
            if (!TextUtils.isEmpty(mImMemberNickName)) {
                etName.setText(mImMemberNickName.substring(0, 1));
            } else if (!TextUtils.isEmpty(mImMemeber.getName())) {
                etName.setText(mImMemeber.getName().substring(0, 1));
            } else {
                mImMemeber.setName("买家");
                etName.setText(mImMemeber.getName().substring(0, 1));
            }
            head.setVisibility(View.GONE);
            etName.setVisibility(View.VISIBLE);
        }
        // The request carries one customer id and one house id. On success recommendSuccess
        // returns the search to the router task and finishes; onFinished dismisses the dialog
        // whatever the outcome.
        dialog.setRightBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (house != null) {
                    List<Long> custIds = new ArrayList<>();
                    List<Long> houseIds = new ArrayList<>();
                    RecommendHouseRequestParamVo paramVo = new RecommendHouseRequestParamVo();
                    custIds.add(mImMemeber.getId());
                    houseIds.add(house.getHouseId());
                    paramVo.setCustIds(custIds);
                    paramVo.setHouseIds(houseIds);
                    if (!TextUtils.isEmpty(etDesc.getText().toString())) {
                        paramVo.setRecommendReason(etDesc.getText().toString());
                    }
                    RestfulNetworkManager.getInstance().recommendHouseToCustomer(paramVo, new UIDataListener<Boolean>() {
                        @Override
                        public void onPreExecute() {
                        }

                        @Override
                        public void onResponse(Boolean result, String code, String msg) {
                            recommendSuccess();
                        }

                        @Override
                        public boolean onFail(Boolean model, String code, String msg) {
                            return false;
                        }

                        @Override
                        public boolean onError(VolleyError error) {
                            return false;
                        }

                        @Override
                        public void onFinished(boolean success) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });
        dialog.show();
    }

    /**
     * 推送成功
     * 这个方法可内部使用，例如：在点击返回键或toolbar的返回按钮里面使用
     */
    private void recommendSuccess() {
        // The extra names match the searchVo and search_filter router parameters, so the caller
        // can pass them back in to restore this search.
        if (chooseHouseStatus) {
            defaultSelectFilterVo = selectBar.getAllSelect();
            Intent iParams = new Intent();
            iParams.putExtra("searchVo", mSearchVo);
            iParams.putExtra("search_filter", defaultSelectFilterVo);
            RouterManager.obtain().execute(mTaskId, iParams);
        }
        finish();
    }

    /**
     * 获取免积分认领次数
     */
    private void requestFreeClaimCount() {
        // Overwrites the cached meal-right info with the answer and redraws the banner under the
        // same type 10 or 11 rule as onResume; failures are ignored.
        RetrofitApiManager.getGoodTradePrice(1, NewHouseAPIImpl.getAgentId(), new EsfNetworkResponseListener<TradePriceDetailVo>() {
            @Override
            protected void onSucceeded(TradePriceDetailVo esfTradePriceVo, int code, String msg) {
                // Assumes a non-null answer object.
                EsfCache.setAgentMealRightInfo(esfTradePriceVo.getMealRightInfoVo());
                if (EsfCache.getAgentMealRightInfo() != null) {
                    if (EsfCache.getAgentMealRightInfo().getType() == 10 || EsfCache.getAgentMealRightInfo().getType() == 11) {
                        String formatTime = DateUtil.formatTime(EsfCache.getAgentMealRightInfo().getEndDate(), "yyyy-MM-dd");
                        long count = EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt();
                        setTopText("截止" + formatTime + "还可免积分认领" + count + "套", false);
                    }
                }
            }

            @Override
            protected void onFailed(int code, String msg) {

            }

            @Override
            protected void onFinished() {

            }
        });
    }

    /**
     * 单独认领某个房源后的回调
     */
    private final ClaimCallbackHelper mClaimCallback = new ClaimCallbackHelper() {
        @Override
        public void run() {
            if (mListType == 2 && EsfCache.getAgentMealRightInfo() != null) {
                if (EsfCache.getAgentMealRightInfo().getType() == 10 || EsfCache.getAgentMealRightInfo().getType() == 11) {
                    String formatTime = DateUtil.formatTime(EsfCache.getAgentMealRightInfo().getEndDate(), "yyyy-MM-dd");
                    long count = EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt();
                    setTopText("截止" + formatTime + "还可免积分认领" + count + "套", false);
                }
            }
            if (getHouse() != null) {
                mAdapter.getData().remove(getHouse());
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", getSassHouseId()).putExtra("type_v2", 2);
                startActivity(intent);
            }
        }
    };

    /**
     * 一键认领
     */
    private final View.OnClickListener mClaimAllHouse = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalysisUtil.onEvent("免费派送列表_一键领取");
            requestClainAllFreeHouse();
        }
    };

    /**
     * 重新加载筛选数据
     */
    private final Runnable reloadFilterData = new Runnable() {
        @Override
        public void run() {
            mLoadingHelper.showLoading();
            loadDistrict();
        }
    };

    /**
     * 重新加载房源数据
     */
    private final Runnable reloadHouseData = new Runnable() {
        @Override
        public void run() {
            // The overlay is shown only when retrying the first page.
            if (mSearchVo.getPageNo() < 2) {
                mLoadingHelper.showLoading();
            }
            requestHouseList();
        }
    };

    private View.OnClickListener onHolderOtherHouseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 驻守其他房源写入搜索条件
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);//在售房源
            vo.setExcludeHouseHolderAgentId(NewHouseAPIImpl.getAgentId());
            Bundle params = new Bundle();
            params.putSerializable("searchVo", vo);
            Uri uri = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(EsfCommonHouseListActivity2.this, uri, params, null);
            onEventWaitHolderList();
        }
    };


    private final View.OnClickListener onRightTitleSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the publish screen by URI.
            RouterManager.obtain().launch(EsfCommonHouseListActivity2.this, Uri.parse("fdd:///esf_publish_house"));
        }
    };

    /**
     * 实勘列表
     */
    private final View.OnClickListener onRightTitleCheckRealListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens a type 6 list of on-sale houses maintained by this agent, under a fixed title.
            EsfHouseListSearchVo searchVo = new EsfHouseListSearchVo();
            searchVo.setApSaleStatus(1);//在售房源
            searchVo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            Bundle params = new Bundle();
            params.putString("title", "我的全部维护房源");
            params.putSerializable("searchVo", searchVo);
            Uri uri = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(EsfCommonHouseListActivity2.this, uri, params, null);
        }
    };

    /**
     * 跟进列表
     */
    private final View.OnClickListener onRightTitleFollowUpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same list as the check-real button, but sorted by "gj"; the preset key "order_by.gj"
            // makes the select bar show that sort, which onSelectListener maps back to sort key
            // gj, descending.
            EsfHouseListSearchVo searchVo = new EsfHouseListSearchVo();
            searchVo.setApSaleStatus(1);//在售房源
            searchVo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            searchVo.setSortKey("gj");//最近跟进排序
            ArrayList<EsfSelectFilterVo> filterList = new ArrayList<>();
            EsfSelectFilterVo esfSelectFilterVo = new EsfSelectFilterVo();
            esfSelectFilterVo.setFullFilterKey("order_by.gj");
            esfSelectFilterVo.setSelected(true);
            filterList.add(esfSelectFilterVo);

            Bundle params = new Bundle();
            params.putString("title", "我的全部维护房源");
            params.putSerializable("searchVo", searchVo);
            params.putSerializable("search_filter", filterList);
            Uri uri = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(EsfCommonHouseListActivity2.this, uri, params, null);
        }
    };

    /**
     * 标题栏的radio title切换监听
     */
    private final RadioGroup.OnCheckedChangeListener onTitleCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
            // Switches apSaleStatus to 1 or 2. The refresh runs only once the select bar is
            // visible, i.e. after districts loaded, so a radio change cannot start a request
            // before the first load.
            if (checkId == R.id.radio_left) { // 在售
                mSearchVo.setApSaleStatus(1);
                AnalysisUtil.onEvent("公司房源列表_在售点击"); // 埋点
            } else if (checkId == R.id.radio_right) { // 非在售
                mSearchVo.setApSaleStatus(2);
                AnalysisUtil.onEvent("公司房源列表_不在售点击"); // 埋点
            }
            if (filterHelper.getSelectBar().getVisibility() == View.VISIBLE) {
                mRefreshLayout.refresh();
            }
        }
    };

    /**
     * 标题栏的待驻守按钮切换监听
     */
    private final RadioGroup.OnCheckedChangeListener onWaitHolderTitleCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
            // "All" clears the maintain agent id and "mine" sets it to this agent, then the list
            // refreshes once filters are loaded.
            if (checkId == R.id.radio_left) { // 全部
                mSearchVo.setMaintainAgentId(null);
            } else if (checkId == R.id.radio_right) { // 我维护
                mSearchVo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            }
            if (filterHelper.getSelectBar().getVisibility() == View.VISIBLE) {
                mRefreshLayout.refresh();
            }
            onEventWatiHolderRadioClick(checkId);
        }
    };

    /**
     * 实现在可驻守列表中的搜索
     */
    private final View.OnClickListener mOnWaitHolderSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The search screen gets a fresh search object holding only the sale status,
            // exclude-holder id and maintain id.
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(mSearchVo.getApSaleStatus());
            vo.setExcludeHouseHolderAgentId(mSearchVo.getExcludeHouseHolderAgentId());
            vo.setMaintainAgentId(mSearchVo.getMaintainAgentId());
            EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity2.this, 0, vo, false, null, null, null);
            onEventSearch();
        }
    };

    /**
     * 实现在找房列表中的搜索
     */
    private final View.OnClickListener mOnChooseHouseSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            // Choose-mode search passes the sale status and on-sale flag, and a click handler that
            // recommends the tapped result.
            vo.setApSaleStatus(mSearchVo.getApSaleStatus());
            vo.setHouseOnsale(mSearchVo.getHouseOnsale());
            EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity2.this,
                    0,
                    vo, false, null, true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HouseDetailVo detailVo = (HouseDetailVo) view.getTag(R.raw.tag_0);
                            recommendHouse(detailVo);
                        }
                    }, null);
            onEventSearch();
        }
    };

    /**
     * 实现在房源列表中的全局搜索
     */
    private final View.OnClickListener mOnSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(mSearchVo.getApSaleStatus());
            // Search mode 1 is passed for list type 2 and 0 for every other type.
            if (mListType == 2) {
                EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity2.this, 1, vo, false, null, null, null);
            } else {
                EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity2.this, 0, vo, false, null, null, null);
            }
            onEventSearch();
        }
    };

    /**
     * 认领介绍的帮助按钮
     */
    private final View.OnClickListener mOnHelperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Static dialog text describing claiming, with a single dismiss button.
            final CommonDialog dialog = new CommonDialog(EsfCommonHouseListActivity2.this);
            dialog.hideLeftButton();
            dialog.setTitle("认领介绍");
            dialog.setContentTxtGravity(Gravity.START);
            dialog.setContentTxt("1. 多多公盘内所有房源，都是公司房源内没有的。\n\n2. 认领后房源进入公司房源，可以查看楼栋号和业主电话，认领人成为开盘人\n\n3. 推广账号自开通日起，每30天可以免积分认领50套房源");
            dialog.setRightBtn("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    /**
     * 选择房源说明的帮助按钮
     */
    private final View.OnClickListener mOnChooseHelperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            explainChooseHouse();
        }
    };


    /**
     * 切换成普通列表的点击
     */
    private final View.OnClickListener mOnListShowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEventListWatch();
            // Relaunches this list as a type 6 cell list (cell type 1) with a filter-free copy of
            // the search, posts JumpToHouseListEvent and finishes this page.
            EsfHouseListSearchVo vo = EsfHouseListSearchVo.removeFilterContent(mSearchVo);
            Bundle params = new Bundle();
            params.putString("title", mTitle);
            params.putInt("cell_type", CELL_TYPE_LIST);
            if (needBeChosen) {
                params.putBoolean("cell_choose_type", needBeChosen);
            }
            params.putSerializable("searchVo", vo);
            params.putSerializable("cell_vo", cellVo);
            Uri uri = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(EsfCommonHouseListActivity2.this, uri, params, null);
            EventBus.getDefault().post(new JumpToHouseListEvent());
            finish();
        }
    };

    /**
     * 切换成楼栋点击
     */
    private final View.OnClickListener mOnHouseNumlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEventHouseNumWatch();
            EsfHouseListSearchVo vo = EsfHouseListSearchVo.removeFilterContent(mSearchVo);
            // With no cell the analytics are sent but nothing opens and the page stays.
            if (cellVo == null) {
                return;
            }
            // 小区多地址，先选择地址，再选择楼栋号
            if (cellVo.getAddressList() != null && cellVo.getAddressList().size() > 1) {
                EsfChooseAddressActivity.startActivityInSearch(EsfCommonHouseListActivity2.this, cellVo, vo, needBeChosen);
            } else {
                CellVo.CellAddress cellAddress = null; // 避免空指针
                if (cellVo.getAddressList() != null && cellVo.getAddressList().size() > 0) {
                    cellAddress = cellVo.getAddressList().get(0);
                }
                EsfChooseBuildingActivity.startChooseBuildingActivity(EsfCommonHouseListActivity2.this, 0, cellVo, cellAddress, vo, needBeChosen);
            }
            finish();
        }
    };

    /**
     * 选盘中房源列表的点击
     */
    private final View.OnClickListener mOnChooseItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HouseDetailVo detailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
            recommendHouse(detailVo);
        }
    };

    /**
     * 被选择模式下房源列表的点击，回传选中的房源
     */
    private final View.OnClickListener mOnBeChosenItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof check skips rows whose tag is missing or of another type.
            if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                HouseDetailVo detailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
                EventBus.getDefault().post(new RecommendHouseEvent(detailVo));
                finish();
            }
        }
    };

    /**
     * 普通item的点击
     */
    private final View.OnClickListener mOnNormalItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                HouseDetailVo detailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
                // Opens the full detail by house id.
                Intent intent = new Intent(getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", detailVo.getHouseId());
                startActivity(intent);
                onEventToDetail();
            }
        }
    };

    /**
     * 公盘item的点击
     */
    private final View.OnClickListener mOnPublicItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                HouseDetailVo detailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
                // Public-pool items open the radar detail instead.
                Intent intent = new Intent(getApplication(), EsfRadarHouseDetailActivity.class).putExtra("houseId", detailVo.getHouseId());
                startActivity(intent);
            }
        }
    };

    /**
     * 认领的点击
     */
    private final View.OnClickListener mOnClaimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (claimHelper != null) {
                if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                    HouseDetailVo detailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
                    // Rebinds the shared callback to this house before the dialog opens.
                    final ClaimCallbackHelper helper = mClaimCallback.update(detailVo);
                    claimHelper.setButtonCallback(new Runnable() {
                        @Override
                        public void run() {
                            AnalysisUtil.onEvent("多多公盘列表_取消认领");
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            AnalysisUtil.onEvent("多多公盘列表_确认认领");
                        }
                    });
                    claimHelper.showClaimDialog(detailVo, helper);
                    HashMap<String, String> trackInfo = new HashMap<>();   // 认领点击，增加类型
                    if (EsfCache.getAgentMealRightInfo() != null) {
                        // Analytics type is 2 when the meal-right type is 20 and 1 otherwise; the
                        // free-claim count is added only for type 1, and with no cached info the
                        // map is sent empty.
                        int type = 1;
                        if (EsfCache.getAgentMealRightInfo().getType() == 20) {
                            type = 2;
                        }
                        trackInfo.put("type", String.valueOf(type));
                        if (type != 2) {   // 普通类型增加剩余免分认领
                            trackInfo.put("free_count", String.valueOf(EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt()));
                        }
                    }
                    AnalysisUtil.onEvent("多多公盘列表_认领点击", trackInfo);
                }
            }
        }
    };

    /**
     * Checks run in order: list types 2 and 7, then holder, then wait-holder, then the
     * company-list default.
     */
    private void onEventEnter() {
        if (mListType == 2 || mListType == 7) {
            AnalysisUtil.onEvent("多多公盘列表_页面进入");//埋点
        } else if (isHolderHouseList()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Obvious");//驻守房源页面进入
        } else if (isWaitHolderHouseList()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Obvious");//待驻守房源页面进入
        } else {
            AnalysisUtil.onEvent("公司房源列表_页面进入");//埋点
        }
    }

    private void onEventBack() {
        if (isHolderHouseList()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Return");//驻守房源页返回
        } else if (isWaitHolderHouseList()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Return");//待驻守房源页返回
        }
    }

    private void onEventIllustrate() {
        AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Illustrate");//驻守说明点击
    }

    private void onEventToDetail() {
        if (isHolderHouseList()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_HouseDetail");//驻守房源 -> 房源详情
        } else if (isWaitHolderHouseList()) {//待驻守房源 -> 房源详情
            HashMap<String, String> hashMap = new HashMap<>();
            if (mSearchVo == null) {
                return;
            }
            if (mSearchVo.getMaintainAgentId() != null) {
                hashMap.put("maintain", String.valueOf(true));
            } else {
                hashMap.put("maintain", String.valueOf(false));
            }
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_HouseDetail", hashMap);
        } else if (cellType != null) {
            if (cellType == 1) {
                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_Detail");//小区房源列表-查看房源
            } else if (cellType == 2) {
                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ByBuildNO_HouseDetail");//楼栋房源列表-查看房源

            }

        } else {
            AnalysisUtil.onEvent("公司房源列表_在售点击");//埋点
        }
    }

    private void onEventWaitHolderList() {//待驻守房源-增加
        HashMap<String, String> hashMap = new HashMap<>();
        if (leftCount != null) {
            hashMap.put("limit", String.valueOf(leftCount));
        }
        AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Add", hashMap);
    }

    private void onEventSearch() {
        if (mListType == 2 || mListType == 7) {
            AnalysisUtil.onEvent("多多公盘列表_搜索点击");//埋点
        } else if (isWaitHolderHouseList()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Search");//待驻守房源搜索点击
        } else {
            AnalysisUtil.onEvent("公司房源列表_搜索点击");//埋点
        }
    }

    private void onEventFilter() {
        // Only type 6 lists report filters. Each set field adds "key=value," — e.g. district 12
        // with no section gives "area=12_null," — and features are joined with "_".
        if (mSearchVo == null || mListType != 6) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        if (mSearchVo.getSectionId() != null || mSearchVo.getDistrictId() != null) {
            sb.append("area=" + mSearchVo.getDistrictId() + "_" + mSearchVo.getSectionId() + ",");
        }
        if (mSearchVo.getBeginPrice() != null || mSearchVo.getEndPrice() != null) {
            sb.append("price=" + mSearchVo.getBeginPrice() + "_" + mSearchVo.getEndPrice() + ",");
        }
        if (!TextUtils.isEmpty(mSearchVo.getHouseModel())) {
            sb.append("layout=" + mSearchVo.getHouseModel() + ",");
        }
        if (mSearchVo.getFeatureList() != null && mSearchVo.getFeatureList().size() > 0) {
            String featureStrings = "";
            for (int i = 0; i < mSearchVo.getFeatureList().size(); i++) {
                featureStrings += mSearchVo.getFeatureList().get(i);
                if (i < mSearchVo.getFeatureList().size() - 1) {
                    featureStrings += "_";
                }
            }
            sb.append("feature=" + featureStrings + ",");
        }
        if (mSearchVo.getDecoration() != null) {
            sb.append("decoration=" + mSearchVo.getDecoration() + ",");
        }
        if (!TextUtils.isEmpty(mSearchVo.getPropertyType())) {
            sb.append("purpose=" + mSearchVo.getPropertyType() + ",");
        }
        if (!TextUtils.isEmpty(mSearchVo.getSortKey())) {
            // A null esc is reported as false.
            sb.append("order=" + mSearchVo.getSortKey() + "_" + (mSearchVo.getEsc() != null ? mSearchVo.getEsc() : false) + ",");
        }
        hashMap.put("filterlist", "" + sb.toString());
        // Type codes: 3 for choose mode, 2 for wait-holder, 4 for cell list type 1, and 1
        // otherwise.
        if (chooseHouseStatus) {
            hashMap.put("type", "3");
        } else if (isWaitHolderHouseList()) {
            hashMap.put("type", "2");
        } else if (cellType != null && cellType == 1) {
            hashMap.put("type", "4");
        } else {
            hashMap.put("type", "1");
        }
        AnalysisUtil.onEvent("ESF_V9_6_ESF_Event_HouseList_Filter", hashMap);
    }

    private void onEventWatiHolderRadioClick(int checkId) {
        if (checkId == R.id.radio_left) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_All");//待驻守房源全部点击
        } else if (checkId == R.id.radio_right) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Mine");//待驻守房源我维护点击
        }
    }

    private void onEventCellEnter() {
        // Cell-list exposure is sent only for cell type 1, from the three page-type branches of
        // initParameter.
        if (cellType != null && cellType == CELL_TYPE_LIST) {
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_Obvious");//小区房源列表-曝光
        }
    }

    private void onEventListWatch() {
        // Sends the same event id as the cell-list exposure.
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_Obvious");//小区房源列表-点击列表展示
    }

    private void onEventHouseNumWatch() {
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_ByByBuildNO");//小区房源列表-楼栋号展示
    }

}
