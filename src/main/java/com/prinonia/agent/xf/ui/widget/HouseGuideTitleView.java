/*
 * Home-page header view that inflates house_guide_title_view and drives three areas: an
 * auto-advancing ViewPager banner with dot indicators, two operation slots filled from
 * IndexOperationPropertyEntity data, and a grid of shortcut views whose clicks all go through one
 * onClick. The host supplies the presenter, fragment manager and banner pages, then calls show()
 * to build the pager and update() to look up the other views and ask the presenter for broadcasts
 * and operation data. Results come back through updateOperationProperty, updateShowViewList and
 * the setters. Auto-play uses a Handler bound to the constructing thread: a delayed Runnable bumps
 * currentItem and the Handler moves the pager, while page-scroll-state callbacks cancel and
 * reschedule the timer. currentItem, PAGE_COUNT and dotImageViews are shared by the timer, the
 * page listener and the dot builders.
 */
package com.prinonia.agent.xf.ui.widget;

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
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.BaseImageApplication;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.GeneralBroadCastEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.VerticalScrollEntity;
import com.prinonia.agent.xf.logic.house.HouseMainPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.house.CrossCityProjectsActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.prinonia.agent.xf.ui.store.NewStoreActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SelectPopupTab;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so all shortcut and slot views share one handler, and the
 * vertical-scroll item callback, which is left empty.
 */
public class HouseGuideTitleView extends FrameLayout implements View.OnClickListener, VerticalScrollLayout.OnScrollItemClick {

    /**
     * Delay in milliseconds between automatic banner advances, passed to Handler.postDelayed in
     * startPlay.
     */
    private static final int TIME_INTERVAL = 5000;

    /**
     * Universal Image Loader display options built once per instance from the setting_head
     * drawable, with exact scaling and ARGB_8888 bitmaps.
     */
    public DisplayImageOptions getIconOptions = BaseImageApplication
            .getDisplayBuilder(R.drawable.setting_head, R.drawable.setting_head, R.drawable.setting_head,
                    ImageScaleType.EXACTLY, Bitmap.Config.ARGB_8888, new SimpleBitmapDisplayer(), true, true, true)
            .build();

    private View mView;

    //标记，判断viewpager是否循环滑动
    private boolean isAutoPlay = true;
    /**
     * Banner pages. The adapter keeps the list object it is given in initUI, so setShowViewList
     * has to run before show(), and later changes go through updateShowViewList, which edits this
     * same list in place.
     */
    private List<View> viewList = new ArrayList<View>();
    private List<GeneralBroadCastEntity> entities = new ArrayList<GeneralBroadCastEntity>();
    //自动滑动的索引下标， 0是第一个view
    private int currentItem = 0;
    //需要在布局文件中声明的控件
    private ViewPager viewPager;

    /**
     * Number of real pages, which sets the dot count. With four or more views it is the view count
     * minus two, because onPageScrolled jumps away from the first and last positions. Below four
     * views it equals the view count. Example: 5 views give 3 dots, and 3 views give 3 dots.
     */
    private int PAGE_COUNT;
    /**
     * One dot per real page; dot i is lit when the pager sits at position i + 1.
     */
    private ImageView[] dotImageViews;
    private Context context;
    private ViewGroup ll_page;
    private PagerAdapter mPagerAdapter;

    //home page
    private LinearLayout ll_agent_remind;
    public LinearLayout ll_broadcasts;
    private View bannerMask;
    private TextView tv_agent_remind_info;
    private TextView tv_agent_name;
    private CircleImageView civ_customer_logo;
    private VerticalScrollLayout vsl_content;
    private int mScreenWidth;

    private TextView tv_message_unread;
    private LinearLayout ll_message_unread;

    //动态广播操作位
    public LinearLayout ll_house_operation;
    /**
     * Written by both layout listeners in fitImageViewArea: the measured width, and half of it
     * used as the height.
     */
    private int firstWidth;
    private int firstHeight;

    private LinearLayout ll_house_operation_1;
    private TextView tv_house_operation_house_type_1;
    private ImageView iv_house_operation_1;
    private TextView tv_house_operation_online_house_1;
    private TextView tv_house_operation_online_house_2;
    private LinearLayout ll_house_operation_2;
    private TextView tv_house_operation_house_type_2;
    private ImageView iv_house_operation_2;
    private TextView tv_house_operation_dynamic_house_1;
    private TextView tv_house_operation_dynamic_house_2;

    public ImageView img_hot_activity_new;


    private static final String LABEL_EMPTY_TITLE = "暂无楼盘";
    private static final String LABEL_EMPTY_DESC = "暂无";
    private static final String LABEL_PROPERTY_XINSHANG = "新上楼盘";
    private static final String LABEL_PROPERTY_DONGTAI = "最新动态";

    //推荐工具
    public CardView cv_tools_card;
    public TextView tv_house_bbdk;
    public TextView tv_house_xstk;
    public TextView tv_house_djcx;
    public TextView tv_house_yjcx;
    public TextView tv_all_property;
    public TextView tv_cross_city;
    public TextView tv_baobei_record;
    public TextView tv_agent_tool;
    public TextView tv_house_my_collected_property;
    public TextView tv_hot_activity;


    private int mCityId;
    private String mCityName;
    private long mAgentId;

