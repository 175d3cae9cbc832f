/*
 * Activity screen for the agent's membership card, with entry points to owner listings, port
 * listings, channel management and push records. At startup it fills the card from a JSON record
 * cached in the local database, then asks the presenter for fresh tool info and badge counts.
 * Results come back through loadSuccess, keyed by request code, and are stored in info and
 * readInfo, which the click handlers then read. Pull-to-refresh and a PushSucEvent repeat the same
 * two requests. A guide walks through the three entry views in turn and records its progress in
 * ToolsSpUtil.
 */
package com.quavanor.house.tools.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.R2;
import com.quavanor.house.tools.api.HouseToolsNetApi;
import com.quavanor.house.tools.base.dot.HMFddEvent;
import com.quavanor.house.tools.base.util.DateUtil;
import com.quavanor.house.tools.base.util.SystemStatusManager;
import com.quavanor.house.tools.bean.ReddotInfo;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.db.ToolsDbMg;
import com.quavanor.house.tools.event.PushSucEvent;
import com.quavanor.house.tools.ui.channel.ChannelMgActivity;
import com.quavanor.house.tools.ui.property.OwnerPropertyDetailActivity;
import com.quavanor.house.tools.ui.property.PortPropertyDetailActivity;
import com.quavanor.house.tools.ui.record.PortPushRecordActivity;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.quavanor.house.tools.util.StringUtils;
import com.quavanor.house.tools.util.ToolsSpUtil;
import com.prinonia.agent.mobile.xf.base.BaseNetFrameAct;
import com.prinonia.agent.mobile.xf.widget.guidetip.EasyGuide;
import com.prinonia.agent.mobile.xf.widget.guidetip.OnStateChangedListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推房大师主页
 */
