/*
 * Recent follow-up section of a customer detail page. bindData shows the latest record's date,
 * operator type, operator name and content, or an empty placeholder.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;

/**
 * Description: 客户详情最近跟进item
 */
public class EsfUserProfileFollowHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle, tvContent, tvEmpty, tvAddFollow;
    private LinearLayout llContent;
    public EsfUserProfileFollowHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        tvAddFollow = (TextView) itemView.findViewById(R.id.tv_add_cus_follow);
        tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
        tvContent = (TextView)itemView.findViewById(R.id.tv_content);
        tvEmpty = (TextView)itemView.findViewById(R.id.tv_empty);
        llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);

        // The view-all row and the add-follow text share one listener, so that listener must tell
        // them apart, for example by view id.
        itemView.findViewById(R.id.ll_view_all_record).setOnClickListener(onClickListener);
        itemView.findViewById(R.id.tv_add_cus_follow).setOnClickListener(onClickListener);
    }

    public void bindData(CustomerFollowRecordVo recordVo) {
        // A null record, or a create time of zero or less, counts as no record, and only the
        // placeholder is shown.
        if (recordVo == null || recordVo.getCreateTime() <= 0) {
            llContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        // The title joins three parts with single spaces: date, operator type and operator name.
        String title = SimpleDateUtil.convert2String(recordVo.getCreateTime(), "") + " " + recordVo.getOperatorType()
                + " " + recordVo.getOperatorName();
        tvTitle.setText(title);
        tvContent.setText(recordVo.getContent());
    }
}
