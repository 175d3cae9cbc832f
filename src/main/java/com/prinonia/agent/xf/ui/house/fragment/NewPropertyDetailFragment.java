/*
 * Renders one property's detail screen. It has a collapsing header with photos, price, tags,
 * commission and latest news, and a vlayout list of sections for rules, unit types, selling
 * points, sales support and similar properties. It also has panels for live rooms, hold status and
 * agent reviews. beforeInitView reads projectId and holdStatus from the intent, initViewValue
 * wires adapters and listeners, and afterInitView starts the requests through toLoadData. Results
 * come back through loadSuccess, loadFailure and loadFinish, which dispatch on request codes to
 * the update methods. Most updates read mPresenter.detailResponse and
 * mPresenter.propertyHoldInfoEntity, so many click handlers are attached only after those are set.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.MethodUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.constant.CommissionConstants;
import com.prinonia.agent.xf.databindingutils.SingleViewAdapter;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.AgentHoldLeadPortEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyDetailRecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyHoldInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyLiveEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertySaleSupportAndPointEntity;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.entity.pojo.house.RuleInfo;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyListResponse;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.house.HouseModel;
import com.prinonia.agent.xf.logic.house.HousePresenter;
import com.prinonia.agent.xf.logic.house.IHouseContract;
import com.prinonia.agent.xf.logic.im.IPropertyDiaryContract;
import com.prinonia.agent.xf.logic.im.PropertyDialyModel;
import com.prinonia.agent.xf.logic.im.PropertyDialyPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.quavanor.fdd_renting.base.weight.AppBarLayoutStateChangeListener;
import com.prinonia.agent.xf.ui.base.recyclerview.LoadMoreRecyclerView;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.house.Act_PropertyHousePagerDetail;
import com.prinonia.agent.xf.ui.house.DiscussDynamicActivity;
import com.prinonia.agent.xf.ui.house.HouseTypeDetailsActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.PropertyCommissionActivity;
import com.prinonia.agent.xf.ui.house.SuperCustomerRecommendListActivity;
import com.prinonia.agent.xf.ui.house.poster.MakePosterActivity;
import com.prinonia.agent.xf.ui.im.PropertyDialyActivity;
import com.prinonia.agent.xf.ui.im.PropertyDialySubmitActivity;
import com.prinonia.agent.xf.ui.im.adapter.PropertyDialyAdapter;
import com.prinonia.agent.xf.ui.img.PropertyAlbumActivity;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.kdd.fragment.UnHoldKddPropertyDialogFragment;
import com.prinonia.agent.xf.ui.map.HousePropertyDetailMapActivity;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.ImageViewPager;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.prinonia.agent.xf.ui.widget.ShareDialog4Fragment;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ChooseHoldPortDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.CustomerLoadingDialog;
import com.prinonia.agent.xf.ui.widget.dialog.SearchLoadingFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for two presenters: the HousePresenter from the base class, and a
 * PropertyDialyPresenter created in afterInitView. Both report through the same loadSuccess and
 * loadFailure callbacks, where case 0 is the one that accepts a PropertyDialyListResponse.
 */
public class NewPropertyDetailFragment extends FddBaseFragment<HousePresenter, HouseModel> implements View.OnClickListener, IHouseContract.View, ChooseHoldPortDialogFragment.ChooseHoldPortListener, IPropertyDiaryContract.View{
    public static final String TAG = NewPropertyDetailFragment.class.getSimpleName();

    /**
     * Indices of the four tab sections. They match the order in which updateView adds the first
     * four sub-adapters to delegateAdapter, so scrollToPosition and selectPosition can treat an
     * outer adapter position as a tab index.
     */
    public static final int POSITION_CUSTOMER_RULE = 0;
    public static final int POSITION_SELL_PROPERTY = 1;
    public static final int POSITION_SELL_POINT = 2;
    public static final int POSITION_SELL_SUPPORT = 3;

    /**
     * Request code for the hold-info result. loadSuccess refreshes the hold panel with it, and
     * loadFailure hides the panel and shows the message.
     */
    public static final int PROPERTY_HOLD_INFO_REQUEST  = 32;

    /**
     * The hold-related codes are multiples of 16: 17 << 4 = 272, 18 << 4 = 288, 19 << 4 = 304 and
     * 20 << 4 = 320. None of them equals the small codes 0, 1, 2, 3, 17 and 32 that the same
     * switch in loadSuccess also matches.
     */
    public static final int PROPERTY_HOLD_REQUEST = 17 << 4;
    public static final int PROPERTY_UNHOLD_REQUEST = 18 << 4;
    public static final int AGENT_HOLD_PORT_REQUEST = 19 << 4;
    public static final int PROPERTY_UNHOLD_OTHER_REQUEST = 20 << 4;

    /**
     * Request codes for the paged live list, the super-customer list and the recommended-property
     * list, matched in loadSuccess.
     */
    public static final int REQUEST_CODE_LIVE = 0x01;
    public static final int REQUEST_CODE_SUPER_CUSTOMER = 0x02;
    public static final int REQUEST_CODE_RECOMMEND_PROPERTY = 0x03;


    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    //加载失败布局
    @BindView(R.id.fl_base_load_failed)
    FrameLayout fl_base_load_failed;

    //header tab
    @BindView(R.id.tv_customer_rule)
    TextView tv_customer_rule;
    @BindView(R.id.tv_sell_property)
    TextView tv_sell_property;
    @BindView(R.id.tv_property_point)
    TextView tv_property_point;
    @BindView(R.id.tv_sell_skill)
    TextView tv_sell_skill;

    //头部图片部分
    @BindView(R.id.image_viewpager)
    ImageViewPager image_viewpager;
    @BindView(R.id.rcv_live)
    LoadMoreRecyclerView rcv_live;
    @BindView(R.id.ll_quickly_jumper)
    LinearLayout ll_quickly_jumper;
    @BindView(R.id.ll_live_content)
    LinearLayout ll_live_content;

    //   类型界面content及HeaderFooter部分
    @BindView(R.id.ll_header_content)
    LinearLayout ll_header_content;

