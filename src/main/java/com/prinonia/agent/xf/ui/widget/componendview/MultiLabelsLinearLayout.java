/*
 * Lays out tag chips for a list of strings or village names. The setItems(String[]),
 * setItems(List), setVillages and setPersonalities methods fill the two inflated rows: the first
 * mColumnCount chips go in ll_top and the rest in ll_bottom, and setLayout then sets this view's
 * height to the sum of both rows' measured heights. setItems(String[], int) instead removes every
 * child, including those two rows, and fills vertical columns one after another until the entries
 * run out. All chips come from createView, so they share one style.
 */
package com.prinonia.agent.xf.ui.widget.componendview;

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

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;

import java.util.List;

/**
 * 多标签LinearLayout
 */
public class MultiLabelsLinearLayout extends LinearLayout {
    private Context mContext;
    private LinearLayout ll_top;
    private LinearLayout ll_bottom;
    /**
     * Number of chips placed in the top row. It stays 0 until setColumnCount is called, and with 0
     * every chip goes to the bottom row.
     */
    private int mColumnCount;

    public MultiLabelsLinearLayout(Context context) {
        this(context, null);
    }

    public MultiLabelsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLabelsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(context, attrs, defStyle, 0);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiLabelsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated straight into this vertical layout. ll_top and ll_bottom are the two rows that
        // the row-splitting setters fill.
        View view = inflater.inflate(R.layout.layout_multi_labels, this, true);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);

    }

    private int dip2dp(int dp) {
        // Returns DensityUtil.dip2px for mContext.
        return DensityUtil.dip2px(mContext, dp);
    }

    /**
     * Builds one chip: 14sp single-line dark text, centred, with a background from
     * ViewUtil.getBgDrawable, 4dp left margin, 2dp top and bottom margins, and 8dp by 4dp padding.
     */
    private TextView createView(String item) {
        TextView tv = new TextView(mContext);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dip2dp(4), dip2dp(2), 0, dip2dp(2));
        tv.setLayoutParams(lp);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#212121"));
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        ViewUtil.setBackgroundDrawable(tv, ViewUtil.getBgDrawable(4, 2, "#EFEFEF", "#EFEFEF"));
        tv.setPadding(dip2dp(8), dip2dp(4), dip2dp(8), dip2dp(4));
        return tv;
    }

    /**
     * 设置每行显示标签的数量
     * @param columnCount
     */
    public void setColumnCount(int columnCount) {
        this.mColumnCount = columnCount;
    }

    /**
     * Sets this view's height explicitly from the two rows' measured heights, so it needs layout
     * params to exist already.
     */
    private void setLayout() {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        int top_height = ViewUtil.getViewMeasuredHeight(ll_top);
        int bottom_height = ViewUtil.getViewMeasuredHeight(ll_bottom);
        lp.height = top_height + bottom_height;
        this.setLayoutParams(lp);
    }

    /**
     * 设置标签相关信息
     * @param items
     */
    public void setItems(String[] items) {
        ll_top.removeAllViews();
        ll_bottom.removeAllViews();
        // With no items both rows are hidden.
        if (items.length == 0){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else if (items.length <= mColumnCount){
            ll_bottom.setVisibility(GONE);
            for (int i = 0; i < items.length; i++) {
                TextView itemView = createView(items[i]);
                ll_top.addView(itemView);
            }
        }else{
            // For example, with mColumnCount 3 and five items, entries 0 to 2 go to ll_top and
            // entries 3 and 4 go to ll_bottom.
            for (int i = 0; i < mColumnCount; i++) {
                TextView itemView = createView(items[i]);
                ll_top.addView(itemView);
            }
            for (int i = mColumnCount; i < items.length; i++) {
                TextView itemView = createView(items[i]);
                ll_bottom.addView(itemView);
            }
        }
        setLayout();
    }

    private LinearLayout generateLayout(){
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(lp);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    /**
     * Fills a new vertical column starting at index. Before each add it compares the column's
     * measured height with this view's. It stops at the first entry found after the column has
     * grown taller, so the last chip added can overflow. It returns that entry's index, or
     * items.length when all entries fit.
     */
    private int createLayoutView(String[] items,int index){
        int position = items.length;
        LinearLayout linearLayout = generateLayout();
        for (int i = index; i < items.length; i++) {
            int height = ViewUtil.getViewMeasuredHeight(linearLayout);
            if(height > ViewUtil.getViewMeasuredHeight(this)){
                position = i;
                break;
            }
            linearLayout.addView(createView(items[i]));
        }
        this.addView(linearLayout);
        return position;
    }

    /**
     * 设置标签相关信息
     * @param items
     * @param size
     */
    public void setItems(String[] items, int size) {
        int position = 0;
        // Removes ll_top and ll_bottom as well, so afterwards this view holds only the generated
        // columns.
        this.removeAllViews();
        if (items.length == 0){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else{
            // Each pass adds one column and resumes from the index it returned.
            while (position < items.length) {
                position = createLayoutView(items, position);
            }
        }
    }

    /**
     * 设置标签相关信息
     * @param items
     */
    public void setItems(List<String> items) {
        // Same split as the array version, but reads entries from a List.
        ll_top.removeAllViews();
        ll_bottom.removeAllViews();
        if (items.isEmpty()){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else if (items.size() <= mColumnCount){
            ll_bottom.setVisibility(GONE);
            for (int i = 0; i < items.size(); i++) {
                TextView itemView = createView(items.get(i));
                ll_top.addView(itemView);
            }
        } else {
            for (int i = 0; i < mColumnCount; i++) {
                TextView itemView = createView(items.get(i));
                ll_top.addView(itemView);
            }
            for (int i = mColumnCount; i < items.size(); i++) {
                TextView itemView = createView(items.get(i));
                ll_bottom.addView(itemView);
            }
        }
        setLayout();
    }

    /**
     * Same split, with villageName as each chip's text.
     */
    public void setVillages(List<VillageInfoEntity> items) {
        ll_top.removeAllViews();
        ll_bottom.removeAllViews();
        if (items.isEmpty()){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else if (items.size() <= mColumnCount){
            ll_bottom.setVisibility(GONE);
            for (int i = 0; i < items.size(); i++) {
                TextView itemView = createView(items.get(i).villageName);
                ll_top.addView(itemView);
            }
        } else {
            for (int i = 0; i < mColumnCount; i++) {
                TextView itemView = createView(items.get(i).villageName);
                ll_top.addView(itemView);
            }
            for (int i = mColumnCount; i < items.size(); i++) {
                TextView itemView = createView(items.get(i).villageName);
                ll_bottom.addView(itemView);
            }
        }
        setLayout();
    }

    /**
     * Also labels each chip with villageName from VillageInfoEntity.
     */
    public void setPersonalities(List<VillageInfoEntity> items) {
        ll_top.removeAllViews();
        ll_bottom.removeAllViews();
        if (items.isEmpty()){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else if (items.size() <= mColumnCount){
            ll_bottom.setVisibility(GONE);
            for (int i = 0; i < items.size(); i++) {
                TextView itemView = createView(items.get(i).villageName);
                ll_top.addView(itemView);
            }
        } else {
            for (int i = 0; i < mColumnCount; i++) {
                TextView itemView = createView(items.get(i).villageName);
                ll_top.addView(itemView);
            }
            for (int i = mColumnCount; i < items.size(); i++) {
                TextView itemView = createView(items.get(i).villageName);
                ll_bottom.addView(itemView);
            }
        }
        setLayout();
    }

}
