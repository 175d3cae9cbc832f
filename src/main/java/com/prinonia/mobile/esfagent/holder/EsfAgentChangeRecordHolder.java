/*
 * Shows one change-record row with the agent name, the change time and the reason, in a layout
 * inflated by EsfBaseViewHolder. bindData casts the generic item to EsfAgentChangeRecordVo and
 * passes it on to bindRecordData, which fills the three text views.
 */
package com.prinonia.mobile.esfagent.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAgentChangeRecordVo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EsfAgentChangeRecordHolder extends EsfBaseViewHolder {

    /**
     * Each holder gets its own formatter instance, so no formatter is shared between holders; the
     * pattern uses a 24-hour clock with seconds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;

    public EsfAgentChangeRecordHolder(ViewGroup parent) {
        super(parent.getContext(), R.layout.esf_item_agent_change_record, parent);
        tvName = (TextView) getView(R.id.tv_record_name);
        tvTime = (TextView) getView(R.id.tv_record_time);
        tvContent = (TextView) getView(R.id.tv_record_content);
    }

    @Override
    public void bindData(Object data) {
        // The cast throws ClassCastException if the adapter binds any other type to this holder.
        bindRecordData((EsfAgentChangeRecordVo) data);
    }

    public void bindRecordData(EsfAgentChangeRecordVo vo){
        tvName.setText(vo.getAgentName());
        // The change time is wrapped in a Date, so it is treated as epoch milliseconds.
        tvTime.setText(dateFormat.format(new Date(vo.getChangeTime())));
        tvContent.setText(vo.getReason());
    }

}
