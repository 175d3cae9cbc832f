package com.quavanor.fddpay.offline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.fddpay.common.adapter.AdapterBase;
import com.quavanor.fddpay.common.adapter.ViewHolderBase;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.network.response.LlReprintResp;

/** Lianlian orders that can be reprinted: subject, transaction id and amount. */
public class LlAdapter extends AdapterBase<LlReprintResp.LlReprintData> {

    public LlAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolderBase<LlReprintResp.LlReprintData> createViewHolder(View convertView, int viewType) {
        final TextView tvSubject = (TextView) convertView.findViewById(R.id.tv_reprint_subject);
        final TextView tvTranId = (TextView) convertView.findViewById(R.id.tv_reprint_tran_id);
        final TextView tvAmount = (TextView) convertView.findViewById(R.id.tv_reprint_amount);
        return new ViewHolderBase<LlReprintResp.LlReprintData>() {
            @Override
            protected void bindEvent() {
            }

            @Override
            protected void fillData(int position, LlReprintResp.LlReprintData item) {
                tvSubject.setText(item.subject);
                tvTranId.setText(item.tranId);
                tvAmount.setText(item.amount);
            }
        };
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.fdd_item_ll_reprint;
    }
}
