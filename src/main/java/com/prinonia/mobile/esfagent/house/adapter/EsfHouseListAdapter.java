/*
 * Renders EsfFinalHouseDetailVo items in one of two data-binding row layouts, chosen by a single
 * adapter-wide status rather than per item. getItemViewType returns itemStatus for every position,
 * and onCreateViewHolder turns that type into a normal-layout holder or a public-layout holder
 * whose view model is built right away. onBindViewHolder tells the two apart by binding class and
 * parses the item into that holder's view model. Listeners are copied into view models when those
 * are created, so the setters should be called before rows appear.
 */
package com.prinonia.mobile.esfagent.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListNormalBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListPublicBinding;
import com.prinonia.mobile.esfagent.holder.EsfDataBindingViewHolder;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemPublicVM;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfHouseListAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfFinalHouseDetailVo> {

    // 0 = normal item, anything else = public house item
    private int itemStatus = 0;

    private View.OnClickListener mOnNormalItemClickListener;
    private View.OnClickListener mOnPublicItemClickListener;
    private View.OnClickListener mOnClaimClickListener;

    public EsfHouseListAdapter(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setOnNormalItemClickListener(View.OnClickListener listener) {
        mOnNormalItemClickListener = listener;
    }

    public void setOnPublicItemClickListener(View.OnClickListener listener) {
        mOnPublicItemClickListener = listener;
    }

    public void setOnClaimClickListener(View.OnClickListener listener) {
        mOnClaimClickListener = listener;
    }

    @Override
    public int getItemViewType(int position, Object... payloads) {
        // Every position reports the same view type, so one list never mixes normal and public
        // rows.
        return itemStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... payloads) {
        // Type 0 gives the normal layout without a view model; that is created on first bind. Any
        // other value gives the public layout.
        if (viewType == 0) {
            return EsfDataBindingViewHolder.create(parent, R.layout.esf_item_house_list_normal);
        } else {
            //房源大厅
            EsfDataBindingViewHolder holder = EsfDataBindingViewHolder.create(parent, R.layout.esf_item_house_list_public);
            // One view model per public holder, reused on every bind; the current listener
            // references are copied here, so later setter calls don't reach holders already
            // created.
            EsfHouseItemPublicVM house = new EsfHouseItemPublicVM();
            house.setOnItemClickListener(mOnPublicItemClickListener);
            house.setOnClaimClickListener(mOnClaimClickListener);
            ((EsfItemHouseListPublicBinding) holder.getBinding()).setHouse(house);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object... payloads) {
        if (holder instanceof EsfDataBindingViewHolder) {
            EsfDataBindingViewHolder viewHolder = (EsfDataBindingViewHolder) holder;
            if (viewHolder.getBinding() instanceof EsfItemHouseListNormalBinding) {
                EsfHouseItemNormalVM house = ((EsfItemHouseListNormalBinding) viewHolder.getBinding()).getHouse();
                // Only the first bind of a normal holder creates and attaches the view model;
                // later binds reuse it and just re-parse.
                if (house == null) {
                    house = new EsfHouseItemNormalVM();
                    house.setOnItemClickListener(mOnNormalItemClickListener);
                    ((EsfItemHouseListNormalBinding) viewHolder.getBinding()).setHouse(house);
                }
                house.parseFromEntity(getItem(position));
            } else if (viewHolder.getBinding() instanceof EsfItemHouseListPublicBinding) {
                EsfHouseItemPublicVM house = ((EsfItemHouseListPublicBinding) viewHolder.getBinding()).getHouse();
                EsfFinalHouseDetailVo vm = getItem(position);
                // Public rows parse only the nested HouseDetailVo, while normal rows parse the
                // whole item.
                HouseDetailVo detailVo = vm.getHouseDetail();
                house.parseFromEntity(detailVo);
            }
        }
    }
}
