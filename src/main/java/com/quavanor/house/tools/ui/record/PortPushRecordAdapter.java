/*
 * Renders push records in a RecyclerView, one row per record with its time, property title and
 * delivery summary. A finished record can expand into nested rows for each port, and under each
 * port one row per account showing success or failure. The expanded state is kept on each entity's
 * expand flag, and buildChannelInfo rebuilds the detail rows from scratch on every bind. Tapping
 * the title or the summary opens the house detail screen for the record's houseId.
 */
package com.quavanor.house.tools.ui.record;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.fragment.BaseRecylerViewAdapter;
import com.quavanor.house.tools.bean.ChannelDetailEntity;
import com.quavanor.house.tools.bean.PortDetailEntity;
import com.quavanor.house.tools.bean.PortPushRecordEntity;
import com.quavanor.house.tools.ui.house.HmHouseDetailActivity;
import com.quavanor.house.tools.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PortPushRecordAdapter extends BaseRecylerViewAdapter<PortPushRecordEntity> {
    public PortPushRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that RecyclerView can attach it itself
        // and apply the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_push_record, parent, false);
        return new PortPushRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder rviewHolder, int position) {
        super.onBindBasicViewHolder(rviewHolder, position);
        // The entity is final so the click listeners below can capture it. Each bind replaces the
        // listeners left from the holder's previous item.
        final PortPushRecordEntity entity = getList().get(position);
        ViewHolder viewHolder = (ViewHolder) rviewHolder;
        // An empty or null createTime shows a fixed placeholder text instead of being passed to
        // StringUtils.getTime.
        viewHolder.tv_time.setText(TextUtils.isEmpty(entity.createTime) ? "时间消失在石头门中" : StringUtils.getTime(entity.createTime));
        viewHolder.tv_property_name.setText(entity.subheading);
        if (entity.deliverStatus == 1) {
            //请求完成
            int total = entity.deliverTotal;
            // The success count is derived rather than read from the entity: with deliverTotal 5
            // and failureNum 2, the summary reads 5 ports, 3 succeeded and 2 failed.
            int success_num = entity.deliverTotal - entity.failureNum;
            int fail_num = entity.failureNum;
            viewHolder.rl_click.setVisibility(View.VISIBLE);
            viewHolder.tv_push_state.setText("发布端口：" + total + "个，成功：" + success_num + "个，失败：" + fail_num + "个");
            // Holders are recycled, so the port rows from the previously bound record must be
            // cleared first, or they would pile up on every bind.
            viewHolder.ll_port_detail.removeAllViews();
            buildChannelInfo(viewHolder, entity);
            // The detail rows are built even while the record is collapsed; the expand flag only
            // changes their visibility, the toggle label and the arrow icon.
            if (!entity.expand) {
                viewHolder.tv_see_detail.setText("展开详情");
                viewHolder.ll_port_detail.setVisibility(View.GONE);
                viewHolder.line_bottom.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_jiantou_down);
                viewHolder.tv_see_detail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } else {
                viewHolder.tv_see_detail.setText("收起详情");
                viewHolder.ll_port_detail.setVisibility(View.VISIBLE);
                viewHolder.line_bottom.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_jiantou_up);
                viewHolder.tv_see_detail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
            viewHolder.tv_see_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Storing the flag on the entity keeps the state correct when this holder is
                    // later reused for another position.
                    entity.expand = !entity.expand;
                    // This rebinds every visible row, not just this one, so the toggle reruns the
                    // whole bind, including buildChannelInfo.
                    notifyDataSetChanged();
                }
            });
        } else {
            //请求进行中
            viewHolder.rl_click.setVisibility(View.GONE);
            viewHolder.tv_push_state.setText("发布中…");
        }
        // The title and the summary share the same action: opening HmHouseDetailActivity for this
        // record's houseId.
        viewHolder.tv_property_name.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                HmHouseDetailActivity.toHere(context, 1, entity.houseId);
            }
        });
        viewHolder.tv_push_state.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                HmHouseDetailActivity.toHere(context, 1, entity.houseId);
            }
        });
    }

    /**
     * 组装各个端口信息
     */
    private void buildChannelInfo(ViewHolder viewHolder, PortPushRecordEntity entity) {
        // When channelDetails is null or empty, the expanded area gets no port rows.
        if (entity.channelDetails == null || entity.channelDetails.size() <= 0) return;
        for (PortDetailEntity portDetailEntity : entity.channelDetails) {
            // Each port inflates its own block for ll_port_detail, using attachToRoot false
            // because the block is added explicitly at the end of the loop.
            View portView = LayoutInflater.from(context).inflate(R.layout.item_push_state_info, viewHolder.ll_port_detail, false);
            TextView tv_port_name = portView.findViewById(R.id.tv_port_name);
            LinearLayout ll_record_info = portView.findViewById(R.id.ll_record_info);
            tv_port_name.setText(portDetailEntity.channelName);
            ll_record_info.removeAllViews();
            // A port without accountDetails is skipped before addView, so it does not appear at
            // all, not even its name.
            if (portDetailEntity.accountDetails == null || portDetailEntity.accountDetails.size() <= 0)
                continue;

            for (ChannelDetailEntity channelDetailEntity : portDetailEntity.accountDetails) {
                View channel = LayoutInflater.from(context).inflate(R.layout.item_port_channel, ll_record_info, false);
                TextView tv_state_info = channel.findViewById(R.id.tv_state_info);
                TextView tv_reason = channel.findViewById(R.id.tv_reason);
                tv_state_info.setText("账号：" + channelDetailEntity.accountName);
                //发布状态。1：成功，2：失败
                if (channelDetailEntity.deliverStatus == 1) {
                    tv_reason.setVisibility(View.GONE);
                    Drawable drawableRight = ContextCompat.getDrawable(context, R.mipmap.icon_success_green);
                    // The icon is set as the start drawable, so it sits before the account text.
                    tv_state_info.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRight, null, null, null);
                } else if (channelDetailEntity.deliverStatus == 2) {
                    tv_reason.setVisibility(View.VISIBLE);
                    String reason = channelDetailEntity.errorMsg;
                    Drawable drawableRight = ContextCompat.getDrawable(context, R.mipmap.icon_failure_red);
                    tv_state_info.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRight, null, null, null);
                    tv_reason.setText("失败原因：" + reason);
                } else {
                    tv_reason.setVisibility(View.GONE);
                    tv_state_info.setVisibility(View.GONE);
                }
                ll_record_info.addView(channel);
            }
            viewHolder.ll_port_detail.addView(portView);
        }
    }

    /**
     * Caches the row's child views once per inflation, so binding does not repeat the findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_property_name, tv_push_state, tv_see_detail;
        View line_top, line_bottom;
        LinearLayout ll_port_detail;
        RelativeLayout rl_click;

        public ViewHolder(View itemView) {
            super(itemView);
            line_top = itemView.findViewById(R.id.line_top);
            line_bottom = itemView.findViewById(R.id.line_bottom);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_property_name = itemView.findViewById(R.id.tv_property_name);
            tv_push_state = itemView.findViewById(R.id.tv_push_state);
            tv_see_detail = itemView.findViewById(R.id.tv_see_detail);
            rl_click = itemView.findViewById(R.id.rl_click);
            ll_port_detail = itemView.findViewById(R.id.ll_port_detail);
        }
    }
}
