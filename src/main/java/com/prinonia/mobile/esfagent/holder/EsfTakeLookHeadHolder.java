/*
 * Header row of the take-look dialog. It switches between the chosen buyer's name and number and a
 * prompt to pick a customer.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;

/**
 * Description: 创建带看弹窗
 */
public class EsfTakeLookHeadHolder extends RecyclerView.ViewHolder {

    private TextView buyerName, buyerCellNum, addPrivateCustomer;
    private LinearLayout defaultInfo;

    public EsfTakeLookHeadHolder(Context context, View itemView) {
        super(itemView);

        buyerName = (TextView) itemView.findViewById(R.id.tv_buyer_name);
        buyerCellNum = (TextView) itemView.findViewById(R.id.tv_buyer_cell_num);
        addPrivateCustomer = (TextView)itemView.findViewById(R.id.tv_add_private_customer);
        defaultInfo = (LinearLayout) itemView.findViewById(R.id.ll_default);
    }

    public void update(boolean isChoose, String name, String cellNum) {
        // Each branch sets the visibility of both the prompt and the info block, so a reused row
        // shows exactly one of them.
        if (isChoose) {
            addPrivateCustomer.setVisibility(View.GONE);
            defaultInfo.setVisibility(View.VISIBLE);
            // Name and number are written only when a customer is chosen; otherwise the hidden
            // block keeps its old values.
            buyerName.setText(name);
            buyerCellNum.setText(cellNum);
        } else {
            addPrivateCustomer.setVisibility(View.VISIBLE);
            // The prompt wording depends on NewHouseAPIImpl.getVirtualStore(): true shows "选择客户"
            // and false shows "选择私客".
            if (NewHouseAPIImpl.getVirtualStore()) {
                addPrivateCustomer.setText("选择客户");
            } else {
                addPrivateCustomer.setText("选择私客");
            }

            defaultInfo.setVisibility(View.GONE);
        }
    }
}
