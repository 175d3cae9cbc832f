/*
 * Shows a credit-history row with the creation time, the operation type text and the signed change
 * in points, all filled from one CreditVo by update.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.CreditVo;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;

public class EsfAgentLevelCreditHolder extends RecyclerView.ViewHolder {


    private TextView time;
    private TextView content;
    private TextView points;

    public EsfAgentLevelCreditHolder(Context context, View itemView) {

        super(itemView);

        time = (TextView) itemView.findViewById(R.id.tv_time);
        content = (TextView) itemView.findViewById(R.id.tv_content);
        points = (TextView) itemView.findViewById(R.id.tv_points);


    }


    public void update(CreditVo vo) {

        // Formatted to the minute, with no seconds.
        time.setText(SimpleDateUtil.convert2String(vo.getCreateTime(),"yyyy-MM-dd HH:mm"));
        content.setText(vo.getOperationTypeStr());

        // Zero and positive amounts get an explicit plus sign, so 5 shows "+5" and 0 shows "+0"; a
        // negative value already carries its minus, so -3 shows "-3". The unit suffix follows in
        // both cases.
        if (vo.getAmount() >= 0) {
            points.setText("+" + vo.getAmount() + "分");
        } else {
            points.setText(vo.getAmount() + "分");
        }

    }


}
