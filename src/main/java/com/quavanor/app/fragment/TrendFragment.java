/*
 * Runs a home list screen on top of TrendFragmentWithCore. It adds a header view (guideView) that
 * holds a banner carousel and three chained guide cards. It also manages a search title bar whose
 * colours and visibility follow the scroll position, a filter tab bar and a floating report
 * button. Each load ends in onDataLoaded, which rebuilds the header, the city title and the
 * empty-state header, and then scrolls the list past the header if a filter change started the
 * load. The scroll listeners, the filter callback and the load callback share the flags
 * filterChanged, isRefreshing, scrollOffset and guideLocation. One-time guides (the scroll pulse
 * and the report guide) are gated by flags stored through AppSpManager.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.ACT_SelectCityActivity;
import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.api.JumpToEsfApi;
import com.quavanor.app.bean.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.fragment.customer.ReportRecordsGuideFragment;
import com.quavanor.app.fragment.base.TrendFragmentWithCore;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.receiver.PushMessageManager;
import com.quavanor.app.ui.widget.HouseGuideTitleView;
import com.quavanor.app.ui.widget.SearchFragment;
import com.quavanor.app.ui.widget.SelectPopupWindows.SelectPopupTab;
import com.quavanor.app.ui.widget.SelectPopupWindows.SpwDataVo;
import com.quavanor.app.utils.AnimatorDrawUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.mobile.esfagent.entity.EsfHouseItemVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TrendFragment extends TrendFragmentWithCore implements PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener {
    private static final String TAG20 = "TrendFragment";
    /**
     * A static flag shared by every instance, set through setNeedsRefresh; the next onResume that
     * is not blocked by resumedFromResult or a running refresh consumes it.
     */
    public static volatile boolean needsRefresh = false;
    private static boolean autoPlayEnabled = true;
    /**
     * Request code passed to the city picker from distanceLayout and matched in onActivityResult.
     */
    public static final int REQUEST_CITY = 25;
    /**
     * Stays true until openRegister runs its first refresh; while it is true, pull-down does not
     * call onExtraRefresh.
     */
    boolean firstLoad = true;
    /**
     * Set on the first touch or fling scroll; it is cleared again only by the delayed runnable
     * that ends the scroll-guide pulse.
     */
    boolean guideAnimating = false;
    private Resources resources;
    /**
     * Set when request 256 returns, so the next onResume skips one needsRefresh refresh; onResume
     * then clears it.
     */
    private boolean resumedFromResult;
    /**
     * popupTab sits in the search title bar and headerPopupTab comes from guideView; both use the
     * same spwData and spwSelectListener.
     */
    private SelectPopupTab popupTab;
    private SelectPopupTab headerPopupTab;
    private RelativeLayout searchContainer;
    private LinearLayout spwTitleLayout;
    private LinearLayout slideTitleLayout;
    private LinearLayout distanceLayout;
    private LinearLayout editLayout;
    private SearchFragment searchFragment;
    private ImageView headerImage;
    private ImageView headerImageAlt;
    private LinearLayout popWindowLayout;
    private TextView popWindowText;
    private TextView cityText;
    private LinearLayout crossCityContent;
    private LinearLayout crossCityWindow;
    private LinearLayout agentToolContent;
    private LinearLayout agentToolWindow;
    private LinearLayout recordContent;
    private LinearLayout recordWindow;
    private FrameLayout rootFrame;
    private FrameLayout imageContainer;
    /**
     * Pixels to scroll down after a filter-driven reload. It is recomputed each time the list
     * comes to rest and read in onDataLoaded.
     */
    private int scrollOffset;
    private View emptyView;
    private LinearLayout searchTitleLayout;
    private TextView reportButton;
    /***
     * 筛选条件改变
     */
    private boolean filterChanged = false;
    private ImageView searchArrow;
    private ArrayList<View> bannerViews;
    /**
     * Screen coordinates of the pop window, used as the pulse centre. Null, or a y of 0, means
     * they have not been measured yet.
     */
    private int[] guideLocation = null;
    /**
     * Status bar height in pixels, added to the header's scroll depth in onListScrolled.
     */
    private int topOffset = 0;
    /**
     * True while a fade-out of the search title runs, so onListScrolled does not switch the status
     * bar to transparent in the middle of it.
     */
    private boolean titleAnimating = false;
    /**
     * Screen coordinates of reportRecordView, passed as margins to the report-records guide.
     */
    private int[] reportGuideLocation;
    /**
     * onDataLoaded runs on every load, so this keeps the layout listener for the report guide from
     * being added more than once.
     */
    private boolean reportGuideListenerAdded = false;
    protected ReportRecordsGuideFragment reportRecordsGuide;
    /**
     * Any filter pick starts a silent reload and marks filterChanged, so that onDataLoaded scrolls
     * the new results into view; onRefresh clears the mark for a manual pull.
     */
    private SelectPopupTab.I_SpwSelect spwSelectListener = new SelectPopupTab.I_SpwSelect() {
        @Override
        public void onDataChanged(SpwDataVo.Entity[] entitys) {
            TrendFragment.this.refreshSilently();
            isRefreshing = true;
            filterChanged = true;
        }
    };

    /**
     * Static, so callers without an instance can request a refresh that the next onResume will
     * perform.
     */
    public static void setNeedsRefresh(boolean needsRefresh) {
        TrendFragment.needsRefresh = needsRefresh;
    }

    @Override
    protected void initListView() {
        // Stored before the scroll callback is registered below, because onListScrolled reads
        // colours from it.
        resources = getContext().getResources();
        super.initListView();
        listView.setOnListViewScroll(this);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        // A GONE view has no laid-out position. The pop window is shown just long enough to read
        // its location and then hidden again. A y of 0 is treated as unmeasured, so a later layout
        // pass retries.
        if (guideLocation == null || guideLocation[1] == 0) {
            guideLocation = new int[2];
            popWindowLayout.setVisibility(View.VISIBLE);
            popWindowLayout.getLocationOnScreen(guideLocation);
            popWindowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyStatusBarPadding() {
        // Cleared before super runs, so the base class sees it as false; this fragment supplies
        // its own empty message through the header added in updateEmptyView.
        showEmptyView = false;
        super.applyStatusBarPadding();

        // Used as topOffset so that onListScrolled measures the scroll depth from below the status
        // bar.
        topOffset = ViewUtil.getStatusBarHeight(getActivity());
        popWindowLayout = (LinearLayout) findView(R.id.ll_pop_window);
        popWindowText = (TextView) findView(R.id.tv_pop_window);
        popWindowText.setText("新手引导，一分钟教你玩转多多经纪");
        reportButton = (TextView) findView(R.id.tv_report);
        // Without a bound store the user gets the bind dialog; otherwise the click is logged and
        // the report screen opens with no house preselected (null).
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSpManager.getInstance(getActivity()).isStoreBound()) {
                    showBindStoreDialog();
                } else {
                    EventLog.trackEvent(getActivity(), "首页_报备客户");
                    FddEvent.onEvent("首页_报备客户");
                    ACT_ReportCustomerNew.startWithHouse(getActivity(), null);
                }
            }
        });
        searchContainer = (RelativeLayout) findView(R.id.rl_search_content);

        searchTitleLayout = (LinearLayout) findView(R.id.ll_search_title);
        cityText = (TextView) searchTitleLayout.findViewById(R.id.tv_current_area);
        searchArrow = (ImageView) searchTitleLayout.findViewById(R.id.iv_house_search_arrow);
        distanceLayout = (LinearLayout) searchTitleLayout.findViewById(R.id.ll_distance);
        editLayout = (LinearLayout) searchTitleLayout.findViewById(R.id.ll_edit);
        spwTitleLayout = (LinearLayout) searchTitleLayout.findViewById(R.id.ll_spw_title_hl);
        spwTitleLayout.setVisibility(View.GONE);

        popupTab = new SelectPopupTab(getActivity(), spwTitleLayout, spwData, spwSelectListener);
        popupTab.setListView(listView.getRefreshableView());
        // Seeds the refreshing flag from the tab's current clicked state before any filter
        // callback fires.
        isRefreshing = popupTab.isClicked();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 首屏指引动画
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The floating report button is visible only while the list is at rest; any
                    // touch scroll or fling hides it.
                    reportButton.setVisibility(View.VISIBLE);
                } else {
                    reportButton.setVisibility(View.GONE);
                }
                ListView listView = TrendFragment.this.listView.getRefreshableView();
                // When the list comes to rest, scrollOffset records how far a filter-driven reload
                // should scroll. If position 1 is the top row, it is that row's hidden part: a top
                // of -120 gives 120. Otherwise it is the header height minus 84dp: a 900px header
                // at density 3 gives 900 - 252 = 648. With no child views it is 0.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    View topView = listView.getChildAt(0);
                    if (topView != null) {
                        int index = listView.getFirstVisiblePosition();
                        int top = topView.getTop();
                        if (index == 1) {
                            scrollOffset = -top;
                        } else {
                            scrollOffset = guideView.getHeight() - DensityUtil.dip2px(getActivity(), 84);
                        }
                    } else {
                        scrollOffset = 0;
                    }
                }
                // On the first drag or fling, guideAnimating blocks repeats. The "shown" flag is
                // saved before the pulse starts, so the guide plays only once across launches.
                // After 6000 + 100 + 2000 = 8100 ms the runnable hides the layout, stops the pulse
                // and clears guideAnimating.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    if (!guideAnimating) {
                        guideAnimating = true;
                        if (!AppSpManager.getInstance(getActivity()).isScrollGuideShown()) {
                            AppSpManager.getInstance(getActivity()).setScrollGuideShown(true);
                            popWindowLayout.setVisibility(View.GONE);
                            if (guideLocation != null && guideLocation.length == 2) {
                                AnimatorDrawUtils.startPulse(popWindowLayout, guideLocation[0], guideLocation[1]);
                            }
                            // A Handler created this way uses the current thread's looper, which
                            // here is the UI thread that delivers scroll callbacks, so the
                            // runnable may touch views.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popWindowLayout.setVisibility(View.GONE);
                                    AnimatorDrawUtils.stopPulse();
                                    guideAnimating = false;
                                }
                            }, 6000L + 100L + 2000L);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        /**
         * 列表滚动下拉
         */
        listView.setOnPullToRefreshListener(new PullToRefreshBase.OnPullToRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Before the first load completes, openRegister does the title fade itself; after
                // that, each pull-down fades the title out through onExtraRefresh.
                if (!firstLoad) {
                    onExtraRefresh();
                }
            }

            @Override
            public void onPullUpToRefresh() {
                // Pulling up restores the search title that a pull-down faded out.
                fadeInTitle();
                if (!UserSpManager.getInstance(getActivity()).isRefreshPending()) {
                }
            }
        });

        // Logs the tap and opens the guide URL at index 1 in a web view titled with the given
        // text; nothing opens if the stored URL is empty.
        popWindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getActivity(), "首页_滑动浮层");
                FddEvent.onEvent("首页_滑动浮层");
                String url = UserSpManager.getInstance(getAppContext()).getGuideUrl(1);
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(getActivity(), url, "多多学院", UserSpManager.getInstance(getActivity()).getWebViewExtra(), false);
                }
            }
        });
        findView(R.id.textView1).setVisibility(View.VISIBLE);
    }

    /**
     * The positive button opens RegisterActivity with arguments 1 and 2; the negative button has
     * no listener, so it only dismisses. The dialog is cancelable and shown with an empty tag.
     */
    private void showBindStoreDialog() {
        new AlertDialogFragment.Builder(getActivity()).setMessage("您还未绑定门店\n需绑定门店才能报备").setMessageTextSize(18f)
            .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegisterActivity.start((Context) getActivity(), 1, 2);
                }
            }).setNegativeButton("下次再说", 0xff808080, null).setCancelable(true).create().show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Runs the base refresh handling, then fades the search title from alpha 1 to 0 over 300 ms
     * and sets it GONE at the end. The status bar becomes translucent at the start, and
     * titleAnimating stays true for the whole fade so onListScrolled leaves the status bar alone.
     */
    @Override
    protected void onExtraRefresh() {
        super.onExtraRefresh();
        if (searchTitleLayout != null) {
            AlphaAnimation alpha = new AlphaAnimation(1, 0);
            alpha.setDuration(300);
            searchTitleLayout.clearAnimation();
            searchTitleLayout.startAnimation(alpha);
            alpha.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    titleAnimating = true;
                    SystemStatusManager.setTranslucentStatusBar(getActivity().getWindow());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchTitleLayout.setVisibility(View.GONE);
                    titleAnimating = false;
                }
            });
        }
    }

    /**
     * Same fade-out as onExtraRefresh, including the base call, but over 100 ms. openRegister uses
     * it for the first load.
     */
    protected void getMainActivity() {
        super.onExtraRefresh();
        if (searchTitleLayout != null) {
            AlphaAnimation alpha = new AlphaAnimation(1, 0);
            alpha.setDuration(100);
            searchTitleLayout.clearAnimation();
            searchTitleLayout.startAnimation(alpha);
            alpha.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    titleAnimating = true;
                    SystemStatusManager.setTranslucentStatusBar(getActivity().getWindow());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchTitleLayout.setVisibility(View.GONE);
                    titleAnimating = false;
                }
            });
        }
    }

    /**
     * Fades the search title in from 0 to 1 over 300 ms, then makes it VISIBLE and restores the
     * transparent status bar; the pull-up handler calls it.
     */
    private void fadeInTitle() {
        if (searchTitleLayout != null) {
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(300);
            searchTitleLayout.clearAnimation();
            searchTitleLayout.startAnimation(alpha);
            alpha.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchTitleLayout.setVisibility(View.VISIBLE);
                    SystemStatusManager.setTransparentStatusBar(getActivity().getWindow());
                }
            });
        }
    }

    /**
     * Same as fadeInTitle but over 600 ms; onPageReturnFade calls it after the base handling.
     */
    private void fadeInTitleSlow() {
        if (searchTitleLayout != null) {
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(600);
            searchTitleLayout.clearAnimation();
            searchTitleLayout.startAnimation(alpha);
            alpha.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchTitleLayout.setVisibility(View.VISIBLE);
                    SystemStatusManager.setTransparentStatusBar(getActivity().getWindow());
                }
            });
        }
    }

    @Override
    protected void onPageReturnFade() {
        super.onPageReturnFade();
        fadeInTitleSlow();
    }

    @Override
    protected void onDataLoaded() {
        // The header and banners are rebuilt next, so images held in the loader's memory cache are
        // dropped first.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        // Must come before refreshCityTitle, which calls headerPopupTab; that tab is created
        // inside initHeaderViews on the first load.
        initHeaderViews();
        refreshCityTitle();
        updateEmptyView();
        // Despite its name, this only refreshes guideView's unread-message count.
        pauseHeaderBanner();
        if (UserSpManager.getInstance(getActivity()).isRefreshPending()) {
            UserSpManager.getInstance(getActivity()).setRefreshPending(false);
        }
        // Open filter popups on both tab bars are closed before the base class applies the new
        // data; afterwards the header tab text is refreshed from the updated state.
        if (headerPopupTab != null) {
            headerPopupTab.dismissPopups();
        }
        if (popupTab != null) {
            popupTab.dismissPopups();
        }
        super.onDataLoaded();
        if (headerPopupTab != null) {
            headerPopupTab.refreshTabText();
        }

        // 默认下滚
        if (data != null && filterChanged) {
            if (listView.getRefreshableView() instanceof ListView) {
                final ListView refreshableList = listView.getRefreshableView();
                refreshableList.post(new Runnable() {
                    public void run() {
                        if (dataList != null) {
                            if (dataList.size() > 1) {
                                if (spwTitleLayout.getVisibility() == View.GONE) {
                                    refreshableList.smoothScrollBy(scrollOffset, 1000);
                                } else {
                                    refreshableList.smoothScrollBy(guideView.getHeight(), 1000);
                                }
                            } else {
                                scrollOffset = 0;
                            }
                        }
                    }
                });
            }

        }

        if (null != guideView.reportRecordView && !reportGuideListenerAdded) {
            reportGuideListenerAdded = true;
            // This listener is added only once. It keeps measuring on every layout until both
            // coordinates are positive, then asks for the report guide and removes itself.
            guideView.reportRecordView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The array is replaced on each pass, so a reading with x or y at 0 or below
                    // is discarded and measured again on the next layout.
                    if (null == reportGuideLocation || reportGuideLocation[0] <= 0 || reportGuideLocation[1] <= 0) {
                        reportGuideLocation = new int[2];
                        guideView.reportRecordView.getLocationOnScreen(reportGuideLocation);
                        if (reportGuideLocation[0] > 0 && reportGuideLocation[1] > 0) {
                            showReportGuide();
                            guideView.reportRecordView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected String getEmptyText() {
        return "暂无楼盘";
    }

    @Override
    public void onResume() {
        // A banner that was auto-playing when the fragment paused is resumed here.
        super.onResume();
        if (guideView != null) {
            if (guideView.getIsAutoPlay()) {
                guideView.resumeAutoPlay();
            }
        }

        // A pending refresh runs only if it was not just blocked by a request-256 return and the
        // list is not already refreshing. The flag is cleared right after, so one request gives
        // one refresh.
        if (needsRefresh && !resumedFromResult && !listView.isRefreshing()) {
            showRefreshing();
            setNeedsRefresh(false);
        }
        resumedFromResult = false;

        // These refresh guideView's hot-activity badge and its unread-message count.
        startHeaderBanner();
        pauseHeaderBanner();
    }

    /**
     * Only refreshes guideView's unread messages; it does nothing before guideView exists.
     */
    public void pauseHeaderBanner() {
        if (guideView != null) {
            guideView.refreshUnreadMessages();
        }
    }

    /**
     * Only refreshes guideView's hot-activity badge; it does nothing before guideView exists.
     */
    public void startHeaderBanner() {
        if (guideView != null) {
            guideView.refreshHotActivityBadge();
        }
    }

    @Override
    protected void openRegister() {
        if (firstLoad) {
            getMainActivity();
            refresh();
            firstLoad = false;
        }
        super.openRegister();
    }

    private void initHeaderViews() {
        // The banner area is 45% of the screen width plus 16dp: at 1080px wide and density 3 this
        // is 486 + 48 = 534px. The same value sets the card margin and the header image height.
        int padding_home_page;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            padding_home_page = (int) (getResources().getDisplayMetrics().widthPixels * 0.45f) + DensityUtil.dip2px(getContext(), 16);
        } else {
            padding_home_page = (int) (getResources().getDisplayMetrics().widthPixels * 0.45f) + DensityUtil.dip2px(getContext(), 16);
        }
        // guideView is built and added as a list header only on the first load; later loads just
        // rebuild the banner views inside it.
        if (guideView == null) {
            guideView = new HouseGuideTitleView(getActivity());
            guideView.bindData(getCacheKeyId(), getCityId().intValue(), userSpManager.getCityName());
            guideView.refreshHotActivityBadge();
            guideView.refreshUnreadMessages();
            guideView.setSupportFragmentManager(getChildFragmentManager());
            headerPopupTab = guideView.createPopupTab(getActivity(), spwData, spwSelectListener);
            headerPopupTab.setListView(listView.getRefreshableView());
            headerPopupTab.setTitleView(guideView);
            imageContainer = (FrameLayout) guideView.findViewById(R.id.fl_image_view_paget);
            imageContainer.setMinimumHeight(padding_home_page);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, padding_home_page);
            imageContainer.setLayoutParams(params);

            crossCityContent = (LinearLayout) guideView.findViewById(R.id.ll_cross_city_content);
            crossCityWindow = (LinearLayout) guideView.findViewById(R.id.ll_cross_city_window);
            agentToolContent = (LinearLayout) guideView.findViewById(R.id.ll_agent_tool_content);
            agentToolWindow = (LinearLayout) guideView.findViewById(R.id.ll_agent_tool_window);
            recordContent = (LinearLayout) guideView.findViewById(R.id.ll_record_content);
            recordWindow = (LinearLayout) guideView.findViewById(R.id.ll_record_window);

            // The cross-city card is hidden from the start when the stored setting disables it.
            if (!UserSpManager.getInstance(AppContext.getInstance()).isCrossCityEnabled()) {
                crossCityContent.setVisibility(View.GONE);
            }

            // The cards form a chain. Closing cross-city shows agent tools, and closing agent
            // tools shows the record card. Only closing the record card is saved
            // (setRecordGuideClosed).
            crossCityWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    crossCityContent.setVisibility(View.GONE);
                    agentToolContent.setVisibility(View.VISIBLE);
                }
            });

            agentToolWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agentToolContent.setVisibility(View.GONE);
                    recordContent.setVisibility(View.VISIBLE);
                }
            });

            recordWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordContent.setVisibility(View.GONE);
                    UserSpManager.getInstance(AppContext.getInstance()).setRecordGuideClosed(true);
                }
            });

            // Each card's top margin is the banner height minus 25dp plus 100dp: with 534px at
            // density 3 this is 534 - 75 + 300 = 759px.
            FrameLayout.LayoutParams marginParamsTwo = (FrameLayout.LayoutParams) crossCityContent.getLayoutParams();
            marginParamsTwo.setMargins(marginParamsTwo.width, padding_home_page - DensityUtil.dip2px(getActivity(), 25) + DensityUtil.dip2px(getActivity(), 100), 0,
                    0);
            crossCityContent.setLayoutParams(marginParamsTwo);

            FrameLayout.LayoutParams marginParamsThree = (FrameLayout.LayoutParams) agentToolContent.getLayoutParams();
            marginParamsThree.setMargins(marginParamsThree.width, padding_home_page - DensityUtil.dip2px(getActivity(), 25) + DensityUtil.dip2px(getActivity(), 100),
                    0, 0);
            agentToolContent.setLayoutParams(marginParamsThree);

            FrameLayout.LayoutParams marginParamsFour = (FrameLayout.LayoutParams) recordContent.getLayoutParams();
            marginParamsFour.setMargins(marginParamsFour.width, padding_home_page - DensityUtil.dip2px(getActivity(), 25) + DensityUtil.dip2px(getActivity(), 100), 0,
                    0);
            recordContent.setLayoutParams(marginParamsFour);

            guideView.setCardItemViewMarginTop(padding_home_page);
            slideTitleLayout = (LinearLayout) guideView.findViewById(R.id.ll_spw_title_slide);

            distanceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's result comes back to this fragment's onActivityResult under
                    // REQUEST_CITY.
                    ACT_SelectCityActivity.startForResultFromFragment(TrendFragment.this, REQUEST_CITY);
                }
            });

            editLayout.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onEventClick(View v) {
                    EventLog.trackEvent(getActivity(), "首页_楼盘搜索");
                    FddEvent.onEvent("homeHouseSearch?agentId=" + getCacheKeyId());
                    // The search fragment is created once and reused with spwData as its filter.
                    // It is added over android.R.id.content only when it is not already added or
                    // detached. commitAllowingStateLoss lets the transaction run after state is
                    // saved, and an IllegalStateException from the fragment manager is only
                    // logged.
                    try {
                        if (searchFragment == null) {
                            searchFragment = new SearchFragment();
                            searchFragment.setFilter(spwData);
                        }
                        android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);
                        if (!searchFragment.isAdded() && !searchFragment.isDetached()) {
                            fragmentTransaction.add(android.R.id.content, searchFragment);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    } catch (IllegalStateException e) {
                        LogUtils.d("TrendFragment", Log.getStackTraceString(e));
                    }
                }
            });

            // Banners are installed and reloaded before the header is added to the list.
            List<View> banners = buildBannerViews();
            guideView.setShowViewList(banners);
            guideView.reloadBanner();
            addHeader(guideView);
        } else {
            guideView.resetViewList(buildBannerViews());
        }
    }

    /***
     * trend 刷新
     */
    public void refreshCityTitle() {
        // Filters are reset and districts reloaded when the stored city name does not contain the
        // text shown, meaning the city changed, or when no districts are loaded yet. The shown
        // text is at most two characters, so containment is checked rather than equality. A
        // three-character name displays as its first two, and the next check still finds those two
        // inside the full name.
        String cityName = userSpManager.getCityName();
        String cityTextValue = cityText.getText().toString();
        if ((!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityTextValue) && !cityName.contains(cityTextValue))) {
            filterChanged = false;
            isRefreshing = false;
            // Both reset branches clear filterChanged and isRefreshing first, so the reload this
            // starts is not treated as a filter pick.
            headerPopupTab.resetFilters();
            loadDistricts();
        } else if (spwData.districts == null || spwData.districts.size() == 0) {
            filterChanged = false;
            isRefreshing = false;
            headerPopupTab.resetFilters();
            loadDistricts();
        }
        // 改变城市文本显示
        if (cityName.length() > 2) {
            cityText.setText(cityName.substring(0, 2));
        } else {
            cityText.setText(cityName);
        }
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            // Inflated once and kept as a list header; later calls only update its message.
            emptyView = View.inflate(getActivity(), R.layout.agent_view_trend_empty, null);
            listView.getRefreshableView().addHeaderView(emptyView);
        }
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_view);

        boolean isEmpty = true;
        // A single row whose project id or house id equals Integer.MAX_VALUE is treated as an
        // empty-list sentinel. A single row of any other type counts as real data.
        if (dataList.size() == 1) {
            if (dataList.get(0) instanceof HouseListView) {
                HouseListView models = (HouseListView) dataList.get(0);
                isEmpty = models.getProjectId() == Integer.MAX_VALUE ? true : false;
            } else if (dataList.get(0) instanceof EsfHouseItemVo) {
                EsfHouseItemVo models = (EsfHouseItemVo) dataList.get(0);
                isEmpty = models.getHouseId() == Integer.MAX_VALUE ? true : false;
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = false;
        }
        if (dataList.size() <= 0 || isEmpty) {
            tv.setVisibility(View.VISIBLE);
            // Message priority: price, room or nearby filters first, then the district filter,
            // then the city-level text.
            if (isPriceFilter || isRoomFilter || isNearbyFilter) {
                tv.setText("该条件下暂无楼盘，\n可选择其它条件重新筛选哦");
            } else if (isDistrictFilter) {
                tv.setText("当前区域暂无楼盘\n请重新筛选");
            } else {
                tv.setText("当前城市暂无楼盘\n火热洽谈中，敬请期待");
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private List<View> buildBannerViews() {
        // One list is reused and cleared on each call, which is why guideView.resetViewList gets
        // the same instance back.
        if (bannerViews == null) {
            bannerViews = new ArrayList<View>();
        } else {
            bannerViews.clear();
        }
        if (bannerList != null) {

            int size = bannerList.size();
            // With two or more banners, a copy of the last one goes in front and a copy of the
            // first at the end: A, B, C becomes C, A, B, C, A. One banner gives one view, none
            // gives a placeholder, and a null list gives an empty list.
            if (size >= 2) {
                for (final AdvertisementBannerEntity banner : bannerList) {
                    bannerViews.add(createBannerView(banner));
                }

                View first = createBannerView(bannerList.get(0));
                View last = createBannerView(bannerList.get(bannerList.size() - 1));
                bannerViews.add(0, last);
                bannerViews.add(first);
            } else if (size > 0) {
                bannerViews.add(createBannerView(bannerList.get(0)));
            } else {
                bannerViews.add(createPlaceholderBanner());
            }
        }
        return bannerViews;
    }

    /**
     * 处理 banner 跳转到二手房模块
     */
    private void handleBannerRedirect(final AdvertisementBannerEntity banner) {
        // An analytics event is logged only for the four listed actions; any action is still
        // passed on to JumpToEsfApi.
        switch (banner.redirectAction) {
            case "to_esf_main":
                EventLog.trackEvent(getActivity(), "广告位_二手房首页");
                break;
            case "to_esf_house_list":
                EventLog.trackEvent(getActivity(), "广告位_二手房房源列表");
                break;
            case "to_esf_customer_list":
                EventLog.trackEvent(getActivity(), "广告位_平台来客");
                break;
            case "to_esf_publish_house":
                EventLog.trackEvent(getActivity(), "广告位_发布房源");
                break;
            default:
                break;
        }
        JumpToEsfApi.toEsfPage(getActivity(), banner.redirectAction);
    }

    private View createBannerView(final AdvertisementBannerEntity banner) {
        View bannerView = View.inflate(getContext(), R.layout.banner_layout, null);
        ImageView bannerImageView = (ImageView) bannerView.findViewById(R.id.iv_banner);

        bannerView.setClickable(true);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty redirectAction takes priority. Otherwise the tap opens the redirect
                // URL, or the project screen when there is no URL and the project id is non-zero.
                // A tracking event is sent either way.
                if (!TextUtils.isEmpty(banner.redirectAction)) {
                    handleBannerRedirect(banner);
                } else {
                    StringBuilder _fddString = new StringBuilder();
                    _fddString.append("?id=" + banner.id);
                    if (!TextUtils.isEmpty(banner.redirectUrl)) {
                        // Only the part before the first '?' is sent to analytics.
                        String[] url = banner.redirectUrl.split("\\?");
                        if (url != null && url.length > 0) {
                            EventLog.trackEventWithParams(getActivity(), "首页_轮播", "BANNER.URL", url[0]);
                        }

                        StringBuilder sb = new StringBuilder(banner.redirectUrl);
                        try {
                            // The encoded city name is added as a query parameter with '&' or '?'
                            // as fits: "page?b=1" becomes "page?b=1&cityname=<encoded>", and
                            // "page" becomes "page?cityname=<encoded>".
                            if (sb.indexOf("?") != -1) {
                                sb.append("&cityname=").append(URLEncoder.encode(userSpManager.getCityName(), "utf-8"));
                            } else {
                                sb.append("?cityname=").append(URLEncoder.encode(userSpManager.getCityName(), "utf-8"));
                            }
                        } catch (UnsupportedEncodingException e) {
                            LogUtils.d("TrendFragment", Log.getStackTraceString(e));
                        }
                        Uri uri = Uri.parse(sb.toString());
                        // A host starting with "redirect" is turned into an intent action by
                        // removing "redirect||". A failure to start it is caught and logged. The
                        // fdd-agent scheme goes to the push handler with its encoded query, and
                        // any other URL opens in the web view with the banner title.
                        if (uri.getHost() != null && uri.getHost().startsWith("redirect")) {
                            try {
                                startActivity(new Intent(uri.getHost().replace("redirect||", "")));
                            } catch (Exception e) {
                                LogUtils.d("TrendFragment", Log.getStackTraceString(e));
                                Log.e("Banner-link", e.toString());
                            }
                        } else if ("fdd-agent".equals(uri.getScheme())) {
                            PushMessageManager.getInstance().handlePushQuery(getActivity(), uri.getEncodedQuery());
                        } else {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", sb.toString());
                            intent.putExtra("title", banner.title);
                            startActivity(intent);
                        }
                    } else if (banner.redirectProjectId != 0) {
                        // The tracking string becomes "?id=<id>&houseId=<project>" for project
                        // banners and stays "?id=<id>" otherwise.
                        _fddString.append("&houseId=" + banner.redirectProjectId);
                        Intent intent = new Intent(getActivity(), Act_property.class);
                        intent.putExtra("projectId", banner.redirectProjectId);
                        startActivity(intent);
                    }
                    FddEvent.onEvent("首页广告位" + _fddString.toString());
                }
            }
        });

        // The image loads with bg_ad as placeholder and is center-cropped into the banner's
        // ImageView.
        Glide
            .with(getActivity())
            .load(banner.imageUrl)
            .placeholder(R.drawable.bg_ad).centerCrop().into(bannerImageView);

        return bannerView;

    }

    private View createPlaceholderBanner() {
        final View placeholder = View.inflate(getContext(), R.layout.banner_layout, null);
        // An empty listener makes the placeholder consume taps without doing anything.
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return placeholder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CITY: {
                // A city result triggers a full reload only when the stored name is non-empty and
                // does not contain the shown text. Then categories are reset before refreshAll. An
                // unchanged city does nothing.
                String cityName = userSpManager.getCityName();
                if (!TextUtils.isEmpty(cityName)) {
                    String cityTextValue = cityText.getText().toString();
                    if (!TextUtils.isEmpty(cityTextValue) && cityName.contains(cityTextValue)) {
                        break;
                    }
                    spwData.initCategories();
                    refreshAll();
                }
                break;
            }
            // Request 256 only marks resumedFromResult, so the onResume that follows skips its
            // pending refresh. For this code and REQUEST_CITY the base handler is not called.
            case 256:
                resumedFromResult = true;
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    private void refreshFollowState(int requestCode, Intent data) {
        if (data != null) {
            // A missing projectId extra reads as 0 and iscare as false. Every loaded house with a
            // matching id gets the new follow state, and the dialog is dismissed whenever data is
            // non-null.
            final int projectId = data.getIntExtra("projectId", 0);
            final boolean isFollow = data.getBooleanExtra("iscare", false);
            if (houseListViews != null && !houseListViews.isEmpty()) {
                for (final HouseListView houseListView : houseListViews) {
                    if (houseListView.getProjectId() == projectId) {
                        houseListView.setIsFollow(isFollow);
                    }
                }
            }
            dismissDialog();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-play is paused only if it is on; the pulse animation stops and cached images
        // are dropped while the screen is not visible.
        if (guideView != null) {
            if (guideView.getIsAutoPlay()) {
                guideView.pauseAutoPlay();
            }
        }
        AnimatorDrawUtils.stopPulse();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto-play is cancelled when the fragment is destroyed so it does not keep running.
        if (guideView != null) {
            if (guideView.getIsAutoPlay()) {
                guideView.cancelAutoPlay();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A manual pull refresh clears filterChanged, so its results do not trigger the automatic
        // scroll in onDataLoaded.
        super.onRefresh(refreshView);
        filterChanged = false;
    }

    public void onPageReturn() {
        showRefreshing();
    }

    @Override
    public void onListScrolled(int firstVisibleItem) {
        // Near the top, y is how far the header has scrolled above the screen (the negative of its
        // screen y). Once y plus the status bar height reaches the banner height minus the search
        // bar height, the bar turns white. For example, 534 - 150 = 384, and y = 320 with a 72px
        // status bar gives 392, so the bar is white. Below that it stays transparent.
        if (firstVisibleItem <= 1 && guideView != null) {

            int[] location = new int[2];
            guideView.getLocationOnScreen(location);
            int y = -location[1];
            int height = guideView.getHeight();
            if ((y + topOffset) >= (imageContainer.getHeight() - searchContainer.getHeight())) {

                searchContainer.setBackgroundColor(resources.getColor(uk.co.senab.photoview.R.color.white));
                cityText.setTextColor(resources.getColor(R.color.font_color_black));
                spwTitleLayout.setVisibility(View.GONE);
                SystemStatusManager.setTranslucentStatusBar(getActivity().getWindow());
                findView(R.id.rooftop_view).setBackgroundColor(getResources().getColor(R.color.trend_list_bg));

            } else {
                searchTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                searchContainer.setBackgroundColor(Color.TRANSPARENT);
                cityText.setTextColor(resources.getColor(R.color.font_color_black));
                searchArrow.setBackgroundResource(R.drawable.home_icon_arrow_black);

                // Switching to a transparent status bar is skipped while a title fade runs or
                // while the title is hidden.
                if (searchTitleLayout.getVisibility() == View.VISIBLE && !titleAnimating) {
                    SystemStatusManager.setTransparentStatusBar(getActivity().getWindow());
                }

                // 搜索面板未关闭前，强制使高度的半透明色
                if (searchFragment != null && searchFragment.isAdded()) {
                    SystemStatusManager.setTranslucentStatusBar(getActivity().getWindow());
                }

                findView(R.id.rooftop_view).setBackgroundColor(getResources().getColor(R.color.transparent));

            }
            // Past the header height minus 84.5dp the bar's tab text is refreshed from the current
            // filter state.
            if (y + topOffset >= height - DensityUtil.dip2px(getContext(), 84.5f)) {
                spwTitleLayout.setVisibility(View.GONE);
                popupTab.refreshTabText();
            } else {
                spwTitleLayout.setVisibility(View.GONE);
            }
        } else if (popupTab != null && spwTitleLayout != null && searchTitleLayout != null) {
            popupTab.refreshTabText();
            spwTitleLayout.setVisibility(View.GONE);
            searchTitleLayout.setBackgroundColor(resources.getColor(R.color.quavanor_title));
        }
    }

    public void showReportGuide() {
        // Shown only when no guide dialog is present and the stored flag says it was never shown.
        // The flag is saved before show, so the guide appears once per install, positioned by
        // reportGuideLocation.
        if ((reportRecordsGuide == null || reportRecordsGuide.getDialog() == null) && !AppSpManager.getInstance(AppContext.getInstance()).isReportGuideShown()) {
            reportRecordsGuide = new ReportRecordsGuideFragment.Builder(getActivity()).setMargins(reportGuideLocation).build();
            AppSpManager.getInstance(AppContext.getInstance()).setReportGuideShown(true);
            reportRecordsGuide.show(getChildFragmentManager(), "report_records_guide");
        }
    }

}
