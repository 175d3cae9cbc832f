/*
 * RecyclerView adapter for the rental 客多多 list, sharing its entity types and base class with
 * KDDSecondHouseAdapter. Its header shows stationUsed in tv_kdd_stationed_house and stationLimit
 * in tv_kdd_total_customer, both in the DIN font from assets, with no VIP block or action buttons.
 * Rows use item_hold_property_layout. Row, rule-icon and footer clicks forward their position to
 * the inherited listeners, skipping any listener that is null.
 */
package com.prinonia.agent.xf.ui.kdd.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KddRentHouseAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter<HoldPropertyEntity, EsfOrRentKDDStaticEntity> {

    /**
     * Flag defaulting to true; this class only stores it and exposes it through its getter and
     * setter.
     */
    private boolean needShowEmptyView = true;

    public KddRentHouseAdapter(Context activity) {
        super(activity);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        HoldPropertyEntity entity = getList().get(position);

    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        // The row listener goes on the convert view returned by MyViewHolder, capturing position
        // as final.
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
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while the RecyclerView attaches it.
        View v = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new MyViewHolder(context, v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;

        // The header entity is fetched by the bound position, so getHeaderList must contain that
        // index.
        final EsfOrRentKDDStaticEntity headerEntity = getHeaderList().get(position);

        // The font is loaded from assets each time a header is bound and is set on both counters.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.ttf");
        ((TextView) viewHolder.getView(R.id.tv_kdd_stationed_house)).setTypeface(tf);
        ((TextView) viewHolder.getView(R.id.tv_kdd_total_customer)).setTypeface(tf);
        ((TextView) viewHolder.getView(R.id.tv_kdd_stationed_house)).setText("" + headerEntity.stationUsed);
        ((MyViewHolder) holder).setText(R.id.tv_kdd_total_customer, "" + headerEntity.stationLimit);
    }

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
        // Returns the base adapter's view type unchanged.
        return super.getItemViewType(position);
    }

    public boolean isNeedShowEmptyView() {
        return needShowEmptyView;
    }

    public void setNeedShowEmptyView(boolean needShowEmptyView) {
        this.needShowEmptyView = needShowEmptyView;
    }
}
