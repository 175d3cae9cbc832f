/*
 * Runs a scrolling property-list screen on top of TrendFragmentWithCore. It adds a header view
 * (HouseGuideTitleView) holding a banner carousel, a chain of guide cards and a filter tab. It
 * fades a search title bar in and out as the list is pulled, scrolled or first loaded, and sends
 * banner taps to events, deep links, web pages or property details. Several methods share state:
 * scrollY is recorded when scrolling stops and replayed as a smooth scroll after a filter-driven
 * reload, but only while iSmoothScroll is set. Order matters: initViews must run before
 * initBannerHeader, and toUpdateViewList builds the header before initCityAreaView touches
 * slideSelectPopupTab.
 */
package com.prinonia.agent.xf.ui.im.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnimatorDrawUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.TrendFragmentWithCore;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.HouseGuideTitleView;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase;
import com.quavanor.app.lv.PullToRefreshBase;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SelectPopupTab;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:动态
 */
@Deprecated
public class TrendFragment extends TrendFragmentWithCore implements PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener {
    /**
     * Request code for the city picker started from ll_distance; onActivityResult handles only
     * this code itself and passes every other code to the base class.
     */
    public static final int REQUEST_SELECT_CITY = 25;
    private static final String TAG = "TrendFragment";
    private LinearLayout ll_search_title;
    private TextView tv_report;

    private RelativeLayout rl_search_content;
    private LinearLayout ll_spw_title_hl;
    private LinearLayout ll_spw_title_slide;
    private ImageView iv_house_search_arrow;
    private LinearLayout ll_distance;
    private LinearLayout ll_edit;
    private FrameLayout fl_image_view_paget;
    //移动消息提醒
    private FrameLayout rl_unread_msg_num;
    private ImageView btn_msg_num_tag;
    private ImageView img_message;
    private LinearLayout ll_pop_window;
    private TextView tv_pop_window;
    private SelectPopupTab listSelectPopupTab;
    private SelectPopupTab slideSelectPopupTab;
    private Resources res;
    private View vEmptyView;
    private ArrayList<View> bannerViews;
    /**
     * Static flag that any code can set through setFresh. The next onResume starts a first-page
     * refresh if none is running and then clears the flag; volatile makes a write from another
     * thread visible to the UI thread.
     */
    public static volatile boolean fresh;
    /**
     * True until the first onResumeAction, which then hides the title quickly and starts the
     * initial refresh; preparePullToRefresh fades the title only after that first refresh has
     * started.
     */
    boolean isRefresh = true;
    /**
     * Pixel offset captured when list scrolling goes idle; toUpdateViewList smooth-scrolls by it
     * after a reload when the list filter title is hidden.
     */
    private int scrollY;
    /**
     * Set on the first touch or fling so later scroll-state changes skip the tooltip logic; only
     * the delayed runnable in the scroll listener clears it.
     */
    boolean isScrolling = false;
    /**
     * Set when a filter is picked in either popup tab; cleared by a manual pull refresh or a city
     * or region reset, so only filter reloads scroll the list back into place.
     */
    private boolean iSmoothScroll = false;
    private static boolean isFirstEnter = true;

    /**
     * Lets other code ask for a reload on the next resume; see fresh.
     */
    public static void setFresh(boolean fresh1) {
        fresh = fresh1;
    }

    private LinearLayout ll_cross_city_content;
    private LinearLayout ll_agent_tool_content;
    private LinearLayout ll_record_content;
    private LinearLayout ll_cross_city_window;
    private LinearLayout ll_agent_tool_window;
    private LinearLayout ll_record_window;

    /**
     * Shared by both the in-list and the header popup tabs: any selection reloads the list without
     * the loading indicator and arms the post-update smooth scroll.
     */
    private SelectPopupTab.I_SpwSelect spwSelect = new SelectPopupTab.I_SpwSelect() {
        @Override
        public void select(SpwDataVo.Entity[] entities) {
            toRefreshListViewSlient();
            isSelectPopShow = true;
            iSmoothScroll = true;
        }
    };

    /**
     * Cached on-screen position of the tooltip; null or a y of 0 counts as not yet measured, so
     * getViewAndChildViewXY measures again.
     */
    private int[] location = null;
    /**
     * Added to the header's scrolled distance in onScroll, because getLocationOnScreen counts from
     * the top of the screen, status bar included.
     */
    private int statusBarHeight = 0;
    /**
     * True while a fade-out of the search title runs; onScroll will not make the status bar
     * transparent during that window.
     */
    private boolean animationRun = false;