public class HouseMasterMainActivity extends BaseNetFrameAct<HomePresenter, HomeModel> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.swip_refresh_layout)
    SwipeRefreshLayout swip_refresh_layout;
    @BindView(R2.id.hm_tv_push_record)
    TextView hm_tv_push_record;
    @BindView(R2.id.hm_tv_member_value)
    TextView hm_tv_member_value;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.title_search)
    ImageView title_search;
    @BindView(R2.id.hm_tv_card_title)
    TextView hm_tv_card_title;
    @BindView(R2.id.hm_tv_push_over)
    TextView hm_tv_push_over;
    @BindView(R2.id.hm_tv_today_surplus)
    TextView hm_tv_today_surplus;

    /**
     * These three entry views are also the anchors the guide highlights, in the order customer
     * house, port house, port management.
     */
    @BindView(R2.id.hm_ll_customer_house)
    View hm_ll_customer_house;
    @BindView(R2.id.hm_ll_port_hosue)
    View hm_ll_port_hosue;
    @BindView(R2.id.hm_ll_port_mg)
    View hm_ll_port_mg;
    @BindView(R2.id.hm_tv_member_renewal)
    TextView hm_tv_member_renewal;
    @BindView(R2.id.img_card_overdue)
    ImageView img_card_overdue;
    @BindView(R2.id.img_card_en)
    ImageView img_card_en;
    @BindView(R2.id.li_content)
    LinearLayout li_content;
    /**
     * Shows the numeric badge for member-updatable houses; tv_red below is the badge shown without
     * a number.
     */
    @BindView(R2.id.tv_red_num)
    TextView tv_red_num;
    @BindView(R2.id.tv_red)
    TextView tv_red;

    /**
     * Only status 1 opens owner listings, passing both badge counts, or 0 for each before the
     * first badge result has arrived. Any other status, or no info yet, offers the membership page
     * instead.
     */
    @OnClick(R2.id.hm_ll_customer_house)
    void onCustomerHouse() {
        if (info != null && info.status == 1) {
            OwnerPropertyDetailActivity.toHere(this, readInfo == null ? 0 : readInfo.getRedUpdateSubsOwnerHouse(), readInfo == null ? 0 : readInfo.getRedUpdateOwnerHouse());
        } else {
            DialogHelp.showCancelDialog(HouseMasterMainActivity.this, "", "您未开通会员，不支持查看业主房源", "取消", "去开通", new DialogHelp.DialogClickResut() {
                @Override
                public void dialogBack(TextView txtMsg, String msg) {
                }

                @Override
                public void onClickRight() {
                    // info is still null if neither the cache nor the network has supplied it, and
                    // then the right button does nothing.
                    if (info != null) {
                        ARouter.getInstance().build("/xf/page/jsbridgeweb")
                                .withBoolean("useWebTitle", true).withString("url", info.tfExchangeUrl)
                                .navigation();
                    }
                }

                @Override
                public void onClickLeft() {
                }
            });
        }
    }

    @OnClick(R2.id.hm_ll_port_hosue)
    void onPortHouse() {
        PortPropertyDetailActivity.toHere(getActivity());
    }

    @OnClick(R2.id.hm_ll_port_mg)
    void onPortMg() {
        ChannelMgActivity.toHere(this);
    }

    @OnClick(R2.id.hm_tv_push_record)
    void onPushRecord() {
        PortPushRecordActivity.toHere(getActivity());
    }

    @OnClick(R2.id.llLeft)
    void onLeft() {
        finish();
    }

    /**
     * Shows the membership benefits text from info.prompt; the click is ignored until info has
     * been loaded.
     */
    @OnClick(R2.id.hm_tv_card_value)
    protected void onInterests() {
        if (info != null) {
            DialogHelp.showCancelDialog(this, "会员权益", info.prompt, "", "我知道了", new DialogHelp.DialogClickResut() {

                @Override
                public void dialogBack(TextView txtMsg, String msg) {

                }

                @Override
                public void onClickRight() {

                }

                @Override
                public void onClickLeft() {

                }
            });
        }
    }

    @OnClick(R2.id.hm_tv_member_renewal)
    protected void onRenewal() {
        // Opens the same tfExchangeUrl page as the right button of the non-member dialog in
        // onCustomerHouse.
        if (info != null)
            ARouter.getInstance().build("/xf/page/jsbridgeweb")
                    .withBoolean("useWebTitle", true).withString("url", info.tfExchangeUrl)
                    .navigation();
    }

    @OnClick(R2.id.title_search)
    protected void onRightClick() {
        // The title's right icon opens the introduction page, not a search.
        if (info != null)
            ARouter.getInstance().build("/xf/page/jsbridgeweb")
                    .withBoolean("useWebTitle", true).withString("url", info.tfIntroductionUrl)
                    .navigation();
    }

    /**
     * First set from the cached JSON in initViewsValue, then replaced by each request-code-258
     * result; null until one of these happens.
     */
    ToolInfoEntity info;
    /**
     * Set only by request-code-1026 results; readers must handle null before the first one.
     */
    ReddotInfo readInfo;

    //推送成功后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushSucEvent event) {
        // Refetches both the card info and the badge counts, because a successful push changes the
        // counts shown on the card.
        onRefresh();
    }

    @Override
    public int getViewById() {
        return R.layout.hm_main_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HMFddEvent.allOnEvent("首页_推房大师");
    }

    @Override
    public void initViews() {
        super.initViews();

        // On API 23 and above, the status bar is made transparent and initStatusBar adjusts the
        // rooftop view for it; older versions have li_content fit the system windows instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
            initStatusBar(true);
        } else {
            li_content.setFitsSystemWindows(true);
        }
        tvTitle.setText("推房大师");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        title_search.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shiyongzhinan));
        title_search.setVisibility(View.VISIBLE);

        swip_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        // The cache is keyed by agent id. An empty result skips drawing, so the card keeps its
        // layout defaults until the network answers.
        String jsonStr = ToolsDbMg.getInstance(this).getToolsAccontDB().findMyInfo(getAgentId());
        if (!StringUtils.isNull(jsonStr)) {
            info = new Gson().fromJson(jsonStr, ToolInfoEntity.class);
            initPageView();
        }
        // Runs whether or not the cache was present, so the cached values only bridge the time
        // until fresh data arrives.
        onRefresh();

        // The guide is scheduled only while the guide-over flag is set. After 3000 ms, the first
        // step whose flag is still set is shown, so an interrupted walkthrough resumes. For
        // example, if step 1 was dismissed earlier, its flag is false, and the guide starts at
        // hm_ll_port_hosue.
        if (ToolsSpUtil.getInstance(getMyContext()).getIsIndexGuideOver()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ToolsSpUtil.getInstance(getMyContext()).getIsIndexGuide(1)) {
                        userShow(hm_ll_customer_house, 1);
                    } else if (ToolsSpUtil.getInstance(getMyContext()).getIsIndexGuide(2)) {
                        userShow(hm_ll_port_hosue, 2);
                    } else if (ToolsSpUtil.getInstance(getMyContext()).getIsIndexGuide(3)) {
                        userShow(hm_ll_port_mg, 3);
                    }
                }
            }, 3000);
        }
        new HouseToolsNetApi().queryAccountInfo(getAgentId());
    }

    protected void initStatusBar(boolean load) {
        if (load) {
            View rooftop = findViewById(R.id.rooftop_view);
            SystemStatusManager.handleSystemStatus(getActivity(), rooftop);
            SystemStatusManager.setStatusBarLightMode(this);
        }
    }

    /**
     * Only the badge is refreshed on resume, so counts update after returning from a detail
     * screen; the card itself updates on pull-to-refresh or a push event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.reddot();
    }

    /**
     * Status 1 draws an active card with its expiry date and remaining days, and status 2 an
     * expired card. Any other value, including 0, is treated as no membership and labels the
     * button "了解详情". An exception from a view update or the date conversion stops the remaining
     * updates and does not reach the caller.
     */
    private void initPageView() {
        try {
            // Appending "" turns the count into a String; passing the bare int to setText would be
            // read as a string resource id.
            hm_tv_push_over.setText(info.deliveredCount + "");//已推送房源数
            hm_tv_today_surplus.setText(info.canDeliverCount + "");//剩余推送数
            if (info.status == 1) {
                hm_tv_card_title.setText("您当前是普通会员");
                img_card_overdue.setImageDrawable(getResources().getDrawable(R.mipmap.hm_common_card_unoverdue));
                img_card_en.setImageDrawable(getResources().getDrawable(R.mipmap.hm_common_card_un_en));
                hm_tv_member_renewal.setText("会员续期");
                hm_tv_card_title.setTextColor(getResources().getColor(R.color.white));
                // With leftDay 12, this line reads "<formatted expiryDate>到期 剩余12天".
                hm_tv_member_value.setText(DateUtil.convertToYYYY_mm_DD(info.expiryDate) + "到期 剩余" + info.leftDay + "天");
            } else if (info.status == 2) {
                hm_tv_card_title.setText("您当前会员已过期");
                hm_tv_member_value.setText("续费会员即享多重权益");
                img_card_overdue.setImageDrawable(getResources().getDrawable(R.mipmap.hm_common_card_overdue));
                img_card_en.setImageDrawable(getResources().getDrawable(R.mipmap.hm_common_card_en));
                hm_tv_member_renewal.setText("会员续期");
                hm_tv_card_title.setTextColor(getResources().getColor(R.color.color_white_60));
            } else {
                hm_tv_card_title.setText("您未开通会员");
                hm_tv_member_value.setText("开通会员即享多重权益");
                img_card_overdue.setImageDrawable(getResources().getDrawable(R.mipmap.hm_common_card_overdue));
                img_card_en.setImageDrawable(getResources().getDrawable(R.mipmap.hm_common_card_en));
                hm_tv_member_renewal.setText("了解详情");
                hm_tv_card_title.setTextColor(getResources().getColor(R.color.color_white_60));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void loadSuccess(Object object, int requestCode) {
        // The request code decides which entity type the object is cast to; other codes are
        // ignored.
        if (258 == requestCode) {
            info = (ToolInfoEntity) object;
            initPageView();
        } else if (1026 == requestCode) {
            readInfo = (ReddotInfo) object;
            // The member count takes priority over the ordinary-user flag. Counts under 100 are
            // shown as they are, and larger ones get a trailing plus, so 150 shows "150+".
            if (readInfo.getRedUpdateSubsOwnerHouse() > 0) { //会员有可更新房源
                tv_red.setVisibility(View.GONE);
                tv_red_num.setVisibility(View.VISIBLE);
                if (readInfo.getRedUpdateSubsOwnerHouse() < 100) {
                    tv_red_num.setText(readInfo.getRedUpdateSubsOwnerHouse() + "");
                } else {
                    tv_red_num.setText(readInfo.getRedUpdateSubsOwnerHouse() + "+");
                }
            } else if (readInfo.getRedUpdateOwnerHouse() > 0) { //普通用户可更新房源
                tv_red_num.setVisibility(View.GONE);
                tv_red.setVisibility(View.VISIBLE);
            } else {
                tv_red_num.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadFailed(int requestCode, String error, int resultStatus) {

    }

    @Override
    public void loadFinish(int requestCode) {
        // Called for each finished request, so the spinner stops when the first of the two refresh
        // requests finishes.
        swip_refresh_layout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The two requests are independent, and their results arrive separately in loadSuccess.
        mPresenter.getToolInfo(getAgentId());
        mPresenter.reddot();
    }

    /**
     * Holds the guide currently on screen so a later step can dismiss it before showing its own.
     */
    EasyGuide easyGuide;

    /**
     * The tip view is placed at x 0 and at the screen y of the highlighted view's bottom edge. For
     * example, a view whose top is at 400 with height 120 puts the tip at 520.
     */
    public void userShow(View showView, final int showId) {
        int[] location = new int[2];
        showView.getLocationOnScreen(location);//获取某个view所在的位置（在整个界面上的位置，包括status栏在内）
        View tipsView = createTipsView(showId);
        if (easyGuide != null && easyGuide.isShowing()) {
            easyGuide.dismiss();
        }
        easyGuide = new EasyGuide.Builder(getActivity())
                .addHightArea(showView, 1)
                .addView(tipsView, 0, (location[1] + showView.getHeight()), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .performViewClick(true)
                .build();
        easyGuide.setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Each step's flag is cleared before the next step is shown, giving the chain
                // 1→2→3. Dismissing step 3, or any other id, clears the guide-over flag so
                // initViewsValue stops scheduling the guide.
                ToolsSpUtil.getInstance(getMyContext()).setIsIndexGuide(showId, false);
                if (showId == 1) {
                    userShow(hm_ll_port_hosue, 2);
                } else if (showId == 2) {
                    userShow(hm_ll_port_mg, 3);
                } else {
                    ToolsSpUtil.getInstance(getMyContext()).setIsIndexGuideOver(false);
                }
            }

            @Override
            public void onHeightlightViewClick(View hightlightView) {
                // Clicks on the highlighted view are only logged here.
                Log.i("TAG", "点击了view：" + hightlightView.getId());
            }
        });
        easyGuide.show();
    }

    private View createTipsView(int tipsId) {
        // Any id other than 1 or 2 gets the third tip layout, matching the fallthrough in
        // onDismiss.
        if (tipsId == 1) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.hm_index_tips_view1, null);
        } else if (tipsId == 2) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.hm_index_tips_view2, null);
        } else {
            return LayoutInflater.from(getActivity()).inflate(R.layout.hm_index_tips_view3, null);
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        //接收推送成功事件
        return true;
    }
}
