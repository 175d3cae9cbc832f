/*
 * Binds one follow-up record to a row made of role, name, time and content texts. setData formats
 * the record's creation time, maps its operator type to a role label, and fills the four texts. A
 * null record shows a no-record message in the content text and hides the title row. Because
 * setData always shows the title row first, the same view can be rebound from empty to filled.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAppointmentFollowRecordVo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 跟进记录行的View
 */

public class EsfFollowRecordView extends LinearLayout {

    private TextView mRoleTv;
    private TextView mNameTv;
    private TextView mTimeTv;
    private TextView mContentTv;

    public EsfFollowRecordView(Context context) {
        super(context);
        initView(context);
    }

    public EsfFollowRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfFollowRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfFollowRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.esf_follow_list_view, this);
        mRoleTv = (TextView) view.findViewById(R.id.esf_follow_list_view_role);
        mNameTv = (TextView) view.findViewById(R.id.esf_follow_list_view_name);
        mTimeTv = (TextView) view.findViewById(R.id.esf_follow_list_view_time);
        mContentTv = (TextView) view.findViewById(R.id.esf_follow_list_view_content);
    }

    /**
     * 设置数据
     */
    public void setData(EsfAppointmentFollowRecordVo item) {
        // Shown first because an earlier null binding may have hidden it.
        findViewById(R.id.esf_follow_list_view_title_ll).setVisibility(View.VISIBLE);
        if (item == null) {
            // Only the content text changes here; role, name and time keep their earlier values
            // but sit inside the hidden title row.
            mContentTv.setText("暂无跟进记录");
            findViewById(R.id.esf_follow_list_view_title_ll).setVisibility(View.GONE);
            return;

        }

        final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        // A new formatter is built on each call with the default locale and time zone, and the
        // Date constructor treats getCreateTime as milliseconds since the epoch.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        final String date = format.format(new Date(item.getCreateTime()));
        final String name = item.getUserName();
        final int type = item.getOperatorType();
        final String content = item.getFollowContent();

        // The default label is the same as for type 3, so any type other than 4 or 5 also shows
        // it; for example, type 4 gives the agent label and type 7 gives the default.
        String roleText = "买服";
        if (type == 3) {
            roleText = "买服";
        } else if (type == 4) {
            roleText = "经纪人";
        } else if (type == 5) {
            roleText = "业服";
        }

        mTimeTv.setText(date);
        mRoleTv.setText(roleText);
        // The name and content are passed through as they are; a null value leaves that TextView
        // empty.
        mNameTv.setText(name);
        mContentTv.setText(content);
    }
}
