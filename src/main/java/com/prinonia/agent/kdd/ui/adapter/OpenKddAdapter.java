/*
 * Binds OpenKddPayInfo packages to item_open_kdd_gj rows for a purchase list. Each row shows a
 * name, a description string, a price converted from cents, an optional badge and a highlighted
 * background when the package is chosen. The description format depends on the type passed to the
 * constructor. Taps on the content view are registered as child clicks for the adapter's owner.
 */
package com.prinonia.agent.kdd.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;

import java.text.DecimalFormat;
import java.util.List;

public class OpenKddAdapter extends BaseQuickAdapter<OpenKddPayInfo, BaseViewHolder> {
    /**
     * 1 selects the agent_open_kdd_msg format. Any other value selects agent_open_kdd_esf_msg,
     * which also takes getFreeClaimLimit.
     */
    int type = 1;
    DecimalFormat df;

    public OpenKddAdapter(Context mContext, @Nullable List<OpenKddPayInfo> recordPays, int type) {
        super(R.layout.item_open_kdd_gj, recordPays);
        // "#0.00" always gives two decimals and a leading zero. A price of 1990 cents shows as
        // 19.90, and 5 shows as 0.05.
        df = new DecimalFormat("#0.00");
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenKddPayInfo item) {

        helper.setText(R.id.tv_price_title, item.getName());

        if (type == 1) {
            // The last format argument is total days, portCount × useableDays; for example, 2
            // ports of 30 days give 60.
            helper.setText(R.id.tv_price_timelengh, mContext.getResources().getString(R.string.agent_open_kdd_msg, item.getStationLimit(), item.getPortCount() * item.getUseableDays()));
        } else {
            helper.setText(R.id.tv_price_timelengh, mContext.getResources().getString(R.string.agent_open_kdd_esf_msg, item.getStationLimit(), item.getFreeClaimLimit(), item.getPortCount() * item.getUseableDays()));
        }

        helper.setText(R.id.tv_price_value, df.format(item.getPrice() / 100.0f) + "");


        // 1 shows "优惠" and 2 shows "超值". Any other value hides the badge, and the view is hidden
        // explicitly so a recycled row does not keep an old badge.
        if (item.getDiscountLable() == 1) {
            helper.getView(R.id.tv_price_sign).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_sign, "优惠");
        } else if (item.getDiscountLable() == 2) {
            helper.getView(R.id.tv_price_sign).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_sign, "超值");

        } else {
            helper.getView(R.id.tv_price_sign).setVisibility(View.GONE);
        }

        // Reads the chosen flag from the item. This adapter never changes the flag; it only
        // reflects it on each bind.
        if (item.isChiose()) {
            helper.setBackgroundRes(R.id.content, R.drawable.agent_pay_chiose);
        } else {
            helper.setBackgroundRes(R.id.content, R.drawable.agent_edt_commom);
        }
        // Registers the content view for the adapter's child-click callback, so the owner receives
        // the tap along with the row position.
        helper.addOnClickListener(R.id.content);


    }
}
