/*
 * Runs a home screen that shows a large scrolling header over a paged list of recommended
 * projects. Setup reads the city from stored user settings into the presenter, then inflates the
 * header (banner, news ticker, three tab panels, shortcut tiles) and attaches it to the adapter.
 * Loading starts in initEventAndData: a spinner is shown, presenter requests fire together, and
 * results come back through the contract callbacks such as initBanner and initRecommendProjects,
 * which close the spinner. Pull-to-refresh and the failure panel both reset the page index and
 * scroll offset and rerun the same load. A scroll listener sums scroll distance to fade in the
 * toolbar and swap between the header search box and a toolbar search bar.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.logic.house.HouseMainModel;
import com.prinonia.agent.xf.logic.house.HouseMainPresenter;
import com.prinonia.agent.xf.logic.house.IHouseMainContract;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.house.CrossCityProjectsActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.NewSearchHouseActivity;
import com.prinonia.agent.xf.ui.house.adapter.NewHouseMainAdapter;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.mobile.esfagent.widget.BannerLayout;
import com.prinonia.agent.xf.ui.widget.GlideLoader;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, click, load-more and item-click listener and as the contract view;
 * mPresenter and mModel come typed from the base fragment's generic parameters.
 */
public class NewHouseMainFragment extends FddBaseFragment<HouseMainPresenter, HouseMainModel> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, IHouseMainContract.View {
    private static final String TAG = NewHouseMainFragment.class.getSimpleName();
    private static final int REQUEST_CODE_BANNER = 0x1;
    private static final int REQUEST_CODE_RECOMMEND = 0x2;
    /**
     * Cap on loaded list items checked in onLoadMoreRequested; with 15 items per page, pages 0 to
     * 5 give 90 items, page 6 brings 105, and the next load-more request ends paging.
     */
    private static final int TOTAL_COUNTER = 100;

