/*
 * Shows one follow-up log entry as name, time and content, accepting either an appointment
 * follow-up record or a real-check log. bindData picks the matching bindRecordData by runtime
 * type.
 */
package com.prinonia.mobile.esfagent.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAppointmentFollowRecordVo;
import com.prinonia.mobile.esfagent.entity.EsfCheckRealLogVo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 跟进记录Holder
 */

public class EsfFollowRecordHolder extends EsfBaseViewHolder {

    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;

    /**
     * One formatter per holder; both bind methods format createTime through new Date with it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public EsfFollowRecordHolder(ViewGroup parent) {
        super(parent.getContext(), R.layout.esf_item_follow_record, parent);
        tvName = (TextView) getView(R.id.tv_record_name);
        tvTime = (TextView) getView(R.id.tv_record_time);
        tvContent = (TextView) getView(R.id.tv_record_content);
    }

    @Override
    public void bindData(Object data) {
        // Other data types leave the previous row's text in place.
        if (data instanceof EsfAppointmentFollowRecordVo) {
            bindRecordData((EsfAppointmentFollowRecordVo) data);
        }

        if (data instanceof EsfCheckRealLogVo) {
            bindRecordData((EsfCheckRealLogVo) data);
        }

    }

    public void bindRecordData(EsfAppointmentFollowRecordVo esfAppointmentFollowRecordVo) {
        String typeName = "";
        // Operator types 3, 4 and 5 map to role labels; any other code gives an empty label, so
        // the name shows after a lone space.
        switch (esfAppointmentFollowRecordVo.getOperatorType()) {
            case 3:
                typeName = "买服";
                break;
            case 4:
                typeName = "经纪人";
                break;
            case 5:
                typeName = "业服";
                break;
        }
        tvName.setText(typeName + " " + esfAppointmentFollowRecordVo.getUserName());
        tvTime.setText(dateFormat.format(new Date(esfAppointmentFollowRecordVo.getCreateTime())));
        tvContent.setText(esfAppointmentFollowRecordVo.getFollowContent());
    }

    public void bindRecordData(EsfCheckRealLogVo esfAppointmentFollowRecordVo) {
        // The role comes straight from the vo, unlike the coded operator type of the appointment
        // record.
        tvName.setText(esfAppointmentFollowRecordVo.getOperatorRole() + " " + esfAppointmentFollowRecordVo.getOperatorName());
        tvTime.setText(dateFormat.format(new Date(esfAppointmentFollowRecordVo.getCreateTime())));
        String content = esfAppointmentFollowRecordVo.getContent();
        // A non-empty remark is appended on a new line after the 原因： prefix; an empty one leaves
        // the content as is.
        if (!TextUtils.isEmpty(esfAppointmentFollowRecordVo.getRemark())) {
            content += "\n原因：" + esfAppointmentFollowRecordVo.getRemark();
        }
        tvContent.setText(content);
    }
}
