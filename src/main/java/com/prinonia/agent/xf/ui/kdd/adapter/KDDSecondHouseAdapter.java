/*
 * RecyclerView adapter for the second-hand house 客多多 list, built on
 * BaseRecyclerViewWithHeaderAndFooterAdapter with HoldPropertyEntity rows and
 * EsfOrRentKDDStaticEntity headers. The header shows the VIP package with its expiry, plus the
 * used/limit station count in the DIN font. It also has buttons that open the VIP purchase route
 * or the stationed-house screen of the second-hand house API. Row, header-rule and footer clicks
 * each forward their position to a listener field inherited from the base adapter, and are dropped
 * when that listener is null. The needShowEmptyView flag is just stored here for callers to read.
 */
package com.prinonia.agent.xf.ui.kdd.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KDDSecondHouseAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter<HoldPropertyEntity, EsfOrRentKDDStaticEntity> {

    /**
     * Defaults to true and changes only through setNeedShowEmptyView.
     */
    private boolean needShowEmptyView = true;

    public KDDSecondHouseAdapter(Context activity) {
        super(activity);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        HoldPropertyEntity entity = getList().get(position);

    }

    /**
     * Sets the row click listener on the convert view, with position captured as final inside the
     * listener.
     */
    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            ((MyViewHolder) holder).getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onContentItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hold_property_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int itemLayoutId) {
        // Rows are inflated against the parent without attaching, so they get its layout params
        // and the RecyclerView adds them itself.
        View v = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new MyViewHolder(context, v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;

        // The header entity is looked up by the bound position, so the header list must hold an
        // entry at that index.
        final EsfOrRentKDDStaticEntity headerEntity = getHeaderList().get(position);

        // Without a package name the whole VIP block re_vip is hidden; otherwise the title, the
        // expiry text and the status icon are filled in.
        if (StringUtil.isNull(headerEntity.packageName)) {
            viewHolder.getView(R.id.re_vip).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.getView(R.id.tv_vip_title)).setText(headerEntity.packageName);
            ((TextView) viewHolder.getView(R.id.tv_vip_msg)).setText(DateUtils.converToNewDate(headerEntity.endTime, "yyyy年MM月dd日") + "到期 剩余" + headerEntity.leftDays + "天");

            Drawable drawable;
            // Zero or negative remaining days pick the closed VIP icon. For example, leftDays 0
            // shows icon_vip_colse, while leftDays 5 shows icon_vip_open.
            if (headerEntity.leftDays <= 0) {
                drawable = context.getResources().getDrawable(R.drawable.icon_vip_colse);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.icon_vip_open);
            }

            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first; otherwise the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) viewHolder.getView(R.id.tv_vip_title)).setCompoundDrawables(drawable, null, null, null);
        }

        // The DIN font is loaded from assets on every header bind and applied to the station
        // counter.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.ttf");
        ((TextView) viewHolder.getView(R.id.tv_kdd_stationed_house)).setTypeface(tf);

        // For stationUsed 3 and stationLimit 10 the text is "3/10" and the slash index is 1. That
        // index is handed to ToolUtil.getDiffSizeText as the split point, along with sizes 24 and
        // 15.
        String countStr = (headerEntity.stationUsed + "/" + headerEntity.stationLimit);
        int lastIndex = countStr.indexOf("/");
        ((TextView) viewHolder.getView(R.id.tv_kdd_stationed_house)).setText(ToolUtil.getDiffSizeText(countStr, 24, 15, lastIndex));


        ((MyViewHolder)holder).getView(R.id.btn_vip_xufei).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Renewal opens the /kdd/vip/buy route with type 2.
                ARouter.getInstance().build("/kdd/vip/buy").withInt("type", 2).navigation();
            }
        });

        ((MyViewHolder)holder).getView(R.id.tv_get_hold).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Grabbing a hold opens the stationed-house defend screen through the second-hand
                // house API singleton.
                EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfStationedHouseDefend(context);
            }
        });
    }

    /**
     * Only the rule icon iv_kdd_rule is made clickable in the header, reporting the header
     * position to onHeaderItemClickListener.
     */
    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            ((MyViewHolder) holder).getView(R.id.iv_kdd_rule).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onHeaderItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        // The footer's whole itemView is the click target.
        if (holder != null) {
            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onFooterItemClickListener != null) {
                        onFooterItemClickListener.onFooterItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public boolean isNeedShowEmptyView() {
        return needShowEmptyView;
    }

    public void setNeedShowEmptyView(boolean needShowEmptyView) {
        this.needShowEmptyView = needShowEmptyView;
    }
}
