/*
 * Recycler adapter over RentHouseBaseInfo items, built on BaseRecylerViewAdapter, which receives
 * the context passed to its constructor.
 */
package com.quavanor.fdd_renting.ui.cell;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quavanor.fdd_renting.base.fragment.BaseRecylerViewAdapter;
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;

public class CellPropertyAdapter extends BaseRecylerViewAdapter<RentHouseBaseInfo> {
    public CellPropertyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