    @Override
    protected void initListViewArea() {
        // res is assigned before the base setup and before this fragment registers as the scroll
        // listener, because onScroll reads colors from it.
        res = getContext().getResources();
        super.initListViewArea();
        // Routes the list's scroll callbacks to onScroll(int) below.
        ptrListView.setOnListViewScroll(this);
    }

    @Override
    public void getViewAndChildViewXY() {
        super.getViewAndChildViewXY();
        // The tooltip is normally GONE, so it is briefly made visible to read a position and then
        // hidden again; if the read still gives y 0, the next call retries.
        if (location == null || location[1] == 0) {
            location = new int[2];
            ll_pop_window.setVisibility(View.VISIBLE);
            ll_pop_window.getLocationOnScreen(location);
            ll_pop_window.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // Cleared before super.initViews so the base setup sees it; this fragment supplies its own
        // empty-state header through initListEmptyView.
        isHasEmptyView = false;

        super.initViews();
        // Measured once here and reused by every onScroll threshold check.
        statusBarHeight = ViewUtil.getStatusBarHeight(getActivity());

        ll_pop_window = (LinearLayout) findViewById(R.id.ll_pop_window);
        tv_pop_window = (TextView) findViewById(R.id.tv_pop_window);
        tv_pop_window.setText("新手引导，一分钟教你玩转多多经纪");

        tv_report = (TextView) findViewById(R.id.tv_report);

        // Without a bound store the tap leads to the binding dialog or a review toast; with a
        // store it only logs the two analytics events.
        tv_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                    showApplyCooperationDialog();
                } else {
                    EventLog.onEvent(getActivity(), "首页_报备客户");
                    FddEvent.onEvent("首页_报备客户");
                }
            }
        });

        rl_search_content = (RelativeLayout) findViewById(R.id.rl_search_content);

        ll_search_title = (LinearLayout) findViewById(R.id.ll_search_title);
        tv_current_area = (TextView) ll_search_title.findViewById(R.id.tv_current_area);
        iv_house_search_arrow = (ImageView) ll_search_title.findViewById(R.id.iv_house_search_arrow);
        ll_distance = (LinearLayout) ll_search_title.findViewById(R.id.ll_distance);
        ll_edit = (LinearLayout) ll_search_title.findViewById(R.id.ll_edit);
        ll_spw_title_hl = (LinearLayout) ll_search_title.findViewById(R.id.ll_spw_title_hl);
        // The in-list filter title starts hidden, and every later branch in onScroll keeps it
        // GONE.
        ll_spw_title_hl.setVisibility(View.GONE);
        // listSelectPopupTab works on the in-list title bar, while slideSelectPopupTab in
        // initBannerHeader works on the header; both share mSpwDataVo and spwSelect.
        listSelectPopupTab = new SelectPopupTab(getActivity(), ll_spw_title_hl, mSpwDataVo, spwSelect);
        listSelectPopupTab.setListView(ptrListView.getRefreshableView());
        isSelectPopShow = listSelectPopupTab.isSelectPopShow();
        // While the list moves, the report button is hidden; when scrolling stops it comes back
        // and scrollY is recorded. The first touch or fling may also start the one-time guide
        // tooltip.
        ptrListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    tv_report.setVisibility(View.VISIBLE);
                } else {
                    tv_report.setVisibility(View.GONE);
                }
                ListView lv = ptrListView.getRefreshableView();
                if (scrollState == SCROLL_STATE_IDLE) {
                    View c = lv.getChildAt(0);
                    if (c != null) {
                        int firstVisiblePosition = lv.getFirstVisiblePosition();
                        int top = c.getTop();
                        // When position 1 is the first visible item, the offset is how far it has
                        // slid above the top, for example top -120 gives scrollY 120.
                        if (firstVisiblePosition == 1) {
                            scrollY = -top;
                        } else {
                            // Otherwise scrollY is the header height less 84dp, for example a
                            // 900px header at density 3 gives 900 - 252 = 648.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                scrollY = houseGuideTitleView.getHeight() - DensityUtil.dip2px(getActivity(), 84);
                            } else {
                                scrollY = houseGuideTitleView.getHeight() - DensityUtil.dip2px(getActivity(), 84);
                            }
                        }
                    } else {
                        // With no child laid out there is nothing to restore, so the offset is
                        // reset.
                        scrollY = 0;
                    }
                }
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
                    if (isScrolling) return;
                    isScrolling = true;
                    // The stored flag is written before the animation starts, so the tooltip plays
                    // at most once per stored state, even if this listener fires again.
                    if (!AppSpManager.getInstance(getActivity()).getFirstInApp()) {
                        AppSpManager.getInstance(getActivity()).setFirstInApp(true);
                        ll_pop_window.setVisibility(View.GONE);
                        // The animation is positioned from the cached location and is skipped when
                        // getViewAndChildViewXY has not run.
                        if (location != null && location.length == 2) {
                            AnimatorDrawUtils.tipAnimator(ll_pop_window, location[0], location[1]);
                        }
                        Handler handler = new Handler();
                        // After 8100 ms the tooltip is hidden, its animator stopped and
                        // isScrolling cleared so the listener can react to scrolling again.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ll_pop_window.setVisibility(View.GONE);
                                AnimatorDrawUtils.stopTipAnimator();
                                isScrolling = false;
                            }
                        }, 8100);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // The title fades out as a pull starts, but not before the initial refresh, and fades back
        // in when the pull is released.
        ptrListView.setOnPullToRefreshListener(new PullToRefreshBase.OnPullToRefreshListener() {
            @Override
            public void preparePullToRefresh() {
                if (!isRefresh) {
                    titleLayoutGradualGone();
                }
            }

            @Override
            public void releasePullToRefresh() {
                titleLayoutGradualVisiable();
                if (UserSpManager.getInstance(getActivity()).getIsFromLogin()) {
                }
            }

        });
        ll_pop_window.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.onEvent(getActivity(), "首页_滑动浮层");
                FddEvent.onEvent("首页_滑动浮层");
                // The link is read with argument 1 from UserSpManager; an empty link makes the tap
                // log its events and do nothing else.
                String fddCollegeH5LinkUrl = UserSpManager.getInstance(AppXfContext.get()).getFddCollegeH5LinkUrl(1);
                if (!TextUtils.isEmpty(fddCollegeH5LinkUrl)) {
                    JsBridgeWebViewActivity.toMyCollage(getActivity(), fddCollegeH5LinkUrl, "多多学院", UserSpManager.getInstance(getActivity()).getGlobalCityId(), false);
                }
            }
        });
        findViewById(R.id.textView1).setVisibility(View.VISIBLE);
    }

    /**
     * A store status of 0 shows a toast and returns without a dialog. Any other status offers a
     * dialog whose positive button opens store binding with arguments 1 and 2; the negative button
     * has no listener and the dialog can be cancelled.
     */
    private void showApplyCooperationDialog() {
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // The two hex values are the ARGB text colors of the positive and negative buttons.
        AlertDialogFragment alertDialogFragment =
                new AlertDialogFragment.Builder(getActivity()).setMessage("您还未绑定门店\n需绑定门店才能报备").setButtonTxtSize(18)
                        .setPositiveButton("绑定门店", 0xffdf4919, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                            }
                        })
                        .setNegativeButton("下次再说", 0xff808080, null).setCancelable(true).create();
        alertDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Fades the search title out over 300 ms. clearAnimation cancels any fade still running so its
     * end callback cannot fight this one. Because an AlphaAnimation changes only drawing, the end
     * callback sets GONE to keep the title hidden, and animationRun brackets the fade for
     * onScroll.
     */
    protected void titleLayoutGradualGone() {
        super.titleLayoutGradualGone();
        if (ll_search_title == null) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);

        ll_search_title.clearAnimation();
        ll_search_title.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animationRun = true;
                // The status bar turns opaque as soon as the fade starts, so it does not stay
                // transparent over the content while the title disappears.
                SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_search_title.setVisibility(View.GONE);
                animationRun = false;
            }
        });
    }

    /**
     * Same sequence as the gradual fade but over 100 ms; onResumeAction uses it before the initial
     * refresh.
     */
    protected void titleLayoutFastGone() {
        super.titleLayoutGradualGone();
        if (ll_search_title == null) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(100);

        ll_search_title.clearAnimation();
        ll_search_title.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animationRun = true;
                SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_search_title.setVisibility(View.GONE);
                animationRun = false;
            }
        });
    }

    /**
     * Fades the title in over 300 ms after a pull is released; the end callback sets VISIBLE and
     * makes the status bar transparent again.
     */
    private void titleLayoutGradualVisiable() {
        if (ll_search_title == null) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);

        ll_search_title.clearAnimation();
        ll_search_title.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_search_title.setVisibility(View.VISIBLE);
                SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
            }
        });

    }

    /**
     * 600 ms fade-in used when page content is first shown; otherwise it matches
     * titleLayoutGradualVisiable.
     */
    private void titleLayoutGradualSlowVisiable() {
        if (ll_search_title == null) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);

        ll_search_title.clearAnimation();
        ll_search_title.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_search_title.setVisibility(View.VISIBLE);
                SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });
    }

    /**
     * After the base shows the content, the title fades in slowly.
     */
    @Override
    protected void toShowPageContent() {
        super.toShowPageContent();
        titleLayoutGradualSlowVisiable();
    }

    @Override
    protected void toUpdateViewList() {
        // The header must exist before initCityAreaView, which calls slideSelectPopupTab created
        // in initBannerHeader.
        ImageUtils.startImgLoad();
        initBannerHeader();

        initCityAreaView();

        initListEmptyView();
        setMessageUnreadNew(); //消息中心

        // The from-login flag is consumed here so later updates do not treat the user as freshly
        // logged in.
        if (UserSpManager.getInstance(getActivity()).getIsFromLogin()) {
            UserSpManager.getInstance(getActivity()).setIsFromLogin(false);
        }
        // Open popups are dismissed before the base repopulates the list, and the header tab is
        // re-initialized afterward against the new data.
        if (slideSelectPopupTab != null) {
            slideSelectPopupTab.dismissAll();
        }
        if (listSelectPopupTab != null) {
            listSelectPopupTab.dismissAll();
        }
        super.toUpdateViewList();

        if (slideSelectPopupTab != null) {
            slideSelectPopupTab.initSelectPopupWindow();
        }
        // The smooth scroll runs only for a filter-driven update (iSmoothScroll) and is posted so
        // it runs after the list has laid out its new rows.
        if (listDataRefreshListView != null && iSmoothScroll && ptrListView.getRefreshableView() instanceof ListView) {
            final ListView lv = ptrListView.getRefreshableView();
            lv.post(new Runnable() {
                @Override
                public void run() {
                    if (mAllHouseList != null) {
                        // More than one row is needed to scroll. With the filter title hidden the
                        // list moves by the saved scrollY, otherwise by the full header height;
                        // fewer rows reset scrollY to 0.
                        if (mAllHouseList.size() > 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ll_spw_title_hl.getVisibility() == View.GONE) {
                                    lv.smoothScrollBy(scrollY, 1000);
                                } else {
                                    lv.smoothScrollBy(houseGuideTitleView.getHeight(), 1000);
                                }

                            } else {
                                if (ll_spw_title_hl.getVisibility() == View.GONE) {
                                    lv.smoothScrollBy(scrollY, 1000);
                                } else {
                                    lv.smoothScrollBy(houseGuideTitleView.getHeight(), 1000);
                                }
                            }
                        } else {
                            scrollY = 0;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The carousel resumes only if it was set to auto-play, matching pausePlay in onPause.
        if (houseGuideTitleView != null && houseGuideTitleView.getIsAutoPlay()) {
            houseGuideTitleView.reSumePlay();
        }
        // The refresh is skipped while another one is running; fresh is cleared only when a
        // refresh starts, so it carries over to the next resume otherwise.
        if (fresh && !ptrListView.isRefreshing()) {
            toRefreshListViewFirst();
            setFresh(false);
        }
        // Both unread badges are read again on every resume.
        setActivityUnreadNew();
        setMessageUnreadNew(); //消息中心
    }

    public void setMessageUnreadNew() { //消息中心
        if (houseGuideTitleView != null) {
            houseGuideTitleView.setMyMessageUnreadNew();
        }
    }

    public void setActivityUnreadNew() { //原生活动
        if (houseGuideTitleView != null) {
            houseGuideTitleView.setActivityUnreadNew();
        }
    }

    @Override
    protected void onResumeAction() {
        // Runs once, on the first resume action: the title is hidden quickly, the list refreshes
        // and isRefresh is turned off before the base action runs.
        if (isRefresh) {
            titleLayoutFastGone();
            toRefreshListView();
            isRefresh = false;
        }

        super.onResumeAction();
    }

    /**
     * 初始化头部
     */
    private void initBannerHeader() {
        // Banner height is 45% of screen width plus 16dp, for example 1080px at density 3 gives
        // 486 + 48 = 534px.
        int researchHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            researchHeight = (int) (getResources().getDisplayMetrics().widthPixels * 0.45f) + DensityUtil.dip2px(getContext(), 16);
        } else {
            researchHeight = (int) (getResources().getDisplayMetrics().widthPixels * 0.45f) + DensityUtil.dip2px(getContext(), 16);
        }

        // The header is built and added once; later calls only swap the carousel pages through
        // updateShowViewList.
        if (houseGuideTitleView == null) {
            houseGuideTitleView = new HouseGuideTitleView(getActivity());
            houseGuideTitleView.initPresenter(mPresenter);
            houseGuideTitleView.update(getUserId(), getCityId(), mUserSpManager.getGlobalCityName());
            houseGuideTitleView.setActivityUnreadNew(); //原生活动
            houseGuideTitleView.setMyMessageUnreadNew(); //消息中心
            houseGuideTitleView.setSupportFragmentManager(getChildFragmentManager());
            slideSelectPopupTab = houseGuideTitleView.initSelectPopupTab(getActivity(), mSpwDataVo, spwSelect);
            slideSelectPopupTab.setListView(ptrListView.getRefreshableView());
            slideSelectPopupTab.setHouseGuideTitleView(houseGuideTitleView);
            // 头部 page
            fl_image_view_paget = (FrameLayout) houseGuideTitleView.findViewById(R.id.fl_image_view_paget);
            fl_image_view_paget.setMinimumHeight(researchHeight);
            //设置头图高度
            FrameLayout.LayoutParams layoutParams_image = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, researchHeight);
            fl_image_view_paget.setLayoutParams(layoutParams_image);

            ll_cross_city_content = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_cross_city_content);
            ll_cross_city_window = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_cross_city_window);
            ll_agent_tool_content = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_agent_tool_content);
            ll_agent_tool_window = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_agent_tool_window);
            ll_record_content = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_record_content);
            ll_record_window = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_record_window);

            // The guide cards form a chain: tapping the cross-city card shows the agent-tool card,
            // that one shows the record card, and the record card's tap stores the flag. The
            // cross-city card starts hidden while the stored flag is false.
            if (!UserSpManager.getInstance(AppXfContext.get()).getAlreadyShowIndexDialog()) {
                ll_cross_city_content.setVisibility(View.GONE);
            }

            ll_cross_city_window.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_cross_city_content.setVisibility(View.GONE);
                    ll_agent_tool_content.setVisibility(View.VISIBLE);
                }
            });
            ll_agent_tool_window.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_agent_tool_content.setVisibility(View.GONE);
                    ll_record_content.setVisibility(View.VISIBLE);
                }
            });
            ll_record_window.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_record_content.setVisibility(View.GONE);
                    UserSpManager.getInstance(AppXfContext.get()).setAlreadyShowIndexDialog(true);
                }
            });

            // Each card is placed below the banner at its height minus 25dp plus 100dp, which is
            // banner + 75dp, for example 534 + 225 = 759px at density 3.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_cross_city_content.getLayoutParams();
            layoutParams.setMargins(layoutParams.width, researchHeight - DensityUtil.dip2px(getActivity(), 25) + DensityUtil.dip2px(getActivity(), 100), 0, 0);
            ll_cross_city_content.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ll_agent_tool_content.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.width, researchHeight - DensityUtil.dip2px(getActivity(), 25) + DensityUtil.dip2px(getActivity(), 100), 0, 0);
            ll_agent_tool_content.setLayoutParams(layoutParams1);

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ll_record_content.getLayoutParams();
            layoutParams2.setMargins(layoutParams2.width, researchHeight - DensityUtil.dip2px(getActivity(), 25) + DensityUtil.dip2px(getActivity(), 100), 0, 0);
            ll_record_content.setLayoutParams(layoutParams2);

            // The header's card area starts at the same computed banner height.
            houseGuideTitleView.setCardItemViewMarginTop(researchHeight);

            ll_spw_title_slide = (LinearLayout) houseGuideTitleView.findViewById(R.id.ll_spw_title_slide);

            // ll_distance and ll_edit were found in initViews, which must have run first; the
            // picker returns to onActivityResult with REQUEST_SELECT_CITY.
            ll_distance.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACT_SelectCityActivity.toHere(TrendFragment.this, REQUEST_SELECT_CITY);
                }
            });

            // The search tap only logs two events, one carrying the agent id.
            ll_edit.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    EventLog.onEvent(getActivity(), "首页_楼盘搜索");
                    FddEvent.onEvent("homeHouseSearch?agentId=" + getUserId());
                }
            });
            // Pages are set before show() and before the header is added to the list.
            List<View> bannerViews = getBannerViews();
            houseGuideTitleView.setShowViewList(bannerViews);
            houseGuideTitleView.show();
            addHeaderView(houseGuideTitleView);
        } else {
            houseGuideTitleView.updateShowViewList(getBannerViews());
        }
    }

    /**
     * Region data is requested when the stored city name no longer contains the current label, or
     * when no regions are loaded. In either case filters are reset and smooth scrolling is
     * disabled. The label still holds the previous city while this check runs, and is then cut to
     * at most two characters, for example a four-character name keeps its first two.
     */
    public void initCityAreaView() {
        String cityName = mUserSpManager.getGlobalCityName();
        String area = tv_current_area.getText().toString();
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(area)
                && !cityName.contains(area)) {
            iSmoothScroll = false;
            isSelectPopShow = false;
            slideSelectPopupTab.resetSelectPopupWindow();
            requestCityRegion();
        } else if (mSpwDataVo.mRegion == null || mSpwDataVo.mRegion.size() == 0) {
            iSmoothScroll = false;
            isSelectPopShow = false;
            slideSelectPopupTab.resetSelectPopupWindow();
            requestCityRegion();
        }

        if (cityName.length() > 2) {
            tv_current_area.setText(cityName.substring(0, 2));
        } else {
            tv_current_area.setText(cityName);
        }
    }

    private void initListEmptyView() {
        // The empty-state view is added once as a list header and only its text and visibility
        // change afterward.
        if (vEmptyView == null) {
            vEmptyView = View.inflate(getActivity(), R.layout.agent_view_trend_empty, null);
            ptrListView.getRefreshableView().addHeaderView(vEmptyView);
        }
        TextView view = (TextView) vEmptyView.findViewById(R.id.empty_view);
        boolean isEmpty = false;

        // A single HouseListView whose project id is Integer.MAX_VALUE counts as empty, just like
        // a list with no rows.
        if (mAllHouseList.size() == 1 && (mAllHouseList.get(0) instanceof HouseListView)) {
            HouseListView houseListView = (HouseListView) mAllHouseList.get(0);
            if (houseListView.getProjectId() == Integer.MAX_VALUE) {
                isEmpty = true;
            }
        }

        if (mAllHouseList.size() > 0 && !isEmpty) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The message depends on the filter state: other filters first, then district, then
            // the whole city.
            if (isSelectOthers) {
                view.setText("该条件下暂无楼盘，\n可选择其它条件重新筛选哦");
            } else if (isSelectDistrict) {
                view.setText("当前区域暂无楼盘\n请重新筛选");
            } else {
                view.setText("当前城市暂无楼盘\n火热洽谈中，敬请期待");
            }
        }
    }

    /**
     * 获取paget上面所有页面
     */
    private List<View> getBannerViews() {
        // One list is reused and cleared on each call. Two or more entities get wrap-around
        // copies, with the last in front and the first at the end, so A, B, C becomes C', A, B, C,
        // A'. One entity gives one page, none gives a blank placeholder page, and a null list
        // gives no pages.
        if (bannerViews == null) {
            bannerViews = new ArrayList<>();
        } else {
            bannerViews.clear();
        }

        if (mAdvertisementBannerEntitys != null) {
            int num = mAdvertisementBannerEntitys.size();
            if (num >= 2) {
                for (AdvertisementBannerEntity advertisementBannerEntity : mAdvertisementBannerEntitys) {
                    bannerViews.add(getBannerPic(advertisementBannerEntity));
                }
                // 将第一个ImageView的引用放到集合中
                View imageView = getBannerPic(mAdvertisementBannerEntitys.get(0));
                View imageViewLast = getBannerPic(mAdvertisementBannerEntitys.get(mAdvertisementBannerEntitys.size() - 1));
                bannerViews.add(0, imageViewLast);
                bannerViews.add(imageView);
            } else if (num > 0) {
                bannerViews.add(getBannerPic(mAdvertisementBannerEntitys.get(0)));
            } else {
                bannerViews.add(getBannerPic());
            }
        }

        return bannerViews;
    }

    /**
     * Logs an analytics event for the four known actions and does nothing for any other action.
     */
    private void jumpToEsf(AdvertisementBannerEntity adTopBannerVo) {
        switch (adTopBannerVo.redirectAction) {
            case "to_esf_main": //二手房首页
                EventLog.onEvent(getActivity(), "广告位_二手房首页");
                break;
            case "to_esf_house_list": //房源列表
                EventLog.onEvent(getActivity(), "广告位_二手房房源列表");
                break;
            case "to_esf_customer_list"://平台来客
                EventLog.onEvent(getActivity(), "广告位_平台来客");
                break;
            case "to_esf_publish_house": //发布房源
                EventLog.onEvent(getActivity(), "广告位_发布房源");
                break;
            default:
                break;
        }
    }

    /**
     * Inflates one banner page and loads its image. On tap, a non-empty redirectAction only logs
     * through jumpToEsf. Otherwise a redirect URL is opened with the city name added, or, with no
     * URL, a non-zero project id opens the property detail. Either way an event with the id, and
     * the house id if any, is logged.
     */
    private View getBannerPic(final AdvertisementBannerEntity adTopBannerVo) {
        View view = View.inflate(getContext(), R.layout.banner_layout, null);
        ImageView img_banner = (ImageView) view.findViewById(R.id.iv_banner);
        view.setClickable(true);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(adTopBannerVo.redirectAction)) {
                    jumpToEsf(adTopBannerVo);
                } else {
                    StringBuilder event = new StringBuilder();
                    event.append("?id=" + adTopBannerVo.id);
                    if (!TextUtils.isEmpty(adTopBannerVo.redirectUrl)) {
                        // Only the part before the first "?" is logged, so query values stay out
                        // of the event.
                        String[] str = adTopBannerVo.redirectUrl.split("\\?");
                        if (str != null && str.length > 0) {
                            EventLog.onEvent(getActivity(), "首页_轮播", "BANNER.URL", str[0]);
                        }
                        StringBuilder url = new StringBuilder(adTopBannerVo.redirectUrl);
                        try {
                            // The city name is added with "&" when the URL already has a query and
                            // with "?" when it does not, for example "path?a=1" becomes
                            // "path?a=1&cityname=" plus the encoded name.
                            if (url.indexOf("?") != -1) {
                                url.append("&cityname=");
                                url.append(URLEncoder.encode(mUserSpManager.getGlobalCityName(), "utf-8"));
                            } else {
                                url.append("?cityname=");
                                url.append(URLEncoder.encode(mUserSpManager.getGlobalCityName(), "utf-8"));
                            }
                        } catch (UnsupportedEncodingException e) {
                            LogUtils.e(TAG, Log.getStackTraceString(e));
                        }
                        Uri uri = Uri.parse(url.toString());
                        // A host starting with "redirect" becomes an intent action with
                        // "redirect||" removed. Failures such as no matching activity are logged
                        // and the tap is dropped.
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
                            Intent intentWeb = new Intent(getActivity(), JsBridgeWebViewActivity.class);
                            intentWeb.putExtra("url", url.toString());
                            intentWeb.putExtra("title", adTopBannerVo.title);
                            startActivity(intentWeb);
                        }
                    } else if (adTopBannerVo.redirectProjectId != 0) {

                        event.append("&houseId=" + adTopBannerVo.redirectProjectId);
                        NewPropertyDetailActivity.toHere(getActivity(), adTopBannerVo.redirectProjectId);
                    }
                    FddEvent.onEvent("首页广告位" + event.toString());
                }
            }
        });

        // The placeholder drawable shows until Glide finishes loading, then the image cross-fades
        // in.
        Glide.with(getActivity())
                .load(adTopBannerVo.imageUrl)
                .placeholder(R.drawable.bg_ad)
                .crossFade()
                .into(img_banner);
        return view;
    }

    /**
     * Placeholder page used when no banners exist; its empty listener takes taps and does nothing
     * with them.
     */
    private View getBannerPic() {
        View view = View.inflate(getContext(), R.layout.banner_layout, null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked; a city change is detected by comparing the stored city name
        // with the current label. An empty label or a name that no longer contains it resets the
        // filter tabs, reloads the list and asks for the user info again.
        switch (requestCode) {
            case REQUEST_SELECT_CITY:
                String cityName = mUserSpManager.getGlobalCityName();
                if (!TextUtils.isEmpty(cityName)) {
                    String area = tv_current_area.getText().toString();
                    if (TextUtils.isEmpty(area) || !cityName.contains(area)) {
                        // 切换城市，初始化筛选条件
                        mSpwDataVo.initTabValue();
                        updateList();
                        mPresenter.getMyInfo();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the carousel, stops any running tooltip animation and calls
        // ImageUtils.startImgLoad, the same call toUpdateViewList makes.
        if (houseGuideTitleView != null && houseGuideTitleView.getIsAutoPlay()) {
            houseGuideTitleView.pausePlay();
        }
        AnimatorDrawUtils.stopTipAnimator();
        ImageUtils.startImgLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops carousel playback when the fragment is destroyed, if it was auto-playing.
        if (houseGuideTitleView != null && houseGuideTitleView.getIsAutoPlay()) {
            houseGuideTitleView.stopPlay();
        }
    }

    /**
     * A manual pull refresh should not jump the list afterward, so the smooth scroll is disarmed.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
        iSmoothScroll = false;
    }

    /**
     * Public entry that reloads the first page.
     */
    public void freshData() {
        toRefreshListViewFirst();
    }

    /**
     * When i is at most 1, the header's scrolled distance y is the negated screen top of the
     * header, for example a top of -400 gives y 400. Once y plus the status bar reaches the banner
     * height minus the search bar height (400 + 72 >= 534 - 150), the bar turns white and the
     * status bar opaque. Below that the bar is transparent, and the status bar becomes transparent
     * only if the title is visible and not fading out.
     */
    @Override
    public void onScroll(int i) {
        if (i <= 1 && houseGuideTitleView != null) {
            int[] location = new int[2];
            houseGuideTitleView.getLocationOnScreen(location);
            int y = -location[1];
            int headsHeight = houseGuideTitleView.getHeight();
            if (statusBarHeight + y >= fl_image_view_paget.getHeight() - rl_search_content.getHeight()) {
                rl_search_content.setBackgroundColor(res.getColor(R.color.white));
                tv_current_area.setTextColor(res.getColor(R.color.font_color_black));
                ll_spw_title_hl.setVisibility(View.GONE);

                SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
                findViewById(R.id.rooftop_view).setBackgroundColor(getResources().getColor(R.color.trend_list_bg));
            } else {
                ll_search_title.setBackgroundColor(0x00000000);
                rl_search_content.setBackgroundColor(0x00000000);
                tv_current_area.setTextColor(res.getColor(R.color.font_color_black));
                iv_house_search_arrow.setBackgroundResource(R.drawable.home_icon_arrow_black);
                if (ll_search_title.getVisibility() == View.VISIBLE && !animationRun) {
                    SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
                }
                findViewById(R.id.rooftop_view).setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            // Past the header height minus 84.5dp the in-list popup is re-initialized; the filter
            // title stays GONE in every branch.
            if (y + statusBarHeight >= headsHeight - DensityUtil.dip2px(getContext(), 84.5f)) {
                ll_spw_title_hl.setVisibility(View.GONE);
                listSelectPopupTab.initSelectPopupWindow();
            } else {
                ll_spw_title_hl.setVisibility(View.GONE);
            }
        } else if (listSelectPopupTab != null && ll_spw_title_hl != null && ll_search_title != null) {
            listSelectPopupTab.initSelectPopupWindow();
            ll_spw_title_hl.setVisibility(View.GONE);
            ll_search_title.setBackgroundColor(res.getColor(R.color.quavanor_title));
        }
    }

    /**
     * Text the base class shows when there are no properties.
     */
    @Override
    protected String getEmptyText() {
        return "暂无楼盘";
    }

    @Override
    public void toCloseLoadingView() {
    }

    @Override
    public void requestOpenSecondHouseCountResult(SecondHouseApplyEntity secondHouseApplyEntity) {
        // A null result is ignored; otherwise the header shows the dialog with the city count.
        if (secondHouseApplyEntity != null) {
            houseGuideTitleView.showSecondHouseDialog(secondHouseApplyEntity.cityCount);
        }
    }

    @Override
    public void requestOperationPropertyResult(List<IndexOperationPropertyEntity> operationPropertyEntityList) {
        // The operation section is shown only for a non-empty list; a null or empty list hides it.
        if (operationPropertyEntityList != null) {
            if (!operationPropertyEntityList.isEmpty()) {
                houseGuideTitleView.ll_house_operation.setVisibility(View.VISIBLE);
                houseGuideTitleView.updateOperationProperty(operationPropertyEntityList);
            } else {
                houseGuideTitleView.ll_house_operation.setVisibility(View.GONE);
            }
        } else {
            houseGuideTitleView.ll_house_operation.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestCitySupportSecondHouseResult(String open) {
        // "true" sets flag 2; any other non-empty value sets flag 3 and asks for the open-city
        // count, which arrives in requestOpenSecondHouseCountResult. The result is stored per city
        // id. A null or empty value sets flag 0 and stores nothing.
        if (!TextUtils.isEmpty(open)) {
            Log.e("open", open);
            if ("true".equals(open)) {
                isCitySupportSecondHouse = true;
                houseGuideTitleView.setCitySupportErHouseFlag(2);
            } else {
                isCitySupportSecondHouse = false;
                houseGuideTitleView.setCitySupportErHouseFlag(3);
                mPresenter.requestOpenSecondHouseCount();
            }
            UserSpManager.getInstance(getActivity()).setCitySupportSecondHouse(mPresenter.getCityId(), isCitySupportSecondHouse);
        } else {
            houseGuideTitleView.setCitySupportErHouseFlag(0);
        }
    }

    /**
     * This screen has no swipe refresh layout, headline bar or news scroller, so these three
     * getters return null.
     */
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
}
