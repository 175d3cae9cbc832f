/*
 * Binds one row of a house's on-sale and off-sale history as a point on a vertical timeline.
 * `update` fills a title built from the operating time, operator type and operator name, plus the
 * change description. `setIsFirst` and `setIsLast` then style the dot and hide the connector line
 * above or below it for the ends of the list. A static helper maps an operator type code to a
 * label.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfHouseOnsaleHistoryVo;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;

public class EsfHouseOnsaleHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvContent;

    /**
     * Assigned in `update`, not in the constructor, so `setIsFirst` does nothing on a holder whose
     * `update` has not run yet.
     */
    private ImageView ivDot;

    public EsfHouseOnsaleHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void update(EsfHouseOnsaleHistoryVo vo) {
        StringBuilder builder = new StringBuilder();
        // The three parts are joined with single spaces in a fixed order: time, operator type,
        // operator name.
        builder.append(SimpleDateUtil.convert2String(vo.getOperatingTime(), ""))
                .append(" ").append(vo.getOperatorType())
                .append(" ").append(vo.getOperatorName());
        tvTitle.setText(builder.toString());
        tvContent.setText(vo.getOnOfflineDes());
        ivDot = (ImageView) itemView.findViewById(R.id.esf_follow_record_dot);
    }

    /**
     * Both branches set background, image and line visibility together, so a recycled row never
     * keeps the first-row styling. The first row gets the big gray background with the red dot
     * image; the other rows get the small gray background with no image.
     */
    public void setIsFirst(boolean first) {
        if (ivDot != null) {
            if (first) {
                ivDot.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable
                        .esf_customer_follow_record_dot_gray_big));
                ivDot.setImageResource(R.drawable.esf_customer_follow_record_dot_red);
                itemView.findViewById(R.id.esf_follow_record_dot_before).setVisibility(View.GONE);
            } else {
                ivDot.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable
                        .esf_customer_follow_record_dot_gray));
                ivDot.setImageDrawable(null);
                itemView.findViewById(R.id.esf_follow_record_dot_before).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The last row hides the connector below its dot, and every other row shows it.
     */
    public void setIsLast(boolean last) {
        if (last) {
            itemView.findViewById(R.id.esf_follow_record_dot_after).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.esf_follow_record_dot_after).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Codes 1 to 4 each return their own fixed label. Any other value, including 0 and negatives,
     * returns an empty string.
     */
    public static String getOperatorType(int operatorType) {
        if (operatorType == 1) {
            return "业主";
        } else if (operatorType == 2) {
            return "业服";
        } else if (operatorType == 3) {
            return "经纪人";
        } else if (operatorType == 4) {
            return "买服";
        }
        return "";
    }
}