    @BindView(R.id.layout_loading)
    FrameLayout mLoadingContent;
    @BindView(R.id.header_loading_iv)
    ImageView mLoadingView;
    @BindView(R.id.loading_failed)
    FrameLayout mFailedContent;

    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tb_home_page)
    Toolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mMainContent;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRLSearchBar;
    @BindView(R.id.ll_search_content)
    LinearLayout mSearchView;
    @BindView(R.id.tv_search_title)
    TextView mTvSearchTitle;
    @BindView(R.id.search_divider_iv)
    ImageView mSearchDivider;

    private View mTopHeader;
    private BannerLayout mBannerLayout;
    private TextView mTvCity;
    private RelativeLayout mRvSearchLayout;
    /**
     * Handed to the adapter constructor; initRecommendProjects clears and appends it and
     * onItemClick indexes it, each change followed by notifyDataSetChanged.
     */
    private List<HouseListView> mAllHouseList = new ArrayList<>();
    private NewHouseMainAdapter mAdapter;
    /**
     * Zero-based page of recommended projects: reset to 0 by onRefresh, raised by
     * onLoadMoreRequested, and lowered back by initRecommendProjects when a later page comes back
     * empty.
     */
    private int mCurrPageIndex = 0;
    private TextView mTvNewTitle;
    private TextView mTvEsfTitle;
    private ImageView mIvNewIndicator;
    private ImageView mIvEsfIndicator;
    private LinearLayout mNewHouseItems;
    private LinearLayout mEsfItems;
    private LinearLayout mHeadLines;

    private VerticalScrollTextView mNewsScrollView;
    private RelativeLayout mRlCityInfo;
    /**
     * Running sum of vertical dy since the last refresh; onRefresh zeroes it together with
     * scrollToPosition(0) so it again matches the top of the list.
     */
    private int mScrollOffset;
    private int mStatusBarHeight;
    private RelativeLayout mTopContent;
    private TextView tv_rent_title;
    private ImageView iv_rent_indicator;
    private LinearLayout ll_rent_items;
    /**
     * True while the toolbar search bar is expanded; lets expand and shrink each run once per
     * crossing of the scroll threshold instead of on every scroll event.
     */
    private boolean mIsExpand = false;
    /**
     * One-shot flag read by onResume; setFirstIn can set it again so the next resume repeats the
     * call.
     */
    private boolean isFirstIn = true;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // Status bar height is read here, before initViewValue, because initTopHeight adds it to
        // the city bar's top margin.
        mStatusBarHeight = ViewUtil.getStatusBarHeight(getActivity());
        SystemStatusManager.setStatusBarTransparent(mActivity.getWindow());
        SystemStatusManager.setStatusBarDarkMode(mActivity);
        // City id and name must be in the presenter before initTopHeader reads getCityName and
        // initViewValue requests the city region.
        mPresenter.setCityId(UserSpManager.getInstance(mActivity).getGlobalCityId());
        mPresenter.setCityName(UserSpManager.getInstance((mActivity)).getGlobalCityName());
        mPresenter.setFromHomePage(true);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // mutate gives this toolbar its own drawable state, so the alpha changes made here and in
        // the scroll listener stay on this background; it starts fully transparent.
        mToolbar.getBackground().mutate().setAlpha(0x0);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.font_color_normal));
        mRefreshLayout.setOnRefreshListener(this);
        mMainContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header must exist before addHeaderView below and before initTopHeight, which touches
        // mRlCityInfo and mTopContent.
        initTopHeader();

        mAdapter = new NewHouseMainAdapter(getActivity(), mAllHouseList);
        mAdapter.setOnLoadMoreListener(this, mMainContent);
        mAdapter.addHeaderView(mTopHeader);
        mAdapter.openLoadAnimation(3);
        mAdapter.setOnItemClickListener(this);
        mMainContent.setAdapter(mAdapter);
        // Installs the scroll listener; initViewValue is its only caller, so one listener is
        // attached.
        initTopHeight();
        mPresenter.requestCityRegion(mPresenter.getCityId(), null);
    }

    @Override
    protected boolean statusBarEnable() {
        // Status bar handling is on only from API 23, the same level at which initTopHeight shifts
        // the city bar down.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Spinner stays up until onRefreshComplete, which runs after the recommended projects
        // response arrives.
        toShowLoadingView();
        toLoadData();
    }

    /**
     * Fires all presenter requests together with no order between them; each result comes back
     * through its own view callback.
     */
    private void toLoadData() {
        if (AndroidUtils.isNetworkValid(mContext)) {
            mPresenter.isCitySupportEsf();
            toLoadBannerInfo();
            mPresenter.queryBroadcast();
            // Uses the current page index, which is 0 on first load and after onRefresh.
            mPresenter.getRecommendProjects(mCurrPageIndex);
            mPresenter.getMyInfo();
            mPresenter.requestCityRegion(mPresenter.getCityId(), null);
        } else {
            // With no network no request is made; the failure panel's click runs onRefresh, which
            // checks the network again.
            toShowLoadingFailed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the external dialog call on the first resume only; later resumes skip it unless
        // setFirstIn(true) was called.
        if (isFirstIn){
            EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoFddRobCustomerDialog(getActivity());
            isFirstIn = false;
        }
    }

    private void initTopHeader() {
        // Inflated against the list's parent for layout params but not attached (false), since the
        // adapter adds it as a header view.
        mTopHeader = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_page_header, (ViewGroup) mMainContent.getParent(), false);
        if (mTopHeader != null) {
            mTopContent = (RelativeLayout) mTopHeader.findViewById(R.id.rl_top_content);
            mRlCityInfo = (RelativeLayout) mTopHeader.findViewById(R.id.rl_city_info);
            mTvCity = (TextView) mTopHeader.findViewById(R.id.tv_city);
            TextView tvDate = (TextView) mTopHeader.findViewById(R.id.tv_date);
            mRvSearchLayout = (RelativeLayout) mTopHeader.findViewById(R.id.ll_search_view);
            mTvNewTitle = (TextView) mTopHeader.findViewById(R.id.tv_new_title);
            mIvNewIndicator = (ImageView) mTopHeader.findViewById(R.id.iv_new_indicator);
            mTvEsfTitle = (TextView) mTopHeader.findViewById(R.id.tv_esf_title);
            mIvEsfIndicator = (ImageView) mTopHeader.findViewById(R.id.iv_esf_indicator);
            tv_rent_title = (TextView) mTopHeader.findViewById(R.id.tv_rent_title);
            iv_rent_indicator = (ImageView) mTopHeader.findViewById(R.id.iv_rent_indicator);
            mNewHouseItems = (LinearLayout) mTopHeader.findViewById(R.id.ll_new_items);
            mEsfItems = (LinearLayout) mTopHeader.findViewById(R.id.ll_esf_items);
            ll_rent_items = (LinearLayout) mTopHeader.findViewById(R.id.ll_rent_items);
            mTopHeader.findViewById(R.id.rl_new_title).setOnClickListener(this);
            mTopHeader.findViewById(R.id.rl_esf_title).setOnClickListener(this);
            mTopHeader.findViewById(R.id.rl_rent_title).setOnClickListener(this);
            mHeadLines = (LinearLayout) mTopHeader.findViewById(R.id.ll_head_lines);
            mNewsScrollView = (VerticalScrollTextView) mTopHeader.findViewById(R.id.vst_news);
            mRvSearchLayout.setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_all_projects).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_nearby_projects).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_kdd).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_report_customer).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_guide).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_travel_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_enter_houses).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_company_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_common_houses).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_radar_search).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_stationed_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_customer_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_maintain_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_intensive_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_enter_rent_houses).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_search_rent_house).setOnClickListener(this);
            mTopHeader.findViewById(R.id.ll_rent_kdd_houses).setOnClickListener(this);
            // Runs after the tile gets its click listener; it only toggles visibility.
            needToShowRentKdd();

            mBannerLayout = (BannerLayout) mTopHeader.findViewById(R.id.banner_content);
            ImageView mIvKdd = (ImageView) mTopHeader.findViewById(R.id.iv_kdd);
            ImageView mIvSearch = (ImageView) mTopHeader.findViewById(R.id.iv_radar_search);
            // Both icons are animated GIF resources, so Glide is told to decode them with asGif.
            Glide.with(mContext).load(R.drawable.icon_xinfangkeduoduo).asGif().into(mIvKdd);
            Glide.with(mContext).load(R.drawable.icon_radar_search).asGif().into(mIvSearch);

            // With no stored city name the label keeps its layout default text.
            if (!TextUtils.isEmpty(mPresenter.getCityName())) {
                mTvCity.setText(mPresenter.getCityName());
            }
            tvDate.setText(DateUtils.getCurrDate());
        }
    }

    private void needToShowRentKdd() {
        // INVISIBLE, not GONE, so the tile keeps its place in the row when hidden; it becomes
        // visible only when the stored city id matches one of the listed ids.
        mTopHeader.findViewById(R.id.ll_rent_kdd_houses).setVisibility(View.INVISIBLE);
        // The stored city id is cast to int before the comparisons.
        int cityId = (int) UserSpManager.getInstance(AppXfContext.get()).getGlobalCityId();
        if(cityId == 3 || cityId == 121 || cityId == 267 || cityId == 852 || cityId == 1337 || cityId == 2316 || cityId == 10204) {
            mTopHeader.findViewById(R.id.ll_rent_kdd_houses).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置顶部区域最小高度及城市信息栏的上边距，并监听列表滚动
     */
    private void initTopHeight() {
        // Minimum header height is 28% of screen height; on a 1920 px tall screen 1920 * 0.28 =
        // 537.6, truncated to 537 px.
        int toolbarHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.28f);
        // 修改cityInfo的margintop属性，为状态栏留出空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast requires the city bar's parent in the header layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlCityInfo.getLayoutParams();
            // Example: at density 3, 20dp is 60 px; with a 72 px status bar the top margin becomes
            // 132 px, keeping the city bar below the transparent status bar.
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 20) + mStatusBarHeight;
            mRlCityInfo.setLayoutParams(layoutParams);
        }
        if (mTopContent != null) {
            mTopContent.setMinimumHeight(toolbarHeight);
        }
        changeSearchViewStatus();
    }

    // 动态改变搜索栏状态
    private void changeSearchViewStatus() {
        // Scroll distance in px (27dp) at which the toolbar search bar is swapped in or out.
        final int scrollAmount = DensityUtil.dip2px(mContext, 27);
        mMainContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mScrollOffset += dy;
                if (dy < 0){
                    mToolbar.getBackground().mutate().setAlpha(0x0);
                }
                // The toolbar alpha grows with the offset over 28dp and is capped at 255; at
                // density 2 that is 56 px, so an offset of 28 px gives ratio 0.5 and alpha 127,
                // and any offset of 56 px or more gives 255.
                int actionBarSize = DensityUtil.dip2px(mContext, 28);
                float scrollRatio = Math.min(1, (float) mScrollOffset / actionBarSize);
                int alpha = (int) (scrollRatio * 0xff);
                mToolbar.getBackground().mutate().setAlpha(alpha);
                // Crossing above the threshold while collapsed shows the toolbar bar and divider,
                // hides the header's own search box, expands the bar and makes the status bar
                // opaque; because the tests are strict > and <, an offset exactly equal to the
                // threshold changes nothing.
                if (mScrollOffset > scrollAmount && !mIsExpand) {
                    mRLSearchBar.setVisibility(View.VISIBLE);
                    mSearchDivider.setVisibility(View.VISIBLE);
                    mRvSearchLayout.setVisibility(View.GONE);
                    expandSearchView();
                    mIsExpand = true;
                    SystemStatusManager.setStatusBarNoTransparent(mActivity.getWindow());
                }
                // Crossing back below reverses the state; the toolbar bar is hidden and the header
                // box shown again only when the shrink transition ends, in beginDelayedAnim.
                if (mScrollOffset < scrollAmount && mIsExpand) {
                    mSearchDivider.setVisibility(View.GONE);
                    shrinkSearchView();
                    mIsExpand = false;
                    SystemStatusManager.setStatusBarTransparent(mActivity.getWindow());
                }
            }
        });
    }

    // 加载轮播图信息
    private void toLoadBannerInfo() {
        mPresenter.getBannerInfo();
    }

    @Override
    public void initBanner(AdvertisementBannerListRespone respone) {
        // A null response, or a null or empty banner list below, leaves the banner as it was.
        if (respone == null) {
            return;
        }
        List<AdvertisementBannerEntity> banners = respone.banners;
        List<String> imgUrls = new ArrayList<>();
        if (banners != null && banners.size() > 0) {
            for (AdvertisementBannerEntity entity : banners) {
                imgUrls.add(entity.imageUrl);
            }
            if (mActivity.isFinishing()) {
                this.reStartApp();
            }
            mBannerLayout.setImageLoader(new GlideLoader());
            mBannerLayout.setViewUrls(imgUrls);
            // Click positions index banners, which is in the same order as imgUrls, so position n
            // opens the entity whose image is shown at n.
            mBannerLayout.setOnItemClickListener(new BannerLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onBannerClick(banners.get(position));
                }
            });
        }
    }

    /**
     * Routes a banner tap: a non-empty redirectAction takes priority and goes to jumpToEsf;
     * otherwise redirectUrl is opened, or else a non-zero redirectProjectId opens the project
     * detail screen. Outside the redirectAction branch an event is always logged, built from the
     * id plus houseId when present; id 12 and project 34 give "?id=12&houseId=34".
     */
    private void onBannerClick(AdvertisementBannerEntity entity) {
        if (!TextUtils.isEmpty(entity.redirectAction)){
            jumpToEsf(entity);
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?id=").append(entity.id);
            if (!TextUtils.isEmpty(entity.redirectUrl)) {
                // split always returns at least one element, so temps[0] is the URL part before
                // the first '?', which is what gets logged.
                String[] temps = entity.redirectUrl.split("\\?");
                if (temps != null && temps.length > 0) {
                    EventLog.onEvent(getActivity(), "首页_轮播", "BANNER.URL", temps[0]);
                }

                StringBuilder tmpSb = new StringBuilder(entity.redirectUrl);
                try {
                    // Adds the city name with '&' when the URL already has a query, else with '?';
                    // for example "page?x=1" becomes "page?x=1&cityname=<encoded>" and "page"
                    // becomes "page?cityname=<encoded>".
                    if (tmpSb.indexOf("?") != -1) {
                        tmpSb.append("&cityname=").append(URLEncoder.encode(UserSpManager.getInstance(mActivity).getGlobalCityName(), "utf-8"));
                    } else {
                        tmpSb.append("?cityname=").append(URLEncoder.encode(UserSpManager.getInstance(mActivity).getGlobalCityName(), "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
                Uri uri = Uri.parse(tmpSb.toString());
                // Hosts starting with "redirect" are turned into an implicit intent whose action
                // is the host with the "redirect||" prefix removed; a failed start, such as no
                // matching activity, is logged rather than thrown.
                if (uri.getHost() != null && uri.getHost().startsWith("redirect")) {
                    try {
                        Intent intent = new Intent(uri.getHost().replace("redirect||", ""));
                        startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.e(TAG, Log.getStackTraceString(e));
                        Log.e("Banner-link", e.toString());
                    }
                } else if ("fdd-agent".equals(uri.getScheme())) {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().redirectApp(getActivity(), uri.getEncodedQuery());
                } else {
                    Intent intent = new Intent(getActivity(), JsBridgeWebViewActivity.class);
                    intent.putExtra("url", tmpSb.toString());
                    intent.putExtra("title", entity.title);
                    startActivity(intent);
                }
            } else if (entity.redirectProjectId != 0) {
                // houseId is added to the logged event only in this branch.
                stringBuilder.append("&houseId=").append(entity.redirectProjectId);
                NewPropertyDetailActivity.toHere(getActivity(), entity.redirectProjectId);
            }

            // Logged for the URL branch, the project branch and also when neither field is set.
            FddEvent.onEvent("首页广告位" + stringBuilder.toString());
        }

    }

    /**
     * Page 0 replaces the list and decides paging: exactly 15 items enables load-more, any other
     * count ends it. Later pages are appended. An empty page rolls mCurrPageIndex back for later
     * pages or clears the list for page 0, then ends load-more. Example: refresh returns 15, page
     * 1 returns 7 (22 shown), page 2 returns none so the index goes back to 1 and paging ends.
     */
    @Override
    public void initRecommendProjects(List<HouseListView> houses, int counter) {
        // Clears footers first so a no-data footer from an earlier empty response does not stay
        // under new data.
        mAdapter.removeAllFooterView();
        if (houses != null && houses.size() > 0) {
            if (mCurrPageIndex == 0) {
                mAllHouseList.clear();
                if (houses.size() != 15) {
                    mAdapter.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreComplete();
                }
            }
            mAllHouseList.addAll(houses);
            mAdapter.notifyDataSetChanged();
        } else {
            if (mCurrPageIndex != 0) {
                mCurrPageIndex--;
            } else {
                mAllHouseList.clear();
            }
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(false);
            // The no-data footer is added only when nothing at all is shown.
            if (mAllHouseList.size() == 0) {
                onNoData();
            }
            mAdapter.notifyDataSetChanged();
        }
        // Runs for every response, empty or not, so the spinner and refresh indicator always stop.
        onRefreshComplete();
    }

    @Override
    public void requestCitySupportSecondHouseResult(String redirectJava) {

    }

    @Override
    public void isCitySupportEsfResult(String isNewHouse) {

    }

    /**
     * Hides the loading container; if the image's drawable is an AnimationDrawable its frame
     * animation is stopped before the image is hidden.
     */
    @Override
    public void toCloseLoadingView() {
        mLoadingContent.setVisibility(View.GONE);
        if (mLoadingView != null) {
            if (mLoadingView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) mLoadingView.getDrawable()).stop();
            }
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestOpenSecondHouseCountResult(SecondHouseApplyEntity entity) {

    }

    @Override
    public void requestOperationPropertyResult(List<IndexOperationPropertyEntity> data) {

    }

    @Override
    public void loadSuccess(int reqCode, Object response) {

    }

    @Override
    public void loadFinish(int reqCode) {

    }

    @Override
    public void loadFailed(int reqCode, int errorCode, String errorMsg) {

    }

    /**
     * The toolbar search bar and the header's search box both call doSearch, so both log the same
     * events.
     */
    @OnClick(R.id.rl_search_bar)
    void toSearchHouse() {
       doSearch();
    }

    private void doSearch() {
        EventLog.onEvent(getActivity(), "首页_楼盘搜索");
        // The event name carries the agent id as a query-style parameter.
        FddEvent.onEvent("homeHouseSearch?agentId=" + AppXfContext.getInstance().getUserId());
        NewSearchHouseActivity.toHere(mContext);
    }

    /**
     * Also run from the failure panel. The page index and scroll offset are reset and the list
     * scrolled to the top so the offset again matches position 0, and load-more stays off until
     * the page 0 response decides.
     */
    @Override
    public void onRefresh() {
        mFailedContent.setVisibility(View.GONE);
        mCurrPageIndex = 0;
        mScrollOffset = 0;
        mMainContent.scrollToPosition(0);
        mAdapter.setEnableLoadMore(false);
        toLoadData();
    }

    /**
     * Each tab method sets all three titles, indicators and item panels so exactly one tab is
     * highlighted and shown; a new tab must be added to all three methods.
     */
    public void changeToNewHouse() {
        mTvNewTitle.setTextColor(ContextCompat.getColor(mContext, R.color.quavanor_red));
        mIvNewIndicator.setVisibility(View.VISIBLE);
        mTvEsfTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
        mIvEsfIndicator.setVisibility(View.GONE);
        tv_rent_title.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
        iv_rent_indicator.setVisibility(View.GONE);
        mNewHouseItems.setVisibility(View.VISIBLE);
        mEsfItems.setVisibility(View.GONE);
        ll_rent_items.setVisibility(View.GONE);
    }

    public void changeToEsf() {
        mTvEsfTitle.setTextColor(ContextCompat.getColor(mContext, R.color.quavanor_red));
        mIvEsfIndicator.setVisibility(View.VISIBLE);
        mTvNewTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
        mIvNewIndicator.setVisibility(View.GONE);
        tv_rent_title.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
        iv_rent_indicator.setVisibility(View.GONE);
        mEsfItems.setVisibility(View.VISIBLE);
        mNewHouseItems.setVisibility(View.GONE);
        ll_rent_items.setVisibility(View.GONE);
    }

    public void changeToRent() {
        mTvEsfTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
        mIvEsfIndicator.setVisibility(View.GONE);
        mTvNewTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
        mIvNewIndicator.setVisibility(View.GONE);
        tv_rent_title.setTextColor(ContextCompat.getColor(mContext, R.color.quavanor_red));
        iv_rent_indicator.setVisibility(View.VISIBLE);
        mEsfItems.setVisibility(View.GONE);
        mNewHouseItems.setVisibility(View.GONE);
        ll_rent_items.setVisibility(View.VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the analytics SDK before dispatching on the view id; ids not matched
        // below do nothing.
        VdsAgent.onClick(this, v);
        if(v.getId() == R.id.rl_new_title) {
            changeToNewHouse();
        } else if (v.getId() == R.id.rl_esf_title) {
            changeToEsf();
        } else if (v.getId() == R.id.rl_rent_title) {
            changeToRent();
        } else if (v.getId() == R.id.ll_search_view) {
            doSearch();
        } else if (v.getId() == R.id.ll_all_projects) {
            EventLog.onEvent(mContext, "首页_全部楼盘");
            FddEvent.onEvent("首页_全部楼盘");
            NewHouseListActivity.toLocalProperty(mActivity);
        } else if (v.getId() == R.id.ll_nearby_projects) {
            EventLog.onEvent(mContext, "首页_跨城导客");
            FddEvent.onEvent("首页_跨城导客");
            CrossCityProjectsActivity.toHere(mActivity, 0, "");
        } else if (v.getId() == R.id.ll_report_customer) {
            // Without a stored store id the report screen is not opened;
            // showApplyCooperationDialog shows either a toast or a binding dialog instead.
            if(!UserSpManager.getInstance(getActivity()).isHasStroreId()){
                showApplyCooperationDialog();
            }else{
                EventLog.onEvent(mContext, "首页_报备客户");
                FddEvent.onEvent("首页_报备客户");
                ACT_ReportCustomerNew.toHere(mActivity, null);
            }

        } else if (v.getId() == R.id.ll_guide) {
            FddEvent.onEvent("首页_带看");
            EventLog.onEvent(mActivity, "首页_带看");
            ACT_CustomerReportRecordForPageList.toHere(mContext, 0);
        } else if (v.getId() == R.id.ll_enter_houses) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfEnterHouse(mContext);
        } else if (v.getId() == R.id.ll_company_house) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCompanyHouse(mContext);
        } else if (v.getId() == R.id.ll_common_houses) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCommonHouse(mContext);
        } else if (v.getId() == R.id.ll_stationed_house) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfStationedHouse(mContext);
        } else if (v.getId() == R.id.ll_radar_search) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfRadarSearch(mContext);
        } else if (v.getId() == R.id.ll_customer_house) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCustomerHouse(mContext);
        } else if (v.getId() == R.id.ll_maintain_house) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfMaintainHouse(mContext);
        } else if (v.getId() == R.id.ll_intensive_house) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfIntensiveHouse(mContext);
        } else if (v.getId() == R.id.ll_kdd) {
            FddEvent.onEvent("首页_新房客多多");
            EventLog.onEvent(mActivity, "首页_新房客多多");
            // Chooses the list type by priority: new (0), then sec (1), then rent (2); for example
            // new off, sec off and rent on gives type 2, and all off opens the screen with no
            // type.
            boolean newOpenKddState = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen();
            boolean secOpenKddState = UserSpManager.getInstance(AppXfContext.get()).getSecKeDuoDuoOPen();
            boolean rentOpenKddState = UserSpManager.getInstance(AppXfContext.get()).getRentKeDuoDuoOPen();
            int type = -1;
            if(newOpenKddState) { // 新房有导客 直接进新房
                type = 0;
            } else {
                if(secOpenKddState) {
                    type = 1;
                } else {
                    if(rentOpenKddState) {
                        type = 2;
                    }
                }
            }
            if(type >= 0) {
                KddPageListActivity.toHere(mActivity, type);
            } else {
                KddPageListActivity.toHere(mActivity);
            }
        } else if (v.getId() == R.id.ll_rent_kdd_houses) {           // 出租导客
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toRentHouseKdd(mContext);
        } else if (v.getId() == R.id.ll_enter_rent_houses) {         // 出租收房
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEnterRentHouse(mContext);
        } else if (v.getId() == R.id.ll_search_rent_house) {         // 出租搜索
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toSearchRentHouse(mContext);
        } else if (v.getId() == R.id.ll_travel_house) {
            // A non-zero environment type opens the page on a different host with a different
            // activity id than type 0; both open the same page title with false as the last
            // argument.
            if(GraySpUtil.getInstance(mContext).getIpAddressEnvironmentType() != 0){
                JsBridgeWebViewActivity.toHere(mContext, "https://test.house-agent.example/page/actives/hothouses/html/hotHouses.html?activityId="+"1", "旅居地产", false);
            }else{
            JsBridgeWebViewActivity.toHere(mContext, "https://www.house-agent.example/page/actives/hothouses/html/hotHouses.html?activityId="+485, "旅居地产", false);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception, such as a position outside mAllHouseList, is logged and the tap ignored.
        try {
            EventLog.onEvent(getActivity(), "首页新房列表_点击楼盘");
            NewPropertyDetailActivity.toHere(getActivity(), mAllHouseList.get(position).getProjectId());
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Counts items already in the adapter; 90 items requests the next page, while 105 (not
        // below 100) ends paging without a request.
        if (mAdapter.getData().size() >= TOTAL_COUNTER) {
            mAdapter.loadMoreEnd();
        } else {
            mCurrPageIndex++;
            mPresenter.getRecommendProjects(mCurrPageIndex);
        }
    }

    @Override
    public LinearLayout getHeadLines() {
        return mHeadLines;
    }

    @Override
    public VerticalScrollTextView getNewsScrollView() {
        return mNewsScrollView;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    private void jumpToEsf( AdvertisementBannerEntity entity) {
        // The switch only picks an analytics label; an action not listed logs nothing but is still
        // passed to toEsfPage. The caller checks that the action is non-empty first.
        switch (entity.redirectAction){
            case "to_esf_main":
                EventLog.onEvent(getActivity(), "广告位_二手房首页");
                break;
            case "to_esf_house_list":
                EventLog.onEvent(getActivity(), "广告位_二手房房源列表");
                break;
            case "to_esf_publish_house":
                EventLog.onEvent(getActivity(), "广告位_发布房源");
                break;
            case "to_esf_customer_list":
                EventLog.onEvent(getActivity(), "广告位_平台来客");
                break;
        }
        EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfPage(getActivity(), entity.redirectAction);
    }

    private void showApplyCooperationDialog() {
        // A store status of 0 shows only a toast and no dialog; any other status shows the dialog,
        // whose positive button opens the register screen and whose negative button just closes
        // it.
        if(UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0){
            Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setButtonTxtSize(18)
                .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(),1,2);
                    }
                })
                .setNegativeButton("下次再说", 0xff808080, null)
                .setCancelable(true)
                .create();
        alertDialogFragment.show(getActivity().getSupportFragmentManager(),"");
    }

    /**
     * Shared end step for each recommend-projects response: hides the spinner, stops the swipe
     * indicator and marks the load-more request done.
     */
    private void onRefreshComplete() {
        toCloseLoadingView();
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }

    /**
     * Replaces any footers with the no-data layout; the next initRecommendProjects call removes it
     * again.
     */
    private void onNoData() {
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_recommend_projects, (ViewGroup) mMainContent.getParent(), false));
    }

    // 第一次显示loading
    private void toShowLoadingView() {
        mLoadingContent.setVisibility(View.VISIBLE);
        if (mLoadingView != null) {
            mLoadingView.requestFocus();
            // The image is given a static drawable and turned by a view animation loaded from
            // resources.
            mLoadingView.setImageResource(R.drawable.loadingbg2);
            Animation mObjAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_loading);
            mLoadingView.startAnimation(mObjAnim);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    // 第一次加载失败
    private void toShowLoadingFailed() {
        mFailedContent.setVisibility(View.VISIBLE);
        // The listener is set again on each failure; tapping retries through onRefresh, which
        // hides this panel.
        mFailedContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onRefresh();
            }
        });
    }

    /**
     * Widens the toolbar search box to full width, sets the hint text and background and attaches
     * the enter animation; toolbar visibility is set by the caller.
     */
    private void expandSearchView() {
        mSearchView.setVisibility(View.VISIBLE);
        Animation slideInLeft = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.search_view_enter_anim);
        mTvSearchTitle.setText("请输入楼盘名称");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSearchView.setLayoutParams(layoutParams);
        mSearchView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.search_title_bar));
        mSearchView.setAnimation(slideInLeft);
    }

    /**
     * Shrinks the box to a 36dp square with no text and its own background, then starts the size
     * transition.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void shrinkSearchView() {
        mTvSearchTitle.setText("");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(mContext, 36);
        layoutParams.height = DensityUtil.dip2px(mContext, 36);
        mSearchView.setLayoutParams(layoutParams);
        mSearchView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_search_view));
        beginDelayedAnim();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void beginDelayedAnim() {
        // A 300 ms AutoTransition scoped to mSearchView animates the size change set just before
        // by shrinkSearchView.
        TransitionSet transition = new AutoTransition();
        transition.setDuration(300);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // Runs only when the transition ends: the toolbar bar is hidden and the header
                // search box shown again.
                mRLSearchBar.setVisibility(View.GONE);
                mRvSearchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
            }
        });
        TransitionManager.beginDelayedTransition(mSearchView, transition);
    }

    /**
     * Setting true makes the next onResume repeat the one-shot external dialog call.
     */
    public void setFirstIn(boolean b){
        isFirstIn = b;
    }
}
