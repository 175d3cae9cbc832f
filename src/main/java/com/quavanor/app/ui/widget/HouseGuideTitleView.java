/*
 * Builds the home-screen header panel. It holds a looping banner pager that advances on its own, a
 * vertically scrolling broadcast strip, two operation slots loaded per city, a card of tool
 * shortcuts, an unread-message badge and a check for whether second-hand housing is open in the
 * city. The constructor inflates the layout. bindData then finds the views and starts the network
 * loads, whose callbacks fill the views. For the banner, setShowViewList is called and then
 * reloadBanner. currentPage is shared by the handler, the auto-play runnable and the page
 * listener, and together they keep the looping, the dots and the timer in step.
 */
package com.quavanor.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quavanor.app.AppContext;
import com.quavanor.app.JsBridgeWebViewActivity;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.NewHouseListActivity;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.activity.my.ACT_AgentLevel;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AgentBroadCastEntity;
import com.quavanor.app.bean.AgentLevelEntity;
import com.quavanor.app.bean.GeneralBroadCastEntity;
import com.quavanor.app.bean.IndexOperationPropertyEntity;
import com.quavanor.app.bean.SecondHouseApplyEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.AgentToolActivity;
import com.quavanor.app.fddmvp.activity.HotHuoDongActivity;
import com.quavanor.app.fddmvp.activity.MyMessageActivity;
import com.quavanor.app.fddmvp.activity.crosscity.CrossCityProjectsActivity;
import com.quavanor.app.fddmvp.activity.poster.HousePosterActivity;
import com.quavanor.app.fddmvp.activity.store.MyStoreActivity;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.SelectPopupWindows.SelectPopupTab;
import com.quavanor.app.ui.widget.SelectPopupWindows.SpwDataVo;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.BaseImageApplication;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so every shortcut, operation slot and the unread view go through one
 * onClick that switches on view id. Implements OnScrollItemClick so the broadcast strip reports
 * item taps back to this view.
 */
