/*
 * Lists houses as selectable EsfCommonHouseItemView3 rows in a RefreshLayout and reports which
 * ones the user has checked. The selection lives in each item's HouseDetailVo checked flag, so
 * getSelectedData and getSelectedCount rescan the adapter's data on every call. The count-change
 * listener and the item click listener are attached to each row view once, when it is created, not
 * when it is bound.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.EsfCommonHouseItemView3;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EsfHouseListItemAdapter2 extends RefreshLayout.RefreshRecyclerAdapter2<EsfCommonHouseListVo> {

    private Activity mActivity;
    /**
     * Handed to every row view so it can report changes in the selected count; may be null.
     */
    private EsfCommonHouseItemView3.onSelectedCountChanged setDataChangedListener;
    private View.OnClickListener onItemClickListener;

    public EsfHouseListItemAdapter2(RefreshLayout layout, Activity activity, EsfCommonHouseItemView3.onSelectedCountChanged listener) {
        super(layout);
        mActivity = activity;
        setDataChangedListener = listener;
    }

    /**
     * Must be called before rows are created, because the listener is attached only in
     * onCreateViewHolder and views that already exist keep the old one.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        EsfCommonHouseItemView3 view = new EsfCommonHouseItemView3(parent.getContext());
        // A null listener is not passed to the view.
        if (setDataChangedListener != null)
            view.setDataChangedListener(setDataChangedListener);
        // One listener is shared by all rows and receives the root view, not the item, so any item
        // lookup must start from the view.
        view.getRootView().setOnClickListener(onItemClickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position, Object... args) {
        if (viewHolder.itemView instanceof EsfCommonHouseItemView3) {
            EsfCommonHouseItemView3 itemView = (EsfCommonHouseItemView3) viewHolder.itemView;
            // Only the data is pushed on bind; the listeners stay from creation.
            itemView.setHouseData(getItem(position).getHouseDetailVo());
        }
    }


    /**
     * Returns the checked details in list order, and null or empty data gives an empty list. Every
     * item must have a non-null detail for the scan to run.
     */
    public List<HouseDetailVo> getSelectedData() {
        List<HouseDetailVo> selectedData = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getData())) {
            int len = getData().size();
            for (int i = 0; i < len; i++) {
                if (getData().get(i).getHouseDetailVo().isChecked())
                    selectedData.add(getData().get(i).getHouseDetailVo());
            }
        }
        return selectedData;
    }

    /**
     * Uses the same check as getSelectedData but only counts: three items with the first and last
     * checked give 2.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        if (!CollectionUtils.isEmpty(getData())) {
            int len = getData().size();
            for (int i = 0; i < len; i++) {
                if (getData().get(i).getHouseDetailVo().isChecked()) {
                    selectedCount++;
                }
            }
        }
        return selectedCount;
    }


}
