/*
 * Adapts HouseDetailVo items for a RefreshLayout-backed RecyclerView in one of two row layouts,
 * normal or public. The layout is chosen for the whole list through itemViewType, not per item.
 * onCreateViewHolder inflates the layout, creates a view model, gives it the click listeners
 * stored at that moment and attaches it to the row binding. onBindViewHolder only pushes the item
 * at each position into that existing view model. For this reason the view type and the listeners
 * must be set before any rows are created.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListNormalBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListPublicBinding;
import com.prinonia.mobile.esfagent.entity.HouseDetailVo;
import com.prinonia.mobile.esfagent.holder.EsfDataBindingViewHolder;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemPublicVM;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfHouseListAdapter extends RefreshLayout.RefreshRecyclerAdapter2<HouseDetailVo> {

    /**
     * Every row reports this value. 0 selects the normal layout and any other value selects the
     * public layout.
     */
    private int itemViewType = 0;

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * These are copied into each view model only when its holder is created, so a listener set
     * afterwards does not reach rows that already exist.
     */
    private View.OnClickListener normalClickListener;
    private View.OnClickListener publicClickListener;
    private View.OnClickListener publicSecondaryClickListener;

    public void setNormalClickListener(View.OnClickListener listener) {
        this.normalClickListener = listener;
    }

    public void setPublicClickListener(View.OnClickListener listener) {
        this.publicClickListener = listener;
    }

    public void setPublicSecondaryClickListener(View.OnClickListener listener) {
        this.publicSecondaryClickListener = listener;
    }

    public EsfHouseListAdapter(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    @Override
    public int getItemViewType(int i, Object... objs) {
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i, Object... objs) {
        RecyclerView.ViewHolder viewHolder;
        // i is the type returned by getItemViewType. Only 0 maps to the normal layout; for
        // example, 1 or -1 both produce public rows.
        if (i == 0)

        {
            viewHolder = EsfDataBindingViewHolder.create(parent, R.layout.esf_item_house_list_normal);

            EsfHouseItemNormalVM vm = new EsfHouseItemNormalVM();
            vm.setClickListener(normalClickListener);
            ((EsfItemHouseListNormalBinding) ((EsfDataBindingViewHolder) viewHolder).getBinding()).setViewModel(vm);

        } else {
            // Public rows carry two listeners, a primary one and a secondary one, while normal
            // rows carry one.
            viewHolder = EsfDataBindingViewHolder.create(parent, R.layout.esf_item_house_list_public);

            EsfHouseItemPublicVM vm = new EsfHouseItemPublicVM();
            vm.setClickListener(publicClickListener);
            vm.setSecondaryClickListener(publicSecondaryClickListener);
            ((EsfItemHouseListPublicBinding) ((EsfDataBindingViewHolder) viewHolder).getBinding()).setViewModel(vm);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object... objs) {
        // The binding class decides which view model receives the item. A holder of any other kind
        // is left unchanged.
        if (holder instanceof EsfDataBindingViewHolder) {
            EsfDataBindingViewHolder viewHolder = (EsfDataBindingViewHolder) holder;
            if (viewHolder.getBinding() instanceof EsfItemHouseListNormalBinding) {
                ((EsfItemHouseListNormalBinding) ((EsfDataBindingViewHolder) holder).getBinding()).getViewModel().setHouseDetail(getItem(position));
            } else if (viewHolder.getBinding() instanceof EsfItemHouseListPublicBinding) {
                ((EsfItemHouseListPublicBinding) ((EsfDataBindingViewHolder) holder).getBinding()).getViewModel().setHouseDetail(getItem(position));
            }
        }
    }
}
