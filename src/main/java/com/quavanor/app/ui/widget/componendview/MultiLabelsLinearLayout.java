/*
 * Shows text items as grey, single-line labels in two rows inflated from layout_multi_labels. The
 * first columnCount items go in the top row and the rest in the bottom row. Each fill then sets
 * this layout's height to the two rows' measured heights. setColumnCount must be called first, as
 * its default of 0 puts every item in the bottom row. layoutLabels instead removes both inflated
 * rows and flows the items into new vertical rows.
 */
package com.quavanor.app.ui.widget.componendview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class MultiLabelsLinearLayout extends LinearLayout {
    private Context context;
    /**
     * Maximum label count for the top row. It stays 0 until setColumnCount is called.
     */
    private int columnCount;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    public MultiLabelsLinearLayout(Context context) {
        this(context, null);
    }

    public MultiLabelsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLabelsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiLabelsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        this.context = context;
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.VERTICAL);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_multi_labels, this, true);
        topLayout = (LinearLayout) view.findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
    }

    private int dpToPx(int dp){
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * Builds one 14 sp label with a shape background. It has 4 dp left and 2 dp top and bottom
     * margins, and 8 by 4 dp padding.
     */
    private TextView createLabelView(String name) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(4), dpToPx(2), 0, dpToPx(2));
        textView.setLayoutParams(params);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setTextColor(Color.parseColor("#212121"));
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        ViewUtil.setBackground(textView, ViewUtil.createShapeDrawable(4, 2, "#EFEFEF", "#EFEFEF"));
        textView.setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
        return textView;
    }

    public void setColumnCount(int columnCount){
        this.columnCount = columnCount;
    }

    /**
     * The new height is the sum of both rows' measured heights. getLayoutParams is null until this
     * view has params, so it must already be in a layout, as when inflated from XML.
     */
    private void updateHeight(){
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = ViewUtil.measureHeight(topLayout) + ViewUtil.measureHeight(bottomLayout);
        this.setLayoutParams(layoutParams);
    }

    /**
     * Trace with columnCount 3 and five items: items 0 to 2 go in the top row and items 3 and 4 in
     * the bottom row. The bottom row takes everything past the first columnCount, without a limit.
     * Three or fewer items hide the bottom row, and an empty array hides both rows.
     */
    public void setItems(String[] items) {
        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        if (items.length == 0) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (items.length <= columnCount) {
                bottomLayout.setVisibility(View.GONE);
                for (int i = 0; i < items.length; i++) {
                    topLayout.addView(createLabelView(items[i]));
                }
            } else {
                for (int i = 0; i < columnCount; i++) {
                    topLayout.addView(createLabelView(items[i]));
                }
                for (int i = columnCount; i < items.length; i++) {
                    bottomLayout.addView(createLabelView(items[i]));
                }
            }
        }
        updateHeight();
    }

    private LinearLayout createRow() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(params);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.VERTICAL);
        return row;
    }

    /**
     * Adds labels to a new row until the row measures taller than this layout, then attaches the
     * row and returns the index where the next row must start. The check runs before each add, so
     * a row ends one label past the limit. When every remaining item fits, it returns
     * items.length.
     */
    private int fillRow(String[] items, int index) {
        LinearLayout row = createRow();
        for (int i = index;  i < items.length; i++) {
            if(ViewUtil.measureHeight(row) > ViewUtil.measureHeight(this)){
                addView(row);
                return i;
            }
            row.addView(createLabelView(items[i]));
        }
        addView(row);
        return items.length;
    }

    /**
     * Removes every child, including the two inflated rows, and flows the items into new rows. The
     * second parameter is not read. Empty input adds nothing.
     */
    public void layoutLabels(String[] items, int columCount){
        removeAllViews();
        if (items.length == 0) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            // fillRow returns the next start index, so the loop needs no body.
            for (int i = 0; i < items.length; i = fillRow(items, i)) {
            }
        }
    }

    /**
     * Same split as the array version: list.size() is compared with columnCount, and an empty list
     * hides both rows.
     */
    public void setItems(List<String> list) {
        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        if (list.isEmpty()) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (list.size() <= columnCount) {
                bottomLayout.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    topLayout.addView(createLabelView(list.get(i)));
                }
            } else {
                for (int i = 0; i < columnCount; i++) {
                    topLayout.addView(createLabelView(list.get(i)));
                }
                for (int i = columnCount; i < list.size(); i++) {
                    bottomLayout.addView(createLabelView(list.get(i)));
                }
            }
        }

        updateHeight();
    }

    /**
     * Uses each entry's villageName as the label text, with the same top and bottom split. Row
     * visibility is only changed to GONE here, never back to VISIBLE.
     */
    public void setVillages(List<VillageInfoEntity> villages) {
        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        if (villages.isEmpty()) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (villages.size() <= columnCount) {
                bottomLayout.setVisibility(View.GONE);
                for (int i = 0; i < villages.size(); i++) {
                    topLayout.addView(createLabelView(villages.get(i).villageName));
                }
            } else {
                for (int i = 0; i < columnCount; i++) {
                    topLayout.addView(createLabelView(villages.get(i).villageName));
                }
                for (int i = columnCount; i < villages.size(); i++) {
                    bottomLayout.addView(createLabelView(villages.get(i).villageName));
                }
            }
        }

        updateHeight();
    }

    /**
     * Same split and label text as setVillages: villageName for each entry, with the first
     * columnCount entries in the top row.
     */
    public void setPersonalities(List<VillageInfoEntity> villages) {
        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        if (villages.isEmpty()) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (villages.size() <= columnCount) {
                bottomLayout.setVisibility(View.GONE);
                for (int i = 0; i < villages.size(); i++) {
                    topLayout.addView(createLabelView(villages.get(i).villageName));
                }
            } else {
                for (int i = 0; i < columnCount; i++) {
                    topLayout.addView(createLabelView(villages.get(i).villageName));
                }
                for (int i = columnCount; i < villages.size(); i++) {
                    bottomLayout.addView(createLabelView(villages.get(i).villageName));
                }
            }
        }

        updateHeight();
    }
}
