/*
 * Shows selected houses as plain EsfTakeLookHouseHolder rows, with no header or footer, so adapter
 * positions equal list indices. Clicks and long presses on each row go to a listener typed as
 * EsfTakeLookHouseAdapter.OnItemClickLitener, which is attached at bind time when one is set.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfTakeLookHouseHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfTakeLookHouseSimpleAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount works before setData. Passing null to setData would
     * make getItemCount throw.
     */
    private List<HouseDetailVo> houseList = new ArrayList<>();
    private Context mContext;
    private EsfTakeLookHouseAdapter.OnItemClickLitener mOnItemClickLitener;

    public EsfTakeLookHouseSimpleAdapter(Context context) {
        mContext = context;
    }


    /**
     * The listener is attached during binding, so rows already bound pick it up only after a
     * rebind.
     */
    public void setOnItemClickLitener(EsfTakeLookHouseAdapter.OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public void setData(List<HouseDetailVo> houses) {
        houseList = houses;
        notifyDataSetChanged();

    }


    public List<HouseDetailVo> getData() {
        return houseList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_take_look_item_house, parent, false);
        return new EsfTakeLookHouseHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final EsfTakeLookHouseHolder houseHolder = (EsfTakeLookHouseHolder) holder;
        // The position indexes the list directly because there is no header row.
        houseHolder.updateData(houseList.get(position));
        if (mOnItemClickLitener != null) {
            houseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The layout position matches the index in getData(), unlike
                    // EsfTakeLookHouseAdapter, which counts a header.
                    int pos = houseHolder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(houseHolder.itemView, pos);

                }
            });

            // Returning true consumes the long press.
            houseHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = houseHolder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(houseHolder.itemView, pos);
                    return true;
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // The count is exactly the list size; an empty list shows no rows.
        return houseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
