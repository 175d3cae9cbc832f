/*
 * Fills list rows that each summarise one commission deal: customer and mobile, project, deal
 * time, total and paid amounts, and a derived unsettled amount with a settled or pending label.
 * getView reuses or inflates a row, caches its views in a ViewHolder kept as the row's tag, and
 * passes the item to updateViewItem, which fills the title fields first and the amount fields
 * second. Amount strings are parsed to floats only to compute the unsettled figure; the shown
 * totals are formatted from the original strings. Labels and values are styled as small HTML
 * fragments converted by Html.fromHtml.
 */
package com.prinonia.agent.xf.ui.my.adpter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.CommissionItem;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CommissionAdapter extends FddBaseAdapter<CommissionItem> {

    public CommissionAdapter(Context context) {
        super(context);
    }

    /**
     * A recycled convertView already carries its ViewHolder as tag, so only a null convertView
     * inflates the layout. Because rows are reused, each toggled view below has its visibility set
     * on both branches, so no state leaks from the previous item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mycommission, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves the row untouched, so a recycled view keeps the previous item's text
        // and listener.
        final CommissionItem item = getItem(position);

        if (item != null) {
            updateViewItem(holder, item, position);
            // The listener only forwards the click to the GrowingIO SDK's VdsAgent. A new one is
            // attached on each bind and replaces the old one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
        }
        return convertView;
    }

    /**
     * 更新展示数据
     */
    public void updateViewItem(ViewHolder baseHolder, final CommissionItem commissionItem, int position) {
        // The title and amount views are rebound on every bind, also when custName is null.
        // 1.显示佣金标题信息
        setCommissionTitle(baseHolder, commissionItem);

        // 2.显示佣金信息
        setCommissionItem(baseHolder, commissionItem);
    }

    // 显示佣金标题信息
    private void setCommissionTitle(ViewHolder baseHolder, final CommissionItem commissionItem) {

        // A null custName becomes an empty string, so the text starts with a space before the
        // bracketed mobile. A null custMobile is concatenated as the text "null".
        baseHolder.tv_userinfo.setText((commissionItem.custName != null ? commissionItem.custName : "") + " (" + commissionItem.custMobile + ")");
        baseHolder.tv_building.setText(Html.fromHtml("<font color=\"#888888\">成交楼盘:&nbsp;&nbsp;&nbsp;</font><font color=\"#212121\">" + commissionItem.projectName + "</font>"));
        baseHolder.tv_time.setText(Html.fromHtml("<font color=\"#888888\">成交时间:&nbsp;&nbsp;&nbsp;</font><font color=\"#212121\">" + commissionItem.dealTime + "</font>"));
    }

    // 显示佣金信息
    private void setCommissionItem(ViewHolder baseHolder, final CommissionItem commissionItem) {

        // An empty or null string counts as zero. A non-numeric string makes Float.parseFloat
        // throw NumberFormatException, which propagates out of getView.
        float a_totalPayAmount = TextUtils.isEmpty(commissionItem.totalPayAmount) ? 0f : Float.parseFloat(commissionItem.totalPayAmount);
        float b_totalPaidAmount = TextUtils.isEmpty(commissionItem.totalPaidAmount) ? 0 : Float.parseFloat(commissionItem.totalPaidAmount);
        float c_advanceCommissionAmount = 0;

        // Total minus paid plus the advance term, which is zero here. For example, total "1000"
        // and paid "400" give 600.0, while equal amounts give 0.
        float d_unCalculateAmount = a_totalPayAmount-b_totalPaidAmount+c_advanceCommissionAmount;

        // Formats the raw strings rather than the parsed floats, whereas the unsettled line
        // formats the float result.
        baseHolder.tv_commision.setText(getDiffColorText("总&nbsp;&nbsp;佣&nbsp;&nbsp;金", "#212121", StringUtil.stringToMoneyWithDouHao(commissionItem.totalPayAmount)));
        baseHolder.tv_comission_calculated.setText(getDiffColorText("已结佣金", "#212121", StringUtil.stringToMoneyWithDouHao(commissionItem.totalPaidAmount)));
        // Exact comparison with zero. Any nonzero difference, even a negative one when paid
        // exceeds total, keeps the unsettled line and pending label. The status check below
        // overrides both.
        if (Float.compare(d_unCalculateAmount, 0f)==0 ) {
            baseHolder.tv_comission_not_calculated.setVisibility(View.GONE);
        } else {
            baseHolder.tv_comission_not_calculated.setText(getDiffColorText("未结佣金", "#ff6340", StringUtil.stringToMoneyWithDouHao(d_unCalculateAmount)));
        }

        if (Float.compare(d_unCalculateAmount, 0f) != 0) {
            baseHolder.tv_commision_state.setText("待结算");
        } else {
            baseHolder.tv_commision_state.setText("已结算");
        }

        if (commissionItem.tag == 1) {
            baseHolder.tv_commision_push_tag.setVisibility(View.VISIBLE);
        } else {
            baseHolder.tv_commision_push_tag.setVisibility(View.GONE);
        }

        // Status 2 forces the settled label and hides the unsettled line whatever the difference.
        // For example, total 1000, paid 400 and status 2 show settled with no unsettled amount,
        // and the tip appears only for baoliTag 1.
        if (commissionItem.status == 2) {
            baseHolder.tv_commision_state.setText("已结算");
            baseHolder.tv_comission_not_calculated.setVisibility(View.GONE);
            if (commissionItem.baoliTag==1) {
                baseHolder.tv_commission_calculated_tip.setVisibility(View.VISIBLE);
            } else {
                baseHolder.tv_commission_calculated_tip.setVisibility(View.GONE);
            }
        } else {
            // Shows the line again because the earlier branch may have hidden it, then writes the
            // computed difference.
            baseHolder.tv_comission_not_calculated.setVisibility(View.VISIBLE);
            baseHolder.tv_comission_not_calculated.setText(getDiffColorText("未结佣金", "#ff6340", StringUtil.stringToMoneyWithDouHao(d_unCalculateAmount)));
            // For baoliTag 1, the computed difference is replaced by baoLiCanPayAmount, formatted
            // directly from the item.
            if (commissionItem.baoliTag==1) {
                baseHolder.tv_comission_not_calculated.setText(getDiffColorText("未结佣金", "#ff6340", StringUtil.stringToMoneyWithDouHao(commissionItem.baoLiCanPayAmount)));
            }
            baseHolder.tv_commission_calculated_tip.setVisibility(View.GONE);
        }


    }

    // 获取不同颜色的文字
    private Spanned getDiffColorText(String frontStr, String frontColor, String afterStr) {

        // frontColor colours afterStr, not frontStr; the label is always grey and followed by a
        // colon and three non-breaking spaces. For example, ("已结佣金", "#212121", "x") gives a grey
        // label and then x in #212121.
        String htmlText = "<font color=\"#888888\">" + frontStr + ":&nbsp;&nbsp;&nbsp;</font><font color=" + frontColor + ">" + afterStr + "</font>";
        return Html.fromHtml(htmlText);
    }


    /**
     * Holds the row's views, found once at inflation, so rebinding a recycled row skips the
     * lookups.
     */
    class ViewHolder {
        TextView tv_userinfo;
        TextView tv_commision_state;
        TextView tv_building;
        TextView tv_time;
        TextView tv_commision;
        TextView tv_commision_push_tag;
        TextView tv_comission_calculated;
        TextView tv_commission_calculated_tip;
        TextView tv_comission_not_calculated;
        LinearLayout ll_advance_commission_title;
        TextView tv_advance_commission_discount;
        TextView tv_advance_commission;
        RelativeLayout ll_icon;

        public ViewHolder(View itemView) {
            tv_userinfo = itemView.findViewById(R.id.tv_userinfo);
            tv_commision_state = itemView.findViewById(R.id.tv_commision_state);
            tv_building = itemView.findViewById(R.id.tv_building);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_commision = itemView.findViewById(R.id.tv_commision);
            tv_commision_push_tag = itemView.findViewById(R.id.tv_commision_push_tag);
            tv_comission_calculated = itemView.findViewById(R.id.tv_comission_calculated);
            tv_commission_calculated_tip = itemView.findViewById(R.id.tv_commission_calculated_tip);
            tv_comission_not_calculated = itemView.findViewById(R.id.tv_comission_not_calculated);
            ll_advance_commission_title = itemView.findViewById(R.id.ll_advance_commission_title);
            tv_advance_commission_discount = itemView.findViewById(R.id.tv_advance_commission_discount);
            tv_advance_commission = itemView.findViewById(R.id.tv_advance_commission);
            ll_icon = itemView.findViewById(R.id.ll_icon);
        }
    }
}