public class HouseGuideTitleView extends FrameLayout implements View.OnClickListener,
        VerticalScrollLayout.OnScrollItemClick {
    public final static int STATE_DEFAULT = 0x00;
    public final static int STATE_LOADING = 0x01;
    public final static int STATE_LOADED = 0x02;
    public final static int STATE_ERROR = 0x03;

    /**
     * Delay before each automatic page advance. Each advance is scheduled again only when the
     * pager becomes idle, so the gap is counted from the end of the previous scroll.
     */
    private final static int AUTO_PLAY_INTERVAL_MS = 5 * 1000;

    private static final String NEW_HOUSE_TITLE = "新上楼盘";
    private static final String LATEST_NEWS_TITLE = "最新动态";
    private static final String NO_HOUSE_TITLE = "暂无楼盘";
    private static final String NO_DATA_TEXT = "暂无";

    private Context context;

    /**
     * Universal Image Loader options built with the setting_head drawable passed in all three
     * drawable slots, exact scaling and ARGB_8888 bitmaps.
     */
    public DisplayImageOptions imageOptions = BaseImageApplication.getDisplayBuilder(
            R.drawable.setting_head, R.drawable.setting_head,
            R.drawable.setting_head, ImageScaleType.EXACTLY,
            Bitmap.Config.ARGB_8888, new SimpleBitmapDisplayer(), true, true,
            true).build();

    private View contentView;
    private int screenWidth;
    /**
     * agentId and cityId are set by bindData and refreshData. The operation request is made only
     * when both are positive.
     */
    private long agentId;
    private int cityId;
    private String cityName;
    private AgentLevelEntity agentLevel;

    private LinearLayout unreadMessageLayout;
    private TextView unreadMessageView;

    private LinearLayout operationLayout;
    private LinearLayout operationLayout1;
    private TextView operationHouseType1;
    private ImageView operationImage1;
    private TextView operationOnlineHouse1;
    private TextView operationOnlineHouse2;
    private LinearLayout operationLayout2;
    private TextView operationHouseType2;
    private ImageView operationImage2;
    private TextView operationDynamicHouse1;
    private TextView operationDynamicHouse2;
    private LinearLayout placeholderLayout;
    private CircleImageView avatarView;
    private TextView placeholderText1;
    private TextView placeholderText2;

    /**
     * Both global-layout listeners write these two fields, so after layout they hold the size of
     * whichever slot resized last.
     */
    private int itemWidth;
    private int itemHeight;

    private boolean citySupportSecondHouse ;//城市是否开通二手房
    /**
     * Second-hand housing state read by the second-hand button in onClick. The values are
     * described on setCitySupportErHouseFlag.
     */
    private int secondHouseFlag ;

    /**
     * Both dialogs are shown through this manager, so setSupportFragmentManager must run before
     * any dialog can appear.
     */
    private FragmentManager fragmentManager;

    public CardView toolsCard;
    public TextView loanCalcView;
    public TextView storeView;
    public TextView levelQueryView;
    public TextView posterView;
    public TextView reportCustomerView;
    public ImageView hotActivityBadge;
    public TextView hotActivityView;
    public TextView allPropertyView;
    public TextView crossCityView;
    public TextView reportRecordView;
    public TextView agentToolView;
    public LinearLayout broadcastsLayout;

    private VerticalScrollLayout verticalScrollLayout;

    /**
     * Replaced each time a broadcast response is parsed.
     */
    private List<GeneralBroadCastEntity> broadcastEntities = new ArrayList<>();

    private ViewPager viewPager;

    private ViewGroup indicatorLayout;

    private ImageView[] indicatorViews;

    private PagerAdapter pagerAdapter;

    /**
     * Size of pageViews, including any wrap-around copies at the ends.
     */
    private int pageCount;

    // 是否可以循环
    private boolean canAutoPlay;

    // 是否开启自动滑动
    private boolean autoPlay = true;

    // 滑动界面列表集合
    private List<View> pageViews = new ArrayList<>();

    // 当前页数
    private int currentPage = 0;
    /**
     * Number of distinct banner pages and indicator dots. With 4 or more views, the first and last
     * views are treated as wrap copies, so 5 views give 3 real pages.
     */
    private int realPageCount = 0;

    /**
     * Created without an explicit looper, so it runs on the thread that builds the view. Each
     * message moves the pager to currentPage with animation. The runnable has already incremented
     * currentPage, so each message moves forward exactly one page.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (viewPager != null) {
                viewPager.setCurrentItem(currentPage);
            }
            return true;
        }
    });

    // 周期切换UI
    Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable does not post itself again. The page listener calls scheduleAutoPlay
            // when the scroll settles to idle, and that keeps the 5-second cycle running.
            currentPage++;
            handler.obtainMessage().sendToTarget();
        }
    };

    private LinearLayout slideLayout;
    private View maskView;
    /**
     * Stored region, passed to the hot-activity screen when that shortcut is tapped.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    private int regionId;


    /**
     * Anchors the popup tab on slideLayout. Returns null when the inflated layout has no
     * ll_spw_title_slide, so callers must check the result.
     */
    public SelectPopupTab createPopupTab(Activity context, SpwDataVo spwDataVo, SelectPopupTab.I_SpwSelect select) {
        if(slideLayout != null) {
            return new SelectPopupTab(context, slideLayout, spwDataVo, select);
        }
        return null;
    }

    /**
     * The mask's touch listener returns true, so while the mask is VISIBLE it takes every touch
     * meant for the banner beneath. setClickable(false) does not change that, because the listener
     * consumes the event first.
     */
    public void setMaskVisibility(int visibility) {
        maskView.setClickable(false);
        maskView.setVisibility(visibility);
    }
    /**
     * 模拟图片轮播显示列表
     */
    public synchronized void setShowViewList(List<View> showViewList) {
        // Assigns a new list object instead of refilling the existing one. An adapter that already
        // exists keeps the list it was given, so this method belongs before reloadBanner creates
        // the adapter, and resetViewList belongs after.
        pageViews = new ArrayList<>();
        pageViews.addAll(showViewList);
        pageCount = pageViews.size();
        // 轮播数量
        if (pageCount >= 4) {
            // Four or more views are read as real pages framed by one wrap copy at each end: 6
            // views give 4 real pages and 4 dots. Fewer than 4 are all taken as real pages.
            realPageCount = pageCount - 2;
        } else {
            realPageCount = pageCount;
        }
        // Looping needs at least two real pages, so a single page never advances on its own.
        canAutoPlay = realPageCount > 1;
        // An empty list shows the touch-blocking mask. Any page hides it.
        if (showViewList.size() > 0) {
            setMaskVisibility(View.GONE);
        } else {
            setMaskVisibility(View.VISIBLE);
        }
    }
    /**
     * 更新集合
     */
    public synchronized void resetViewList(List<View> viewList) {
        // Stops any pending advance first, so it cannot fire while the list is being swapped.
        cancelAutoPlay();
        // Clears and refills the same list object the adapter holds, so notifyDataSetChanged sees
        // the new pages.
        pageViews.clear();
        pageViews.addAll(viewList);
        pageCount = pageViews.size();
        // 轮播数量
        if (pageCount >= 4) {
            realPageCount = pageCount - 2;
        } else {
            realPageCount = pageCount;
        }

        canAutoPlay = realPageCount > 1;
        if (pagerAdapter != null) {
            // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every
            // page.
            pagerAdapter.notifyDataSetChanged();
        }
        // Rebuilds the dots for the new realPageCount. It does nothing until initIndicator has
        // found the indicator layout.
        updateIndicator();

        // 轮播驱动
        scheduleAutoPlay();

        if (viewList.size() > 0) {
            setMaskVisibility(View.GONE);
        } else {
            setMaskVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置轮播
     */
    public void reloadBanner() {
        // Re-binds the adapter and listener, rebuilds the dots and jumps back to the first real
        // page, then restarts the timer. The page list must already be set by setShowViewList or
        // resetViewList.
        initViewPager(context);
        // 轮播驱动
        scheduleAutoPlay();
    }

    /**
     * 暂停滑动
     */
    public void pauseAutoPlay() {
        // Only removes the queued advance. autoPlay stays true, so resumeAutoPlay or the next idle
        // scroll starts the timer again.
        cancelAutoPlay();
    }

    /**
     * 重新启动滑动
     */
    public void resumeAutoPlay() {
        // Has no effect while autoPlay is false or there are fewer than two real pages.
        scheduleAutoPlay();
    }

    /**
     * 周期执行滑动动画
     */
    private void scheduleAutoPlay() {
        // Cancelling first keeps at most one advance queued, even though idle callbacks, resets
        // and resumes all call this method.
        cancelAutoPlay();
        if (autoPlay && canAutoPlay) {
            handler.postDelayed(autoPlayRunnable, AUTO_PLAY_INTERVAL_MS);
        }
    }

    /**
     * 取消自动滑动
     */
    public void cancelAutoPlay() {
        // Removes only runs that are still queued. A message the runnable has already sent still
        // moves the page.
        handler.removeCallbacks(autoPlayRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化滑动界面
     */
    private void initViewPager(Context context) {
        // The pager is looked up on every call. The adapter is created only once, with the
        // pageViews list object current at that moment.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(pageViews);
        }
        viewPager.setAdapter(pagerAdapter);
        // 事件监听器
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // 初始化指示器小黑点
        initIndicator();
        // 设置当前页
        currentPage = 0;
        // With looping, index 0 is the wrap copy of the last page, so the pager starts at index 1,
        // the first real page. With one page or none it stays at 0.
        if (realPageCount > 1) {
            currentPage = 1;
        }
        // false makes the jump without animation.
        viewPager.setCurrentItem(currentPage, false);

    }

    /**
     *
     * 更新指示器
     */
    private void updateIndicator() {
        // Stays a no-op until initIndicator has assigned indicatorLayout.
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
            if (realPageCount > 1) {
                // 初始化循环引导点
                indicatorViews = new ImageView[realPageCount];
                indicatorLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < indicatorViews.length; i++) {
                    ImageView imageView = new ImageView(context);
                    // Every dot except the last gets a 12dp right margin, so space falls only
                    // between dots.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 增加极点之间的间隔
                    if (i < indicatorViews.length - 1)
                        params.setMargins(0, 0, AndroidUtils.dip2px(context, 12F), 0);
                    imageView.setLayoutParams(params);
                    indicatorViews[i] = imageView;
                    indicatorViews[i]
                            .setBackgroundResource((R.drawable.ic_huidian));
                    indicatorLayout.addView(indicatorViews[i]);
                }

                // Maps pager index to dot: index 1 lights dot 0 and index realPageCount lights the
                // last dot. Index 0 and any index past the last real page light none, so all dots
                // stay grey.
                int ele = currentPage;
                // 进行指示点的切换
                if (ele > 0 && indicatorViews.length > 0) {
                    for (int i = 0; i < realPageCount; i++) {
                        if (i == ele - 1) {
                            indicatorViews[i]
                                    .setBackgroundResource(R.drawable.ic_chengdian);
                        } else {
                            indicatorViews[i]
                                    .setBackgroundResource(R.drawable.ic_huidian);
                        }
                    }
                }
            } else {
                indicatorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // Assigning the layout here is what lets updateIndicator act later.
        indicatorLayout =  (ViewGroup) findViewById(R.id.ll_indicator);
        // With one page or none the dots are hidden and indicatorViews keeps its previous array.
        if (realPageCount > 1) {
            // 初始化循环引导点
            indicatorViews = new ImageView[realPageCount];
            indicatorLayout.setVisibility(View.VISIBLE);
            indicatorLayout.removeAllViews();
            for (int i = 0; i < indicatorViews.length; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 增加极点之间的间隔
                if (i < indicatorViews.length - 1)
                    params.setMargins(0, 0, AndroidUtils.dip2px(context, 12F), 0);
                imageView.setLayoutParams(params);
                indicatorViews[i] = imageView;
                // Lights the first dot to match initViewPager selecting index 1.
                if (i == 0) {
                    indicatorViews[i]
                            .setBackgroundResource(R.drawable.ic_chengdian);
                } else {
                    indicatorViews[i]
                            .setBackgroundResource(R.drawable.ic_huidian);
                }
                indicatorLayout.addView(indicatorViews[i]);
            }
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 是否自动播放
     */
    public boolean getIsAutoPlay() {
        return autoPlay;
    }

    /**
     * 是自动播放
     */
    public void setIsAutoPlay(boolean isAutoPlay) {
        // Only stores the flag. A queued advance is not cancelled; the new value takes effect at
        // the next scheduleAutoPlay.
        this.autoPlay = isAutoPlay;
    }

    public HouseGuideTitleView(Context context) {
        this(context, null);
    }

    public HouseGuideTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private View rootView;

    public HouseGuideTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true, the layout's children are added to this FrameLayout and inflate
        // returns this view. So rootView.findViewById and findViewById search the same tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.house_guide_title_view,this,true);

        maskView = rootView.findViewById(R.id.banner_mask);
        // Returning true consumes every touch on the mask, so nothing below it receives touches
        // while it is shown.
        maskView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Anchor for createPopupTab. It stays null if the layout lacks this id.
        slideLayout = (LinearLayout) rootView.findViewById(R.id.ll_spw_title_slide);
    }

    /**
     * Must run before refreshData and before the broadcast load, because loadBroadcasts uses
     * verticalScrollLayout, which is found here. The views are located before the requests start,
     * so the callbacks find non-null fields.
     */
    public void bindData(long agentId, int cityId, String cityName) {
        this.agentId = agentId;
        this.cityId = cityId;
        this.cityName = cityName;
        DisplayMetrics metric = getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        broadcastsLayout = (LinearLayout) findViewById(R.id.ll_broadcasts);
        verticalScrollLayout = (VerticalScrollLayout) findViewById(R.id.vsl_content);

        initMessageViews();
        initToolViews();
        initOperationViews();

        loadBroadcasts(this.agentId);
        loadOperationList(this.agentId, this.cityId);
    }

    /**
     * Requires bindData first. Broadcasts are requested before the fields change, so
     * loadBroadcasts gets the previously bound agentId. The operation list uses the new ids, and
     * the fields are updated last.
     */
    public void refreshData(long agentId, int cityId, String cityName) {
        loadBroadcasts(this.agentId);
        loadOperationList(agentId, cityId);
        this.agentId = agentId;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**消息module*/
    private void initMessageViews() {
        // These stay null until this runs, which is why refreshUnreadMessages checks them for
        // null.
        unreadMessageLayout = (LinearLayout) findViewById(R.id.ll_message_unread);
        unreadMessageView = (TextView) findViewById(R.id.tv_message_unread);
        unreadMessageView.setOnClickListener(this);
    }

    /**
     * 运营位module
     */
    private void initOperationViews() {
        operationLayout = (LinearLayout) findViewById(R.id.ll_house_operation);
        operationLayout1 = (LinearLayout) findViewById(R.id.ll_house_operation_1);
        operationHouseType1 = (TextView) findViewById(R.id.tv_house_operation_house_type_1);
        operationImage1 = (ImageView) findViewById(R.id.iv_house_operation_1);
        operationOnlineHouse1 = (TextView) findViewById(R.id.tv_house_operation_online_house_1);
        operationOnlineHouse2 = (TextView) findViewById(R.id.tv_house_operation_online_house_2);;
        operationLayout2 = (LinearLayout) findViewById(R.id.ll_house_operation_2);
        operationHouseType2 = (TextView) findViewById(R.id.tv_house_operation_house_type_2);
        operationImage2 = (ImageView) findViewById(R.id.iv_house_operation_2);;
        operationDynamicHouse1 = (TextView) findViewById(R.id.tv_house_operation_dynamic_house_1);
        operationDynamicHouse2 = (TextView) findViewById(R.id.tv_house_operation_dynamic_house_2);
        // Both slots are handled in onClick, which picks the entity by index from
        // operationEntities.
        operationLayout1.setOnClickListener(this);
        operationLayout2.setOnClickListener(this);

        // 设置长宽比为2:1
        setupOperationLayoutListeners();
    }

    private void setupOperationLayoutListeners() {
        operationLayout1.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Slot 1 measures its image's width but resizes its outer layout, while slot 2
                    // measures its own layout.
                    itemWidth = operationImage1.getWidth();
                    // Early layout passes can report a width of 0. The listener stays registered
                    // until a real width arrives, then removes itself, so the resize happens once
                    // and its own layout change does not trigger it again.
                    if (itemWidth > 0) {
                        operationLayout1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Integer halving gives a 2:1 box: a width of 501px gives a height of
                        // 250px.
                        itemHeight = itemWidth / 2;
                        LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) operationLayout1.getLayoutParams();
                        // New params start with zero margins, so the old margins are copied
                        // across. The cast assumes the slot's parent is a LinearLayout.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);

                        params.setMargins(oldParams.leftMargin, oldParams.topMargin, oldParams.rightMargin, oldParams.bottomMargin);
                        operationLayout1.setLayoutParams(params);
                    }
                }
            }
        );
        operationLayout2.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    itemWidth = operationLayout2.getWidth();
                    if (itemWidth > 0) {
                        operationLayout2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        itemHeight = itemWidth / 2;
                        LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) operationLayout2.getLayoutParams();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);

                        params.setMargins(oldParams.leftMargin, oldParams.topMargin, oldParams.rightMargin, oldParams.bottomMargin);
                        operationLayout2.setLayoutParams(params);
                    }
                }
            }
        );
    }

    private List<IndexOperationPropertyEntity> operationEntities = new ArrayList<>();
    private void loadOperationList(long agentId, int cityId) {
        // Skips the request when either id is not positive, which leaves the slots as they were.
        if (agentId > 0 && cityId > 0) {
            String url = "/agents/operation/list/" + cityId;
            NetJson.getInstance(getContext()).get(url, null, new I_OnAttachJson() {
                @Override
                public void onStart() {
                }

                @Override
                public void onBody(String data) {
                    Gson gson = new Gson();
                    // The TypeToken lets Gson parse the JSON array into typed entities. The result
                    // replaces operationEntities, which onClick also reads for the slot links.
                    operationEntities = gson.fromJson(data, new TypeToken<List<IndexOperationPropertyEntity>>(){}.getType());
                    if (operationEntities != null) {
                        // A null or empty result hides the whole operation row.
                        if (!operationEntities.isEmpty()) {
                            operationLayout.setVisibility(VISIBLE);
                            bindOperationItems(operationEntities);
                        } else {
                            operationLayout.setVisibility(View.GONE);
                        }

                    } else {
                        operationLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean handleError(int errorCode, String errorMessage) {
                    return false;
                }

                @Override
                public void showLoading(boolean show) {
                }
            }, true);
        }
    }

    /**
     * Splits desc on commas and shows the first two pieces on two lines: "a,b,c" becomes "a\nb"
     * and "a" becomes "a\n". An empty desc leaves the previous text in place. The image set here
     * is replaced by the Glide load that bindOperationItems starts on the same view.
     */
    private void bindNewHouseItem(IndexOperationPropertyEntity entity, TextView houseTypeView, TextView onlineHouseView, ImageView imageView) {
        houseTypeView.setText(NEW_HOUSE_TITLE);
        if (!TextUtils.isEmpty(entity.desc)) {
            String[] desc = entity.desc.split(",");
            String desc1 = desc.length >= 1 ? desc[0] : "";
            String desc2 = desc.length >= 2 ? desc[1] : "";
            onlineHouseView.setText(desc1 + "\n" + desc2);
        }
        // 设置运营位主图
        imageView.setImageResource(R.drawable.bg_xinshangloupan);
    }
    /**
     * Shows desc as given. An empty desc leaves the previous text in place.
     */
    private void bindLatestNewsItem(IndexOperationPropertyEntity entity, TextView houseTypeView, TextView onlineHouseView, ImageView imageView) {
        houseTypeView.setText(LATEST_NEWS_TITLE);
        if (!TextUtils.isEmpty(entity.desc)) {
            onlineHouseView.setText(entity.desc);
        }
        // 设置运营位主图
        imageView.setImageResource(R.drawable.bg_zuixindongtai);
    }

    private int dpToPx (int dp) {
        // Delegates the dp-to-pixel conversion to DensityUtil for this view's context.
        return DensityUtil.dip2px(context, dp);
    }

    protected void restartApp()
    {
        // Gets the launcher intent for this package and starts it in a new, cleared task from the
        // application context. System.exit(0) then ends the current process.
        Intent i = AppContext.getInstance().getPackageManager().getLaunchIntentForPackage(AppContext.getInstance().getPackageName());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContext.getInstance().startActivity(i);
        System.exit(0);
    }
    /**
     * The caller passes a non-empty list. The context must be a FragmentActivity because of the
     * cast below.
     */
    private void bindOperationItems(List<IndexOperationPropertyEntity> entities) {
        int defaultResource2 = R.drawable.bg_zuixindongtai;
        // Returns before any text or Glide load is started for an activity that is already
        // finishing.
        if (((FragmentActivity)context).isFinishing()) {
            return;
        }
        // 第一个运营位
        int operationImageWidth = (ViewUtil.getScreenWidth(context) - dpToPx(30))/2;
        int operationImageHeight = dpToPx(66);
        String imageUrl = "";
        IndexOperationPropertyEntity entity1 = entities.get(0);

        int defaultResource1 = R.drawable.bg_xinshangloupan;
        if (entity1 != null) {
            // An exact title match on NEW_HOUSE_TITLE or LATEST_NEWS_TITLE selects the helper and
            // the placeholder. Any other title is shown as given, with the new-house drawable as
            // placeholder.
            if (NEW_HOUSE_TITLE.equals(entity1.title)) {
                bindNewHouseItem(entity1, operationHouseType1, operationOnlineHouse1, operationImage1);
                defaultResource1 = R.drawable.bg_xinshangloupan;
            } else if (LATEST_NEWS_TITLE.equals(entity1.title)) {
                bindLatestNewsItem(entity1, operationHouseType1, operationOnlineHouse1, operationImage1);
                defaultResource1 = R.drawable.bg_zuixindongtai;
            } else {
                operationOnlineHouse1.setText(entity1.desc);
                operationHouseType1.setText(entity1.title);
                defaultResource1 = R.drawable.bg_xinshangloupan;
            }

            // 设置运营位主图
            if (!TextUtils.isEmpty(entity1.imageUrl)) {
                imageUrl = ImageUtils.getThumbImageUrl(entity1.imageUrl,
                        operationImageWidth, operationImageHeight, false);
            }
            // The placeholder chosen above shows until the load completes.
            Glide.with(context)
                    .load(imageUrl)
                    .override(operationImageWidth, operationImageHeight)
                    .placeholder(defaultResource1)
                    .into(operationImage1);
            // Applied after binding, so these fallback texts override any empty title or
            // description set above.
            if (TextUtils.isEmpty(entity1.title)) {
                operationHouseType1.setText(NO_HOUSE_TITLE);
            }
            if (TextUtils.isEmpty(entity1.desc)) {
                operationOnlineHouse1.setText(NO_DATA_TEXT);
            }

        }

        // 第二个运营位
        if (entities.size() >= 2) {
            IndexOperationPropertyEntity entity2 = entities.get(1);
            if (entity2 != null) {
                if (NEW_HOUSE_TITLE.equals(entity2.title)) {
                    // In slot 2 the description goes to operationDynamicHouse1.
                    bindNewHouseItem(entity2, operationHouseType2, operationDynamicHouse1, operationImage2);
                    defaultResource2 = R.drawable.bg_xinshangloupan;
                } else if (LATEST_NEWS_TITLE.equals(entity2.title)) {
                    bindLatestNewsItem(entity2, operationHouseType2, operationDynamicHouse1, operationImage2);
                    defaultResource2 = R.drawable.bg_zuixindongtai;
                } else {
                    // A second entry with an unmatched title and no image gets the drawable that a
                    // new-house first slot does not use, so the two slots differ. With a null
                    // first entry it reuses slot 1's placeholder.
                    if (TextUtils.isEmpty(entity2.imageUrl)) {
                        if (entity1 != null) {
                            if (NEW_HOUSE_TITLE.equals(entity1.title)) {
                                operationImage2.setImageResource(R.drawable.bg_zuixindongtai);
                                defaultResource2 = R.drawable.bg_zuixindongtai;
                            } else {
                                operationImage2.setImageResource(R.drawable.bg_xinshangloupan);
                                defaultResource2 = R.drawable.bg_xinshangloupan;
                            }
                        } else {
                            defaultResource2 = defaultResource1;
                        }
                    }
                    operationHouseType2.setText(entity2.title);
                    operationDynamicHouse1.setText(entity2.desc);
                }

                // 设置运营位主图
                imageUrl = "";
                if (!TextUtils.isEmpty(entity2.imageUrl)) {
                    imageUrl = ImageUtils.getThumbImageUrl(entity2.imageUrl,
                            operationImageWidth, operationImageHeight, false);
                }
                Glide.with(context)
                        .load(imageUrl)
                        .override(operationImageWidth, operationImageHeight)
                        .placeholder(defaultResource2)
                        .into(operationImage2);

                // 填充提示文字
                if (entity1 != null && TextUtils.isEmpty(entity1.title)) {
                    operationHouseType1.setText(NO_HOUSE_TITLE);
                }
                if (entity1 != null && TextUtils.isEmpty(entity1.desc)) {
                    operationOnlineHouse1.setText(NO_DATA_TEXT);
                }
                if (TextUtils.isEmpty(entity2.title)) {
                    operationHouseType2.setText(NO_HOUSE_TITLE);
                }
                if (TextUtils.isEmpty(entity2.desc)) {
                    operationDynamicHouse1.setText(NO_DATA_TEXT);
                }
            }
        } else {
            // 设置第二个运营位为空占位状态
            operationHouseType2.setText(NO_HOUSE_TITLE);
            // With only one entry, slot 2 shows fallback texts and a background chosen against
            // slot 1's title: the latest-news drawable when slot 1 is new-house, otherwise the
            // new-house drawable.
            operationDynamicHouse1.setText(NO_DATA_TEXT);
            if (entity1 != null) {
                if (NEW_HOUSE_TITLE.equals(entity1.title)) {
                    operationImage2.setImageResource(R.drawable.bg_zuixindongtai);
                } else {
                    operationImage2.setImageResource(R.drawable.bg_xinshangloupan);
                }
            }
        }
    }

    /** 刷新未读消息数目 */
    public void refreshUnreadMessages() {
        // The count comes from UserSpManager. The null check covers calls made before bindData. A
        // count of 0 hides the badge; any other value is shown as a number.
        int unreadMessages = UserSpManager.getInstance(context).getUnreadMessageCount();
        if (unreadMessageLayout != null
                && unreadMessageView != null) {
            if (unreadMessages == 0) {
                unreadMessageLayout.setVisibility(View.GONE);
            } else {
                unreadMessageLayout.setVisibility(View.VISIBLE);
                unreadMessageView.setText(String.valueOf(unreadMessages));
            }
        }
    }

    /**
     * 刷新热门活动红点
     */
    public void refreshHotActivityBadge() {
        // The counter is reset to 0 in onClick when the hot-activity shortcut is tapped.
        int hotActivityModified = UserSpManager.getInstance(context).getHotActivityModified();
        if (hotActivityView != null) {
            if (hotActivityModified > 0) {
                hotActivityBadge.setVisibility(VISIBLE);
            } else {
                hotActivityBadge.setVisibility(GONE);
            }
        }
        hotActivityBadge.setVisibility(GONE);
    }


    /**
     * Called from bindData. Every view registered here is handled by onClick through its id; the
     * college view is found and wired without being kept in a field.
     */
    public void initToolViews() {
        toolsCard = (CardView) rootView.findViewById(R.id.cv_tools_card);
        loanCalcView = (TextView) rootView.findViewById(R.id.tv_house_bbdk);
        storeView = (TextView) rootView.findViewById(R.id.tv_house_xstk);
        levelQueryView = (TextView) rootView.findViewById(R.id.tv_house_djcx);
        posterView = (TextView) rootView.findViewById(R.id.tv_house_yjcx);
        allPropertyView = (TextView) rootView.findViewById(R.id.tv_all_property);
        crossCityView = (TextView) rootView.findViewById(R.id.tv_cross_city);
        reportRecordView = (TextView) rootView.findViewById(R.id.tv_baobei_record);
        agentToolView = (TextView) rootView.findViewById(R.id.tv_agent_tool);
        reportCustomerView = (TextView) rootView.findViewById(R.id.tv_house_my_collected_property);
        hotActivityBadge = (ImageView) rootView.findViewById(R.id.img_hot_activity_new);
        hotActivityView = (TextView) rootView.findViewById(R.id.tv_hot_activity);
        loanCalcView.setOnClickListener(this);
        storeView.setOnClickListener(this);
        levelQueryView.setOnClickListener(this);
        posterView.setOnClickListener(this);
        allPropertyView.setOnClickListener(this);
        crossCityView.setOnClickListener(this);
        reportRecordView.setOnClickListener(this);
        agentToolView.setOnClickListener(this);
        reportCustomerView.setOnClickListener(this);
        hotActivityView.setOnClickListener(this);
        findViewById(R.id.tv_fdd_college).setOnClickListener(this);
    }

    public void setCardItemViewMarginTop(int marginTop){
        // Side margins are 8dp and the top margin is marginTop minus 28dp. At density 2 with
        // marginTop 100px this gives 16px sides and 44px top. The existing params are edited in
        // place without setLayoutParams, so the change shows at the next layout pass. The cast
        // needs a FrameLayout parent.
        int margin = DensityUtil.dip2px(context, 8);
        if (toolsCard != null) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) toolsCard.getLayoutParams();
            p.setMargins(margin, marginTop- DensityUtil.dip2px(context, 28), margin, 0);
        }
    }

    public void setCitySupportSecondHouse(boolean citySupportSecondHouse) {
        this.citySupportSecondHouse = citySupportSecondHouse;
    }

    /**
     * 接口返回是否支持二手房
     * @param secondHouseFlag
     *  flag 有1 2 3  0
     *  0 - 初始化或请求出错
     *  1 - 正在loading
     *  2 - 数据下完了 ，  是开通了
     *  3 - 数据下完了 ，  是未开通 可以直接发起申请
     */
    public void setCitySupportErHouseFlag(int secondHouseFlag) {
        // Written by the support check and by outside callers, and read by the second-hand button
        // in onClick.
        this.secondHouseFlag = secondHouseFlag;
    }

    @Deprecated
    private void checkSecondHouseSupport(long cityId){
        String url = "/agents/settings/businessdevelop/city/" + cityId;
        // Setting 1 before the request means taps made while it is pending show a wait toast
        // instead of sending another request.
        setCitySupportErHouseFlag(1);
        NetJson.getInstance(context).get(url, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String json) {
                if (!TextUtils.isEmpty(json)) {
                    Log.e("open", json);
                    // Only the exact body "true" counts as open and gives state 2. Any other
                    // non-empty body gives state 3 and fetches the applicant count, which leads to
                    // the apply dialog.
                    if ("true".equals(json)) {
                        citySupportSecondHouse = true;
                        setCitySupportErHouseFlag(2);
                    } else {
                        citySupportSecondHouse = false;
                        setCitySupportErHouseFlag(3);
                        loadSecondHouseRequestCount(agentId);
                    }
                    // The result is cached per city in preferences.
                    UserSpManager.getInstance(context).setCitySupportSecondHouse(cityId, citySupportSecondHouse);
                } else {
                    // An empty body resets to 0, so the next tap runs the check again.
                    setCitySupportErHouseFlag(0);
                }
            }

            @Override
            public boolean handleError(int errorCode, String errorMessage) {
                // An error also resets to 0, so the next tap retries.
                setCitySupportErHouseFlag(0);
                return false;
            }

            @Override
            public void showLoading(boolean show) {
            }
        });
    }



    private void loadBroadcasts(long agentId) {
        // Stops the current scroll first so old items do not keep animating while the request is
        // pending.
        verticalScrollLayout.cancelAnimation();
        NetJson.getInstance(context).get("/agents/broadcast", "", new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String json) {
                // An empty body hides the strip.
                if(TextUtils.isEmpty(json)){
                    broadcastsLayout.setVisibility(View.GONE);
                    return;
                }
                AgentBroadCastEntity agentBroadCastEntity = new Gson().fromJson(json, AgentBroadCastEntity.class);
                // Flattens the parsed response into the entities the scroll layout displays. The
                // strip is shown only when the parsed object is non-null and the list has items.
                broadcastEntities = GeneralBroadCastEntity.generateEntities(agentBroadCastEntity);
                if(agentBroadCastEntity != null && broadcastEntities.size() != 0 ) {
                    broadcastsLayout.setVisibility(View.VISIBLE);
                    // The tap callback is set before the entities and before the animation starts.
                    verticalScrollLayout.setOnScrollItemClick(HouseGuideTitleView.this);
                    verticalScrollLayout.setEntities(broadcastEntities);
                    verticalScrollLayout.startAnimation();
                } else {
                    broadcastsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean handleError(int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {

            }
        });
    }

    private void loadSecondHouseRequestCount(long agentId) {
        String url = "/agents/" + agentId + "/secondhouse/request/count";
        NetJson.getInstance(context).get(url, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
                // Disables the second-hand button while the request is pending. showLoading
                // re-enables it whatever value it is passed.
                loanCalcView.setClickable(false);
            }

            @Override
            public void onBody(String json) {
                SecondHouseApplyEntity entity = new Gson().fromJson(json, SecondHouseApplyEntity.class);
                if(entity != null) {
                    // Showing the dialog needs fragmentManager to have been set.
                    showSecondHouseDialog(entity.cityCount);
                }
            }

            @Override
            public boolean handleError(int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {
                loanCalcView.setClickable(true);
            }
        });
    }
    private void submitSecondHouseRequest() {
        String url = "/agents/" + agentId + "/secondhouse/request";
        // Sends the application as a GET with the agent id in the path. Any body that arrives
        // shows the success toast.
        NetJson.getInstance(context).get(url, "", new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String json) {
                Toast.makeText(context,"申请成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean handleError(int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {

            }
        });
    }
    public void setSupportFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void showSecondHouseDialog(int count) {
        StringBuilder sb = new StringBuilder();
        // The message is HTML so that Html.fromHtml renders the line break and shows the count in
        // its own font color.
        sb.append("该城市尚未开通二手房服务").append("<br>").append("目前已有<font color='#f25824'>").append(count).append("</font>").append("人申请开通");
        new AlertDialogFragment.Builder(context)
                .setMessage(Html.fromHtml(sb.toString()))
                .setPositiveButton("申请开通", -2143975, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLog.log(context, "二手房_申请开通");
                        submitSecondHouseRequest();
                    }
                })
                .setNegativeButton("下次再说", -14606047, null)
                .create().show(fragmentManager, "");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_house_my_collected_property://我要报备
                EventLog.log(context, "首页_报备客户");
                // Reporting a customer requires a bound store. Without one, a dialog offers to
                // bind it.
                if (UserSpManager.getInstance(context).isStoreBound()) {
                    ACT_ReportCustomerNew.startWithHouse(context, null);
                } else {

                    showBindStoreDialog();
                }

                break;
            case R.id.tv_house_bbdk://二手房
                EventLog.log(context, "首页_二手房");
                FddEvent.onEvent("首页二手房按钮"+ "?agentId=" + agentId);
                // By state: 1 shows a wait toast, 2 does nothing, 3 fetches the count again and
                // shows the apply dialog, and 0 or any other value starts the support check.
                if(secondHouseFlag == 1){
                    Toast.makeText(context, "正在请求数据，请稍后点击", Toast.LENGTH_SHORT).show();
                }else if(secondHouseFlag == 2){
                    // 已开通，不做处理
                }else if(secondHouseFlag == 3){

                    loadSecondHouseRequestCount(agentId);
                }else {
                    checkSecondHouseSupport((long)cityId);
                }
                break;
            case R.id.tv_house_yjcx://海报营销
                EventLog.log(context, "首页_海报营销");
                FddEvent.onEvent("housePoster");
                HousePosterActivity.start(context);
                break;
            case R.id.tv_house_xstk://我的店铺
                EventLog.log(context, "首页_我的店铺");
                FddEvent.onEvent("我的店铺");
                MyStoreActivity.start(context);
                break;
            case R.id.tv_message_unread://未读消息
                EventLog.log(context, "首页_新消息");
                MyMessageActivity.start(context, 0);
                break;
            case R.id.ll_house_operation_1://运营位第一个
                EventLog.log(context, "首页_运营位");
                // Slot 1 maps to index 0 and slot 2 to index 1 of the last parsed list. The tap is
                // logged either way, but nothing opens without a redirectUrl.
                if (operationEntities != null && !operationEntities.isEmpty()) {
                    IndexOperationPropertyEntity entity1 = operationEntities.get(0);
                    if (entity1 != null) {
                        FddEvent.onEvent("首页运营位?id=" + entity1.id);
                        if (!TextUtils.isEmpty(entity1.redirectUrl)) {
                            WebViewActivity.start(context, entity1.redirectUrl, "", true);
                        }
                    }
                }
                break;
            case R.id.ll_house_operation_2://运营位第二个
                EventLog.log(context, "首页_运营位");
                if (operationEntities != null && operationEntities.size() >= 2) {
                    IndexOperationPropertyEntity entity2 = operationEntities.get(1);
                    if (entity2 != null) {
                        FddEvent.onEvent("首页运营位?id=" + entity2.id);
                        if (!TextUtils.isEmpty(entity2.redirectUrl)) {
                            WebViewActivity.start(context, entity2.redirectUrl, "", true);
                        }
                    }
                }
                break;
            case R.id.tv_all_property://全部楼盘
                EventLog.log(context, "首页_全部楼盘");
                FddEvent.onEvent("首页_全部楼盘");
                NewHouseListActivity.start(context);
                break;
            case R.id.tv_cross_city://跨城导客
                EventLog.log(context, "首页_跨城导客");
                FddEvent.onEvent("首页_跨城导客");
                CrossCityProjectsActivity.launch(context, 0, "");
                break;
            case R.id.tv_agent_tool://推盘必备
                EventLog.log(context, "首页_推盘必备");
                AgentToolActivity.start(context);
                break;
            case R.id.tv_baobei_record://报备记录
                EventLog.log(context, "首页_报备记录");
                ACT_CustomerReportRecordForPageList.start(getContext(), 0);
                break;
            case R.id.tv_fdd_college:
                EventLog.log(context, "首页_多多学院");
                FddEvent.onEvent("首页_多多学院");
                // Reads the stored web URL for key 1 and opens it with the auth token. Nothing
                // opens when no URL is stored.
                String collegeUrl = UserSpManager.getInstance(context).getWebUrl(1);
                if (!TextUtils.isEmpty(collegeUrl)) {
                    WebViewActivity.start(context, collegeUrl,
                            "多多学院",
                            UserSpManager.getInstance(context).getAuthToken(),
                            false);
                }
                break;
            case R.id.tv_house_djcx://等级查询
                EventLog.log(context, "首页_等级查询");
                context.startActivity(new Intent(context, ACT_AgentLevel.class));
                break;
            case R.id.tv_hot_activity:
                EventLog.log(context, "首页_热门活动");
                // The hot-activity counter is cleared before the screen opens, so the next
                // refreshHotActivityBadge reads 0. The cast requires an Activity context.
                UserSpManager.getInstance(context).setHotActivityModified(0);
                HotHuoDongActivity.start((Activity) context, regionId);
                break;
        }
    }

    private void showBindStoreDialog(){
        // Cancelable dialog. Its positive button starts RegisterActivity with the arguments 1 and
        // 2.
        new AlertDialogFragment.Builder(context)
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setMessageTextSize(18.0F)
                .setPositiveButton("绑定门店", -2143975, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start(context, 1, 2);
                    }
                })
                .setNegativeButton("下次再说", -8355712, null)
                .setCancelable(true)
                .create().show(fragmentManager,"");

    }

    @Override
    public void onHotProjectClick(GeneralBroadCastEntity entity, int position) {
        EventLog.log(context, "首页_报备热盘");
        FddEvent.onEvent("首页_报备热盘");
        // Opens the project detail screen for the tapped broadcast's projectId.
        Act_property.startDetail(context, entity.projectId);
    }

    @Override
    public void onNewsClick(GeneralBroadCastEntity entity, int position) {
        EventLog.log(context, "首页_房市头条");
        FddEvent.onEvent("首页_房市头条");
        // Passes the entity's url and content to the web screen.
        JsBridgeWebViewActivity.start(context, entity.url, entity.content, true);
    }

    /**
     * 填充ViewPager页面的适配器
     *
     */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * Keeps the list object given at construction, so changes to that same object are seen
         * when notifyDataSetChanged runs.
         */
        private List<View> pages;

        public MyPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        /**
         * Leaves the view attached. instantiateItem detaches a view from its current parent before
         * adding it again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The same view objects are reused for every instantiation of a position.
            View view = pages.get(position);
            // 需要判断如果要添加的view第二次添加到ViewPair中必须先从原来的Pager删除,否则会出现如下bug:
            // java.lang.IllegalStateException: The specified child already has a
            // parent. You must call removeView() on the child's parent first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewGroup) container).addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so an identity check is enough.
            return view == object;
        }

        /**
         * Every item is treated as removed on notifyDataSetChanged, which forces the pager to
         * instantiate all pages again.
         */
        @Override
        public int getItemPosition(Object object) {

            // 返回这个即可刷新数据
            return POSITION_NONE;
        }
    }

    /**
     * 滑动页面修改事件监听器
     *
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // IDLE schedules the next advance, which keeps auto-play going after both automatic
            // and manual scrolls. DRAGGING cancels it so the timer does not move the page under
            // the user's finger. SETTLING is ignored.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    scheduleAutoPlay();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    cancelAutoPlay();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

            // The wrap jump runs only with 4 or more views and once the offset is exactly 0,
            // meaning the page has fully settled. With 5 views, index 0 jumps to 3 and index 4
            // jumps to 1, without animation, so the loop looks seamless.
            if (pageViews.size() >= 4 && Float.compare(positionOffset, 0f) == 0) {
                if (currentPage == 0) {
                    currentPage = pageViews.size() - 2;
                    viewPager.setCurrentItem(currentPage, false);
                } else if (currentPage == pageViews.size() - 1) {
                    currentPage = 1;
                    viewPager.setCurrentItem(currentPage, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentPage in step with swipes, so the timer continues from the page the user
            // chose.
            currentPage = position;
            int ele = currentPage; // ele 指向当前选中的页
            // 空的就不去引导小圆点了
            if (currentPage > 0 && indicatorViews != null
                    && indicatorViews.length > 0) {
                // Dot i is lit when i equals position minus 1. Position 0 leaves the dots
                // unchanged, and a position past the last real page lights no dot.
                for (int i = 0; i < realPageCount; i++) {
                    if (i == ele - 1) {
                        indicatorViews[i]
                                .setBackgroundResource(R.drawable.ic_chengdian);
                    } else {
                        indicatorViews[i]
                                .setBackgroundResource(R.drawable.ic_huidian);
                    }
                }
            }
        }
    }
}
