package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;

/**
 * Row of a house's price change timeline (item_record_view): when and by whom, then the change.
 */
public class EsfHousePriceChangeHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private TextView tvContent;

    public EsfHousePriceChangeHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void update(EsfHousePriceChangeHistoryVo vo) {
        StringBuilder builder = new StringBuilder(SimpleDateUtil.convert2String(vo.getOperatingTime(), ""));
        if (!TextUtils.isEmpty(vo.getOperatorType())) {
            builder.append(" ").append(vo.getOperatorType());
        }
        if (!TextUtils.isEmpty(vo.getOperatorName())) {
            builder.append(" ").append(vo.getOperatorName());
        }
        tvTitle.setText(builder.toString());
        // Without a description the change is shown as old and new price (万).
        tvContent.setText(!TextUtils.isEmpty(vo.getPriceChangeDes()) ? vo.getPriceChangeDes()
                : vo.getOldPrice() + "万 → " + vo.getNewPrice() + "万");
    }
}
