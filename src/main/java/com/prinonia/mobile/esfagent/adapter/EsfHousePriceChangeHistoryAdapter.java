/*
 * Lists a house's price-change records in a RefreshLayout, reusing the item_record_view row
 * layout. Each bind fills the row through EsfHousePriceChangeHolder and hides the row's ll_auto
 * part. It also hides iv_top on the first row and iv_bottom on the last.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfHousePriceChangeHolder;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfHousePriceChangeHistoryAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfHousePriceChangeHistoryVo> {

    public EsfHousePriceChangeHistoryAdapter(RefreshLayout layout) {
        super(layout);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        // Inflated with no parent, so onBindViewHolder sets the layout params itself.
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.item_record_view, null);
        return new EsfHousePriceChangeHolder(view);
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position, Object... args) {
        if (viewHolder instanceof EsfHousePriceChangeHolder) {
            EsfHousePriceChangeHolder onsaleHistoryHolder = (EsfHousePriceChangeHolder) viewHolder;
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(layoutParams);
            // Stores the record on the row's root view under the R.raw.tag_0 key.
            viewHolder.itemView.setTag(R.raw.tag_0, getItem(position));
            onsaleHistoryHolder.update(getItem(position));
            // INVISIBLE rather than GONE keeps the space ll_auto takes in the row.
            onsaleHistoryHolder.itemView.findViewById(R.id.ll_auto).setVisibility(View.INVISIBLE);

            // Both branches set visibility, because a recycled row may still carry the state of an
            // earlier position.
            if (position == 0)
                onsaleHistoryHolder.itemView.findViewById(R.id.iv_top).setVisibility(View.INVISIBLE);
            else
                onsaleHistoryHolder.itemView.findViewById(R.id.iv_top).setVisibility(View.VISIBLE);

            // With five records only position 4 hides iv_bottom, and a single record hides both
            // iv_top and iv_bottom.
            if (position == getRealCount() - 1)
                onsaleHistoryHolder.itemView.findViewById(R.id.iv_bottom).setVisibility(View.INVISIBLE);
            else
                onsaleHistoryHolder.itemView.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
        }

    }
}
