/*
 * Draws a horizontal progress track of report steps, with each step shown as a dot, a label and
 * connector segments. setNodes rebuilds the track from a list, picking a start, middle or end
 * layout by position and colouring the pieces red for completed steps or grey otherwise. A step's
 * left segment follows that step's own state, while its right segment follows the next step's
 * state. As a result, the line between two steps turns red once the later step is done.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfNewHouseGuideRateViewBinding;
import com.prinonia.mobile.esfagent.entity.EsfNewHouseReportNodeVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.List;

/**
 * 新房报备流程View
 */

public class EsfNewHouseGuideRateView extends FrameLayout {

    private EsfNewHouseGuideRateViewBinding mBinding;

    /**
     * Red marks completed steps and connectors, and grey marks pending ones.
     */
    private final static int RED_COLOR = Color.parseColor("#ff6340");
    private final static int GRAY_COLOR = Color.parseColor("#4c999999");

    public EsfNewHouseGuideRateView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public EsfNewHouseGuideRateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EsfNewHouseGuideRateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfNewHouseGuideRateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding layout is attached to this view, and its container receives the step views.
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.esf_new_house_guide_rate_view, this, true);
    }

    public void setNodes(List<EsfNewHouseReportNodeVo> nodes) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The container is cleared first, so each call replaces the track. A null or empty list
        // leaves it empty.
        mBinding.esfNewHouseReportNodeContainer.removeAllViews();
        if (!CollectionUtils.isEmpty(nodes)) {
            int size = nodes.size();
            for (int i = 0; i < size; i++) {
                EsfNewHouseReportNodeVo node = nodes.get(i);
                View nodeView = null;
                // The choice depends only on position. One step uses only the start layout, two
                // steps use start and end, and three or more add middle layouts between them.
                if (i == 0) {
                    //第一个节点
                    nodeView = inflater.inflate(R.layout.esf_new_house_report_node_left,
                            mBinding.esfNewHouseReportNodeContainer, false);
                } else if (i == size - 1) {
                    //最后一个节点
                    nodeView = inflater.inflate(R.layout.esf_new_house_report_node_right,
                            mBinding.esfNewHouseReportNodeContainer, false);
                } else {
                    //中间节点
                    nodeView = inflater.inflate(R.layout.esf_new_house_report_node_middle,
                            mBinding.esfNewHouseReportNodeContainer, false);
                }

                if (nodeView != null) {
                    mBinding.esfNewHouseReportNodeContainer.addView(nodeView);

                    // Dot and text are used without checks, so every node layout must contain
                    // them. Left and right segments are optional, which is why they are
                    // null-checked.
                    View dot = nodeView.findViewById(R.id.esf_new_house_guide_rate_node);
                    TextView text = (TextView) nodeView.findViewById(R.id.esf_new_house_guide_rate_text);
                    View left = nodeView.findViewById(R.id.esf_new_house_guide_rate_left);
                    View right = nodeView.findViewById(R.id.esf_new_house_guide_rate_right);

                    if (node.getDone()) {
                        dot.setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_dot_red_size_8dp));
                        if (left != null) {
                            left.setBackgroundColor(RED_COLOR);
                        }
                    } else {
                        dot.setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_dot_gray_size_8dp));
                        if (left != null) {
                            left.setBackgroundColor(GRAY_COLOR);
                        }
                    }

                    text.setText(node.getItem());

                    // The right segment takes the next step's colour. With steps done, done,
                    // pending: step 0 right is red, step 1 left is red, step 1 right is grey, and
                    // step 2 left is grey.
                    if (i + 1 < size) {
                        if (right != null) {
                            EsfNewHouseReportNodeVo nextNode = nodes.get(i + 1);
                            if (nextNode.getDone()) {
                                right.setBackgroundColor(RED_COLOR);
                            } else {
                                right.setBackgroundColor(GRAY_COLOR);
                            }
                        }
                    }
                }
            }
        }
    }
}
