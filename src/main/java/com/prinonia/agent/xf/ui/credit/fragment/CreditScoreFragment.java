/*
 * Shows the agent's credit score screen. Four single-item sections are stacked in a
 * VirtualLayoutManager through a DelegateAdapter, and four tab TextViews are kept in step with
 * them: tapping a tab scrolls to its section, and scrolling the list highlights the tab of the
 * first visible section. The title bar switches between a transparent and a white style as the
 * AppBarLayout collapses, and pull-to-refresh is allowed only while it is fully expanded. A
 * refresh asks the presenter for credit data, and queryCreditResult fills two progress widgets and
 * stores the help URL used by the help button. initViewValue must build the adapter and tab array
 * before the listeners that read them can fire, and it starts the first refresh last.
 */
package com.prinonia.agent.xf.ui.credit.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.widget.circleprogress.CircleProgressBarNew;
import com.prinonia.agent.mobile.xf.widget.circleprogress.DialProgressNew;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.databindingutils.SingleViewAdapter;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditInfo;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.credit.CreditModel;
import com.prinonia.agent.xf.logic.credit.CreditPresenter;
import com.prinonia.agent.xf.logic.credit.ICreditContract;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.quavanor.fdd_renting.base.weight.AppBarLayoutStateChangeListener;
import com.prinonia.agent.xf.ui.widget.CreditClickItemView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CreditScoreFragment extends FddBaseFragment<CreditPresenter, CreditModel> implements ICreditContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tab indexes. They equal the adapter positions because initAdapter adds the sections in this
     * same order and tvTabList lists the tabs in this order too.
     */
    public static final int POSITION_INDENTITY_INFO = 0;
    public static final int POSITION_PROPERTY_TRUTH = 1;
    public static final int POSITION_SERVICE_QUALITY = 2;
    public static final int POSITION_PLATFORM_CONTRIBUTION = 3;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tvIdentityInfo)
    TextView tvIdentityInfo;
    @BindView(R.id.tvPropertyTruth)
    TextView tvPropertyTruth;
    @BindView(R.id.tvServiceQuality)
    TextView tvServiceQuality;
    @BindView(R.id.tvPlatformContribution)
    TextView tvPlatformContribution;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.title_tag)
    RelativeLayout title_tag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.recycler_layout)
    RecyclerView recycler_layout;
    CircleProgressBarNew circle_progress_bar1;
    DialProgressNew dial_progress_bar2;
    /**
     * Filled in initViewValue in POSITION order; selectPosition reads indexes 0 to 3, so it cannot
     * run before this array is built.
     */
    TextView[] tvTabList;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private VirtualLayoutManager layoutManager;
    /**
     * Created together with layoutManager in initAdapter; if initAdapter runs again while both
     * exist, the same pair is reused.
     */
    private volatile DelegateAdapter delegateAdapter;
    private SingleViewAdapter identityInfoAdapter;
    private SingleViewAdapter propertyTruthAdapter;
    private SingleViewAdapter serviceQualityAdapter;
    private SingleViewAdapter platformContributionAdapter;
    /**
     * Records which title style was applied last; only setTitleTransparentMode and
     * setTitleWhiteMode change it.
     */
    private boolean mIsTitleTrans = true; //当前是否是透明模式
    /**
     * Kept so onDetach can remove the same listener instance that was added.
     */
    private AppBarLayoutStateChangeListener listener;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_credit;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        tvTitle.setText("多多信用");
        ivHelp.setVisibility(View.VISIBLE);
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        circle_progress_bar1 = (CircleProgressBarNew) findViewById(R.id.circle_progress_bar1);
        dial_progress_bar2 = (DialProgressNew) findViewById(R.id.dial_progress_bar2);
    }

    @OnClick({R.id.ivHelp, R.id.tv_helper})
    public void onHelpClick(View view) {
        // The URL is only stored by queryCreditResult, so before a successful query it can be
        // missing and the user is asked to refresh instead of navigating.
        String creditIntroduceUrl = UserSpManager.getInstance(AppXfContext.get()).getCreditIntroduceUrl();
        if (StringUtil.isNull(creditIntroduceUrl)) {
            toShowToast("暂无地址，请刷新页面");
        } else {
            ARouter.getInstance()
                    .build("/xf/page/jsbridgeweb")
                    .withBoolean("useWebTitle", true)
                    .withString("url", creditIntroduceUrl)
                    .navigation();
        }
    }

    @OnClick({R.id.tvIdentityInfo, R.id.tvPropertyTruth, R.id.tvServiceQuality, R.id.tvPlatformContribution})
    public void onViewClicked(View view) {
        // Stays -1 for an id outside the four tabs; selectPosition then leaves every tab
        // unselected.
        int position = -1;
        int id = view.getId();
        if (id == R.id.tvIdentityInfo) {
            position = POSITION_INDENTITY_INFO;
        } else if (id == R.id.tvPropertyTruth) {
            position = POSITION_PROPERTY_TRUTH;
        } else if (id == R.id.tvServiceQuality) {
            position = POSITION_SERVICE_QUALITY;
        } else if (id == R.id.tvPlatformContribution) {
            position = POSITION_PLATFORM_CONTRIBUTION;
        }
        scrollToPosition(position);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Matches the transparent title style used while the app bar is expanded.
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
        // Must run before the scroll listener below is added, because that listener reads the
        // layoutManager field this call creates.
        initAdapter();
        tvTabList = new TextView[]{tvIdentityInfo, tvPropertyTruth, tvServiceQuality, tvPlatformContribution};
        // The listener is assigned to the field in the same expression, so onDetach can later
        // remove it.
        appbar_layout.addOnOffsetChangedListener(listener = new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateAndOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // 假如appbar已经折叠到了头部，那么设置toolbar背景色为白色
                if (verticalOffset >= 0) {
                    // Offset 0 means fully expanded; any negative offset turns refresh off, so a
                    // downward drag on a collapsed header does not start a reload.
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
                // The style is recomputed while scrolling or when back at the top. If DensityUtil
                // gives 180 px for 60, an offset of -200 gives dis 200 > 180 and white mode, while
                // -100 keeps transparent mode. Both setters run on every such event, whatever
                // mIsTitleTrans holds.
                if (state == State.SCROLL || verticalOffset == 0) {
                    int dis = Math.abs(verticalOffset);
                    if (dis > DensityUtil.dip2px(mActivity, 60)) {
                        setTitleWhiteMode();
                    } else {
                        setTitleTransparentMode();
                    }
                }
            }
        });

        recycler_layout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The local variable only serves the type check; the position comes from the
                // fragment's own manager, so the tab of the first visible section is highlighted
                // as the user scrolls.
                if (layoutManager instanceof LinearLayoutManager && CreditScoreFragment.this.layoutManager != null) {
                    int firstVisible = CreditScoreFragment.this.layoutManager.findFirstVisibleItemPosition();
                    selectPosition(firstVisible);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly to start the first query.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public boolean isNeedShowCompleteUserProfileTip() {
        // The cache key includes the agent id, so each agent's profile is looked up separately.
        UserProfileEntity userProfileEntity = (UserProfileEntity) CacheUtil.getRequestContent(getActivity(), "user_profile_info" + getAgentId());
        // True if no profile is cached, the avatar URL is empty, or isEmptyUserInfo reports a gap;
        // the identity section uses it to pick its button text.
        return userProfileEntity == null
                || TextUtils.isEmpty(UserSpManager.getInstance(getActivity()).getAvatarUrl())
                || isEmptyUserInfo(userProfileEntity);
    }

    /**
     * 是否服务信息不完整
     */
    public boolean isEmptyUserInfo(UserProfileEntity userProfileEntity) {
        // Any one of the four checks is enough; a stored value of zero or below from getStrore
        // also counts as incomplete.
        return userProfileEntity.hasFilledBasicInfo() || userProfileEntity.hasNoTags() || hasNoVillages(userProfileEntity) || UserSpManager.getInstance(AppXfContext.get()).getStrore() <= 0;
    }

    /**
     * 需要填写服务楼盘时是否未填写
     */
    protected boolean hasNoVillages(UserProfileEntity userProfileEntity) {
        // Villages are checked only when the store city sign is 2 or higher; below that the method
        // returns false whatever the list holds. A null list and an empty list both count as not
        // filled.
        int cityID = UserSpManager.getInstance(AppXfContext.get()).getStoreCitySign();
        if (cityID >= 2) {
            return userProfileEntity.villageList == null || userProfileEntity.villageList.length == 0;
        }
        return false;
    }

    private void initAdapter() {
        if (recycler_layout != null) {
            // Only the manager and delegate pair is reused; the four section adapters below are
            // created and added again on every call.
            if (layoutManager == null || delegateAdapter == null) {
                layoutManager = new VirtualLayoutManager(getActivity());
                delegateAdapter = new DelegateAdapter(layoutManager);
            }
            recycler_layout.setHasFixedSize(true);
            recycler_layout.setLayoutManager(layoutManager);
            recycler_layout.setAdapter(delegateAdapter);

            // Each section gets its own SingleLayoutHelper. bindData runs whenever the section is
            // bound, so button texts show the cached profile and verification state at bind time.
            identityInfoAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_credit_identity_info) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    updateIndentityInfo(itemView, data, position);
                    CreditClickItemView credit_myinfo = (CreditClickItemView) itemView.findViewById(R.id.credit_myinfo);
                    // Only the completed text is set here; when the tip is still needed the
                    // layout's own button text stays.
                    if (!isNeedShowCompleteUserProfileTip()) {
                        credit_myinfo.setButtonText("已完善");
                    }
                    credit_myinfo.setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            ARouter.getInstance().build("/xf/agent/myinfo").navigation();
                        }
                    });
                    CreditClickItemView creditClickItemView = (CreditClickItemView) itemView.findViewById(R.id.credit_authentication);
                    // Status 2 and 1 only change the button text; any other status makes the item
                    // open the verification page. With no cached entity, neither text nor click
                    // handler is set.
                    IdCardEntity idCardEntity = UserSpManager.getInstance(getMyContext()).getAgentIdCardEntity();
                    if (idCardEntity != null) {
                        if (idCardEntity.idVerifyStatus == 2) {
                            creditClickItemView.setButtonText("已认证");
                        } else if (idCardEntity.idVerifyStatus == 1) {
                            creditClickItemView.setButtonText("审核中");
                        } else {
                            creditClickItemView.setOnItemClick(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    ARouter.getInstance().build("/xf/authentication").navigation();
                                }
                            });
                        }
                    }
                }
            };

            propertyTruthAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_credit_property_truth) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_fabuershoufang)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfEnterHouse(getMyContext());
                        }
                    });
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_fazufang)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEnterRentHouse(getMyContext());
                        }
                    });
                }
            };
            serviceQualityAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_credit_service_quality) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_yaoqing)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // This item only shows a toast and opens no page.
                            showToast("客户在安居宝App中可对您评价哦");
                        }
                    });
                }
            };
            platformContributionAdapter = new SingleViewAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_credit_platform_contribution) {
                @Override
                public void bindData(View itemView, Object data, int position) {
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_uploade)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCompanyHouse(getMyContext());
                        }
                    });
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_dianping)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Opens the review page only when the stored flag is on; otherwise a
                            // dialog offers the purchase route with type 1, and its cancel button
                            // just records the click.
                            if (UserSpManager.getInstance(getMyContext()).getKeDuoDuoOPen()) {
                                ARouter.getInstance().build("/xf/house/dialysubmit").navigation();
                            } else {
                                AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getMyContext())
                                        .setContentGravity(Gravity.CENTER)
                                        .setMessage("您需要购买新房客多多服务才能发布楼盘点评？")
                                        .setPositiveButton("去购买", -40128, new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                ARouter.getInstance().build("/kdd/vip/buy").withInt("type", 1).navigation();
                                            }
                                        })
                                        .setNegativeButton("取消", -14606047, new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                            }
                                        })
                                        .create();
                                // When the dialog is a DialogFragment it is shown through VdsAgent
                                // so the display is tracked; otherwise show is called directly. An
                                // empty tag is used in both cases.
                                FragmentManager fragmentManager = getFragmentManager();
                                if (!((Object) alertDialogFragment instanceof DialogFragment)) {
                                    alertDialogFragment.show(fragmentManager, "");
                                } else {
                                    VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "");
                                }
                            }
                        }
                    });
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_maidian)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCompanyHouse(getMyContext());
                        }
                    });
                    ((CreditClickItemView) itemView.findViewById(R.id.credit_huida)).setOnItemClick(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Opens the Q&A home only when the stored flag is on; otherwise a
                            // toast is shown.
                            if (UserSpManager.getInstance(getMyContext()).getIsQAOpen()) {
                                EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoQAHome(getActivity());
                            } else {
                                toShowToast("当前城市暂未开通问答功能");
                            }
                        }
                    });
                }
            };
            // Each section gets the value 1 as its data, which bindData receives; the order of the
            // addAdapter calls below fixes positions 0 to 3 to match the POSITION constants.
            identityInfoAdapter.setData(1);
            propertyTruthAdapter.setData(1);
            serviceQualityAdapter.setData(1);
            platformContributionAdapter.setData(1);
            delegateAdapter.addAdapter(identityInfoAdapter);
            delegateAdapter.addAdapter(propertyTruthAdapter);
            delegateAdapter.addAdapter(serviceQualityAdapter);
            delegateAdapter.addAdapter(platformContributionAdapter);
        }
    }

    private void updateIndentityInfo(View itemView, Object data, int position) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guarded because the view may never have been bound; removal stops offset callbacks into
        // a fragment that is no longer attached.
        if (appbar_layout != null) {
            appbar_layout.removeOnOffsetChangedListener(listener);
        }
    }

    /**
     * 设置标题栏为透明模式
     */
    private void setTitleTransparentMode() {
        // Expanded look: transparent status bar and background, white title, light back and help
        // icons.
        mIsTitleTrans = true;
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
        title_tag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        iv_left.setImageResource(R.drawable.icon_arrow);
        ivHelp.setImageResource(R.drawable.icon_wenhao_bai);
    }

    /**
     * 设置标题为不透明模式
     */
    private void setTitleWhiteMode() {
        // Collapsed look: opaque status bar, white gradient background, dark title text and icons.
        mIsTitleTrans = false;
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
        title_tag.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.gradient_title_white));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.esf_new_text_major));
        iv_left.setImageResource(R.drawable.icon_title_arrow_left);
        ivHelp.setImageResource(R.drawable.icon_wenhao_shen);
    }

    private void scrollToPosition(int position) {
        // Collapses the app bar with animation first, so the chosen section is not left under the
        // expanded header.
        appbar_layout.setExpanded(false, true);
        if (layoutManager != null) {
            // Offset 0 puts the top of the section at the top of the list; the tab is selected at
            // once rather than waiting for onScrolled.
            layoutManager.scrollToPositionWithOffset(position, 0);
            selectPosition(position);
        }
    }

    public void selectPosition(int position) {
        // 4 is the number of tabs. Exactly one tab is selected for a position from 0 to 3, and
        // none for any other value such as -1.
        for (int j = 0; j < 4; j++) {
            tvTabList[j].setSelected(j == position);
        }
    }

    @Override
    public void queryCreditResult(CreditInfo creditInfo) {
        // The spinner stops whether or not data came back.
        mSwipeRefreshLayout.setRefreshing(false);
        if (creditInfo != null) {
            // Saves the help URL that onHelpClick later reads.
            UserSpManager.getInstance(AppXfContext.get()).setCreditIntroduceUrl(creditInfo.getCreditIntroduceUrl());
            circle_progress_bar1.setMaxValue(creditInfo.getMaxCreditValue());
            dial_progress_bar2.setMaxValue(creditInfo.getMaxCreditValue());
            // A negative score is drawn as 0 on both bars, but the hint shows the raw value: a
            // score of -5 gives bars at 0 and hint "-5".
            circle_progress_bar1.setValue(creditInfo.getCreditValue() >= 0 ? creditInfo.getCreditValue() : 0);
            dial_progress_bar2.setValue(creditInfo.getCreditValue() >= 0 ? creditInfo.getCreditValue() : 0);
            dial_progress_bar2.setUnit(creditInfo.getCreditRatingStr());
            dial_progress_bar2.setHint(creditInfo.getCreditValue() + "");
        } else {
            // Without data both bars reset to a maximum of 1000 and value 0 with an empty unit;
            // the hint keeps whatever it showed before.
            circle_progress_bar1.setMaxValue(1000);
            dial_progress_bar2.setMaxValue(1000);
            circle_progress_bar1.setValue(0);
            dial_progress_bar2.setValue(0);
            dial_progress_bar2.setUnit("");
        }
    }

    @Override
    public void onRefresh() {
        // Called both by the swipe gesture and directly from initViewValue; the presenter handles
        // the query, and its result arrives through queryCreditResult.
        mPresenter.queryCredit();
    }
}
