/*
 * Fills a staggered-grid RefreshLayout list with EsfMyFeildVo cells, all of a single view type.
 * Each cell view gets the shared click listener when created. At bind time each cell is tagged
 * with its item under R.raw.tag_0, so the listener can read the item from the clicked view.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfMyFeildVo;
import com.prinonia.mobile.esfagent.holder.EsfMyFeildHolder;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfMyfeildAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfMyFeildVo> {

    /**
     * Applied only when a view is created, so it must be set before holders are made; views
     * created earlier keep the listener they got.
     */
    private View.OnClickListener onItemClickListener;
    private Activity mActivity;

    public EsfMyfeildAdapter(RefreshLayout refreshLayout, Activity activity) {
        super(refreshLayout);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, Object... args) {
        // Inflating with a null parent leaves the view without grid layout params, which is why
        // onBindViewHolder sets them.
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_my_feild_cell, null);
        view.setOnClickListener(onItemClickListener);
        return new EsfMyFeildHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos, Object... args) {

        if (vh instanceof EsfMyFeildHolder) {
            EsfMyFeildHolder holder = (EsfMyFeildHolder) vh;
            // New width-filling, height-wrapping params are applied on every bind; the cell is not
            // marked full-span, so it stays in one column.
            StaggeredGridLayoutManager.LayoutParams param = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(param);
            holder.itemView.setTag(R.raw.tag_0, getItem(pos));
            holder.update(getItem(pos));
        }

    }

    @Override
    public int getItemViewType(int postion, Object... args) {
        return 0;
    }

}
