/*
 * Shows a refreshable list of CellVo rows through data binding. Each row holder gets its own
 * EsfCellItemVm on its binding when it is created, and every bind refills that view model from the
 * item at the position and the hideOnSaleNum flag. The click listener is handed to each view model
 * when it is made, so it must be set before rows are created. The flag is read at each bind, so a
 * change shows on the next rebind.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfItemCellListBinding;
import com.prinonia.mobile.esfagent.holder.EsfDataBindingViewHolder;
import com.prinonia.mobile.esfagent.viewmodel.EsfCellItemVm;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfCellListAdapter extends RefreshLayout.RefreshRecyclerAdapter2<CellVo> {


    View.OnClickListener mOnItemClickListener;

    public EsfCellListAdapter(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    /**
     * Passed to parseEntity on every bind and false by default.
     */
    private boolean hideOnSaleNum = false;


    public void setHideOnSaleNum(boolean hideOnSaleNum) {
        this.hideOnSaleNum = hideOnSaleNum;
    }

    public void setOnItemClickListener(View.OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... objArgs) {
        EsfDataBindingViewHolder holder = EsfDataBindingViewHolder.create(parent, R.layout.esf_item_cell_list);
        EsfCellItemVm itemVm = new EsfCellItemVm();
        // Captures the listener set at this moment, and later changes do not reach this view
        // model.
        itemVm.setOnItemClickListener(mOnItemClickListener);
        ((EsfItemCellListBinding) holder.getBinding()).setCell(itemVm);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object... objArgs) {
        if (viewHolder instanceof EsfDataBindingViewHolder) {
            EsfDataBindingViewHolder dataBindingViewHolder = (EsfDataBindingViewHolder) viewHolder;
            if (dataBindingViewHolder.getBinding() instanceof EsfItemCellListBinding) {
                EsfCellItemVm vm = ((EsfItemCellListBinding) dataBindingViewHolder.getBinding()).getCell();
                // A binding that reaches here without a view model gets one with the current
                // listener, so parseEntity is never called on null.
                if (vm == null) {
                    vm = new EsfCellItemVm();
                    vm.setOnItemClickListener(mOnItemClickListener);
                    ((EsfItemCellListBinding) dataBindingViewHolder.getBinding()).setCell(vm);
                }
                // The view model stays with the holder as it is recycled, and this call overwrites
                // it with the item now at this position.
                vm.parseEntity(getItem(position), hideOnSaleNum);
            }
        }
    }

    @Override
    public int getItemViewType(int position, Object... objArgs) {
        return 0;
    }

}
