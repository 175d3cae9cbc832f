/*
 * Shows PayRecordInfo orders as a vertical timeline in item_pay_record_gj rows. Each row has a
 * description chosen by business type, a package name, a time and a total price in yuan. Paid
 * orders (status 1) get a grey badge, no action buttons and a short 88dp row. All other orders
 * show red "未支付" text with cancel and pay buttons in a 122dp row. The adapter position decides the
 * red first marker and the hidden lines at both ends of the list.
 */
package com.prinonia.agent.kdd.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;

import java.text.DecimalFormat;
import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecordInfo, BaseViewHolder> {

    DecimalFormat df;
    /**
     * Row heights in pixels for paid and unpaid orders. They are converted once from 88dp and
     * 122dp with the adapter's context.
     */
    int itemHightSmall;
    int itemHight;

    public PayRecordAdapter(Context mContext, @Nullable List<PayRecordInfo> recordPays) {
        super(R.layout.item_pay_record_gj, recordPays);
        df = new DecimalFormat("#0.00");
        this.mContext = mContext;
        itemHightSmall = DensityUtil.dip2px(mContext, 88);
        itemHight = DensityUtil.dip2px(mContext, 122);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordInfo item) {

        // The content view always raises a child click. The cancel and pay buttons are registered
        // further down, only for unpaid rows.
        helper.addOnClickListener(R.id.content);


        // Business type 1 uses the shorter agent_open_kdd_msg format. Every other type uses the
        // esf format with getFreeClaimLimit added.
        if (item.getBusinessType() == 1) {
            helper.setText(R.id.tv_record_msg, mContext.getResources().getString(R.string.agent_open_kdd_msg, item.getStationLimit(), item.getPortCount() * item.getUseableDays()));
        } else {
            helper.setText(R.id.tv_record_msg, mContext.getResources().getString(R.string.agent_open_kdd_esf_msg, item.getStationLimit(), item.getFreeClaimLimit(), item.getPortCount() * item.getUseableDays()));
        }

        helper.setText(R.id.tv_record_title, item.getPackageName());
        helper.setText(R.id.tv_record_time, item.getCreateTime());
        // The total is portPrice × portCount in cents, converted to yuan. For example, 1990 × 3 =
        // 5970 shows as "¥59.70".
        helper.setText(R.id.tv_price_value, "¥" + df.format(item.getPortPrice() * item.getPortCount() / 100.0f) + "");


        // Both branches set background, colour, button visibility and height, because rows are
        // recycled. A branch that skipped one would keep the values of the order the row showed
        // before.
        if (item.getOrderStatus() == 1) {
            helper.getView(R.id.tv_record_status).setBackgroundResource(R.drawable.pay_status_bg_gay);
            ((TextView) helper.getView(R.id.tv_record_status)).setTextColor(mContext.getResources().getColor(R.color.xf_text_title));
            helper.getView(R.id.button_cancel).setVisibility(View.GONE);
            helper.getView(R.id.button_pay).setVisibility(View.GONE);
            helper.setText(R.id.tv_record_status, "已支付");

            RelativeLayout view = helper.getView(R.id.content);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The height is written back through setLayoutParams so the new value takes effect;
            // changing the params object alone does not request a new layout.
            lp.height = itemHightSmall;
            view.setLayoutParams(lp);

        } else {
            helper.getView(R.id.tv_record_status).setBackgroundResource(R.drawable.pay_status_bg_yellow);
            ((TextView) helper.getView(R.id.tv_record_status)).setTextColor(mContext.getResources().getColor(R.color.quavanor_red));
            helper.setText(R.id.tv_record_status, "未支付");
            helper.getView(R.id.button_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.button_pay).setVisibility(View.VISIBLE);

            helper.addOnClickListener(R.id.button_cancel);
            helper.addOnClickListener(R.id.button_pay);

            RelativeLayout view = helper.getView(R.id.content);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = itemHight;
            view.setLayoutParams(lp);

        }


        // Position 0 is the top of the timeline, with a red marker. Its upper connector is
        // INVISIBLE rather than GONE, so it still takes its space and the marker lines up with the
        // other rows.
        if (helper.getAdapterPosition() == 0) {

            helper.setImageResource(R.id.img_shape, R.drawable.kdd_shape_red);
            helper.getView(R.id.img_line1).setVisibility(View.INVISIBLE);

        } else {
            helper.setImageResource(R.id.img_shape, R.drawable.kdd_shape_gay);
            helper.getView(R.id.img_line1).setVisibility(View.VISIBLE);

        }

        // The last row drops its lower connector, so the timeline ends at its marker. In a
        // one-item list, that single row hides both lines.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.img_line2).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.img_line2).setVisibility(View.VISIBLE);

        }


    }
}