    //tag字段部分
    @BindView(R.id.ll_tip_info)
    LinearLayout ll_tip_info;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.tv_tip_3)
    TextView tv_tip_3;
    @BindView(R.id.tv_tip_4)
    TextView tv_tip_4;
    /**
     * Holds the four tag views in display order. initViewValue fills it, and updateHeaderData
     * never shows more tags than its length.
     */
    TextView[] tv_tags = new TextView[4];
    //定位部分
    @BindView(R.id.ll_property_location)
    LinearLayout ll_property_location;
    @BindView(R.id.tv_property_location)
    TextView tv_property_location;

    //RecyclerView
    @BindView(R.id.recycler_layout)
    RecyclerView recycler_layout;
    /**
     * Created once in initAdapter. The scroll listener and scrollToPosition both use it, and it is
     * the layout that delegateAdapter is built on.
     */
    private VirtualLayoutManager layoutManager;
    /**
     * Outer adapter that stacks the section sub-adapters. updateView adds them, and loadSuccess
     * removes the super-customer or recommendation section when that section's first result is
     * empty.
     */
    private volatile DelegateAdapter delegateAdapter;

    //Adapter A 无内容
    private SingleViewAdapter nullAdapter;
    //Adapter B 客户规则
    private SingleViewAdapter customerRuleAdapter;
    //Adapter C 住宅类型
    private SingleViewAdapter sellPropertyAdapter;
    //Adapter D 楼盘卖点
    private SingleViewAdapter propertyPointAdapter;
    //Adapter E 销售技巧
    private SingleViewAdapter sellSkillAdapter;
    //Adapter F 超级推荐客户
    private SingleViewAdapter superCustomerAdapet;
    //Adapter G 类似楼盘
    private SingleViewAdapter recommendPropertyAdapter;


    //new layout
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_baobei)
    TextView tv_baobei;
    @BindView(R.id.tv_poster)
    TextView tv_poster;
    @BindView(R.id.tv_my_shop)
    TextView tv_my_shop;
    @BindView(R.id.tv_hold)
    TextView tv_hold;

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.title_search)
    ImageView iv_care;
    @BindView(R.id.add_customer)
    ImageView iv_share;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.title_tag)
    RelativeLayout title_tag;
    /**
     * Page counters and more-pages flags for the paged lists. Each load-more listener bumps its
     * index only while its flag is true. Each item adapter's setDate clears the flag once a page
     * comes back shorter than mPresenter.getPageSize().
     */
    public int liveIndex = 0;
    public boolean canLiveLoadMore = true;
    public int superCustomerIndex = 0;
    public boolean canSuperCustomerLoadMore = true;
    private boolean canRecommendLoadMore = true;

    @BindView(R.id.daily_customer_logo)
    CircleImageView daily_customer_logo;
    @BindView(R.id.ll_dialy_item)
    LinearLayout ll_dialy_item;
    @BindView(R.id.tv_submit_new_dialy)
    TextView tv_submit_new_dialy;
    @BindView(R.id.tv_dialy_num)
    TextView tv_dialy_num;
    @BindView(R.id.tv_dialy_agent_name)
    TextView tv_dialy_agent_name;
    @BindView(R.id.tv_empty_dialy)
    TextView tv_empty_dialy;
    @BindView(R.id.ll_dialy_List_enter)
    LinearLayout ll_dialy_List_enter;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rcv_image)
    LoadMoreRecyclerView rcv_image;

    @BindView(R.id.tv_dialy_guide_num)
    TextView tv_dialy_guide_num;

    @BindView(R.id.tv_dialy_time)
    TextView tv_dialy_time;

    @BindView(R.id.tv_price_status)
    TextView tv_price_status;
    @BindView(R.id.ll_property_info)
    LinearLayout ll_property_info;

    @BindView(R.id.tv_property_cooperation_open_time)
    TextView tv_property_cooperation_open_time;

    @BindView(R.id.tv_property_cooperation_time)
    TextView tv_property_cooperation_time;

    @BindView(R.id.ll_property_commission)
    LinearLayout ll_property_commission;

    @BindView(R.id.iv_commission_icon)
    ImageView iv_commission_icon;
    @BindView(R.id.tv_commision_count)
    TextView tv_commision_count;
    @BindView(R.id.ll_commission_detail)
    LinearLayout ll_commission_detail;

    @BindView(R.id.ll_property_dynamic)
    LinearLayout ll_property_dynamic;
    @BindView(R.id.tv_dynamic_time)
    TextView tv_dynamic_time;
    @BindView(R.id.tv_dynamic_detail)
    TextView tv_dynamic_detail;
    @BindView(R.id.tv_dynamic_count)
    TextView tv_dynamic_count;

    @BindView(R.id.ll_hold_property)
    LinearLayout ll_hold_property;
    @BindView(R.id.tv_hold_tip)
    TextView tv_hold_tip;
    @BindView(R.id.tv_get_customer)
    TextView tv_get_customer;
    @BindView(R.id.ll_hold_detail)
    LinearLayout ll_hold_detail;

    @BindView(R.id.ll_exposure_time)
    LinearLayout ll_exposure_time;
    @BindView(R.id.tv_exposure_time)
    TextView tv_exposure_time;

    @BindView(R.id.ll_obtain_time)
    LinearLayout ll_obtain_time;
    @BindView(R.id.tv_obtain_time)
    TextView tv_obtain_time;

    @BindView(R.id.ll_history_obtain_time)
    LinearLayout ll_history_obtain_time;
    @BindView(R.id.tv_history_obtain_time)
    TextView tv_history_obtain_time;

    @BindView(R.id.ll_property_dialy)
    LinearLayout ll_property_dialy;


    @BindView(R.id.iv_house_detail_mask)
    ImageView iv_house_detail_mask;

    private PropertyDialyModel dialyModel;
    private PropertyDialyPresenter dialyPresenter;

    /**
     * Lets the first onResume skip the review refresh, because afterInitView has already requested
     * the same page through toLoadData.
     */
    private boolean isFirstIn = true;

    /**
     * Number of free hold ports from the last port lookup. It is passed to the choose-port dialog
     * as its left position.
     */
    int remainNum;

    /**
     * The back arrow finishes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.iv_left)
    void onClickLeft() {
        getActivity().finish();
    }

    /**
     * Tracks which title style is active. setShareIcon and setCareIcon read it to choose between
     * their two icon sets, so it must be set before they are called.
     */
    private boolean mIsTitleTrans = true;// 默认头部是否透明显示
    private ShareDialog4Fragment shareDialog = null;

    /**
     * Cached share content. Null means nothing has been fetched yet, which makes clickShare and
     * jumpToPoster ask the presenter first.
     */
    private List<ShareContentResponse> mShareContentList;//分享url集合

    private AppBarLayoutStateChangeListener listener;

    /**
     * Zero is the intent default and stands for no property. toLoadData refuses to send any
     * request for it.
     */
    int projectId = 0;//来自 intent extra
    /**
     * Read from the intent. updateCustomerRule combines holdStatus > 0 with an empty commission
     * list to hide the commission-rule block.
     */
    int holdStatus = 0;

    private SearchLoadingFragment mLoadingFragment;

    /**
     * One-shot flags. A section's bindData may run many times, but the update methods append child
     * views, so each flag lets its section build its rows only on the first bind.
     */
    private boolean isFirstCustomerRule = false;
    private boolean isFirstSellProperty = false;
    private boolean isFirstSellPoint = false;
    private boolean isFirstSellSupport = false;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_property_detail_layout;
    }

    /**
     * Reads the property id and hold status before any view setup, so the later steps can rely on
     * them. An absent extra leaves both at 0.
     */
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (getActivity().getIntent() != null) {
            projectId = getActivity().getIntent().getIntExtra("projectId", 0);
            holdStatus = getActivity().getIntent().getIntExtra("holdStatus", 0);
        }
    }

    /**
     * Configures the presenter and all static listeners before any data arrives. tv_tags has to be
     * filled here before updateHeaderData can run, and the title icons are drawn once in the
     * transparent style.
     */
    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Records a page-view event keyed by projectId.
        FddEvent.onResume("app://agent.a.xf/houseDetail?houseId=" + projectId);
        mPresenter.setHouseId(projectId);
        // The global city id is read from user preferences and narrowed to int for the presenter.
        mPresenter.setCityId((int) UserSpManager.getInstance(AppXfContext.get()).getGlobalCityId());
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());//设置顶部状态栏透明


        initAdapter();

        setShareIcon();
        setCareIcon();

        // The hold and review panels stay hidden until their own results arrive.
        // updateHoldPropertuInfo and updatePropertyDialy make them visible.
        ll_hold_property.setVisibility(View.GONE);
        ll_property_dialy.setVisibility(View.GONE);
        // The loading dialog is created once and reused by every toLoadData call, including
        // retries from the failure view.
        if (mLoadingFragment == null) {
            mLoadingFragment = new SearchLoadingFragment();
            mLoadingFragment.setLoadingText("努力加载中");
        }
        tv_tags[0] = tv_tip_1;
        tv_tags[1] = tv_tip_2;
        tv_tags[2] = tv_tip_3;
        tv_tags[3] = tv_tip_4;
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_212121));

        tv_customer_rule.setOnClickListener(this);
        tv_sell_property.setOnClickListener(this);
        tv_property_point.setOnClickListener(this);
        tv_sell_skill.setOnClickListener(this);

        fl_base_load_failed.setOnClickListener(this);

        // Switches the title style as the app bar moves. While scrolling, or when fully expanded
        // at offset 0, an offset whose absolute value exceeds the pixels for 250dp selects the
        // white title; a smaller one selects the transparent title. For example, if 250dp came to
        // 750px, an offset of -800 would turn the title white and -300 would keep it transparent.
        // The listener is kept so onDetach can remove it.
        appbar_layout.addOnOffsetChangedListener(listener = new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateAndOffsetChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (state == State.SCROLL || offset == 0) {
                    if (Math.abs(offset) > DensityUtil.dip2px(mActivity, 250)) {
                        setTitleWhiteMode();
                    } else {
                        setTitleTransparentMode();
                    }
                }
            }
        });


        // Live list load-more. Each trigger asks for the next page only while canLiveLoadMore is
        // true, and LiveAdapter.setDate clears that flag after a short page.
        rcv_live.setHeaderAndFooterNumber(0);
        rcv_live.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                if (canLiveLoadMore) {
                    liveIndex++;
                    mPresenter.getPropertyLive(liveIndex);
                }
            }
        });

        // Keeps the tab highlight in step with the list. After each scroll the first visible outer
        // position goes to selectPosition, so positions 0 to 3 highlight a tab and any later
        // section clears all tabs.
        recycler_layout.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // selectPosition runs only when the list's layout manager is a LinearLayoutManager
                // and the field has already been created.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    if (layoutManager != null) {
                        int visibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        selectPosition(visibleItemPosition);
                    }
                }
            }
        });


    }

    /**
     * Creates the review presenter here with article status 1 and the same house id. It must be
     * attached before toLoadData, because that method calls it directly.
     */
    @Override
    protected void afterInitView() {
        super.afterInitView();
        dialyModel = new PropertyDialyModel();
        dialyPresenter = new PropertyDialyPresenter();
        dialyPresenter.attachVM(this, dialyModel);
        dialyPresenter.setArticleStatus(1);
        dialyPresenter.setHouseId(projectId);


        toLoadData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        iv_share.setOnClickListener(this);
        iv_care.setOnClickListener(this);
    }


    /**
     * Removes the app-bar listener, so offset changes no longer call into this fragment's title
     * views after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (appbar_layout != null) {
            appbar_layout.removeOnOffsetChangedListener(listener);
        }
    }

    /**
     * Refreshes the first review page each time the user returns to this screen, with the same
     * arguments toLoadData uses. The first resume is skipped because the initial load already
     * covers it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstIn) {
            dialyPresenter.getPropertyDialyList(1, 1);
        }
        isFirstIn = false;
    }

    /**
     * 加载数据
     */
    private void toLoadData() {
        // Fires the detail, live, hold-info and review requests together and shows the loading
        // dialog. Only the detail result ends the loading state, through loadSuccess(boolean). A
        // zero projectId sends nothing and only shows a toast.
        if (projectId != 0) {
            mPresenter.getPropertyDetail();
            mPresenter.getPropertyLive(liveIndex);
            mPresenter.getAgentHoldInfo();

            dialyPresenter.getPropertyDialyList(1, 1);
            showLoading();
        } else {
            toShowToast("获取楼盘信息有误，请退出页面再试");
        }
    }

    /**
     * Adds the loading dialog only when it is not already added, so repeated retries never attach
     * it twice. It also hides the content and the failure view while loading.
     */
    private void showLoading() {
        if (!mLoadingFragment.isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            // Both branches show the dialog. A DialogFragment instance goes through
            // VdsAgent.showDialogFragment, and anything else uses its own show call; the same
            // pattern repeats for every dialog below.
            if (!(mLoadingFragment instanceof DialogFragment)) {
                mLoadingFragment.show(fm, "search_loading");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) mLoadingFragment, fm, "search_loading");
            }
        }
        ll_header_content.setVisibility(View.GONE);
        fl_base_load_failed.setVisibility(View.GONE);
    }

    /**
     * Dismisses with state loss allowed, so a result that arrives after the state is saved does
     * not throw.
     */
    private void showLoadFinish() {
        if (mLoadingFragment != null) {
            mLoadingFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Content and failure layouts are mutually exclusive. A tap on the failure layout calls
     * toLoadData again.
     */
    private void showLoadSuccess() {
        ll_header_content.setVisibility(View.VISIBLE);
        fl_base_load_failed.setVisibility(View.GONE);
    }

    private void showLoadFailed() {
        ll_header_content.setVisibility(View.GONE);
        fl_base_load_failed.setVisibility(View.VISIBLE);
    }

    /**
     * @desc:设置头部透明显示
     */
    private void setTitleTransparentMode() {
        // The flag is set before the icons are redrawn, because setShareIcon and setCareIcon read
        // it.
        mIsTitleTrans = true;//头部透明
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());//设置顶部状态栏透明
        title_tag.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.gradient_title_color));
        tvTitle.setVisibility(View.GONE);
        iv_left.setImageResource(R.drawable.icon_arrow);
        setShareIcon();
        setCareIcon();
    }

    /**
     * @desc:设置头部白色显示
     */
    private void setTitleWhiteMode() {
        // White mode makes the status bar opaque, shows the title text and swaps the back arrow,
        // then redraws both icons for the new flag.
        mIsTitleTrans = false;
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());//设置顶部状态栏不透明
        title_tag.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.gradient_title_white));
        tvTitle.setVisibility(View.VISIBLE);
        iv_left.setImageResource(R.drawable.icon_title_arrow_left);
        setShareIcon();
        setCareIcon();
    }

    private void setShareIcon() {
        iv_share.setVisibility(View.VISIBLE);
        if (mIsTitleTrans) {
            iv_share.setImageResource(R.drawable.icon_fenxiang_bai);
        } else {
            iv_share.setImageResource(R.drawable.icon_fenxiang);
        }
    }

    /**
     * Follow state wins over title style. When mPresenter.mIsFollow is true the same icon is used
     * in both modes; otherwise the icon depends on mIsTitleTrans. Before the detail arrives it
     * reflects whatever mIsFollow already holds.
     */
    @Override
    public void setCareIcon() {
        iv_care.setVisibility(View.VISIBLE);
        if (mPresenter.mIsFollow) {
            iv_care.setImageResource(R.drawable.icon_yiguanzhu);
        } else {
            if (mIsTitleTrans) {
                iv_care.setImageResource(R.drawable.icon_guanzhu_bai);
            } else {
                iv_care.setImageResource(R.drawable.icon_guanzhu_hong);
            }
        }
    }

    /**
     * Always caches the list. Only when isFromServer is false does it open the share dialog at
     * once; otherwise the list waits for the next share tap or poster request.
     */
    @Override
    public void shareData(boolean isFromServer, List<ShareContentResponse> dataList) {
        mShareContentList = dataList;
        if (!isFromServer) {
            doShare();
        }
    }

    /**
     * Sorts the detail's own photo list in place by category id. The pager and the full-screen
     * browser therefore both see the photos grouped by category.
     */
    private void setHouseImage() {
        if (mPresenter.detailResponse != null) {
            Collections.sort(mPresenter.detailResponse.getPhotos(), new Comparator<HouseDetailResponse.Photo>() {
                @Override
                public int compare(HouseDetailResponse.Photo photo, HouseDetailResponse.Photo t1) {
                    return photo.getCateId().compareTo(t1.getCateId());
                }
            });
            image_viewpager.notifyDataSetChange(mPresenter.detailResponse.getPhotos(), mPresenter.detailResponse.getHouseName());
            image_viewpager.addViewPageOnClickListener(new ImageViewPager.OnClickListenerViewPage() {

                // Builds browser entries from the large image URLs and category ids, skipping null
                // photos, then opens the album activity at the tapped position.
                @Override
                public void itemViewClick(View v, int position) {
                    if (mPresenter.detailResponse != null && !mPresenter.detailResponse.getPhotos()
                            .isEmpty()) {
                        List<HouseDetailResponse.Photo> imgs = mPresenter.detailResponse.getPhotos();
                        ArrayList<ImageWithTypeVo> views = new ArrayList<>();
                        for (int i = 0; i < imgs.size(); i++) {
                            HouseDetailResponse.Photo image = imgs.get(i);
                            if (image != null) {
                                views.add(new ImageWithTypeVo(image.getLargeImgUrl(), image
                                        .getCateId(), ""));
                            }
                        }
                        EventLog.onEvent(getActivity(), "楼盘详情_大图");
                        ImageBrowsingWithTypeActivity.toHere(getActivity(),
                                PropertyAlbumActivity.class, views, null, position);
                    }
                }
            });
        }

    }


    /**
     * Reuses the existing layout manager and delegate adapter when both exist, and binds them to
     * the list. Each section gets its own SingleViewAdapter whose bindData calls the matching
     * update method only when the bound data is a HouseDetailResponse.
     */
    private void initAdapter() {
        if (recycler_layout != null) {
            if (layoutManager == null || delegateAdapter == null) {
                layoutManager = new VirtualLayoutManager(getActivity());
                delegateAdapter = new DelegateAdapter(layoutManager);
            }
            recycler_layout.setHasFixedSize(true);
            recycler_layout.setLayoutManager(layoutManager);
            recycler_layout.setAdapter(delegateAdapter);

            // Binds nothing beyond the base behaviour. updateView adds it last, below the
            // recommendation section.
            nullAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.property_null_layout) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    super.bindData(itemView, data, position);
                }
            };

            customerRuleAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.property_guide_rule_layout) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    if (data != null && data instanceof HouseDetailResponse) {
                        updateCustomerRule(itemView, (HouseDetailResponse) data, position);
                    }
                }
            };

            sellPropertyAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.property_sell_house_type_layout) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    if (data != null && data instanceof HouseDetailResponse) {
                        updateSellHouseType(itemView, (HouseDetailResponse) data, position);
                    }
                }
            };


            propertyPointAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.property_house_pager_usp) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    if (data != null && data instanceof HouseDetailResponse) {
                        updatePropertyPoint(itemView, (HouseDetailResponse) data, position);
                    }
                }
            };


            sellSkillAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.property_sell_support_layout) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    if (data != null && data instanceof HouseDetailResponse) {
                        updatePropertySellSupport(itemView, (HouseDetailResponse) data, position);
                    }
                }
            };


            superCustomerAdapet = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_super_customer_property_detail) {

                @Override
                public void bindData(View itemView, Object data, int position) {
                    if (data != null && data instanceof HouseDetailResponse) {
                        updateSuperCustomer(itemView, (HouseDetailResponse) data, position);
                    }
                }
            };

            recommendPropertyAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_recommend_property_detail) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    if (data != null && data instanceof HouseDetailResponse) {
                        updateRecommendProperty(itemView, (HouseDetailResponse) data, position);
                    }
                }
            };
        }

        // The live adapter is attached to its list at once. The super-customer and recommendation
        // item adapters only reach their horizontal lists when their section's bindData runs.
        liveAdapter = new LiveAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_live.setLayoutManager(linearLayoutManager);
        rcv_live.setAdapter(liveAdapter);

        superCustomerItemAdapter = new SuperCustomerItemAdapter();
        recommendPropertyItemAdapter = new RecommendPropertyItemAdapter();
    }

    /**
     * Returns early without detail data or when the activity is finishing. Header, footer and
     * icons are filled first. Every section adapter then gets the same detail object, and the
     * first four are added in tab order so that positions 0 to 3 match the POSITION constants.
     */
    private void updateView() {
        if (mPresenter.detailResponse != null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            tvTitle.setText(mPresenter.detailResponse.getHouseName());
            setHouseImage();
            updateFooterTool();
            updateHeaderData();
            setCareIcon();
            setMaskShow();

            customerRuleAdapter.setData(mPresenter.detailResponse);
            sellPropertyAdapter.setData(mPresenter.detailResponse);
            propertyPointAdapter.setData(mPresenter.detailResponse);
            sellSkillAdapter.setData(mPresenter.detailResponse);
            superCustomerAdapet.setData(mPresenter.detailResponse);
            recommendPropertyAdapter.setData(mPresenter.detailResponse);
            nullAdapter.setData(mPresenter.detailResponse);

            delegateAdapter.addAdapter(customerRuleAdapter);
            delegateAdapter.addAdapter(sellPropertyAdapter);
            delegateAdapter.addAdapter(propertyPointAdapter);
            delegateAdapter.addAdapter(sellSkillAdapter);
            delegateAdapter.addAdapter(recommendPropertyAdapter);
            delegateAdapter.addAdapter(nullAdapter);

            // The recommendation request is sent only after its sub-adapter is in place, so an
            // empty reply in loadSuccess has something to remove.
            mPresenter.getPropertyRecommend();

            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The guide mask appears only for houseOpenScope 2, and only on the first visit. The
     * preference is flipped before the mask is shown, so every later visit hides it. Tapping the
     * mask hides it too.
     */
    private void setMaskShow() {
        if (mPresenter.detailResponse != null && mPresenter.detailResponse.houseOpenScope == 2) {
//            判断是否是第一次进来，进来了之后就不需要显示了
            if (AppSpManager.getInstance(getActivity()).getIsFirstEnterNetHouseFlag()) {
                AppSpManager.getInstance(getActivity()).setEnteredNetHouseFlag();
                iv_house_detail_mask.setVisibility(View.VISIBLE);
                iv_house_detail_mask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        iv_house_detail_mask.setVisibility(View.GONE);
                    }
                });
            } else {
                iv_house_detail_mask.setVisibility(View.GONE);
            }

        } else {
            iv_house_detail_mask.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both the detail and the hold info. It runs from updateView and again from
     * updateHoldPropertuInfo, so the footer is completed by whichever of the two results arrives
     * last.
     */
    private void updateFooterTool() {
        if (mPresenter.detailResponse != null && mPresenter.propertyHoldInfoEntity != null) {
            tv_my_shop.setOnClickListener(this);
            tv_poster.setOnClickListener(this);

            tv_baobei.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    if (mPresenter.detailResponse != null) {
                        EventLog.onEvent(getActivity(), "楼盘详情_报备客户", "PROJ.ID", String.valueOf(mPresenter.detailResponse.getHouseId()));
                        toBaobeiCustomer();
                    } else {
                        toShowToast("正在获取楼盘详情");
                    }
                }
            });
            tv_phone.setVisibility(View.VISIBLE);
            // Attached only once the detail exists, which lets the click read
            // mPresenter.detailResponse directly. Without a manager phone it shows a toast instead
            // of dialling.
            tv_phone.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    EventLog.onEvent(getActivity(), "楼盘详情_联系PM");
                    if (!TextUtils.isEmpty(mPresenter.detailResponse.getProjectManagerPhone())) {
                        FddEvent.onEvent("楼盘详情_项目经理?houseId=" + mPresenter.detailResponse.getHouseId());
                        String phoneNumber = mPresenter.detailResponse.getProjectManagerPhone();
                        // The call dialog's label is the manager title plus the trimmed name, or
                        // an empty string when the name is blank.
                        String name = "";
                        if (!TextUtils.isEmpty(mPresenter.detailResponse.getProjectManagerName().trim())) {
                            name = "项目经理" + mPresenter.detailResponse.getProjectManagerName().trim();
                        }
                        AppUtils.callWithName(getActivity(), getChildFragmentManager(), name,
                                phoneNumber);
                    } else {
                        Toast toast = Toast.makeText(getActivity(), "此楼盘没有分配项目经理", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                    }
                }
            });

            //允许驻守
            if (mPresenter.detailResponse.houseOpenScope != 2 && mPresenter.detailResponse.houseOpenScope != 3) {
                // The hold button is shown only for houseOpenScope 2 or 3.
                tv_hold.setVisibility(View.GONE);
            } else {
                tv_hold.setVisibility(View.VISIBLE);
                // The button follows isWatched. When watched it offers release through
                // showUnHoldActionDialog with the current watchId; otherwise it starts the port
                // lookup through getHoldPortsInfoListener.
                if (mPresenter.propertyHoldInfoEntity.isWatched) {
                    tv_hold.setText("解除驻守");
                    tv_hold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            showUnHoldActionDialog(mPresenter.detailResponse.getHouseId(), mPresenter.propertyHoldInfoEntity.watchId);

                        }
                    });
                } else {
                    tv_hold.setText("驻守楼盘");
                    tv_hold.setOnClickListener(getHoldPortsInfoListener);
                }

            }


            //允许报备
            if (mPresenter.detailResponse.houseOpenScope != 1 && mPresenter.detailResponse.houseOpenScope != 3) {
                // The report button is shown only for houseOpenScope 1 or 3, so with scope 3 both
                // the hold and report buttons appear.
                tv_baobei.setVisibility(View.GONE);
            } else {
                tv_baobei.setVisibility(View.VISIBLE);
            }

            // Hides the hold panel for scope 1 or when supportWatch is 0, matching the same check
            // in updateHoldPropertuInfo.
            if (mPresenter.detailResponse.supportWatch == 0 || mPresenter.detailResponse.houseOpenScope == 1) {
                ll_hold_property.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the header from detailResponse in this order: sale status and price, up to four tags,
     * address, opening and cooperation dates, the first commission package, the commission badge
     * and the latest news.
     */
    private void updateHeaderData() {
        String saleStatus = "";
        if (mPresenter.detailResponse != null) {
            // Sale status 0 to 4 maps to a bracketed label (sold out, pending, on sale,
            // reservation, continuing sale). Any other value leaves the suffix empty.
            if (mPresenter.detailResponse.houseSaleStatus == 0) {
                saleStatus = " [售罄]";
            } else if (mPresenter.detailResponse.houseSaleStatus == 1) {
                saleStatus = " [待售]";
            } else if (mPresenter.detailResponse.houseSaleStatus == 2) {
                saleStatus = " [在售]";
            } else if (mPresenter.detailResponse.houseSaleStatus == 3) {
                saleStatus = " [认筹]";
            } else if (mPresenter.detailResponse.houseSaleStatus == 4) {
                saleStatus = " [持销]";
            }

            StringBuilder saleStringBuilder = new StringBuilder("");
            // Example: price "25000" with status 2 gives "25000元/㎡", two spaces and " [在售]".
            // MethodUtil.getDiffereSizeText then styles that text with "元" as its marker and sizes
            // 20 and 13. An empty price shows a fixed pending text, and the status is dropped.
            if (TextUtils.isEmpty(mPresenter.detailResponse.getPrice())) {
                tv_price_status.setText("售价待定");
            } else {
                //标注元
                saleStringBuilder.append(mPresenter.detailResponse.getPrice() + "元/㎡").append("  " + saleStatus);
                Spannable span = MethodUtil.getDiffereSizeText(saleStringBuilder.toString(),
                        "元", 20, 13);
                tv_price_status.setText(span);
            }
            ll_property_info.setOnClickListener(this);

            //标签部分
            List<HouseDetailResponse.TagDto> tagList = mPresenter.detailResponse.houseTagList;
            // All four tag views are hidden first, so a shorter list leaves no earlier tags
            // behind. With six tags only the first four appear. Tag ids 0 and 1 get the red style,
            // and all others the grey one.
            if (tagList != null && tagList.size() != 0) {
                ll_tip_info.setVisibility(View.VISIBLE);
                for (TextView tv : tv_tags) {
                    tv.setVisibility(View.GONE);
                }
                int tagCount = tagList.size();
                if (tagCount > 4)
                    tagCount = 4;
                for (int i = 0; i < tagCount; i++) {
                    tv_tags[i].setVisibility(View.VISIBLE);
                    tv_tags[i].setText(tagList.get(i).name);

                    if (tagList.get(i).tagId == 0 || tagList.get(i).tagId == 1) {
                        tv_tags[i].setTextColor(ResUtil.getColor(R.color.quavanor_red));
                        tv_tags[i].setBackgroundDrawable(ResUtil.getDrawable(R.drawable.rect_22f24500_1rad));
                    } else {
                        tv_tags[i].setTextColor(ResUtil.getColor(R.color.color_666666));
                        tv_tags[i].setBackgroundDrawable(ResUtil.getDrawable(R.drawable.rect_22668ae9_1rad));
                    }
                }


            } else {
                ll_tip_info.setVisibility(View.GONE);
            }

            // A non-empty address is trimmed before display; otherwise a no-location text is
            // shown. The map listener is attached either way, and the map click itself checks for
            // coordinates.
            if (!TextUtils.isEmpty(mPresenter.detailResponse.getAddress())) {
                tv_property_location.setText(mPresenter.detailResponse.getAddress().trim());
            } else {
                tv_property_location.setText("暂无位置信息");
            }
            //定位
            ll_property_location.setOnClickListener(this);


            //合作开盘时间
            String openTime = mPresenter.detailResponse.getOpeningTime();
            // An empty time or the pending word both become the pending word. If the date
            // conversion throws, the exception is logged and openTime keeps the raw server string,
            // so the label still shows something.
            try {
                if (TextUtils.isEmpty(openTime) || "待定".equals(openTime)) {
                    openTime = "待定";
                } else {
                    openTime = DateUtils.converToNYR(openTime);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            tv_property_cooperation_open_time.setText("开盘时间:  " + openTime);
            // The cooperation period appears only when both start and end are non-empty.
            if (!TextUtils.isEmpty(mPresenter.detailResponse.startTime) && !TextUtils.isEmpty(mPresenter.detailResponse.endTime)) {
                tv_property_cooperation_time.setVisibility(View.VISIBLE);
                tv_property_cooperation_time.setText("合作时间:  " + mPresenter.detailResponse.startTime + "到" + mPresenter.detailResponse.endTime);
            } else {
                tv_property_cooperation_time.setVisibility(View.GONE);
            }


            //佣金部分
            List<HouseDetailResponse.Pkg> commisionList = mPresenter.detailResponse.getCommissions();
            // The count shows every package, but the loop inflates only index 0, which the
            // non-empty check above guarantees exists. removeAllViews runs first so repeated
            // header updates do not stack rows.
            if (commisionList != null && commisionList.size() != 0) {
                ll_property_commission.setVisibility(View.VISIBLE);

                //佣金包内容数据
                tv_commision_count.setText(commisionList.size() + "个方案");
                ll_commission_detail.removeAllViews();
                for (int i = 0; i < 1; i++) {
                    HouseDetailResponse.Pkg pkg = commisionList.get(i);
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    View view = View.inflate(getActivity(), R.layout.new_property_commision_item_layout, null);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_commission_item_name);
                    TextView tv_desc = (TextView) view.findViewById(R.id.tv_commission_item_detail);
                    tv_name.setText(pkg.getName() + ":  ");
                    tv_desc.setText(MethodUtil.updateViewCommisionPackage(pkg));

                    ll_commission_detail.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else {
                ll_property_commission.setVisibility(View.GONE);
            }

            // Badge choice: with neither flag it is hidden. existPreCommission together with
            // supportSettlementPostCommission, or supportSettlementPostCommission alone, uses
            // home_icon_shan. existPreCommission alone uses home_icon_kuai.
            if (!mPresenter.detailResponse.existPreCommission && !mPresenter.detailResponse.supportSettlementPostCommission) {
                iv_commission_icon.setVisibility(View.GONE);
            } else {
                iv_commission_icon.setVisibility(View.VISIBLE);
                if (mPresenter.detailResponse.existPreCommission) {
                    //快佣情况
                    if (mPresenter.detailResponse.supportSettlementPostCommission) {

                        iv_commission_icon.setImageResource(R.drawable.home_icon_shan);
                    } else {
                        iv_commission_icon.setImageResource(R.drawable.home_icon_kuai);
                    }
                } else if (mPresenter.detailResponse.supportSettlementPostCommission) {
                    iv_commission_icon.setImageResource(R.drawable.home_icon_shan);
                } else {
                    iv_commission_icon.setVisibility(View.GONE);
                }
            }
            ll_property_commission.setOnClickListener(this);

            //最新动态
            if (TextUtils.isEmpty(mPresenter.detailResponse.dynamicPostTime)) {
                tv_dynamic_time.setVisibility(View.GONE);
            } else {
                // The post time is parsed into a Date and shown in message-time format. When
                // converToDate returns null the time view is hidden.
                Date date = DateUtils.converToDate(mPresenter.detailResponse.dynamicPostTime);
                if (date != null) {
                    tv_dynamic_time.setVisibility(View.VISIBLE);
                    tv_dynamic_time.setText(DateUtils.getMsgDateTimeString(date.getTime()));
                } else {
                    tv_dynamic_time.setVisibility(View.GONE);
                }
            }

            // The news block is hidden when there is neither text nor a positive count. With text
            // it shows; with only a count it stays hidden. A positive count is shown as a
            // two-colour HTML number plus label; otherwise the count view becomes INVISIBLE so its
            // space is kept.
            boolean isDynamicDataExist = true;
            if (TextUtils.isEmpty(mPresenter.detailResponse.getDynamic()) && mPresenter.detailResponse.dynamicCnt <= 0) {
                isDynamicDataExist = false;
                ll_property_dynamic.setVisibility(View.GONE);
            }
            if (isDynamicDataExist) {
                if (!TextUtils.isEmpty(mPresenter.detailResponse.getDynamic())) {
                    tv_dynamic_detail.setText(mPresenter.detailResponse.getDynamic());
                    ll_property_dynamic.setVisibility(View.VISIBLE);
                } else {
                    ll_property_dynamic.setVisibility(View.GONE);
                }
                if (mPresenter.detailResponse.dynamicCnt > 0) {
                    tv_dynamic_count.setVisibility(View.VISIBLE);
                    tv_dynamic_count.setText(Html.fromHtml("<font color=\"#ff6340\">" + mPresenter.detailResponse.dynamicCnt + "</font><font " +
                            "color=\"#888888\">条新动态</font>"));
                } else {
                    tv_dynamic_count.setVisibility(View.INVISIBLE);
                }

            }
            ll_property_dynamic.setOnClickListener(this);
        }
    }

    /**
     * Forwards the page to LiveAdapter, which appends it and decides whether more pages exist.
     */
    private void updateLiveData(List<PropertyLiveEntity> data) {
        liveAdapter.selfNotifyDataSetChanged(data);
    }

    /**
     * Passes only the customer list on; SuperCustomerItemAdapter.setDate decides whether paging
     * continues.
     */
    private void updateSuperCustomer(SuperCustomerFullEntity data) {
        superCustomerItemAdapter.selfNotifyDataSetChanged(data.custs);
    }

    /**
     * A null list is replaced by mPresenter.getPageSize() blank entities, for example 10 blank
     * rows for a page size of 10. Because that count is not below the page size,
     * canRecommendLoadMore is left as it was.
     */
    private void updateRecommendProperty(List<PropertyDetailRecommendPropertyEntity> data) {
        if (data == null) {
            data = new ArrayList<>();
            for (int i = 0; i < mPresenter.getPageSize(); i++) {
                data.add(new PropertyDetailRecommendPropertyEntity());
            }
        }
        recommendPropertyItemAdapter.selfNotifyDataSetChanged(data);
    }

    private LiveAdapter liveAdapter;


    /**
     * Receives pages through updateSuperCustomer(SuperCustomerFullEntity) and is attached to the
     * super-customer list when that section binds.
     */
    @Deprecated
    private SuperCustomerItemAdapter superCustomerItemAdapter;

    private RecommendPropertyItemAdapter recommendPropertyItemAdapter;

    /**
     * Builds the customer-rule section once, guarded by isFirstCustomerRule, in three blocks: the
     * report, guide and deal rule timeline; the commission rules; and the developer rule text. The
     * holder is marked not recyclable so the views it fills stay with this position.
     */
    private void updateCustomerRule(View view, HouseDetailResponse detailResponse, final int position) {
        if (view == null) {
            return;
        }
        if (detailResponse == null) {
            return;
        }
        if (isFirstCustomerRule) {
            return;
        }
        isFirstCustomerRule = true;
        CustomerRuleViewHolder viewHolder = new CustomerRuleViewHolder(view);
        viewHolder.setIsRecyclable(false);
        viewHolder.ll_property_rule_content.setVisibility(View.GONE);
        // Only non-empty rules are listed, in report, guide, deal order. For example, with only
        // guide and deal rules two rows appear and the deal row is last. A null rule or no
        // non-empty rules hides the timeline.
        HouseDetailResponse.Rule rule = detailResponse.getRule();
        {
            if (rule == null) {
                viewHolder.ll_daoke_rule.setVisibility(View.GONE);
            } else {
                viewHolder.ll_daoke_rule.setVisibility(View.VISIBLE);
                viewHolder.tv_deal_time.setText(rule.cooperateTime);
                List<RuleInfo> ruleInfos = new ArrayList<>();
                if (!TextUtils.isEmpty(rule.reportRule)) {
                    ruleInfos.add(new RuleInfo("报备", rule.reportRule));
                }
                if (!TextUtils.isEmpty(rule.guideRule)) {
                    ruleInfos.add(new RuleInfo("带看", rule.guideRule));
                }
                if (!TextUtils.isEmpty(rule.commissionRule)) {
                    ruleInfos.add(new RuleInfo("成交", rule.commissionRule));
                }
                if (ruleInfos.size() == 0) {
                    viewHolder.ll_daoke_rule.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_daoke_rule.setVisibility(View.VISIBLE);
                    viewHolder.ll_state_track_content.removeAllViews();
                    for (int i = 0; i < ruleInfos.size(); i++) {
                        View itemView = View.inflate(getActivity(), R.layout.item_guide_ruler, null);
                        ImageView iv_state_track = (ImageView) itemView.findViewById(R.id.iv_state_track);
                        ImageView iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
                        TextView tv_state_track_action = (TextView) itemView.findViewById(R.id.tv_state_track_action);
                        final TextView tv_state_track_time = (TextView) itemView.findViewById(R.id.tv_state_track_time);
                        final TextView tv_more = (TextView) itemView.findViewById(R.id.tv_more);
                        View view_line = itemView.findViewById(R.id.view_dash_line);
                        // Every row except the last hides its cover image. The last row instead
                        // makes its dashed connector INVISIBLE, so the timeline ends there.
                        if (i != ruleInfos.size() - 1) {
                            iv_cover.setVisibility(View.GONE);
                        } else {
                            view_line.setVisibility(View.INVISIBLE);
                        }

                        tv_state_track_action.setText(ruleInfos.get(i).name);
                        tv_state_track_time.setText(ToolUtil.changePhoneInString(getActivity(), ruleInfos.get(i).desc));

                        // LinkMovementMethod makes any clickable spans in the converted rule text
                        // respond to taps.
                        tv_state_track_time.setMovementMethod(LinkMovementMethod.getInstance());

                        // The line count is known only after layout, so a one-shot pre-draw
                        // listener checks it. More than four lines clamps the text to four and
                        // shows a toggle that switches between 4 and 100 max lines by comparing
                        // its own label. The listener removes itself after the first pass.
                        tv_state_track_time.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                if (tv_state_track_time.getLineCount() > 4) {
                                    tv_state_track_time.setMaxLines(4);
                                    tv_more.setVisibility(View.VISIBLE);
                                    tv_more.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            if (tv_more.getText().toString().equals("更多")) {
                                                tv_more.setText("收起");
                                                tv_state_track_time.setMaxLines(100);
                                            } else {
                                                tv_more.setText("更多");
                                                tv_state_track_time.setMaxLines(4);
                                            }
                                        }
                                    });
                                } else {
                                    tv_more.setVisibility(View.GONE);
                                }
                                tv_state_track_time.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
                        viewHolder.ll_state_track_content.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        }
        {
            //佣金方案和规则详情
            List<HouseDetailResponse.Pkg> commisionList = mPresenter.detailResponse.getCommissions();
            //暂无方案
            if (holdStatus > 0 && (commisionList == null || commisionList.size() == 0)) {
                // Commission rules are hidden only when holdStatus > 0 and there are no commission
                // packages. Every other case shows them and fills them through
                // updateCommissionRules.
                viewHolder.ll_commission_rule.setVisibility(View.GONE);
            } else {
                viewHolder.ll_commission_rule.setVisibility(View.VISIBLE);
                updateCommissionRules(mPresenter.detailResponse, viewHolder);
            }
        }
        {
            //楼盘规则
            List<String> rules = mPresenter.detailResponse.getCommissionMark();
            // Rule strings are joined with newlines, for example [A, B] gives "A\nB". An empty
            // result shows a placeholder. isEmpty is called on the list directly, so
            // getCommissionMark has to return a list.
            final LinearLayout ll_developer_rule = viewHolder.ll_developer_rule;
            ll_developer_rule.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            if (!rules.isEmpty()) {
                final int size = rules.size();
                for (int i = 0; i < size; i++) {
                    stringBuffer.append(rules.get(i));
                    if (i != size - 1) {
                        stringBuffer.append("\n");
                    }
                }
            }
            if (TextUtils.isEmpty(stringBuffer)) {
                viewHolder.tv_house_developer_rules.setText("暂无内容");
            } else {
                viewHolder.tv_house_developer_rules.setText(stringBuffer);
            }
        }
    }


    /**
     * Appends one row per unit type to the section container. The container is never cleared, so
     * isFirstSellProperty stops a rebind from duplicating rows. A null or empty list shows a
     * single placeholder row.
     */
    private void updateSellHouseType(View view, HouseDetailResponse detailResponse, final int position) {
        if (view == null) {
            return;
        }
        if (detailResponse == null) {
            return;
        }

        if (isFirstSellProperty) {
            return;
        }
        isFirstSellProperty = true;

        SellHouseTypeViewHolder viewHolder = new SellHouseTypeViewHolder(view);
        List<HouseDetailResponse.Flat> list = detailResponse.getFlats();
        if (list != null && list.size() > 0) {
            for (final HouseDetailResponse.Flat item : list) {
                View itemView = View.inflate(getActivity(), R.layout.item_flat, null);
                HouseTypeItemViewHolder itemViewHolder = new HouseTypeItemViewHolder(itemView);


                // The thumbnail is the first photo's small image. The method stops if the activity
                // is finishing, since Glide cannot start a load for a destroyed activity.
                if (item.getPhotos() != null && !item.getPhotos().isEmpty()) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Glide.with(getActivity()).load(item.getPhotos().get(0)
                            .getSmallImgUrl()).centerCrop().placeholder(R.drawable.noimages).into(itemViewHolder.iv_photo);
                }

                if (item.flatArea > 0) {
                    itemViewHolder.tv_name.setText(StringUtil.to2AndDelEndOfZero(item
                            .flatArea) + "㎡");
                } else {
                    itemViewHolder.tv_name.setText("暂无面积信息");
                }
                // Rooms, halls and baths are appended only when positive; for example 3, 2, 0
                // gives "3室2厅". All zero shows the no-layout text.
                StringBuffer flat = new StringBuffer();
                if (item.flatShi > 0) {
                    flat.append(item.flatShi).append("室");
                }
                if (item.flatTing > 0) {
                    flat.append(item.flatTing).append("厅");
                }
                if (item.flatWei > 0) {
                    flat.append(item.flatWei).append("卫");
                }
                if (TextUtils.isEmpty(flat.toString())) {
                    itemViewHolder.tv_type.setText("暂无房型信息");
                } else {
                    itemViewHolder.tv_type.setText(flat.toString());
                }


                // The total is area times unit price divided by 10000. For example, 89 ㎡ at 30000
                // gives 267 and shows "267万起". For 0.5 ㎡ at 10000 the total is 0.5, which is below
                // 1, so it is scaled back to 5000 and shown with the yuan suffix. A non-positive
                // price or area shows the pending text.
                if (item.flatPrice > 0 && item.flatArea > 0) {
                    double allPrice = item.flatArea * item.flatPrice / 10000f;
                    if (allPrice < 1) {
                        itemViewHolder.tv_price.setText((int) (allPrice * 10000) + "元起");
                    } else {
                        itemViewHolder.tv_price.setText((int) allPrice + "万起");
                    }
                } else {
                    itemViewHolder.tv_price.setText("售价待定");
                }

                // Property ids 1 to 5 append a type label to the flat name. 0 and any other value
                // leave tv_flat_status as inflated.
                switch (item.getPropertyId()) {
                    case 0:
                        break;
                    case 1:
                        itemViewHolder.tv_flat_status.setText(item.flatName + " (住宅)");
                        break;
                    case 2:
                        itemViewHolder.tv_flat_status.setText(item.flatName + " (别墅)");
                        break;
                    case 3:
                        itemViewHolder.tv_flat_status.setText(item.flatName + " (商住)");
                        break;
                    case 4:
                        itemViewHolder.tv_flat_status.setText(item.flatName + " (写字楼)");
                        break;
                    case 5:
                        itemViewHolder.tv_flat_status.setText(item.flatName + " (商铺)");
                        break;
                }

                // 库存状态：sourceNumberStatus 非0为售罄，否则按房源数判断是否紧张
                if (item.sourceNumberStatus == 0) {
                    // Example: status 0 with 6 units left shows the tight-stock label, while 0 or
                    // 12 units show on sale. Any non-zero status shows sold out whatever the
                    // count.
                    if (item.flatSourceNumber < 10 && item.flatSourceNumber > 0) {
                        itemViewHolder.tv_status.setText("库存紧张");
                    } else {
                        itemViewHolder.tv_status.setText("在售");

                    }
                } else {
                    itemViewHolder.tv_status.setText("售罄");
                }

                // A tap opens the unit-type detail page for this flat's id.
                itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        EventLog.onEvent(getActivity(), "楼盘详情_户型详情");
                        HouseTypeDetailsActivity.toHere(getActivity(), item.getId(), false, true);
                    }
                });
                viewHolder.ll_sell_house_type.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            View itemView = View.inflate(getActivity(), R.layout.item_null_layout, null);
            TextView tv_null = (TextView) itemView.findViewById(R.id.tv_null);
            View null_view = itemView.findViewById(R.id.null_view);
            tv_null.setText("暂无在售户型");
            tv_null.setVisibility(View.VISIBLE);
            null_view.setVisibility(View.VISIBLE);
            viewHolder.ll_sell_house_type.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }


    }

    /**
     * Builds the selling-point section once. The manager comment block appears only when a core
     * point exists; then it adds one row per sale point, or a placeholder. This container is
     * cleared before rows are added.
     */
    private void updatePropertyPoint(View view, HouseDetailResponse data, final int position) {
        if (view == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (isFirstSellPoint) {
            return;
        }
        isFirstSellPoint = true;
        PropertyPointViewHolder viewHolder = new PropertyPointViewHolder(view);

        viewHolder.ll_property_manager_content.setVisibility(View.GONE);
        //第一部分PM创新点评
        if (TextUtils.isEmpty(data.getCorePoint())) {
            viewHolder.ll_project_manager.setVisibility(View.GONE);
        } else {
            viewHolder.ll_project_manager.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();

            // Falls back to a generic manager label when no name is set. The job line always uses
            // the house name plus that label.
            if (TextUtils.isEmpty(data.getProjectManagerName())) {
                sb.append("项目经理");
            } else {
                sb.append(data.getProjectManagerName());
            }
            viewHolder.tv_name.setText(sb.toString());
            viewHolder.tv_job.setText(data.getHouseName() + "项目经理");
            viewHolder.tv_content.setText("“" + data.getCorePoint() + "”");

            // With a photo URL the image is loaded and the URL is kept as the view tag. Without
            // one, the default icon is chosen by UserSpManager.isMale().
            String photoUrl = data.getProjectManagerImg();
            if (!TextUtils.isEmpty(photoUrl)) {
                if (viewHolder.customer_logo.getTag() == null || !viewHolder.customer_logo
                        .getTag().toString().equals(photoUrl)) {
                    ImageUtils.displayImage(photoUrl,
                            viewHolder.customer_logo, AppXfContext
                                    .getInstance().getIconOptions);
                    viewHolder.customer_logo.setTag(photoUrl);
                }
                ImageUtils.displayImage(photoUrl,
                        viewHolder.customer_logo, AppXfContext
                                .getInstance().getIconOptions);
            } else {
                if (UserSpManager.getInstance(getActivity()).isMale()) {
                    viewHolder.customer_logo.setImageResource(R.drawable.icon_jingjirennan);
                } else {
                    viewHolder.customer_logo.setImageResource(R.drawable.icon_jingjirennv);
                }
            }
        }


        viewHolder.ll_property_house_pager_usp.removeAllViews();
        // Reads salePoint from mPresenter.detailResponse rather than from the bound data;
        // updateView hands that same object to the adapter. An empty content field shows a
        // not-filled text.
        if (mPresenter.detailResponse.salePoint != null && mPresenter.detailResponse.salePoint.size() > 0) {
            //插入数据
            for (PropertySaleSupportAndPointEntity propertySaleAndPoint : mPresenter.detailResponse.salePoint) {
                View itemView = View.inflate(getActivity(), R.layout.item_propert_sell_point,
                        null);
                TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_title.setText(propertySaleAndPoint.title);
                if (TextUtils.isEmpty(propertySaleAndPoint.content)) {
                    tv_content.setText("暂未填写");
                } else {
                    tv_content.setText(propertySaleAndPoint.content);
                }
                viewHolder.ll_property_house_pager_usp.addView(itemView, ViewGroup
                        .LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            View itemView = View.inflate(getActivity(), R.layout.item_null_layout, null);
            TextView tv_null = (TextView) itemView.findViewById(R.id.tv_null);
            tv_null.setText("暂无楼盘卖点");
            tv_null.setVisibility(View.VISIBLE);
            viewHolder.ll_property_house_pager_usp.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }


    }

    /**
     * Uses the same row layout as the selling points, one row per saleSupport entry or a
     * placeholder. Rows are appended without clearing, so the one-shot flag prevents duplicates.
     */
    private void updatePropertySellSupport(View view, HouseDetailResponse data, final int position) {
        if (view == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (isFirstSellSupport) {
            return;
        }
        isFirstSellSupport = true;
        SellSupportViewHolder viewHolder = new SellSupportViewHolder(view);

        // A null or empty saleSupport list falls through to the placeholder row.
        if (data.saleSupport != null && data.saleSupport.size() > 0) {
            //插入数据
            for (PropertySaleSupportAndPointEntity propertySaleAndPoint : data.saleSupport) {
                View itemView = View.inflate(getActivity(), R.layout.item_propert_sell_point,
                        null);
                TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_title.setText(propertySaleAndPoint.title);
                if (TextUtils.isEmpty(propertySaleAndPoint.content)) {
                    tv_content.setText("暂未填写");
                } else {
                    tv_content.setText(propertySaleAndPoint.content);
                }

                viewHolder.ll_sell_support.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            View itemView = View.inflate(getActivity(), R.layout.item_null_layout, null);
            TextView tv_null = (TextView) itemView.findViewById(R.id.tv_null);
            tv_null.setText("暂无支持");
            tv_null.setVisibility(View.VISIBLE);
            viewHolder.ll_sell_support.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 超级用户
     *
     * @param view
     * @param data
     */
    private void updateSuperCustomer(View view, HouseDetailResponse data, final int position) {
        // Unlike the one-shot sections, this runs on every bind. It rebuilds the horizontal layout
        // manager, points the list at the shared superCustomerItemAdapter and wires load-more,
        // which requests the next page while canSuperCustomerLoadMore is true. The more link opens
        // the full list for the current house.
        if (view == null) {
            return;
        }
        if (data == null) {
            return;
        }
        SuperCustomerViewHolder viewHolder = new SuperCustomerViewHolder(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.tv_super_customer_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mPresenter.detailResponse != null)
                    SuperCustomerRecommendListActivity.toHere(getActivity(), 1, mPresenter.detailResponse.getHouseId());
            }
        });
        viewHolder.recycler_super_customer.setLayoutManager(linearLayoutManager);
        viewHolder.recycler_super_customer.setAdapter(superCustomerItemAdapter);
        viewHolder.recycler_super_customer.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                if (canSuperCustomerLoadMore) {
                    superCustomerIndex++;
                    mPresenter.getSuperCustomer(superCustomerIndex);
                }
            }
        });

    }

    /**
     * 更新类似推荐楼盘
     *
     * @param view
     * @param data
     */
    private void updateRecommendProperty(View view, HouseDetailResponse data, final int position) {
        // Also runs on every bind, and only attaches the shared recommendPropertyItemAdapter with
        // a horizontal layout. The rows arrive separately through updateRecommendProperty(List).
        if (view == null) {
            return;
        }
        if (data == null) {
            return;
        }
        RecommendPropertyViewHolder viewHolder = new RecommendPropertyViewHolder(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler_recommend_property.setLayoutManager(linearLayoutManager);
        viewHolder.recycler_recommend_property.setAdapter(recommendPropertyItemAdapter);
    }

    /**
     * 楼盘完整信息，跳转海报用
     */
    private RecordProjectDtoEntity getRecordProjectDtoEntity() {
        // Entry 1 of mShareContentList, when present, supplies wxAppQRCode.
        // The result is null only when the detail is missing. A failing getPropertyInfoList is
        // logged and leaves propertyInfos unset.
        RecordProjectDtoEntity entity = null;
        // Copies the fields the poster page needs from the detail. buildFeature and
        // buildPosterPhoto run after features and photos are set, and getPropertyInfoList receives
        // the partly built entity.
        HouseDetailResponse detailResponse = mPresenter.detailResponse;
        if (detailResponse != null) {
            entity = new RecordProjectDtoEntity();
            entity.projectId = detailResponse.getHouseId();
            entity.projectName = detailResponse.getHouseName();
            entity.addr = detailResponse.getAddress();
            entity.area = detailResponse.getBuidingArea();
            entity.price = detailResponse.getPrice();
            entity.recommendedReason = detailResponse.getRecommend();
            entity.photo = detailResponse.houseLogo;// 主图片
            entity.features = detailResponse.getFeatures();
            entity.photos = detailResponse.getPhotos(); // 全部图片

            entity.district = detailResponse.districtName;
            entity.section = detailResponse.sectionName;

            if (mShareContentList != null && mShareContentList.size() > 1) {
                entity.wxAppQRCode = mShareContentList.get(1).getWxAppQrCode();
            }

            entity.buildFeature();
            entity.buildPosterPhoto();
            try {
                entity.propertyInfos = mPresenter.getPropertyInfoList(detailResponse,
                        entity);
            } catch (IOException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return entity;
    }

    /**
     * Without cached share content it only asks the presenter for it and opens nothing here.
     * doJumpToPoster is a view-contract method, so it can also be called from outside this class.
     */
    private void jumpToPoster() {
        if (mShareContentList == null) {
            mPresenter.getShareProject();
        } else {
            doJumpToPoster();
        }
    }

    /**
     * Opens the poster page with the built entity, or shows an error toast when no entity could be
     * built.
     */
    @Override
    public void doJumpToPoster() {
        RecordProjectDtoEntity entity = getRecordProjectDtoEntity();
        if (entity != null) {
            MakePosterActivity.toHere(getActivity(), entity);
        } else {
            toShowToast("楼盘数据出错");
        }
    }

    /**
     * 跳转客户报备
     */
    private void toBaobeiCustomer() {
        // Copies the property's reporting options into a SelectProjectEntity. Users without a
        // store id get the apply-for-cooperation dialog instead of the report page.
        if (mPresenter.detailResponse != null) {
            SelectProjectEntity project = new SelectProjectEntity();
            project.projectId = mPresenter.detailResponse.getHouseId();
            project.projectName = mPresenter.detailResponse.getHouseName();
            project.fullNumberReport = mPresenter.detailResponse.getHideNumberReferral();
            project.hideNumberGuide = mPresenter.detailResponse.getHideNumberGuide();
            project.guideReportRule = mPresenter.detailResponse.getGuideReportRule();
            project.needApplyGuideTime = mPresenter.detailResponse.getNeedApplyGuideTime();
            project.guideReportRuleTitle = mPresenter.detailResponse.getGuideReportRuleTitle();
            if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                ToolUtil.showApplyCooperationDialog(getActivity());
            } else {
                ACT_ReportCustomerNew.toHere(getActivity(), project, true);
            }
        }
    }

    /**
     * 分享楼盘
     */
    private void doShare() {
        // Does nothing when there is no share content. An open share dialog is dismissed before a
        // new one is created, so at most one exists. Its poster option goes through jumpToPoster.
        if (mShareContentList == null || mShareContentList.size() == 0) {
        } else {
            if (shareDialog != null) {
                shareDialog.dismissAllowingStateLoss();
            }
            shareDialog = new ShareDialog4Fragment();
            shareDialog.setmPresenter((PubBasePresenter) mPresenter);
            shareDialog.setShareContentList(mShareContentList);
            // Uses the activity's fragment manager, while most other dialogs here use the child
            // fragment manager.
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (!(shareDialog instanceof DialogFragment)) {
                shareDialog.show(fm, "share_dialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) shareDialog, fm, "share_dialog");
            }
            shareDialog.setOnClickPosterListener(new ShareDialog4Fragment.OnClickPosterListener() {
                @Override
                public void onClickPoster() {
                    //制作海报
                    EventLog.onEvent(getActivity(), "楼盘详情_分享_制作海报");
                    FddEvent.onEvent("houseSharePoster");
                    jumpToPoster();
                }
            });

        }

    }

    /**
     * 点击分享
     */
    private void clickShare() {
        // Fetches share content first when none is cached; otherwise opens the share dialog at
        // once.
        if (mShareContentList == null || mShareContentList.size() == 0) {
            mPresenter.getShareProject(true, false);
        } else {
            doShare();
        }
    }

    /**
     * Puts the section at the top with zero offset and highlights its tab immediately, without
     * waiting for the scroll callback.
     */
    private void scrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            selectPosition(position);
        }
    }

    /**
     * Positions 0 to 3 each select exactly one tab. Any other position, for example 4 for the
     * recommendation section, clears all four.
     */
    public void selectPosition(int position) {
        switch (position) {
            case POSITION_CUSTOMER_RULE:
                tv_customer_rule.setSelected(true);
                tv_sell_property.setSelected(false);
                tv_property_point.setSelected(false);
                tv_sell_skill.setSelected(false);
                break;
            case POSITION_SELL_PROPERTY:
                tv_customer_rule.setSelected(false);
                tv_sell_property.setSelected(true);
                tv_property_point.setSelected(false);
                tv_sell_skill.setSelected(false);
                break;
            case POSITION_SELL_POINT:
                tv_customer_rule.setSelected(false);
                tv_sell_property.setSelected(false);
                tv_property_point.setSelected(true);
                tv_sell_skill.setSelected(false);
                break;
            case POSITION_SELL_SUPPORT:
                tv_customer_rule.setSelected(false);
                tv_sell_property.setSelected(false);
                tv_property_point.setSelected(false);
                tv_sell_skill.setSelected(true);
                break;
            default:
                tv_customer_rule.setSelected(false);
                tv_sell_property.setSelected(false);
                tv_property_point.setSelected(false);
                tv_sell_skill.setSelected(false);
                break;

        }
    }

    //====================================规则与方案===================================================

    /**
     * 判断是否支持结佣后佣金
     * houseDetail.supportSettlementPostCommission
     */
    private boolean isSupportSplashCommission(HouseDetailResponse houseDetail) {
        // A null detail counts as not supporting post-settlement commission.
        if (houseDetail != null) {
            return houseDetail.supportSettlementPostCommission;
        }
        return false;
    }

    /**
     * 更新方案和规则详情
     *
     * @param houseDetail
     * @param viewHolder
     */
    private void updateCommissionRules(HouseDetailResponse houseDetail, CustomerRuleViewHolder viewHolder) {
        // Shows every entry of CommissionConstants.COMMISSION_RULES_NAME when post-settlement
        // commission is supported, and otherwise only the first two. COMMISSION_RULES_CONTENT
        // needs at least as many entries. The container is cleared first, so repeated calls do not
        // stack rows.
        boolean isSupportSplashCommission = isSupportSplashCommission(houseDetail);
        int commissionNameListSize;
        if (isSupportSplashCommission) {
            commissionNameListSize = CommissionConstants.COMMISSION_RULES_NAME.size();
        } else {
            commissionNameListSize = 2;
        }
        viewHolder.ll_commission_rule_content.removeAllViews();
        for (int i = 0; i < commissionNameListSize; i++) {
            addCommissionRuleItem(CommissionConstants.COMMISSION_RULES_NAME.get(i), CommissionConstants.COMMISSION_RULES_CONTENT.get(i), i, commissionNameListSize, houseDetail, viewHolder);
        }
    }

    /**
     * Puts name and content into one text view and hides the separate content view.
     */
    private void addCommissionRuleItem(String name, String content, int position, int total, HouseDetailResponse houseDetail, CustomerRuleViewHolder viewHolder) {
        View itemView = View.inflate(getActivity(), R.layout.item_account_commission_rule, null);
        TextView tv_rule = (TextView) itemView.findViewById(R.id.tv_rule);
        TextView tv_rule_content = (TextView) itemView.findViewById(R.id.tv_rule_content);
        tv_rule.setText(name + content);//规则描述
        tv_rule_content.setVisibility(View.GONE);
        viewHolder.ll_commission_rule_content.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Refreshes the footer first, so the hold button matches the new state. It then hides the
     * panel when the entity is null or the detail forbids holding (supportWatch 0 or
     * houseOpenScope 1); otherwise it fills the three counters and sets the tip and link text from
     * isWatched.
     */
    private void updateHoldPropertuInfo(PropertyHoldInfoEntity entity) {

        updateFooterTool();

        if (entity == null || (mPresenter.detailResponse != null && (mPresenter.detailResponse.supportWatch == 0 || mPresenter.detailResponse.houseOpenScope == 1))) {
            ll_hold_property.setVisibility(View.GONE);
        } else {
            ll_hold_property.setVisibility(View.VISIBLE);
            ll_hold_detail.setOnClickListener(this);
            tv_get_customer.setOnClickListener(this);

            // Concatenating with an empty string turns the numeric counters into text for setText.
            tv_exposure_time.setText("" + entity.leadPortTotal);
            tv_obtain_time.setText("" + entity.houseCustNumLastWeek);
            tv_history_obtain_time.setText("" + entity.displayNumLastWeek);

            tv_get_customer.setVisibility(View.VISIBLE);
            if (mPresenter.propertyHoldInfoEntity.isWatched) {
                tv_hold_tip.setVisibility(View.VISIBLE);
                tv_get_customer.setText("查看我的驻守效果");
            } else {
                tv_hold_tip.setVisibility(View.GONE);
                tv_get_customer.setText("驻守楼盘即可享有获客机会，了解更多");
            }
        }

    }

    /**
     * Shows the review panel and wires its entries in every case. The count text appears only for
     * a positive total. Only the first review on the page is rendered, with its attachments in a
     * new horizontal image adapter.
     */
    private void updatePropertyDialy(PropertyDialyListResponse data) {
        ll_property_dialy.setVisibility(View.VISIBLE);

        tv_submit_new_dialy.setOnClickListener(this);
        ll_dialy_List_enter.setOnClickListener(this);

        if (data != null && data.pageInfo != null && data.pageInfo.total > 0) {
            tv_dialy_num.setText(data.pageInfo.total + "个点评");
        } else {
            tv_dialy_num.setText("");
        }
        if (data != null && data.pageData != null && data.pageData.size() > 0) {

            tv_empty_dialy.setVisibility(View.GONE);
            ll_dialy_item.setVisibility(View.VISIBLE);


            PropertyDialyEntity item = data.pageData.get(0);

            tv_dialy_agent_name.setText(item.agentName);
            tv_content.setText(item.content);
            tv_dialy_time.setText(DateUtils.formatTimeYMD(item.createTime));

            // For example, guideTimes 3 shows "带看3次"; zero or less shows a fixed agent label.
            if (item.guideTimes > 0) {
                tv_dialy_guide_num.setText("带看" + item.guideTimes + "次");
            } else {
                tv_dialy_guide_num.setText("房多多合作经纪人");
            }

            Glide.with(getActivity()).load(item.portraitUrl).dontAnimate().placeholder(R.drawable.icon_jingjirennan).centerCrop().into(daily_customer_logo);

            {
                PropertyDialyAdapter.ImageAdapter adapter = new PropertyDialyAdapter.ImageAdapter(getActivity(), item.attachs);
                rcv_image.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rcv_image.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            ll_dialy_item.setVisibility(View.GONE);
            tv_empty_dialy.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Asks the presenter for the agent's hold ports; the callback repeats the
     * AGENT_HOLD_PORT_REQUEST case of loadSuccess. Free ports open the chooser with remainNum set
     * to their count. No ports lead to the all-used dialog when getKeDuoDuoOPen is true, or a
     * toast otherwise. loadFinish reattaches this listener to tv_hold after the port request.
     */
    private View.OnClickListener getHoldPortsInfoListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            mPresenter.agentPropertyLead(mPresenter.detailResponse.getHouseId(), mPresenter.detailResponse.getHouseId(), new PubBasePresenter.IAgentHoldProperty() {
                @Override
                public void agentHoldPortSuccess(Object response, int requestType) {
                    if (requestType == AGENT_HOLD_PORT_REQUEST) {
                        AgentHoldLeadPortResponse response1 = (AgentHoldLeadPortResponse) response;
                        if (response1 != null && response1.list != null && response1.list.size() > 0) {
                            remainNum = response1.list.size();
                            showSelectHoldPortDialog(response1.list);
                        } else {
                            if (UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen()) {
                                showAllPortUsedDialog();
                            } else {
                                showNoOpenKDDServiceDialog();
                            }
                        }
                    } else if (requestType == PROPERTY_UNHOLD_REQUEST) {
                        toShowToast("解除驻守成功");
                    }
                }

                @Override
                public void agentHoldPropertySuccess(int requestType) {

                }

                @Override
                public void agentHoldPropertyFail(int requestType) {

                }

                @Override
                public void agentHoldPropertyFinish(int requestType) {

                }
            });
        }
    };

    /**
     * Handles the main detail request and always ends the loading dialog. On success the follow
     * state is copied from the detail before updateView, so setCareIcon draws the right icon;
     * share content is then requested with (false, true).
     */
    @Override
    public void loadSuccess(boolean isSuccess) {
        showLoadFinish();
        if (isSuccess) {
            showLoadSuccess();
            mPresenter.mIsFollow = mPresenter.detailResponse.isFollowed();


            updateView();

            mPresenter.getShareProject(false, true);
        } else {
            showLoadFailed();
        }

    }

    /**
     * Dispatches every other result by request code, and ignores results once the activity is gone
     * or finishing. Responses are cast per case, so each code must carry the type its case
     * expects.
     */
    @Override
    public void loadSuccess(Object response, int requestType) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (requestType) {

            case 0:
                if (response != null && response instanceof PropertyDialyListResponse) {
                    PropertyDialyListResponse data = (PropertyDialyListResponse) response;
                    updatePropertyDialy(data);
                }
                break;
            case REQUEST_CODE_LIVE:
                List<PropertyLiveEntity> lives = (List<PropertyLiveEntity>) response;
                // An empty first page hides the whole live section. Later pages are appended, and
                // a null list is skipped.
                if (liveIndex == 0 && (lives == null || lives.size() == 0)) {
                    ll_live_content.setVisibility(View.GONE);
                } else {
                    if (lives != null)
                        updateLiveData(lives);
                }
                break;
            case REQUEST_CODE_SUPER_CUSTOMER:
                SuperCustomerFullEntity cutomers = (SuperCustomerFullEntity) response;
                // An empty first page removes the super-customer sub-adapter from the outer list
                // and redraws it.
                if (superCustomerIndex == 0 && (cutomers == null || cutomers.custs == null || cutomers.custs.size() == 0)) {
                    delegateAdapter.removeAdapter(superCustomerAdapet);
                    delegateAdapter.notifyDataSetChanged();
                }
                if (cutomers != null)
                    updateSuperCustomer(cutomers);
                break;
            case REQUEST_CODE_RECOMMEND_PROPERTY:
                List<PropertyDetailRecommendPropertyEntity> recommendPropertyEntities = (List<PropertyDetailRecommendPropertyEntity>) response;
                // An empty reply removes the recommendation sub-adapter. A non-empty list goes to
                // the item adapter, which also refreshes the outer list.
                if (recommendPropertyEntities == null || recommendPropertyEntities.size() == 0) {
                    delegateAdapter.removeAdapter(recommendPropertyAdapter);
                    delegateAdapter.notifyDataSetChanged();
                }

                if (recommendPropertyEntities != null)
                    updateRecommendProperty(recommendPropertyEntities);

                break;

            case PROPERTY_HOLD_INFO_REQUEST:
                PropertyHoldInfoEntity propertyHoldInfoEntity = (PropertyHoldInfoEntity) response;
                if (propertyHoldInfoEntity != null) {
                    if (propertyHoldInfoEntity != null)
                        updateHoldPropertuInfo(propertyHoldInfoEntity);
                }
                break;
            case AGENT_HOLD_PORT_REQUEST:
                AgentHoldLeadPortResponse response1 = (AgentHoldLeadPortResponse) response;
                if (response1 != null && response1.list != null && response1.list.size() > 0) {
                    remainNum = response1.list.size();
                    showSelectHoldPortDialog(response1.list);
                } else {
                    if (UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen()) {
                        showAllPortUsedDialog();
                    } else {
                        showNoOpenKDDServiceDialog();
                    }
                }

                break;
            // Hold and release success both show the one-second confirmation and flip isWatched
            // locally, so the panel and footer change at once. They then refetch hold info to load
            // the server's state.
            case PROPERTY_HOLD_REQUEST:
                showHoldActionDialog(requestType);
                mPresenter.propertyHoldInfoEntity.isWatched = !mPresenter.propertyHoldInfoEntity.isWatched;
                updateHoldPropertuInfo(mPresenter.propertyHoldInfoEntity);
                mPresenter.getAgentHoldInfo();
                break;
            case PROPERTY_UNHOLD_REQUEST:
                showHoldActionDialog(requestType);
                mPresenter.propertyHoldInfoEntity.isWatched = !mPresenter.propertyHoldInfoEntity.isWatched;
                updateHoldPropertuInfo(mPresenter.propertyHoldInfoEntity);
                mPresenter.getAgentHoldInfo();
                break;
            // Releasing another property only shows the confirmation; this property's hold state
            // is left unchanged.
            case PROPERTY_UNHOLD_OTHER_REQUEST:
                showHoldActionDialog(requestType);
                break;

            // This is a plain 17, not PROPERTY_HOLD_REQUEST (272). A non-empty list of
            // UnHoldKddPropertyEntity opens the release chooser, and an empty or null list does
            // nothing.
            case 17:
                List<UnHoldKddPropertyEntity> ports = (List<UnHoldKddPropertyEntity>) response;
                if (ports != null && ports.size() > 0) {
                    showUnHoldPropertyDialog(ports);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Picking an entry releases that property by its houseId and watchId; a null pick only shows a
     * toast.
     */
    private void showUnHoldPropertyDialog(List<UnHoldKddPropertyEntity> ports) {
        UnHoldKddPropertyDialogFragment dialog = new UnHoldKddPropertyDialogFragment.Builder(getContext()).setChooseHoldPortListener(new UnHoldKddPropertyDialogFragment.ChooseUnHoldPropertyListener() {
            @Override
            public void onChooseClick(UnHoldKddPropertyEntity entity) {
                if (entity != null) {
                    mPresenter.agentUnHoldOtherProperty(entity.houseId, entity.watchId);
                } else {
                    toShowToast("楼盘信息获取有误");
                }
            }
        }).setPorts(ports).create();
        FragmentManager fm = getChildFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, "unHold");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "unHold");
        }
    }

    /**
     * A hold-info failure hides the hold panel and shows the server message. A hold failure only
     * shows the message. A review-list failure (code 0) still makes the review panel visible.
     * Other codes are ignored.
     */
    @Override
    public void loadFailure(int code, String msg, int requestType) {
        switch (requestType) {
            case PROPERTY_HOLD_INFO_REQUEST:
                ll_hold_property.setVisibility(View.GONE);
                toShowToast(msg);
                break;
            case PROPERTY_HOLD_REQUEST:
                toShowToast(msg);
                break;
            case 0:
                ll_property_dialy.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Once the port lookup finishes, whatever its outcome, tv_hold gets getHoldPortsInfoListener
     * again.
     */
    @Override
    public void loadFinish(int requestType) {
        switch (requestType) {
            case AGENT_HOLD_PORT_REQUEST:
                tv_hold.setOnClickListener(getHoldPortsInfoListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFailed(String response, int requestType) {

    }

    @Override
    public void showLoadingPage() {

    }

    /**
     * 提示当前城市未开通客多多
     */
    private void showNoOpenKDDServiceDialog() {
        ToastUtil.showMsg("未开通当前城市的客多多");
    }

    /**
     * 驻守位已用完，弹出提示
     */
    private void showAllPortUsedDialog() {
        // The positive button asks the presenter for the agent's held properties so one can be
        // released; the negative button's handler only calls VdsAgent.onClick.
        AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(getActivity()).
                setContentGravity(Gravity.LEFT).
                setMessage("您名下驻守位已用完。您可以选择解除驻守获客效果不理想的楼盘，释放驻守位来驻守此楼盘").
                setPositiveButton("去解除驻守", -40128, new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        mPresenter.getUnHoldProperty();
                    }
                }).
                setNegativeButton("取消", -14606047, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                }).create();
        FragmentManager fm = getChildFragmentManager();
        // Casting to Object lets the instanceof test against DialogFragment compile whatever
        // AlertDialogFragment's declared type is.
        if (!((Object) alertDialog instanceof DialogFragment)) {
            alertDialog.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, fm, "");
        }
    }

    /**
     * Shows the release text for PROPERTY_UNHOLD_REQUEST or PROPERTY_UNHOLD_OTHER_REQUEST, and the
     * hold text for any other code.
     */
    private void showHoldActionDialog(int requestType) {
        final CustomerLoadingDialog loadingDialog = new CustomerLoadingDialog.Builder(getActivity()).setLoadingText(((requestType == PROPERTY_UNHOLD_REQUEST || requestType == PROPERTY_UNHOLD_OTHER_REQUEST) ? "解除驻守成功" : "驻守成功")).create();
        FragmentManager fm = getChildFragmentManager();
        if (!(loadingDialog instanceof DialogFragment)) {
            loadingDialog.show(fm, "hold_dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialog, fm, "hold_dialog");
        }
        // A separate thread sleeps 1000 ms and then dismisses the dialog with state loss allowed,
        // so it closes even if the state has been saved by then.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }
        }).start();
    }

    /**
     * Needs the detail for the property name. This fragment is the listener, so the chosen port
     * comes back through onChooseClick(long).
     */
    private void showSelectHoldPortDialog(List<AgentHoldLeadPortEntity> ports) {
        ChooseHoldPortDialogFragment dialog = new ChooseHoldPortDialogFragment.Builder(getActivity()).setPorts(ports).
                setPropertyName(mPresenter.detailResponse.getHouseName())
                .setChooseHoldPortListener(this).setLeftPosition(remainNum)
                .create();

        FragmentManager fm = getChildFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, "select_ports");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "select_ports");
        }
    }

    private void showNoEnoughHoldPortDialog() {
        AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(mContext).
                setContentGravity(Gravity.LEFT).
                setMessage("您当前没有可用驻守位，赶紧让店长分配吧").
                setPositiveButton("了解驻守规则", -40128, new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        String url = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoRuleUrl();
                        if (!TextUtils.isEmpty(url)) {
                            JsBridgeWebViewActivity.toHere(getActivity(), url, "新房客多多", true);
                        }
                    }
                }).
                setNegativeButton("取消", -14606047, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                    }
                }).create();

        FragmentManager fm = getChildFragmentManager();
        if (!((Object) alertDialog instanceof DialogFragment)) {
            alertDialog.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, fm, "");
        }

    }


    /**
     * 显示解驻守弹窗
     */
    private void showUnHoldActionDialog(final int projectId, final long watchId) {

        // The ids are captured as final parameters, so confirming releases the property and watch
        // that were current when the dialog opened.
        AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(mContext).setContentGravity(Gravity.LEFT).
                setMessage("解除驻守后将不再收到此楼盘客户推送，是否确认解除？").
                setPositiveButton("是", -40128, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        mPresenter.agentUnHoldProperty(projectId, watchId);
                    }
                }).
                setNegativeButton("否", -14606047, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                }).create();
        FragmentManager fm = getChildFragmentManager();
        if (!((Object) alertDialog instanceof DialogFragment)) {
            alertDialog.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, fm, "");
        }


    }

    /**
     * 显示客多多未开通界面
     */
    private void showKDDNotOpenDialog() {

        AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(mContext).
                setContentGravity(Gravity.LEFT).
                setMessage("您未开通新房客多多，开通后即可驻守获客哦").
                setPositiveButton("申请开通", -40128, new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        KddPageListActivity.toHere(getActivity());
                    }
                }).
                setNegativeButton("取消", -14606047, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                    }
                }).create();
        FragmentManager fm = getChildFragmentManager();
        if (!((Object) alertDialog instanceof DialogFragment)) {
            alertDialog.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, fm, "");
        }
    }

    /**
     * Handles clicks, by view id, for every view that registered this fragment as its listener.
     * The tab, retry and review ids are registered regardless of data; the rest are registered by
     * the update methods.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            case R.id.ll_property_info:

                EventLog.onEvent(getActivity(), "楼盘详情_楼盘参数");

                // With no detail yet, an empty HouseDetailResponse is passed so the parameter page
                // still opens.
                Act_PropertyHousePagerDetail.toHere(getActivity(), mPresenter.detailResponse != null ? mPresenter.detailResponse : new HouseDetailResponse());

                break;
            case R.id.ll_property_location:
                EventLog.onEvent(getActivity(), "楼盘详情_地址");
                FddEvent.onEvent("楼盘详情_地址");
                //地图
                if (mPresenter.detailResponse != null && mPresenter.detailResponse.getLat() != null && mPresenter.detailResponse.getLng() != null) {
                    // The map opens only when the detail and both coordinates exist.
                    HousePropertyDetailMapActivity.toHere(getContext(),
                            mPresenter.detailResponse.getHouseId(),
                            mPresenter.detailResponse.getLat(),
                            mPresenter.detailResponse.getLng(),
                            mPresenter.detailResponse.getHouseName(),
                            mPresenter.detailResponse.getAddress());
                }
                break;
            case R.id.ll_property_commission:
                if (mPresenter.detailResponse != null) {
                    EventLog.onEvent(getActivity(), "楼盘详情_佣金");
                    FddEvent.onEvent("楼盘详情_佣金方案?houseId=" + mPresenter.detailResponse.getHouseId());
                    //跳转佣金页面
                    PropertyCommissionActivity.toHere(getActivity(), mPresenter.detailResponse);
                }
                break;
            // This listener is attached in updateHeaderData only when the detail exists, which the
            // getHouseId call relies on. The new-news count is hidden after the page opens.
            case R.id.ll_property_dynamic:
                String houseName = "";
                if (mPresenter.detailResponse != null) {
                    houseName = mPresenter.detailResponse.getHouseName();
                }
                EventLog.onEvent(getActivity(), "楼盘详情_动态");
                FddEvent.onEvent("楼盘详情_动态");
                DiscussDynamicActivity.toHere(getActivity(), mPresenter.detailResponse.getHouseId(),
                        houseName, 0);
                tv_dynamic_count.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_my_shop:
                EventLog.onEvent(getActivity(), "楼盘详情_加入店铺");

                if (mPresenter.detailResponse != null) {
                    String content = String.valueOf(mPresenter.detailResponse.getHouseId());
                    FddEvent.onEvent("加入店铺?houseId=" + content);
                }
                mPresenter.addPropertyToMyStore();
                break;
            case R.id.tv_poster:

                //制作海报
                EventLog.onEvent(getActivity(), "楼盘详情页_制作海报");
                FddEvent.onEvent("houseDetailPoster");
                jumpToPoster();
                break;
            case R.id.add_customer:
                if (mPresenter.detailResponse != null) {
                    //分享楼盘
                    EventLog.onEvent(getActivity(), "楼盘详情页_分享");

                    FddEvent.onEvent("楼盘详情_楼盘分享?houseId=" + mPresenter.detailResponse.getHouseId());
                    clickShare();
                }
                break;

            // Logs follow or unfollow according to the current mIsFollow value, then hands the
            // change to requestAddHouseCare.
            case R.id.title_search:
                if (mPresenter.detailResponse != null) {
                    if (mPresenter.mIsFollow) {
                        EventLog.onEvent(getActivity(), "楼盘详情_取消关注", "PROJ.ID", String.valueOf(mPresenter.detailResponse.getHouseId()));
                    } else {
                        FddEvent.onEvent("关注?houseId=" + mPresenter.detailResponse.getHouseId());
                        EventLog.onEvent(getActivity(), "楼盘详情_关注", "PROJ.ID", String.valueOf(mPresenter.detailResponse.getHouseId()));
                    }

                    mPresenter.requestAddHouseCare();
                }
                break;


            // Tab taps collapse the app bar with animation and jump the list to the section.
            case R.id.tv_customer_rule:
                appbar_layout.setExpanded(false, true);
                scrollToPosition(POSITION_CUSTOMER_RULE);
                break;
            case R.id.tv_sell_property:
                appbar_layout.setExpanded(false, true);
                scrollToPosition(POSITION_SELL_PROPERTY);
                break;
            case R.id.tv_property_point:
                appbar_layout.setExpanded(false, true);
                scrollToPosition(POSITION_SELL_POINT);
                break;
            case R.id.tv_sell_skill:
                appbar_layout.setExpanded(false, true);
                scrollToPosition(POSITION_SELL_SUPPORT);
                break;
            // Retry simply reruns the full initial load.
            case R.id.fl_base_load_failed:
                toLoadData();
                break;

            case R.id.ll_hold_detail:
                String url = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoRuleUrl();
                if (!TextUtils.isEmpty(url)) {
                    JsBridgeWebViewActivity.toHere(getActivity(), url, "新房客多多", true);
                }
                break;
            // Watched agents open the data page when its URL is set. Otherwise KddPageListActivity
            // opens, whichever value getKeDuoDuoOPen returns.
            case R.id.tv_get_customer:
                EventLog.onEvent(getActivity(), "楼盘详情_查看效果");
                FddEvent.onEvent("楼盘详情_查看效果");
                if (mPresenter.propertyHoldInfoEntity.isWatched) {
                    String dataUrl = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoDataUrl();
                    if (!TextUtils.isEmpty(dataUrl)) {
                        JsBridgeWebViewActivity.toHere(getActivity(), dataUrl, "", true);
                    }
                } else {
                    if (UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen()) {
                        KddPageListActivity.toHere(getActivity());
                    } else {
                        KddPageListActivity.toHere(getActivity());
                    }
                }
                break;

            case R.id.ll_dialy_List_enter:
                PropertyDialyActivity.toHere(getActivity(), 1, projectId);
                break;
            case R.id.tv_submit_new_dialy:
                toSubmitNewDialy();
                break;
        }
    }

    /**
     * Only agents whose getKeDuoDuoOPen flag is set can write a review. Others get a dialog whose
     * positive button navigates through ARouter to a purchase route with type 1. The submit path
     * reads mPresenter.detailResponse for the house name.
     */
    private void toSubmitNewDialy() {
        UserSpManager userSpManager = UserSpManager.getInstance(AppXfContext.get());
        if (userSpManager == null) {
            return;
        }
        if (userSpManager.getKeDuoDuoOPen()) {
            PropertyDialySubmitActivity.toHere(getActivity(), projectId, mPresenter.detailResponse.getHouseName());
        } else {
            AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(getActivity()).setContentGravity(Gravity.CENTER).
                    setMessage("您需要购买新房客多多服务才能发布楼盘点评").
                    setPositiveButton("去购买", -40128, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            ARouter.getInstance()
                                    .build("/kdd/vip/buy")
                                    .withInt("type", 1)
                                    .navigation();
                        }
                    }).
                    setNegativeButton("取消", -14606047, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                        }
                    }).create();
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (!((Object) alertDialog instanceof DialogFragment)) {
                alertDialog.show(fm, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, fm, "");
            }
        }
    }

    /**
     * Looks up the customer-rule item's children once. It is built by hand inside bindData, not
     * created by RecyclerView.
     */
    class CustomerRuleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_developer_rule;
        public LinearLayout ll_commission_rule;
        public FrameLayout fl_more_content;
        public LinearLayout ll_commission_rule_content;
        public LinearLayout ll_daoke_rule;
        public LinearLayout ll_guide_rule;
        public TextView tv_deal_time;
        public View v_state_track_line;// 状态追踪引导线
        public LinearLayout ll_state_track_content;
        private LinearLayout ll_property_rule_window;
        private LinearLayout ll_property_rule_content;
        private TextView tv_house_developer_rules;


        public CustomerRuleViewHolder(View itemView) {
            super(itemView);
            ll_developer_rule = (LinearLayout) itemView.findViewById(R.id.ll_developer_rule);
            ll_commission_rule = (LinearLayout) itemView.findViewById(R.id.ll_commission_rule);
            fl_more_content = (FrameLayout) itemView.findViewById(R.id.fl_more_content);
            ll_commission_rule_content = (LinearLayout) itemView.findViewById(R.id.ll_commission_rule_content);
            ll_daoke_rule = (LinearLayout) itemView.findViewById(R.id.ll_daoke_rule);
            ll_guide_rule = (LinearLayout) itemView.findViewById(R.id.ll_guide_rule);
            tv_deal_time = (TextView) itemView.findViewById(R.id.tv_deal_time);
            v_state_track_line = itemView.findViewById(R.id.v_state_track_line);
            ll_state_track_content = (LinearLayout) itemView.findViewById(R.id.ll_state_track_content);
            ll_property_rule_content = (LinearLayout) itemView.findViewById(R.id.ll_property_rule_content);
            ll_property_rule_window = (LinearLayout) itemView.findViewById(R.id.ll_property_rule_window);
            tv_house_developer_rules = (TextView) itemView.findViewById(R.id.tv_house_developer_rules);
        }
    }

    /**
     * Wraps the unit-type section and exposes the container that rows are appended to.
     */
    class SellHouseTypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_sell_house_type;

        public SellHouseTypeViewHolder(View itemView) {
            super(itemView);
            ll_sell_house_type = (LinearLayout) itemView.findViewById(R.id.ll_sell_house_type);
        }
    }

    /**
     * Wraps one inflated unit-type row. parent is the row itself and receives the click listener.
     */
    class HouseTypeItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;
        private TextView tv_type;
        private TextView tv_price;
        private TextView tv_name;
        private View line;
        private TextView tv_status;
        private LinearLayout contentContainer;
        private TextView tv_flat_status;

        private View parent;

        public HouseTypeItemViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);

        }

        private void findViews(View itemView) {
            parent = itemView;

            contentContainer = (LinearLayout) parent.findViewById(R.id.parentContainer);
            iv_photo = (ImageView) parent.findViewById(R.id.iv_photo);
            tv_type = (TextView) parent.findViewById(R.id.tv_type);
            tv_price = (TextView) parent.findViewById(R.id.tv_price);
            tv_name = (TextView) parent.findViewById(R.id.tv_name);
            tv_flat_status = (TextView) parent.findViewById(R.id.tv_flat_status);
            line = parent.findViewById(R.id.line);
            tv_status = (TextView) parent.findViewById(R.id.tv_status);
        }
    }


    /**
     * Wraps the selling-point section: the manager comment block with its avatar, name, job and
     * quote, plus the sale-point container.
     */
    class PropertyPointViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_property_manager_content;
        public LinearLayout ll_property_manager_window;
        public LinearLayout ll_property_house_pager_usp;//楼盘卖点
        public LinearLayout ll_sell_point;
        public LinearLayout ll_project_manager;//项目经理点评


        public CircleImageView customer_logo;
        public TextView tv_name;
        public TextView tv_job;
        public TextView tv_content;


        public PropertyPointViewHolder(View itemView) {
            super(itemView);
            customer_logo = (CircleImageView) itemView.findViewById(R.id.customer_logo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_job = (TextView) itemView.findViewById(R.id.tv_job);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_project_manager = (LinearLayout) itemView.findViewById(R.id.ll_project_manager);

            ll_property_house_pager_usp = (LinearLayout) itemView.findViewById(R.id.ll_property_house_pager_usp);
            ll_sell_point = (LinearLayout) itemView.findViewById(R.id.ll_sell_point);
            ll_property_manager_content = (LinearLayout) itemView.findViewById(R.id.ll_property_manager_content);
            ll_property_manager_window = (LinearLayout) itemView.findViewById(R.id.ll_property_manager_window);
        }
    }

    /**
     * Wraps the sales-support section container.
     */
    class SellSupportViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_sell_support;//销售辅助

        public SellSupportViewHolder(View itemView) {
            super(itemView);
            ll_sell_support = (LinearLayout) itemView.findViewById(R.id.ll_sell_support);
        }
    }

    /**
     * Wraps the super-customer section: the more link and its horizontal load-more list.
     */
    class SuperCustomerViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_super_customer_more;
        public LoadMoreRecyclerView recycler_super_customer;

        public SuperCustomerViewHolder(View itemView) {
            super(itemView);
            tv_super_customer_more = (TextView) itemView.findViewById(R.id.tv_super_customer_more);
            recycler_super_customer = (LoadMoreRecyclerView) itemView.findViewById(R.id.recycler_super_customer);
        }
    }

    /**
     * Wraps the recommendation section's horizontal list.
     */
    class RecommendPropertyViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreRecyclerView recycler_recommend_property;

        public RecommendPropertyViewHolder(View itemView) {
            super(itemView);
            recycler_recommend_property = (LoadMoreRecyclerView) itemView.findViewById(R.id.recycler_recommend_property);
        }
    }

    /**
     * Holder for one live-room card, created by LiveAdapter.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_live_background;
        public LinearLayout ll_live_status;
        public ImageView iv_status_icon;
        public TextView tv_live_status;
        public LinearLayout ll_live_title;
        public TextView tv_live_title;
        public ImageView iv_live_title;

        public LiveViewHolder(View itemView) {
            super(itemView);
            iv_live_background = (ImageView) itemView.findViewById(R.id.iv_live_background);
            ll_live_status = (LinearLayout) itemView.findViewById(R.id.ll_live_status);
            iv_status_icon = (ImageView) itemView.findViewById(R.id.iv_status_icon);
            tv_live_status = (TextView) itemView.findViewById(R.id.tv_live_status);
            ll_live_title = (LinearLayout) itemView.findViewById(R.id.ll_live_title);
            tv_live_title = (TextView) itemView.findViewById(R.id.tv_live_title);
            iv_live_title = (ImageView) itemView.findViewById(R.id.iv_live_title);
        }
    }


    /**
     * Holder for one super-customer card, with a phone view that takes the number through
     * setPhoneText.
     */
    class SuperCustomerItemViewHolder extends RecyclerView.ViewHolder {


        public TextView tv_customer_name;
        public PhoneTextView tv_customer_phone;
        public TextView tv_customer_action;
        public TextView tv_report;

        public SuperCustomerItemViewHolder(View itemView) {
            super(itemView);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_phone = (PhoneTextView) itemView.findViewById(R.id.tv_customer_phone);
            tv_customer_action = (TextView) itemView.findViewById(R.id.tv_customer_action);
            tv_report = (TextView) itemView.findViewById(R.id.tv_report);
        }
    }

    /**
     * Holder for one recommended-property card.
     */
    class RecommendPropertyItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_house_picture;
        TextView tv_tip;
        TextView tv_name;
        TextView tv_price;
        TextView tv_area;
        TextView tv_commission;

        public RecommendPropertyItemViewHolder(View itemView) {
            super(itemView);
            iv_house_picture = (ImageView) itemView.findViewById(R.id.iv_house_picture);
            tv_tip = (TextView) itemView.findViewById(R.id.tv_tip);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_area = (TextView) itemView.findViewById(R.id.tv_area);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);

        }

    }


    /**
     * Backs the horizontal live list. Each new page is appended through selfNotifyDataSetChanged,
     * and the whole list is redrawn.
     */
    private class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private List<PropertyLiveEntity> lives = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(parent.getContext(), R.layout.item_property_live_layout, null);
            RecyclerView.ViewHolder holder = new LiveViewHolder(v);
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PropertyLiveEntity item = lives.get(position);
            LiveViewHolder viewHolder = (LiveViewHolder) holder;

            // Binding stops when the activity is finishing, because Glide cannot start a load for
            // a destroyed activity.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Glide.with(getActivity()).load(item.imgUrl).centerCrop().into(viewHolder.iv_live_background);
            //0:直播预告；1：直播中；2：直播回放；其他：禁播
            String status = "禁播";
            // The live icon is hidden first because holders are reused; only status 1 shows it
            // again.
            viewHolder.iv_status_icon.setVisibility(View.GONE);
            switch (item.status) {
                case 0:
                    status = "直播预告";
                    break;
                case 1:
                    status = "直播中";
                    viewHolder.iv_status_icon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    status = "直播回放";
                    break;
                default:
                    break;
            }
            viewHolder.tv_live_status.setText(status);
            viewHolder.tv_live_title.setText(item.roomName);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Rows without a live URL ignore taps.
                    if (!TextUtils.isEmpty(item.liveUrl)) {
                        FddEvent.onEvent("楼盘详情_直播");
                        EventLog.onEvent(getActivity(), "楼盘详情_直播");
                        JsBridgeWebViewActivity.toLive(getActivity(), item.liveUrl, item.roomName, false, true);
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            if (lives != null) {
                return lives.size();
            }
            return 0;
        }

        /**
         * A null reply, or one shorter than mPresenter.getPageSize(), ends paging; with a page
         * size of 10, a reply of 7 sets canLiveLoadMore to false. Non-empty current data is
         * appended to. Otherwise the list reference is replaced by the reply, and getItemCount
         * returns 0 if that reply is null.
         */
        public void setDate(List<PropertyLiveEntity> custs) {
            if (custs == null || custs.size() < mPresenter.getPageSize()) {
                canLiveLoadMore = false;
            }
            if (lives != null && lives.size() > 0) {
                lives.addAll(custs);
            } else {
                lives = custs;
            }
        }

        /**
         * Each call redraws the whole list rather than only the new range.
         */
        public void selfNotifyDataSetChanged(List<PropertyLiveEntity> custs) {
            setDate(custs);
            notifyDataSetChanged();
        }
    }

    /**
     * The chosen port's watchId is used to hold this property, and only when the detail is loaded.
     */
    @Override
    public void onChooseClick(long watchId) {
        if (mPresenter.detailResponse != null) {
            mPresenter.agentHoldProperty(mPresenter.detailResponse.getHouseId(), watchId);
        }
    }


    /**
     * Backs the horizontal recommendation list, using the same append-or-replace paging rule as
     * LiveAdapter, with canRecommendLoadMore as its flag.
     */
    private class RecommendPropertyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        public List<PropertyDetailRecommendPropertyEntity> custs = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(parent.getContext(), R.layout.item_new_recommend_property, null);
            RecyclerView.ViewHolder holder = new RecommendPropertyItemViewHolder(v);
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PropertyDetailRecommendPropertyEntity item = custs.get(position);
            RecommendPropertyItemViewHolder viewHolder = (RecommendPropertyItemViewHolder) holder;
            Glide.with(getActivity()).load(item.photo).centerCrop().into(viewHolder.iv_house_picture);
            viewHolder.tv_name.setText(item.projectName);

            if (TextUtils.isEmpty(item.price)) {
                viewHolder.tv_price.setText("售价待定");
            } else {
                viewHolder.tv_price.setText(item.price + "元/㎡");

            }
            viewHolder.tv_area.setText(item.city + item.district);
            if (TextUtils.isEmpty(item.commission)) {
                viewHolder.tv_commission.setText("暂无佣金方案");
            } else {
                viewHolder.tv_commission.setText(item.commission + "/套");
            }
            // recommendType 1 gets the same-area tag, 2 the same-price tag, and any other value
            // hides the tag.
            if (item.recommendType == 1) {
                viewHolder.tv_tip.setVisibility(View.VISIBLE);
                viewHolder.tv_tip.setText("同区域");
                viewHolder.tv_tip.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_same_area));
            } else if (item.recommendType == 2) {
                viewHolder.tv_tip.setVisibility(View.VISIBLE);
                viewHolder.tv_tip.setText("同价位");
                viewHolder.tv_tip.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_same_price));
            } else {
                viewHolder.tv_tip.setVisibility(View.GONE);
            }

            // Clicks log same-area for type 1 and same-price for every other type, then open a new
            // detail screen for the recommended project id.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mPresenter.detailResponse != null) {
                        if (item.recommendType == 1) {
                            EventLog.onEvent(getContext(), "楼盘详情_同区域楼盘");
                        } else {
                            EventLog.onEvent(getContext(), "楼盘详情_同价位楼盘");

                        }

                        NewPropertyDetailActivity.toHere(getActivity(), item.projectId);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            if (custs != null) {
                return custs.size();
            }
            return 0;
        }

        /**
         * A reply shorter than the page size, or null, clears canRecommendLoadMore. It appends to
         * existing rows, or else replaces the list with the reply.
         */
        public void setDate(List<PropertyDetailRecommendPropertyEntity> custs) {
            if (custs == null || custs.size() < mPresenter.getPageSize()) {
                canRecommendLoadMore = false;
            }
            if (this.custs != null && this.custs.size() > 0) {
                this.custs.addAll(custs);
            } else {
                this.custs = custs;
            }
        }

        /**
         * Also notifies delegateAdapter, so the outer list redraws the section around the changed
         * rows.
         */
        public void selfNotifyDataSetChanged(List<PropertyDetailRecommendPropertyEntity> custs) {
            setDate(custs);
            notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Backs the horizontal super-customer list with the same append-or-replace paging rule, using
     * canSuperCustomerLoadMore.
     */
    private class SuperCustomerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        public List<SuperCustomerEntity> custs = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(parent.getContext(), R.layout.item_super_customer_property_detail, null);
            RecyclerView.ViewHolder holder = new SuperCustomerItemViewHolder(v);
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SuperCustomerEntity item = custs.get(position);
            SuperCustomerItemViewHolder viewHolder = (SuperCustomerItemViewHolder) holder;
            viewHolder.tv_customer_name.setText(item.custName);
            // lastAction 0 shows the reported label and any other value the guided label, both
            // followed by lastActionHouseName.
            if (item.lastAction == 0) {
                viewHolder.tv_customer_action.setText("已报备: " + item.lastActionHouseName);
            } else {
                viewHolder.tv_customer_action.setText("已带看: " + item.lastActionHouseName);
            }
            viewHolder.tv_customer_phone.setPhoneText(item.custMobile);

            // The report button only records two events; it starts no navigation.
            viewHolder.tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    FddEvent.onEvent("楼盘详情_潜客报备");
                    EventLog.onEvent(getActivity(), "楼盘详情_潜客报备");


                }
            });

            // Tapping the card opens the full super-customer list for this house, when the detail
            // is loaded.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mPresenter.detailResponse != null) {

                        SuperCustomerRecommendListActivity.toHere(getActivity(), 1, mPresenter.detailResponse.getHouseId());
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            if (custs != null) {
                return custs.size();
            }
            return 0;
        }

        /**
         * A reply shorter than the page size, or null, clears canSuperCustomerLoadMore. New
         * customers are appended to existing ones, or else the list reference is replaced.
         */
        public void setDate(List<SuperCustomerEntity> custs) {
            if (custs == null || custs.size() < mPresenter.getPageSize()) {
                canSuperCustomerLoadMore = false;
            }
            if (this.custs != null && this.custs.size() > 0) {
                this.custs.addAll(custs);
            } else {
                this.custs = custs;
            }
        }

        public void selfNotifyDataSetChanged(List<SuperCustomerEntity> custs) {
            setDate(custs);
            notifyDataSetChanged();
        }
    }
}
