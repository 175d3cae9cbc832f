package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;

import java.util.List;

/**
 * The agent's houses as a list to pick one from (start a chat with a customer about it): a tap on a
 * row hands its house to the listener. Rows use the house grid's item layout without its tick.
 */
public class EsfUserProfileDialogListAdapter extends RecyclerView.Adapter<EsfUserProfileDialogListAdapter.HouseHolder> {

    public interface IOnHouseSelectedListener {
        void onHouseSelected(EsfHouseSimpleVo houseSimpleVo);
    }

    private final List<EsfHouseSimpleVo> mHouseDataList;
    private final IOnHouseSelectedListener mListener;

    public EsfUserProfileDialogListAdapter(List<EsfHouseSimpleVo> houseDataList, IOnHouseSelectedListener listener) {
        mHouseDataList = houseDataList;
        mListener = listener;
    }

    @Override
    public HouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.esf_item_user_profile_dialog_house_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(HouseHolder holder, int position) {
        holder.bindView(mHouseDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mHouseDataList.size();
    }

    class HouseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mTitleTv;
        private final TextView mInfoTv;
        private final TextView mPriceTv;
        private EsfHouseSimpleVo mHouse;

        HouseHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.esf_item_user_profile_dialog_house_title);
            mInfoTv = (TextView) itemView.findViewById(R.id.esf_item_user_profile_dialog_house_info);
            mPriceTv = (TextView) itemView.findViewById(R.id.esf_item_user_profile_dialog_house_price);
            itemView.findViewById(R.id.esf_item_user_profile_dialog_house_selected).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        void bindView(EsfHouseSimpleVo house) {
            mHouse = house;
            mTitleTv.setText(house.getCellName() + house.getBuilding() + "-" + house.getRoom());
            mInfoTv.setText(house.getHuxing() + " " + house.getArea() + "㎡");
            mPriceTv.setText(house.getPrice() + "万");
        }

        @Override
        public void onClick(View v) {
            if (mListener != null && mHouse != null) {
                mListener.onHouseSelected(mHouse);
            }
        }
    }
}
