package com.quavanor.fddpay.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.fddpay.common.adapter.AdapterBase;
import com.quavanor.fddpay.common.adapter.ViewHolderBase;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.sdk.R;

/** The cashier's list of pay channels: icon, name and hint of each. */
public class CashierAdapter extends AdapterBase<PayChannel> {

    public CashierAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolderBase<PayChannel> createViewHolder(View convertView, int viewType) {
        final ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_pay_icon);
        final TextView tvName = (TextView) convertView.findViewById(R.id.tv_pay_name);
        final TextView tvHint = (TextView) convertView.findViewById(R.id.tv_pay_hint);
        return new ViewHolderBase<PayChannel>() {
            @Override
            protected void bindEvent() {
            }

            @Override
            protected void fillData(int position, PayChannel item) {
                if (item.icon != 0) {
                    ivIcon.setImageResource(item.icon);
                } else {
                    ivIcon.setImageDrawable(null);
                }
                tvName.setText(item.name);
                tvHint.setText(item.hint);
                tvHint.setVisibility(item.hint == null || item.hint.isEmpty() ? View.GONE : View.VISIBLE);
            }
        };
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.fdd_item_cashier;
    }
}
