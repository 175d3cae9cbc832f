/*
 * Binds a RecyclerView list of held-property rows under one statistics header and wires their
 * clicks. Each row shows the project name, address, photo, remaining hold days, hold period, rank,
 * holder count and three counters. The header shows used versus total slots, the idle-slot tip,
 * and an empty panel that is stretched toward the screen bottom after layout. The
 * needShowEmptyView flag is shared state: it is read during header binds, so it must be set before
 * the header is bound. Row, header and footer clicks go to the base adapter's listeners; the
 * header buttons open activities or a web page directly.
 */
package com.prinonia.agent.xf.ui.kdd.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Row data comes from getList() and header data from getHeaderList(), both kept by the base
 * adapter.
 */
public class NewHouseKDDAdapter extends
        BaseRecyclerViewWithHeaderAndFooterAdapter<HoldPropertyEntity, MyHoldStaticInfoEntity> {

    /**
     * Empty panel of the most recently bound header, kept so the next header bind can detach the
     * layout listener registered on it.
     */
    private LinearLayout ll_header_empty;
    /**
     * Only one listener is tracked at a time, so a new header bind overwrites it after removing
     * the old one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener emptyLayoutListener;
    /**
     * Both heights are written only inside the layout listener and read nowhere else in this
     * adapter.
     */
    private int initHeight;
    private int fixHeight;
    /**
     * Starts false, so the title row and the grab-customer button show until
     * setNeedShowEmptyView(true) is called before a header bind.
     */
    private boolean needShowEmptyView = false;

    /**
     * The context must be a FragmentActivity, because the grab-customer click casts it to one and
     * would throw ClassCastException otherwise.
     */
    public NewHouseKDDAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hold_property_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated directly as a layout resource id, so base item view types must be
        // valid layout ids such as the one getItemLayoutId returns.
        final View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        MyViewHolder myHolder = new MyViewHolder(context, view);
        return myHolder;
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myHolder = (MyViewHolder) viewHolder;
        // position indexes getList() directly, so it must already be relative to the body rows.
        HoldPropertyEntity entity = getList().get(position);
        if (entity.houseBaseInfo != null) {
            myHolder.setText(R.id.tv_property_name, entity.houseBaseInfo.projectName);
            // City, district and section are joined with no separator, and each empty part is
            // skipped; if all three are empty, the address view is hidden.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(entity.houseBaseInfo.city)) {
                sb.append(entity.houseBaseInfo.city);
            }
            if (!TextUtils.isEmpty(entity.houseBaseInfo.district)) {
                sb.append(entity.houseBaseInfo.district);
            }
            if (!TextUtils.isEmpty(entity.houseBaseInfo.section)) {
                sb.append("").append(entity.houseBaseInfo.section);
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                myHolder.setText(R.id.tv_property_address, sb.toString());
                myHolder.setVisible(R.id.tv_property_address, true);
            } else {
                myHolder.setVisible(R.id.tv_property_address, false);
            }
            Glide.with(context)
                    .load(entity.houseBaseInfo.photo)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic)
                    .into((ImageView) myHolder.getView(R.id.iv_property_photo));
        } else {
            myHolder.setText(R.id.tv_property_name, "");
            myHolder.setVisible(R.id.tv_property_address, false);
            // Loading a null model into the recycled ImageView shows the placeholder instead of a
            // photo left over from an earlier row.
            Glide.with(context).load((String) null).dontAnimate()
                    .placeholder(R.drawable.home_bg_pic).into((ImageView) myHolder.getView(R.id.iv_property_photo));
        }
        // Each branch is picked from the day difference: 3 shows 4 days remaining because one is
        // added, 0 shows less than one day, -1 or -2 shows expired, and anything below -2 shows
        // empty text.
        int holdDay = DateUtils.remainDays(entity.watchEndTime);
        if (holdDay > 0) {
            myHolder.setText(R.id.tv_hold_day_num, "驻守剩余" + (holdDay + 1) + "天");
        } else if (holdDay > -1) {
            myHolder.setText(R.id.tv_hold_day_num, "驻守天数不足1天");
        } else if (holdDay >= -2) {
            myHolder.setText(R.id.tv_hold_day_num, "驻守已过期");
        } else {
            myHolder.setText(R.id.tv_hold_day_num, "");
        }
        String start = DateUtils.formatTimeYMD2(entity.watchStartTime);
        String end = DateUtils.formatTimeYMD2(entity.watchEndTime);
        // A missing start or end date is replaced by a fixed unknown-time label, so the range
        // always has the form start-end.
        String holdTime = (TextUtils.isEmpty(start) ? "未知时间" : start)
                + "-" + (TextUtils.isEmpty(end) ? "未知时间" : end);

        // ToolUtil.getDiffColorText gets the full label and the value part, with colour #212121
        // passed for the value; the rank and holder-count lines below work the same way.
        String holdTimeTips = "驻守时间: " + holdTime;
        ((TextView) myHolder.getView(R.id.tv_property_hold_time))
                .setText(ToolUtil.getDiffColorText(holdTimeTips, holdTime, "#212121"));

        String sort = "第" + entity.sequence + "位";
        String sortTips = "驻守排位: " + sort;

        String count = entity.leadPortTotal + "人";
        String countTips = "全部驻守人: " + count;
        ((TextView) myHolder.getView(R.id.tv_hold_sort))
                .setText(ToolUtil.getDiffColorText(sortTips, sort, "#212121"));
        ((TextView) myHolder.getView(R.id.tv_hold_num))
                .setText(ToolUtil.getDiffColorText(countTips, count, "#212121"));

        // Numbers are turned into strings by appending "", so a value of 0 is shown as "0".
        myHolder.setText(R.id.tv_exposure_time, entity.displayNum + "");
        myHolder.setText(R.id.tv_obtain_time, entity.custNumLastWeek + "");
        myHolder.setText(R.id.tv_history_obtain_time, entity.custNumTotal + "");
        // The detail panel is hidden on every bind, so a recycled holder never keeps it open.
        myHolder.setVisible(R.id.ll_detail_data, false);
    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            ((MyViewHolder) viewHolder).getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (null != onContentItemClickListener) {
                        onContentItemClickListener.onContentItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myHolder = (MyViewHolder) viewHolder;
        MyHoldStaticInfoEntity infoEntity = getHeaderList().get(position);
        // With 3 used of 10 total this gives "3/10" and a slash index of 1; that index and the
        // sizes 24 and 15 go to ToolUtil.getDiffSizeText.
        String kddDesc = infoEntity.leadPortUsed + "/" + infoEntity.leadPortTotal;
        int index = kddDesc.indexOf("/");
        ((TextView) myHolder.getView(R.id.tv_kdd_stationed_house))
                .setText(ToolUtil.getDiffSizeText(kddDesc, 24, 15, index));
        myHolder.setText(R.id.tv_kdd_exposure_count, infoEntity.displayNumLastWeek + "");

        // Each header bind replaces the listener of the previous bind; a listener is removed once
        // it sees a non-zero height, so each bind resizes the empty view at most once.
        if (emptyLayoutListener != null) {
            // ll_header_empty still refers to the previous header's panel at this point, which is
            // why it is reassigned only after the removal.
            ll_header_empty.getViewTreeObserver().removeGlobalOnLayoutListener(emptyLayoutListener);
        }
        ll_header_empty = (LinearLayout) myHolder.getView(R.id.ll_header_empty);
        ll_header_empty.getViewTreeObserver().addOnGlobalLayoutListener(emptyLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener keeps firing on each global layout until the panel has a non-zero
                // height.
                initHeight = ll_header_empty.getHeight();
                if (initHeight > 0) {
                    ll_header_empty.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int[] location = new int[2];
                    ll_header_empty.getLocationOnScreen(location);
                    System.out.println("getLocationOnScreen:" + location[0] + "," + location[1]);
                    int screenHeight = ViewUtil.getScreenHeight(context);
                    // stretch the empty view down to 64dp above the screen bottom, never below its measured height
                    fixHeight = screenHeight - DensityUtil.dip2px(context, 64) - location[1]
                            > initHeight ? screenHeight - DensityUtil.dip2px(context, 64)
                            - location[1] : initHeight;
                    LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) ll_header_empty.getLayoutParams();
                    // New params copy the old width and margins, fix the height at fixHeight and
                    // add bottom gravity; other LinearLayout settings of the old params are not
                    // carried over.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ll.width, fixHeight);
                    param.gravity = Gravity.BOTTOM;
                    param.setMargins(ll.leftMargin, ll.topMargin, ll.rightMargin, ll.bottomMargin);
                    ll_header_empty.setLayoutParams(param);
                }
            }
        });

        // The flag switches between two states: the title row and grab button, or the empty panel,
        // never both.
        myHolder.setVisible(R.id.ll_header_title, !isNeedShowEmptyView());
        myHolder.setVisible(R.id.tv_get_customer, !isNeedShowEmptyView());
        myHolder.setVisible(R.id.ll_header_empty, isNeedShowEmptyView());

        // The idle count is total minus used, for example 10 - 7 = 3; a zero or negative result
        // hides the tip and writes a fixed zero message into the empty text.
        int kddGet = infoEntity.leadPortTotal - infoEntity.leadPortUsed;
        if (kddGet <= 0) {
            myHolder.setVisible(R.id.tv_tip_header, false);

            String text = "您闲置了" + 0 + "个驻守位，等于每天浪费" + 0 + "个客户";
            ((TextView) myHolder.getView(R.id.tv_empty_text))
                    .setText(ToolUtil.getHighLightText(text, 0 + ""));
        } else {
            myHolder.setVisible(R.id.tv_tip_header, true);

            String headerTips = "您闲置了" + kddGet + "个驻守位，等于每天浪费" + kddGet + "个客户";
            ((TextView) myHolder.getView(R.id.tv_tip_header))
                    .setText(ToolUtil.getHighLightText(headerTips, kddGet + ""));
            // The empty text gets the same message only when the empty panel is visible; otherwise
            // it is left as it was.
            if (isNeedShowEmptyView()) {
                ((TextView) myHolder.getView(R.id.tv_empty_text))
                        .setText(ToolUtil.getHighLightText(headerTips, kddGet + ""));
            }
        }

        myHolder.setText(R.id.tv_kdd_total_customer, infoEntity.custNumTotalLastWeek + "");
        // This click only reports to VdsAgent, but setting it also makes the view clickable.
        myHolder.getView(R.id.ll_kdd_total_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        myHolder.getView(R.id.ll_header_title).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The KeDuoDuo open flag stored in UserSpManager is passed through to the list
                // screen.
                NewHouseListActivity.toHereFromKDD(context, UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen());
            }
        });
        myHolder.getView(R.id.tv_get_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventLog.onEvent(context, "新房客多多_抢客");
                FddEvent.onEvent("新房客多多_抢客");
                // The grab-customer screen is opened through the EsfHouseImpi API, so the
                // adapter's context must be a FragmentActivity.
                EsfHouseImpi.getInstance().getIEsfHouseAPI()
                        .getoEsfRobCustomerActivity((FragmentActivity) context);
            }
        });
        myHolder.getView(R.id.tv_data_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventLog.onEvent(context, "新房客多多_数据管家");
                FddEvent.onEvent("新房客多多_数据管家");
                String url = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoDataUrl();
                // An empty or missing data URL makes the click do nothing beyond logging the two
                // events.
                if (!TextUtils.isEmpty(url)) {
                    JsBridgeWebViewActivity.toHere(context, url, "", true);
                }
            }
        });
    }

    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            ((MyViewHolder) viewHolder).getView(R.id.iv_kdd_rule).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (null != onHeaderItemClickListener) {
                        onHeaderItemClickListener.onHeaderItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            ((MyViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (null != onFooterItemClickListener) {
                        onFooterItemClickListener.onFooterItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This only delegates, so view types still come from the base adapter's header, body and
        // footer mapping.
        return super.getItemViewType(position);
    }

    public boolean isNeedShowEmptyView() {
        return needShowEmptyView;
    }

    /**
     * The flag takes effect only on the next header bind, so the header must be rebound after a
     * change.
     */
    public void setNeedShowEmptyView(boolean needShowEmptyView) {
        this.needShowEmptyView = needShowEmptyView;
    }

}
