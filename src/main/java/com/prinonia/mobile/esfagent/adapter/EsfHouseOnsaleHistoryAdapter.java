/*
 * Shows a house's on-sale history in a RefreshLayout. Each record is bound to an
 * EsfHouseOnsaleHolder, and each row is told whether it holds the first or the last record.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfHouseOnsaleHistoryVo;
import com.prinonia.mobile.esfagent.holder.EsfHouseOnsaleHolder;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfHouseOnsaleHistoryAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfHouseOnsaleHistoryVo> {

    private Activity mActivity;

    public EsfHouseOnsaleHistoryAdapter(RefreshLayout layout, Activity activity) {
        super(layout);
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        // Inflated with no parent, so the XML root's layout params are lost; onBindViewHolder
        // replaces them.
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_house_onsale_history, null);
        return new EsfHouseOnsaleHolder(view);
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position, Object... args) {
        if (viewHolder instanceof EsfHouseOnsaleHolder) {
            EsfHouseOnsaleHolder onsaleHistoryHolder = (EsfHouseOnsaleHolder) viewHolder;
            // Full width and content height within a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(layoutParams);
            // Stores the record on the row's root view under the R.raw.tag_0 key.
            viewHolder.itemView.setTag(R.raw.tag_0, getItem(position));
            onsaleHistoryHolder.update(getItem(position));

            // With four records, position 0 is first and 3 is last; a single record is both.
            onsaleHistoryHolder.setIsFirst(position == 0);
            onsaleHistoryHolder.setIsLast(position == (getRealCount() - 1));
        }

    }
}
