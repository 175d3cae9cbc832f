/*
 * Compound view that inflates esf_evaluate_view into itself and shows one EsfCommentVo: two rating
 * rows, the free-text content and an arrow. Every constructor runs initView before setData can be
 * called. Callers choose between a collapsed one-line preview with the arrow and the full text
 * without it.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfCommentVo;

public class EsfCommentView extends LinearLayout {
    private EsfHouseDetailCommentView mAgentEvaluate;
    private EsfHouseDetailCommentView mOwnerEvaluate;
    private TextView mContentTv;
    private ImageView mArrowIv;

    public EsfCommentView(Context context) {
        super(context);
        initView(context);
    }

    public EsfCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfCommentView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Because this view is passed as the parent, the layout is attached as its children and root
     * is this view, so the lookups search the new children.
     */
    private void initView(Context context) {
        View root = View.inflate(context, R.layout.esf_evaluate_view, this);
        mAgentEvaluate = (EsfHouseDetailCommentView) root.findViewById(R.id.esf_evaluate_view_agent);
        mOwnerEvaluate = (EsfHouseDetailCommentView) root.findViewById(R.id.esf_evaluate_view_owner);
        mContentTv = (TextView) root.findViewById(R.id.esf_evaluate_view_content);
        mArrowIv = (ImageView) root.findViewById(R.id.esf_follow_list_view_arrow);
    }

    // isExpand 为 true 时内容只显示一行并显示箭头
    public void setData(EsfCommentVo data, boolean isExpand) {
        // A null item leaves every child as it was, including text from an earlier call.
        if (data == null) {
            return;
        }

        // The line limit and the arrow are set on each non-null call, so a reused view switches
        // between modes correctly.
        if (isExpand) {
            mContentTv.setMaxLines(1);
            mArrowIv.setVisibility(VISIBLE);
        } else {
            mContentTv.setMaxLines(Integer.MAX_VALUE);
            mArrowIv.setVisibility(GONE);
        }
        // The agent row shows getOntimeDegree and the owner row shows getAttitudeDegree.
        mAgentEvaluate.setData(data.getOntimeDegree());
        mOwnerEvaluate.setData(data.getAttitudeDegree());
        // Empty or null content hides the text view rather than leaving a blank line.
        if (!android.text.TextUtils.isEmpty(data.getContent())) {
            mContentTv.setText(data.getContent());
            mContentTv.setVisibility(VISIBLE);
        } else {
            mContentTv.setVisibility(GONE);
        }
    }
}
