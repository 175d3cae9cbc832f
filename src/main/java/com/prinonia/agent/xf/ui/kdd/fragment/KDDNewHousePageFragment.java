/*
 * Shows the agent's held new-house properties as a list under a statistics header. Each refresh
 * asks the presenter for two things: the property list and the header statistics. The two results
 * arrive through separate callbacks, in no fixed order. The list callback refills
 * propertyEntities, decides needShowEmptyView, and rebinds the header if header data is already
 * present. The header callback stores headerData and rebinds it too. Because both paths call
 * onBindHeaderViewHolder, the header's empty-state visibility stays in step with the list
 * whichever result arrives last.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.R2;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.kdd.logic.kdd.IKddContract;
import com.prinonia.agent.kdd.logic.kdd.KddModel;
import com.prinonia.agent.kdd.logic.kdd.KddPresenter;
import com.prinonia.agent.kdd.ui.adapter.NewHouseKDDAdapter;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.base.fragment.BaseRecyFragment;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.event.KddHouseEvent;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.FontUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KDDNewHousePageFragment extends BaseRecyFragment<KddPresenter, KddModel> implements IKddContract.View, View.OnClickListener {


    /**
     * Filled by the generated binding class; shows the idle-slot message, or is hidden when no
     * slots are idle.
     */
    @BindView(R2.id.btn_remain_num)
    TextView btn_remain_num;//闲置数量

    /**
     * The adapter is built with this same list instance, so the list callback refills it in place
     * and then calls notifyDataSetChanged.
     */
    List<HoldPropertyEntity> propertyEntities = new ArrayList<>();
    /**
     * Set by setUserVisibleHint and the public setter; this class reads it only through its
     * getter.
     */
    private boolean isUserVisiable;
    LinearLayout ll_submit;
    private LinearLayout ll_header_empty;

    /**
     * Stays null until the first successful statistics result, and keeps its last value after a
     * failed one.
     */
    MyHoldStaticInfoEntity headerData;
    /**
     * Set by the list callback; it hides the header title and the grab-customer button, and
     * decides whether the empty text is rewritten.
     */
    private boolean needShowEmptyView = false;
    /**
     * Makes the first onResume skip onRefresh, while each later resume reloads both requests.
     */
    private boolean isFirst = true;
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/kdd/fragment/KDDNewHousePageFragment";

    @Override
    public int getViewById() {
        return R.layout.act_new_house_kdd;
    }

    /**
     * Both events are handled on the main thread and reload the list and the header together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KddHouseEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySucEvent event) {
        onRefresh();
    }

    @Override
    protected int getHeadViewById() {
        return R.layout.item_new_house_kdd_header;
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        // Load-more is turned off, so one request returns the whole list.
        return false;
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // ll_header_empty is looked up inside headView, so this relies on headView being set by
        // the time super.initViews() returns.
        ll_submit = (LinearLayout) findViewById(com.prinonia.agent.xf.R.id.ll_submit_share);
        ll_header_empty = (LinearLayout) headView.findViewById(R.id.ll_header_empty);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Clicks on the share entry go to onClick below.
        ll_submit.setOnClickListener(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisiable = isVisibleToUser;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new NewHouseKDDAdapter(getActivity(), propertyEntities);
    }

    @Override
    public void onRefresh() {
        // These are two independent requests; their results come back through
        // agentHoldPropertyReslut and agentHoldStaticReslut.
        mPresenter.getAgentHoldProperty();
        mPresenter.getAgentHoldStatic();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            onRefresh();
        }
        isFirst = false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_submit_share:
                // Opens the new-house list and passes the stored keDuoDuo open flag from user
                // preferences.
                NewHouseListActivity.toHereFromKDD(getContext(), UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen());
                break;
        }
    }

    /**
     * The position is used directly as an index into propertyEntities to pick the house, and the
     * detail page opens with holdStatus 1.
     */
    @Override
    protected void onClickItemChild(View v, int position) {
        //驻守
        ARouter.getInstance().build("/xf/newhouse/detail")
                .withInt("projectId", propertyEntities.get(position).houseId)
                .withInt("holdStatus", 1)
                .navigation();
    }

    @Override
    public void agentHoldPropertyReslut(int errCode, List<HoldPropertyEntity> result) {
        // The refresh indicator is stopped before anything else, whatever the error code.
        onRefreshComplete();
        // The list is replaced only on success with a non-null result; on an error the entries
        // already loaded are kept.
        if (errCode == 0 && result != null) {
            propertyEntities.clear();
            if (result != null && result.size() > 0) {
                propertyEntities.addAll(result);
                ll_header_empty.setVisibility(View.GONE);
            }
        }
        // The empty state is judged from the list after this update. For example, if an error
        // arrives while 3 entries are already loaded, needShowEmptyView stays false.
        if (propertyEntities == null || propertyEntities.size() == 0) {
            needShowEmptyView = true;
            ll_header_empty.setVisibility(View.VISIBLE);
        } else {
            needShowEmptyView = false;
            ll_header_empty.setVisibility(View.GONE);
        }

        // Rebinding the header applies the new needShowEmptyView; it is skipped until the
        // statistics have arrived.
        if (headerData != null) {
            onBindHeaderViewHolder(headerData);
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void agentHoldStaticReslut(int errCode, MyHoldStaticInfoEntity data) {
        if (errCode == 0 && data != null) {
            this.headerData = data;
            notifyHeaderDataSetChanged();
        } else {
            // On failure the fail view is shown with the code, and the previous headerData is left
            // as it was.
            initFailView(errCode);
        }
    }
    /**
     * Rebinds the header and shows the share entry only when leadPortTotal is greater than 0;
     * without header data the entry is hidden.
     */
    public void notifyHeaderDataSetChanged(){
        if (headerData != null) {
            onBindHeaderViewHolder(headerData);
            if (headerData.leadPortTotal > 0) {
                ll_submit.setVisibility(View.VISIBLE);
            } else {
                ll_submit.setVisibility(View.GONE);
            }
        } else {
            ll_submit.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the empty view's measured height and the height it is stretched to; both are written
     * by the layout listener.
     */
    private int initHeight;
    private int fixHeight;
    /**
     * Kept so that a rebind can remove the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener emptyLayoutListener;

    /**
     * Called from both result callbacks; each call looks up the header views again and reattaches
     * every click listener.
     */
    public void onBindHeaderViewHolder(MyHoldStaticInfoEntity data) {
        // The font is read from assets on every bind.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Regular.ttf");
        TextView tv_kdd_stationed_house = (TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_kdd_stationed_house);
        tv_kdd_stationed_house.setTypeface(tf);
        TextView tv_kdd_total_customer = (TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_kdd_total_customer);
        tv_kdd_total_customer.setTypeface(tf);

        // With 3 used out of 5, this builds "3/5" with point 1, and the text is styled in sizes 24
        // and 15 split at the slash index.
        String houseNum = data.leadPortUsed + "/" + data.leadPortTotal;
        int point = houseNum.indexOf("/");
        TextView textView = (TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_kdd_stationed_house);
        textView.setText(FontUtils.getDiffSizeText(houseNum, 24, 15, point));
        ((TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_kdd_exposure_count)).setText(data.displayNumLastWeek + "");
        // The VIP block is shown only when packageName is not null per StringUtil.isNull, and the
        // expiry line is built from endTime and leftDays.
        if (StringUtil.isNull(data.packageName)) {
            ((RelativeLayout) headView.findViewById(com.prinonia.agent.xf.R.id.re_vip)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) headView.findViewById(com.prinonia.agent.xf.R.id.re_vip)).setVisibility(View.VISIBLE);
            ((TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_vip_title)).setText(data.packageName);
            ((TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_vip_msg)).setText(DateUtils.converToNewDate(data.endTime, "yyyy年MM月dd日") + "到期 剩余" + data.leftDays + "天");
            Drawable drawable;
            // When leftDays is 0 or less, the closed icon is used; otherwise the open one.
            if (data.leftDays <= 0) {
                drawable = getResources().getDrawable(com.prinonia.agent.xf.R.drawable.icon_vip_colse);
            } else {
                drawable = getResources().getDrawable(com.prinonia.agent.xf.R.drawable.icon_vip_open);
            }
            // setCompoundDrawables draws using the drawable's bounds, so these must be set first
            // or the icon will not appear at its size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_vip_title)).setCompoundDrawables(drawable, null, null, null);
        }


        // The title and grab-customer views follow the empty state, while the hold and exposure
        // buttons depend only on leadPortTotal being greater than 0.
        FontUtils.setVisible(headView.findViewById(com.prinonia.agent.xf.R.id.ll_header_title), !needShowEmptyView);
        FontUtils.setVisible(headView.findViewById(com.prinonia.agent.xf.R.id.tv_get_customer), !needShowEmptyView);
        FontUtils.setVisible(headView.findViewById(com.prinonia.agent.xf.R.id.tv_get_hold), data.leadPortTotal > 0);
        FontUtils.setVisible(headView.findViewById(com.prinonia.agent.xf.R.id.tv_get_exposure), data.leadPortTotal > 0);
        // Replaces any earlier listener on each bind. It unregisters itself only after a layout
        // where the empty view has a nonzero height.
        if (emptyLayoutListener != null) {
            ll_header_empty.getViewTreeObserver().removeGlobalOnLayoutListener(emptyLayoutListener);
        }
        // Waits for a layout pass in which ll_header_empty has a real height; earlier passes that
        // report 0 are ignored.
        emptyLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initHeight = ll_header_empty.getHeight();
                if (initHeight > 0) {
                    ll_header_empty.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int[] outLocation = new int[2];
                    // Reads the screen Y position of the empty view's top edge.
                    ll_header_empty.getLocationOnScreen(outLocation);
                    // fixHeight is the larger of initHeight and the height from the view's top
                    // down to 64dp above the screen bottom. With a 1920px screen, 64dp at 192px
                    // and a top of 900, that gives 828; if initHeight is 600, the view grows to
                    // 828.
                    int screenheight = ViewUtil.getScreenHeight(getMyContext());
                    //宽高基准以使用LinearLayout.LayoutParams布局为主
                    fixHeight = (screenheight - DensityUtil.dip2px(getMyContext(), 64) - outLocation[1]) > initHeight ? (screenheight - DensityUtil.dip2px(getMyContext(), 64) - outLocation[1]) : initHeight;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_header_empty.getLayoutParams();
                    // The new params keep the old width and margins, fix the height and add bottom
                    // gravity; the cast requires a LinearLayout parent.
                    LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(layoutParams.width, fixHeight);
                    Params.gravity = Gravity.BOTTOM;
                    Params.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    ll_header_empty.setLayoutParams(Params);
                }
            }
        };
        ll_header_empty.getViewTreeObserver().addOnGlobalLayoutListener(emptyLayoutListener);
        // The number of idle slots is total minus used. With total 5 and used 3 this is 2, and the
        // message is shown.
        int dengyu = data.leadPortTotal - data.leadPortUsed;
        // When the count is zero or negative, the message is set with 0 and then hidden.
        if (dengyu <= 0) {
            String str = "您闲置了" + 0 + "个驻守位，每天都将有客户与您擦肩而过";
            btn_remain_num.setText(str);
            btn_remain_num.setVisibility(View.GONE);
        } else {
            btn_remain_num.setVisibility(View.VISIBLE);
            String str = "您闲置了" + dengyu + "个驻守位，每天都将有客户与您擦肩而过";
            btn_remain_num.setText(str);
            // The empty-state text is replaced only in the empty state, with the idle count
            // highlighted.
            if (needShowEmptyView) {
                ((TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_empty_text)).setText(FontUtils.getHighLightText(str, dengyu + ""));
            }
        }
        ((TextView) headView.findViewById(com.prinonia.agent.xf.R.id.tv_kdd_total_customer)).setText(data.custNumTotalLastWeek + "");

        // Both the title and the hold button open the same new-house list route with fromKdd set.
        headView.findViewById(com.prinonia.agent.xf.R.id.ll_header_title).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ARouter.getInstance()
                        .build("/xf/newhouse/list")
                        .withBoolean("fromKdd", true)
                        .navigation();

            }
        });
        // Logs the click to both analytics systems, then opens the rob-customer screen.
        headView.findViewById(com.prinonia.agent.xf.R.id.tv_get_customer).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventLog.onEvent(getMyContext(), "新房客多多_抢客");
                FddEvent.onEvent("新房客多多_抢客");
                EsfHouseImpi.getInstance().getIEsfHouseAPI().getoEsfRobCustomerActivity(
                        getActivity()
                );

            }
        });
        headView.findViewById(com.prinonia.agent.xf.R.id.tv_get_hold).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ARouter.getInstance()
                        .build("/xf/newhouse/list")
                        .withBoolean("fromKdd", true)
                        .navigation();
            }
        });
        headView.findViewById(com.prinonia.agent.xf.R.id.tv_data_manage).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventLog.onEvent(getMyContext(), "新房客多多_数据管家");
                FddEvent.onEvent("新房客多多_数据管家");

                // The web page opens only when a data URL is stored; otherwise the click only
                // logs.
                String url = UserSpManager.getInstance(getActivity()).getKeDuoDuoDataUrl();
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/kdd/jsbridgeweb")
                            .withString("url", url)
                            .withString("title", "")
                            .navigation();
                }
            }
        });

        // The renew button opens VIP purchase with type 1.
        headView.findViewById(com.prinonia.agent.xf.R.id.btn_vip_xufei).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //跳转vip
                ARouter.getInstance().build("/kdd/vip/buy")
                        .withInt("type", 1)
                        .navigation();
            }
        });

    }



    /**
     * Exposes the flag last set by setUserVisibleHint or by the setter below.
     */
    public boolean isUserVisiable() {
        return isUserVisiable;
    }

    public void setUserVisiable(boolean userVisible) {
        isUserVisiable = userVisible;
    }


}