    /**
     * Values of citySupportErHouseFlag as read by onClick for tv_house_bbdk. A value of 1 shows a
     * wait toast and 2 does nothing. A value of 3 asks the presenter for the open-request count,
     * and 0 or any other value starts a new request.
     */
    public static final int CITY_UPPORT_ESF_INIT_VALUE = 0;
    public static final int CITY_SUPPORT_ESF_PRE_VALUE = 1;
    public static final int CITY_SUPPORT_ESF_VALUE = 2;
    public static final int CITY_NOT_SUPPORT_ESF_VALUE = 3;
    private int citySupportErHouseFlag = 0;

    protected HouseMainPresenter mPresenter;
    private List<IndexOperationPropertyEntity> indexOperationPropertyEntities = new ArrayList<>();
    /**
     * True only when there is more than one real page; startPlay schedules an advance only when
     * this and isAutoPlay are both set.
     */
    private boolean isCanPlay;

    private LinearLayout ll_spw_title_slide;
    private int regionId;
    private View roofView;

    public HouseGuideTitleView(Context context) {
        this(context, null);
    }

    public HouseGuideTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setIndexOperationPropertyEntities(List<IndexOperationPropertyEntity> indexOperationPropertyEntities) {
        this.indexOperationPropertyEntities = indexOperationPropertyEntities;
    }

    /**
     * Inflates the layout into this view and wires only the banner mask and the popup-tab
     * container; every other view is looked up later by show() and update().
     */
    public HouseGuideTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.house_guide_title_view, this, true);

        bannerMask = mView.findViewById(R.id.banner_mask);
        // Returning true consumes every touch on the mask, so while it is visible no touch landing
        // on it reaches the views beneath.
        bannerMask.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //选择框容器
        ll_spw_title_slide = (LinearLayout) mView.findViewById(R.id.ll_spw_title_slide);
    }

    /**
     * Must be called before update(), refresh() or any click that reaches the presenter, because
     * those paths use mPresenter without a null check.
     */
    public void initPresenter(HouseMainPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * Builds a SelectPopupTab on the title-slide container, or returns null when the layout has no
     * such container, so callers must handle null.
     */
    public SelectPopupTab initSelectPopupTab(Activity activity, SpwDataVo spwDataVo, SelectPopupTab.I_SpwSelect i_spwSelect) {
        if (ll_spw_title_slide != null) {
            return new SelectPopupTab(activity, ll_spw_title_slide, spwDataVo, i_spwSelect);
        }
        return null;
    }

    /**
     * 设置轮播遮罩层的可见性
     */
    public void setMaskVisibility(int visibility) {
        // Clearing clickable leaves the constructor's touch listener in place, so the mask still
        // swallows touches whenever it is visible.
        bannerMask.setClickable(false);
        bannerMask.setVisibility(visibility);
    }

    /**
     * Replaces the banner pages with a copy of the given list, recomputes the page counts, and
     * shows the mask when the list is empty. It leaves the adapter, dots and timer alone, so it
     * only reaches the pager if it runs before show().
     */
    public synchronized void setShowViewList(List<View> viewList) {
        this.viewList = new ArrayList<>();
        this.viewList.addAll(viewList);
        PAGE_COUNT_VIRTUAL = this.viewList.size();
        // Example: 6 views give a PAGE_COUNT of 4, and 3 views give 3.
        if(PAGE_COUNT_VIRTUAL >= 4){
            PAGE_COUNT = PAGE_COUNT_VIRTUAL - 2;
        }else{
            PAGE_COUNT = PAGE_COUNT_VIRTUAL;
        }
        isCanPlay = PAGE_COUNT > 1;
        if (viewList.size() > 0) {
            setMaskVisibility(View.GONE);
        } else {
            setMaskVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the timer first so no advance fires against a half-updated list. It then edits the
     * adapter's list in place and rebuilds the dots. Finally it restarts the timer when there is
     * more than one real page.
     */
    public synchronized void updateShowViewList(List<View> viewList) {
        stopPlay();
        this.viewList.clear();
        this.viewList.addAll(viewList);

        PAGE_COUNT_VIRTUAL = this.viewList.size();
        if(PAGE_COUNT_VIRTUAL >= 4){
            PAGE_COUNT = PAGE_COUNT_VIRTUAL - 2;
        }else{
            PAGE_COUNT = PAGE_COUNT_VIRTUAL;
        }
        isCanPlay = PAGE_COUNT > 1;

        if (mPagerAdapter != null) {
            // The adapter returns POSITION_NONE for every item, so this makes the pager drop and
            // re-instantiate all of its pages.
            mPagerAdapter.notifyDataSetChanged();
        }
        // Dots are rebuilt from the new PAGE_COUNT and lit from the existing currentItem, which is
        // not reset here.
        updateDots();

        startPlay();
        if (viewList.size() > 0) {
            setMaskVisibility(View.GONE);
        } else {
            setMaskVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapter around the list held at this moment, so it must follow setShowViewList
     * and precede updateShowViewList.
     */
    public void show() {
        initUI(context);
        startPlay();
    }

    /**
     * 暂停轮播图切换
     */
    public void pausePlay() {
        stopPlay();
    }

    public void reSumePlay() {
        startPlay();
    }

    /**
     * Removing first means at most one advance is ever pending, whichever caller ends up here:
     * show, reSumePlay, updateShowViewList or the idle-scroll callback.
     */
    private void startPlay() {
        stopPlay();
        if (isAutoPlay && isCanPlay) {
            handler.postDelayed(runnable, TIME_INTERVAL);
        }
    }

    /**
     * Public so the host can pause the banner; the drag callback also calls it.
     */
    public void stopPlay() {
        handler.removeCallbacks(runnable);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化相关Views
     */
    private void initUI(Context context) {
        // Looks up the pager and attaches the adapter, which is created once and then reused,
        // along with the page listener. It then builds the dots. With several real pages it parks
        // the pager on position 1, so dot 0 is lit and a backward swipe still has position 0 to
        // land on.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        if (mPagerAdapter == null)
            mPagerAdapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        initDots();
        currentItem = 0;
        if (PAGE_COUNT > 1) {
            currentItem = 1;
        }
        // false skips the scroll animation for this first placement.
        viewPager.setCurrentItem(currentItem, false);
    }

    /**
     * Rebuilds the dot row after the page set changes. It does nothing until initDots has found
     * the container, and hides the row for zero or one page. Otherwise it creates one grey dot per
     * page, 12 dp apart, and lights dot currentItem - 1 when currentItem is above 0.
     */
    private void updateDots() {
        if (ll_page != null) {
            ll_page.removeAllViews();
            if (PAGE_COUNT <= 1) {
                ll_page.setVisibility(GONE);
                return;
            }
            dotImageViews = new ImageView[PAGE_COUNT];
            ll_page.setVisibility(VISIBLE);
            //创建imageview数组
            for (int i = 0; i < dotImageViews.length; i++) {
                //得到一个LinearLayout下面的每一个子元素
                ImageView dotImageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i < dotImageViews.length - 1) {
                    params.setMargins(0, 0, AndroidUtils.dip2px(context, 12), 0);
                }
                dotImageView.setLayoutParams(params);
                dotImageViews[i] = dotImageView;
                dotImageViews[i].setBackgroundResource(R.drawable.ic_huidian);
                ll_page.addView(dotImageViews[i]);
            }
            int current = currentItem;
            if (currentItem > 0 && dotImageViews.length > 0) {
                for (int i = 0; i < PAGE_COUNT; i++) {
                    if (i == current - 1) {
                        dotImageViews[i].setBackgroundResource(R.drawable.ic_chengdian);
                    } else {
                        dotImageViews[i].setBackgroundResource(R.drawable.ic_huidian);
                    }
                }
            }
        }
    }

    /**
     * First build of the dot row, run from initUI. It finds the container, lights dot 0 to match
     * the starting position 1, and hides the row when there is at most one page.
     */
    private void initDots() {
        ll_page = (ViewGroup) findViewById(R.id.ll_indicator);
        if (PAGE_COUNT > 1) {
            dotImageViews = new ImageView[PAGE_COUNT];
            ll_page.setVisibility(VISIBLE);
            ll_page.removeAllViews();
            //创建imageview数组
            for (int i = 0; i < dotImageViews.length; i++) {
                //得到一个LinearLayout下面的每一个子元素
                ImageView dotImageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i < dotImageViews.length - 1) {
                    params.setMargins(0, 0, AndroidUtils.dip2px(context, 12), 0);
                }
                dotImageView.setLayoutParams(params);
                dotImageViews[i] = dotImageView;
                if (i == 0) {
                    dotImageViews[i].setBackgroundResource(R.drawable.ic_chengdian);
                } else {
                    dotImageViews[i].setBackgroundResource(R.drawable.ic_huidian);
                }
                ll_page.addView(dotImageViews[i]);
            }
        } else {
            ll_page.setVisibility(GONE);
        }
    }

    public boolean getIsAutoPlay() {
        return isAutoPlay;
    }

    public void setIsAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * Stores the agent and city, looks up the broadcast views, and wires the message, tool and
     * operation views. It then asks the presenter for broadcasts and operation data. refresh()
     * depends on this having run, because it uses vsl_content.
     */
    public void update(long agentId, int cityId, String cityName) {
        this.mAgentId = agentId;
        this.mCityId = cityId;
        this.mCityName = cityName;

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;

        ll_broadcasts = (LinearLayout) findViewById(R.id.ll_broadcasts);
        vsl_content = (VerticalScrollLayout) findViewById(R.id.vsl_content);

        initMessageUnread();
        initCommonTools();

        initOperationProperty();

        requestGuideBroadcasts(mAgentId);

        requestOperationProperty(mAgentId, cityId);
    }

    /**
     * Re-issues both presenter requests and then stores the new agent id, city id and city name.
     */
    public void refresh(long agentId, int cityId, String cityName) {
        requestGuideBroadcasts(mAgentId);

        requestOperationProperty(agentId, cityId);

        this.mAgentId = agentId;
        this.mCityId = cityId;
        this.mCityName = cityName;
    }

    private void initMessageUnread() {
        ll_message_unread = (LinearLayout) findViewById(R.id.ll_message_unread);
        tv_message_unread = (TextView) findViewById(R.id.tv_message_unread);
        tv_message_unread.setOnClickListener(this);
    }

    /**
     * 初始化运营位
     */
    private void initOperationProperty() {
        // Looks up both operation slots, routes their clicks to onClick, and starts the size fix
        // that gives each slot a half-width height.
        ll_house_operation = (LinearLayout) findViewById(R.id.ll_house_operation);

        ll_house_operation_1 = (LinearLayout) findViewById(R.id.ll_house_operation_1);
        tv_house_operation_house_type_1 = (TextView) findViewById(R.id.tv_house_operation_house_type_1);
        iv_house_operation_1 = (ImageView) findViewById(R.id.iv_house_operation_1);
        tv_house_operation_online_house_1 = (TextView) findViewById(R.id.tv_house_operation_online_house_1);
        tv_house_operation_online_house_2 = (TextView) findViewById(R.id.tv_house_operation_online_house_2);

        ll_house_operation_2 = (LinearLayout) findViewById(R.id.ll_house_operation_2);
        tv_house_operation_house_type_2 = (TextView) findViewById(R.id.tv_house_operation_house_type_2);
        iv_house_operation_2 = (ImageView) findViewById(R.id.iv_house_operation_2);
        tv_house_operation_dynamic_house_1 = (TextView) findViewById(R.id.tv_house_operation_dynamic_house_1);
        tv_house_operation_dynamic_house_2 = (TextView) findViewById(R.id.tv_house_operation_dynamic_house_2);

        ll_house_operation_1.setOnClickListener(this);
        ll_house_operation_2.setOnClickListener(this);

        fitImageViewArea();
    }

    /**
     * Registers one global-layout listener per slot. Each waits for a layout pass that yields a
     * non-zero width, removes itself so it acts once, and gives the slot a fixed size of width by
     * half-width with its old margins kept. Example: a measured width of 480 px becomes 480 x 240.
     */
    private void fitImageViewArea() {
        ViewTreeObserver vto = ll_house_operation_1.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first slot takes its size from its image's width, whereas the second
                // listener reads the slot's own width.
                firstWidth = iv_house_operation_1.getWidth();
                if (firstWidth > 0) {
                    ll_house_operation_1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    firstHeight = firstWidth / 2;

                    LinearLayout.LayoutParams lpOld = (LinearLayout.LayoutParams) ll_house_operation_1.getLayoutParams();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(firstWidth, firstHeight);
                    // Fresh LayoutParams would otherwise drop the margins set in the layout.
                    params.setMargins(lpOld.leftMargin, lpOld.topMargin, lpOld.rightMargin, lpOld.bottomMargin);
                    ll_house_operation_1.setLayoutParams(params);
                }
            }
        });
        ll_house_operation_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                firstWidth = ll_house_operation_2.getWidth();
                if (firstWidth > 0) {
                    ll_house_operation_2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    firstHeight = firstWidth / 2;

                    LinearLayout.LayoutParams lpOld = (LinearLayout.LayoutParams) ll_house_operation_2.getLayoutParams();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(firstWidth, firstHeight);
                    params.setMargins(lpOld.leftMargin, lpOld.topMargin, lpOld.rightMargin, lpOld.bottomMargin);
                    ll_house_operation_2.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * 获取运营的楼盘信息
     */
    private void requestOperationProperty(long agentId, int cityId) {
        // A zero or negative agent or city id skips the presenter call.
        if (agentId <= 0 || cityId <= 0) {
            return;
        }
        mPresenter.requestOperationProperty();
    }

    /**
     * Fills a slot in the new-listing style: a fixed type label, then at most the first two
     * comma-separated parts of desc on two lines. Example: desc "A,B,C" shows "A" and "B" on
     * separate lines, while desc "A" shows "A" followed by an empty line. An empty desc leaves the
     * text as it was.
     */
    private void setNewOnlineProperty(IndexOperationPropertyEntity indexOperationPropertyEntity,
                                      TextView operationHouseType, TextView operationOnline, ImageView imageView) {
        String type;
        String online1 = "";
        String online2 = "";
        type = LABEL_PROPERTY_XINSHANG;
        operationHouseType.setText(type);

        if (!TextUtils.isEmpty(indexOperationPropertyEntity.desc)) {
            String[] desc = indexOperationPropertyEntity.desc.split(",");
            online1 = desc.length >= 1 ? desc[0] : online1;
            online2 = desc.length >= 2 ? desc[1] : online2;
            String house = online1 + '\n' + online2;
            operationOnline.setText(house);
        }
        imageView.setImageResource(R.drawable.bg_xinshangloupan);
    }

    /**
     * Fills a slot in the latest-news style: a fixed type label, desc shown whole when non-empty,
     * and the matching background drawable.
     */
    private void setNewestDynamicProperty(IndexOperationPropertyEntity indexOperationPropertyEntity,
                                          TextView operationHouseType, TextView operationOnline, ImageView imageView) {
        String type = LABEL_PROPERTY_DONGTAI;
        operationHouseType.setText(type);
        if (!TextUtils.isEmpty(indexOperationPropertyEntity.desc)) {
            operationOnline.setText(indexOperationPropertyEntity.desc);
        }
        imageView.setImageResource(R.drawable.bg_zuixindongtai);
    }

    private int dp2px(int dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * Gets the app's launch intent, starts it in a new cleared task through the application
     * context, then ends the process with System.exit.
     */
    protected void reStartApp(){
        //重启应用
        Intent intent = AppXfContext.get().getPackageManager()
                .getLaunchIntentForPackage(AppXfContext.get().getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppXfContext.get().startActivity(intent);
        System.exit(0);
    }

    /**
     * Binds the first two entities to the two operation slots. Entity 0 must exist, because get(0)
     * throws on an empty list. Entity 1 is optional. A title equal to one of the two known labels
     * picks a styled fill, and any other title is shown as given. Images load through Glide at a
     * fixed thumbnail size, with a placeholder chosen from the title.
     */
    public void updateOperationProperty(List<IndexOperationPropertyEntity> indexOperationPropertyEntities) {
        // The cast to FragmentActivity assumes the view was inflated with a FragmentActivity
        // context. A finishing activity skips the binding, because Glide cannot load into it.
        if (context == null || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        // Each slot gets half of the screen width left after 30 dp, at a height of 66 dp. Example:
        // on a 1080 px screen where dp2px(30) returns 90, the width is (1080 - 90) / 2 = 495.
        int width = (ViewUtil.getScreenWidth(context) - dp2px(30)) / 2;
        int height = dp2px(66);
        String url = "";
        int defaultId = R.drawable.bg_xinshangloupan;
        IndexOperationPropertyEntity operationPropertyEntity = indexOperationPropertyEntities.get(0);
        if (operationPropertyEntity != null) {
            if (LABEL_PROPERTY_XINSHANG.equals(operationPropertyEntity.title)) {
                setNewOnlineProperty(operationPropertyEntity, tv_house_operation_house_type_1,
                        tv_house_operation_online_house_1, iv_house_operation_1);
                defaultId = R.drawable.bg_xinshangloupan;
            } else if (LABEL_PROPERTY_DONGTAI.equals(operationPropertyEntity.title)) {
                setNewestDynamicProperty(operationPropertyEntity, tv_house_operation_house_type_1,
                        tv_house_operation_online_house_1, iv_house_operation_1);
                defaultId = R.drawable.bg_zuixindongtai;
            } else {
                // An unknown title uses the new-listing placeholder and puts title and desc
                // straight into slot 1.
                defaultId = R.drawable.bg_xinshangloupan;
                /**
                 * 需要把数据塞到第一广告位上面
                 */
                tv_house_operation_online_house_1.setText(operationPropertyEntity.desc);
                tv_house_operation_house_type_1.setText(operationPropertyEntity.title);
            }
            // A thumbnail URL is built only when imageUrl is set; otherwise url stays empty for
            // the Glide call.
            if (!TextUtils.isEmpty(operationPropertyEntity.imageUrl)) {
                url = ImageUtils.getThumbImageUrl(operationPropertyEntity.imageUrl, width, height, false);
            }
            if (context == null || ((FragmentActivity) context).isFinishing()) {
                reStartApp();
            }
            Glide.with(context).load(url).override(width, height).placeholder(defaultId).into(iv_house_operation_1);
            // These run after the fill, so an empty title or desc ends up showing the empty labels
            // whichever branch ran.
            if (TextUtils.isEmpty(operationPropertyEntity.title)) {
                tv_house_operation_house_type_1.setText(LABEL_EMPTY_TITLE);
            }
            if (TextUtils.isEmpty(operationPropertyEntity.desc)) {
                tv_house_operation_online_house_1.setText(LABEL_EMPTY_DESC);
            }
        }
        // Slot 2 follows the same pattern, using entity 1 and the dynamic-house text view.
        if (indexOperationPropertyEntities.size() >= 2) {
            IndexOperationPropertyEntity operationPropertyEntityNext = indexOperationPropertyEntities.get(1);
            if (operationPropertyEntityNext != null) {
                if (LABEL_PROPERTY_XINSHANG.equals(operationPropertyEntityNext.title)) {
                    setNewOnlineProperty(operationPropertyEntityNext, tv_house_operation_house_type_2,
                            tv_house_operation_dynamic_house_1, iv_house_operation_2);
                    defaultId = R.drawable.bg_xinshangloupan;
                } else if (LABEL_PROPERTY_DONGTAI.equals(operationPropertyEntityNext.title)) {
                    setNewestDynamicProperty(operationPropertyEntityNext, tv_house_operation_house_type_2,
                            tv_house_operation_dynamic_house_1, iv_house_operation_2);
                    defaultId = R.drawable.bg_zuixindongtai;
                } else {
                    // For an unknown title, an own image selects the latest-news placeholder.
                    // Without one, slot 2 shows the latest-news drawable when slot 1 is in
                    // new-listing style, and the new-listing drawable otherwise.
                    if (!TextUtils.isEmpty(operationPropertyEntityNext.imageUrl)) {
                        defaultId = R.drawable.bg_zuixindongtai;
                    } else {
                        if (operationPropertyEntity != null) {
                            if (LABEL_PROPERTY_XINSHANG.equals(operationPropertyEntity.title)) {
                                iv_house_operation_2.setImageResource(R.drawable.bg_zuixindongtai);
                                defaultId = R.drawable.bg_zuixindongtai;
                            } else {
                                defaultId = R.drawable.bg_xinshangloupan;
                                iv_house_operation_2.setImageResource(R.drawable.bg_xinshangloupan);
                            }
                        }
                    }
                    tv_house_operation_house_type_2.setText(operationPropertyEntityNext.title);
                    tv_house_operation_dynamic_house_1.setText(operationPropertyEntityNext.desc);
                }
                // Reset so that slot 1's URL is not reused when entity 1 has no image.
                url = "";
                if (!TextUtils.isEmpty(operationPropertyEntityNext.imageUrl)) {
                    url = ImageUtils.getThumbImageUrl(operationPropertyEntityNext.imageUrl, width, height, false);
                }
                if (context == null || ((FragmentActivity) context).isFinishing()) {
                    reStartApp();
                }
                Glide.with(context).load(url).override(width, height).placeholder(defaultId).into(iv_house_operation_2);
                // Slot 1's empty-text placeholders are applied again here.
                if (operationPropertyEntity != null && TextUtils.isEmpty(operationPropertyEntity.title)) {
                    tv_house_operation_house_type_1.setText(LABEL_EMPTY_TITLE);
                }
                if (operationPropertyEntity != null && TextUtils.isEmpty(operationPropertyEntity.desc)) {
                    tv_house_operation_online_house_1.setText(LABEL_EMPTY_DESC);
                }
                if (TextUtils.isEmpty(operationPropertyEntityNext.title)) {
                    tv_house_operation_house_type_2.setText(LABEL_EMPTY_TITLE);
                }
                if (TextUtils.isEmpty(operationPropertyEntityNext.desc)) {
                    tv_house_operation_dynamic_house_1.setText(LABEL_EMPTY_DESC);
                }
            }
        } else {
            // With only one entity, slot 2 shows the empty labels. Its background is the
            // latest-news drawable when slot 1 is in new-listing style, and the new-listing
            // drawable otherwise.
            tv_house_operation_house_type_2.setText(LABEL_EMPTY_TITLE);
            tv_house_operation_dynamic_house_1.setText(LABEL_EMPTY_DESC);
            if (operationPropertyEntity != null) {
                if (LABEL_PROPERTY_XINSHANG.equals(operationPropertyEntity.title)) {
                    iv_house_operation_2.setImageResource(R.drawable.bg_zuixindongtai);
                } else {
                    iv_house_operation_2.setImageResource(R.drawable.bg_xinshangloupan);
                }
            }
        }
    }

    /**
     * Returns early until update() has looked up the message views through initMessageUnread.
     */
    public void setMyMessageUnreadNew() {
        int ct = UserSpManager.getInstance(context).getMessageNum();
        // The count is read before the views are checked. A zero count hides the row. A non-zero
        // count shows the row with the count.
        if (ll_message_unread == null || tv_message_unread == null) {
            return;
        }
        if (ct == 0) {
            ll_message_unread.setVisibility(GONE);
        } else {
            ll_message_unread.setVisibility(VISIBLE);
            tv_message_unread.setText(String.valueOf(ct));
        }
    }

    public void setActivityUnreadNew() {
        int ct = UserSpManager.getInstance(context).getIndexActivityNewsNm();
        if (tv_hot_activity != null) {
            if (ct > 0) {
                img_hot_activity_new.setVisibility(View.VISIBLE);
            } else {
                img_hot_activity_new.setVisibility(View.GONE);
            }
        }
        img_hot_activity_new.setVisibility(View.GONE);
    }

    /**
     * 初始化推荐工具
     */
    public void initCommonTools() {
        // Looks up the shortcut views and routes every click to onClick; the tv_fdd_college view
        // is wired without being kept in a field.
        cv_tools_card = (CardView) mView.findViewById(R.id.cv_tools_card);
        tv_house_bbdk = (TextView) mView.findViewById(R.id.tv_house_bbdk);
        tv_house_xstk = (TextView) mView.findViewById(R.id.tv_house_xstk);
        tv_house_djcx = (TextView) mView.findViewById(R.id.tv_house_djcx);
        tv_house_yjcx = (TextView) mView.findViewById(R.id.tv_house_yjcx);
        tv_all_property = (TextView) mView.findViewById(R.id.tv_all_property);
        tv_cross_city = (TextView) mView.findViewById(R.id.tv_cross_city);
        tv_baobei_record = (TextView) mView.findViewById(R.id.tv_baobei_record);
        tv_agent_tool = (TextView) mView.findViewById(R.id.tv_agent_tool);
        tv_house_my_collected_property = (TextView) mView.findViewById(R.id.tv_house_my_collected_property);
        img_hot_activity_new = (ImageView) mView.findViewById(R.id.img_hot_activity_new);
        tv_hot_activity = (TextView) mView.findViewById(R.id.tv_hot_activity);


        tv_house_bbdk.setOnClickListener(this);
        tv_house_xstk.setOnClickListener(this);
        tv_house_djcx.setOnClickListener(this);
        tv_house_yjcx.setOnClickListener(this);
        tv_all_property.setOnClickListener(this);
        tv_cross_city.setOnClickListener(this);
        tv_baobei_record.setOnClickListener(this);
        tv_agent_tool.setOnClickListener(this);
        tv_house_my_collected_property.setOnClickListener(this);
        tv_hot_activity.setOnClickListener(this);
        mView.findViewById(R.id.tv_fdd_college).setOnClickListener(this);
    }

    /**
     * Sets side margins of 8 dp and a top margin of top minus 28 dp on the existing params object.
     * Example: if top is 100 and dp2px(28) returns 84, the top margin becomes 16. Nothing happens
     * before initCommonTools has found the card.
     */
    public void setCardItemViewMarginTop(int top) {
        int margin = DensityUtil.dip2px(context, 8);
        if (cv_tools_card != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cv_tools_card.getLayoutParams();
            lp.setMargins(margin, top - DensityUtil.dip2px(context, 28), margin, 0);
        }
    }

    private boolean isCitySupportSecondHouse = false;

    public void setCitySupportSecondHouse(boolean isCitySupportSecondHouse) {
        this.isCitySupportSecondHouse = isCitySupportSecondHouse;
    }

    public void setCitySupportErHouseFlag(int citySupportErHouseFlag) {
        this.citySupportErHouseFlag = citySupportErHouseFlag;
    }

    @Deprecated
    private void requestCitySupportSecondHouse(long agentId) {
        // The flag is set to pending before the presenter call, so further taps on tv_house_bbdk
        // show the wait toast until the host sets another value.
        setCitySupportErHouseFlag(1);
        mPresenter.requestCitySupportSecondHouse();
    }

    private void requestGuideBroadcasts(long agentId) {
        // Stops the vertical scroller before asking the presenter for new broadcasts.
        vsl_content.stopAnimator();
        mPresenter.queryBroadcast();
    }

    private void applyOpenSecondHouse() {
        mPresenter.applyOpenSecondHouse();
    }

    /**
     * Item clicks from the vertical scroller are ignored here.
     */
    @Override
    public void onItemClick(VerticalScrollEntity generalBroadCastEntity, int position) {
    }

    /**
     * Keeps the timer, currentItem and the dots in step with paging.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // 0 and 1 are ViewPager's idle and dragging states. A drag cancels the pending
            // advance, and settling back to idle schedules the next one. That is how auto-play
            // keeps looping after each timed advance.
            switch (state) {
                case 0:
                    startPlay();
                    break;
                case 1:
                    stopPlay();
                    break;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Once a scroll has fully settled at offset 0, landing on position 0 jumps without
            // animation to size - 2, and landing on the last position jumps to 1. Example with 5
            // views: 0 jumps to 3 and 4 jumps to 1, so paging keeps cycling through positions 1 to
            // 3.
            if (Float.compare(positionOffset, 0) == 0) {
                if (currentItem == 0) {
                    currentItem = viewList.size() - 2;
                    viewPager.setCurrentItem(currentItem, false);// false:不显示跳转过程的动画
                } else if (currentItem == viewList.size() - 1) {
                    currentItem = 1;
                    viewPager.setCurrentItem(currentItem, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentItem in step with manual swipes, so the next timed advance continues
            // from here.
            currentItem = position;
            int current = position;
            // The dot index is position - 1, and position 0 leaves the dots unchanged.
            if (current > 0 && dotImageViews != null && dotImageViews.length > 0) {
                for (int i = 0; i < PAGE_COUNT; i++) {
                    if (i == current - 1) {
                        dotImageViews[i].setBackgroundResource(R.drawable.ic_chengdian);
                    } else {
                        dotImageViews[i].setBackgroundResource(R.drawable.ic_huidian);
                    }
                }
            }
        }

    }

    /**
     * 填充ViewPager的数据适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * Same list object as the outer viewList at creation time, so edits that
         * updateShowViewList makes in place are seen here.
         */
        private List<View> viewList;

        public MyPagerAdapter(List<View> views) {
            this.viewList = views;

        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Pages are not removed here. Instead, instantiateItem detaches a page from any previous
         * parent before adding it, so each View has one parent at a time.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View view, int position) {
            View parent = viewList.get(position);
            if (parent.getParent() != null) {
                ((ViewGroup) parent.getParent()).removeView(parent);
            }
            ((ViewGroup) view).addView(parent);

            return parent;
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * 轮播切换任务
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Moves the pager to currentItem with the default animation, and does nothing before
            // show() has created the pager.
            if (viewPager != null) {
                viewPager.setCurrentItem(currentItem);
            }
            return true;
        }
    });

    /**
     * Posted by startPlay; it advances the shared index and hands the page change to the handler.
     * It does not re-post itself: the next advance is scheduled when the scroll-state callback
     * returns to idle.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Can run past the last position; onPageScrolled then wraps the pager back to position
            // 1.
            currentItem++;
            handler.obtainMessage().sendToTarget();
        }
    };

    private FragmentManager fragmentManager;
    private int PAGE_COUNT_VIRTUAL;

    /**
     * Must be set before showSecondHouseDialog or showApplyCooperationDialog, since both show
     * their dialog with this manager.
     */
    public void setSupportFragmentManager(FragmentManager
                                                  fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows a dialog that puts the given count in its message. The positive button logs an event
     * and asks the presenter to apply for opening.
     */
    public void showSecondHouseDialog(int secondHouseOpenNum) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(context)
                .setMessage(Html.fromHtml("该城市尚未开通二手房服务<br>目前已有"
                        + "<font color='#f25824'>" + secondHouseOpenNum + "</font>" + "人申请开通"))
                .setPositiveButton("申请开通", -2143975, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLog.onEvent(context, "二手房_申请开通");
                        applyOpenSecondHouse();
                    }
                })
                .setNegativeButton("下次再说", -14606047,
                        null)
                .create();
        alertDialogFragment.show(fragmentManager, "");
    }

    /**
     * One handler for every wired view, dispatched by view id; most branches log an analytics
     * event before acting.
     */
    @Override
    public void onClick(View v) {
        int viewId = (v.getId());
        if (viewId == R.id.tv_house_bbdk) {
            EventLog.onEvent(context, "首页_二手房");
            FddEvent.onEvent("首页二手房按钮?agentId=" + mAgentId);
            if (citySupportErHouseFlag == CITY_SUPPORT_ESF_PRE_VALUE) {
                Toast.makeText(context, "正在请求数据，请稍后点击", Toast.LENGTH_SHORT).show();
            } else if (citySupportErHouseFlag != CITY_SUPPORT_ESF_VALUE) {
                if (citySupportErHouseFlag == CITY_NOT_SUPPORT_ESF_VALUE) {
                    mPresenter.requestOpenSecondHouseCount();
                } else {
                    // Any other flag value, including the initial 0, starts a new support request.
                    requestCitySupportSecondHouse(mCityId);
                }
            }
        } else if (viewId == R.id.tv_house_xstk) {
            EventLog.onEvent(context, "首页_我的店铺");
            FddEvent.onEvent("我的店铺");
            NewStoreActivity.toHere(context);
        } else if (viewId == R.id.tv_house_djcx) {
            EventLog.onEvent(context, "首页_等级查询");
        } else if (viewId == R.id.tv_house_yjcx) {
            EventLog.onEvent(context, "首页_海报营销");
        } else if (viewId == R.id.tv_house_my_collected_property) {
            EventLog.onEvent(context, "首页_报备客户");
            // Reporting needs a stored store id; without one the user gets the bind prompt or the
            // pending-review toast.
            if (UserSpManager.getInstance(context).isHasStroreId()) {
                ACT_ReportCustomerNew.toHere(context, null);
            } else {
                showApplyCooperationDialog();
            }
        } else if (viewId == R.id.tv_fdd_college) {
            //多多学院
            EventLog.onEvent(context, "首页_多多学院");
            FddEvent.onEvent("首页_多多学院");
            // The web page opens only when a link has been stored.
            String redirectUrl = UserSpManager.getInstance(context).getFddCollegeH5LinkUrl(1);
            if (!TextUtils.isEmpty(redirectUrl)) {
                JsBridgeWebViewActivity.toMyCollage(context, redirectUrl, "多多学院", UserSpManager.getInstance(context).getGlobalCityId(), false);
            }
        } else if (viewId == R.id.tv_hot_activity) {
            EventLog.onEvent(context, "首页_热门活动");
            // Tapping clears the stored activity count.
            UserSpManager.getInstance(context).setIndexActivityNewsNm(0);
        } else if (viewId == R.id.tv_message_unread) {
            EventLog.onEvent(context, "首页_新消息");
        } else if (viewId == R.id.ll_house_operation_1) {
            EventLog.onEvent(context, "首页_运营位");
            // Guards get(0), since the slot can be tapped before any operation data has arrived.
            if (indexOperationPropertyEntities == null || indexOperationPropertyEntities.isEmpty()) {
                return;
            }
            IndexOperationPropertyEntity indexOperationPropertyEntity = indexOperationPropertyEntities.get(0);
            if (indexOperationPropertyEntity != null) {
                FddEvent.onEvent("首页运营位?id=" + indexOperationPropertyEntity.id);
                // An entity without a redirectUrl is still logged by its id but opens nothing.
                if (TextUtils.isEmpty(indexOperationPropertyEntity.redirectUrl)) {
                    return;
                }
                JsBridgeWebViewActivity.toHere(context, indexOperationPropertyEntity.redirectUrl, "", true);
            }
        } else if (viewId == R.id.ll_house_operation_2) {
            EventLog.onEvent(context, "首页_运营位");
            // Slot 2 needs at least two entities before get(1) can be called.
            if (indexOperationPropertyEntities == null || indexOperationPropertyEntities.size() < 2) {
                return;
            }
            IndexOperationPropertyEntity indexOperationPropertyEntity = indexOperationPropertyEntities.get(1);
            if (indexOperationPropertyEntity != null) {
                FddEvent.onEvent("首页运营位?id=" + indexOperationPropertyEntity.id);
                if (TextUtils.isEmpty(indexOperationPropertyEntity.redirectUrl)) {
                    return;
                }
                JsBridgeWebViewActivity.toHere(context, indexOperationPropertyEntity.redirectUrl, "", true);
            }
        } else if (viewId == R.id.tv_baobei_record) {
            EventLog.onEvent(context, "首页_报备记录");
            ACT_CustomerReportRecordForPageList.toHere(getContext(), 0);
        } else if (viewId == R.id.tv_cross_city) {
            EventLog.onEvent(context, "首页_跨城导客");
            FddEvent.onEvent("首页_跨城导客");
            CrossCityProjectsActivity.toHere(context, 0, "");
        } else if (viewId == R.id.tv_all_property) {
            EventLog.onEvent(context, "首页_全部楼盘");
            FddEvent.onEvent("首页_全部楼盘");
            NewHouseListActivity.toLocalProperty(context);
        } else if (viewId == R.id.tv_agent_tool) {
            EventLog.onEvent(context, "首页_推盘必备");
        }
    }

    private void showApplyCooperationDialog() {
        // A store status of 0 only shows a toast; any other status offers to bind a store through
        // RegisterActivity.
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast.makeText(context, "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(context)
                    .setMessage("您还未绑定门店\n需绑定门店才能报备")
                    .setButtonTxtSize(18)
                    .setPositiveButton("绑定门店", -2143975, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RegisterActivity.toHereAddStoreByBaoBeiDialog(context, 1, 2);
                        }
                    })
                    .setNegativeButton("下次再说", -8355712,
                            null)
                    .setCancelable(true)
                    .create();
            alertDialogFragment.show(fragmentManager, "");
        }
    }
}
