/*
 * Shows a grid of houses that the user can pick from, allowing at most five selections. The
 * constructor wraps each EsfHouseSimpleVo in a ChooseHouseSimpleVo carrying its own selected flag.
 * Each row stores its wrapper as the root view's tag, and a click flips that flag and updates the
 * adapter-wide count mSelectNum. The optional callback gets the new count after every change, and
 * getSelectedHouseList later collects the chosen houses in list order.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfHouseSimpleVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfUserProfileDialogGridAdapter extends RecyclerView.Adapter {

    /**
     * Built once in the constructor; a null input list gives an empty list, so getItemCount
     * returns 0.
     */
    private List<ChooseHouseSimpleVo> mHouseDataList;

    private OnSelectCallBack mOnSelectCallBack;

    /**
     * Read only when a holder is created; false leaves rows without a click listener, so the grid
     * only displays houses.
     */
    private boolean mItemClickable = true;

    public EsfUserProfileDialogGridAdapter(List<EsfHouseSimpleVo> houseDataList,
                                           OnSelectCallBack onSelectCallBack, boolean itemClickable) {
        mHouseDataList = converToChooseHouseSimpleVo(houseDataList);
        mOnSelectCallBack = onSelectCallBack;
        mItemClickable = itemClickable;
    }

    public EsfUserProfileDialogGridAdapter(List<EsfHouseSimpleVo> houseDataList,
                                           OnSelectCallBack onSelectCallBack) {
        this(houseDataList,onSelectCallBack, true);
    }

    /**
     * This form passes no callback, so clicks still toggle selection but no listener is told the
     * count.
     */
    public EsfUserProfileDialogGridAdapter(List<EsfHouseSimpleVo> houseDataList,boolean itemClickable) {
        this(houseDataList, null, itemClickable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.esf_item_user_profile_dialog_house_grid, parent, false);
        return new GridHouseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GridHouseHolder)holder).bindView(mHouseDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mHouseDataList.size();
    }

    /**
     * Number of wrappers whose mIsSelected is true; it starts at 0 to match the all-unselected
     * wrappers and changes only in onClick.
     */
    private int mSelectNum = 0;

    class GridHouseHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private View mRootView;

        private TextView mTitleTv;
        private TextView mInfoTv;
        private TextView mPriceTv;
        private View mSelectedView;

        public GridHouseHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mTitleTv = (TextView)itemView.findViewById(R.id.esf_item_user_profile_dialog_house_title);
            mInfoTv = (TextView)itemView.findViewById(R.id.esf_item_user_profile_dialog_house_info);
            mPriceTv = (TextView)itemView.findViewById(R.id.esf_item_user_profile_dialog_house_price);
            mSelectedView = itemView.findViewById(R.id.esf_item_user_profile_dialog_house_selected);

            if(mItemClickable){
                mRootView.setOnClickListener(this);
            }

        }

        public void bindView(ChooseHouseSimpleVo houseSimpleVo){
            // A wrapper around a null house returns here, before any text or the tag is set.
            if(houseSimpleVo ==null || houseSimpleVo.mEsfHouseSimpleVo==null){return;}
            EsfHouseSimpleVo esfHouseSimpleVo = houseSimpleVo.mEsfHouseSimpleVo;
            // Fields are joined by string concatenation: cellName C, building B and room R give
            // "CB-R", and a null field prints as "null".
            String title = esfHouseSimpleVo.getCellName() + esfHouseSimpleVo.getBuilding()+"-"+esfHouseSimpleVo.getRoom();
            mTitleTv.setText(title);
            String info = esfHouseSimpleVo.getHuxing() + " " + esfHouseSimpleVo.getArea() + "㎡";
            mInfoTv.setText(info);
            String price = esfHouseSimpleVo.getPrice() + "万";
            mPriceTv.setText(price);

            // The tag lets onClick find the wrapper of the row currently bound to this recycled
            // holder.
            mRootView.setTag(houseSimpleVo);
            // Selection is restored from the wrapper on every bind, so a recycled row shows the
            // correct check state.
            if(houseSimpleVo.mIsSelected){
                mSelectedView.setVisibility(View.VISIBLE);
            }else{
                mSelectedView.setVisibility(View.GONE);
            }
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ChooseHouseSimpleVo houseSimpleVo = (ChooseHouseSimpleVo) v.getTag();
            // Adding a sixth house is refused with a toast, but removing one is always allowed:
            // with 5 chosen, tapping an unchosen row shows the toast and returns, while tapping a
            // chosen row drops the count to 4.
            if(!houseSimpleVo.mIsSelected && mSelectNum>=5){
                Toast toast = Toast.makeText(v.getContext(), "最多选择5个房源", Toast.LENGTH_SHORT);
               if(toast instanceof Toast){
                   VdsAgent.showToast(toast);
               }else {
                   toast.show();
               }
                return;
            }
            // The flag is flipped before counting, so mSelectNum keeps equal to the number of true
            // flags.
            houseSimpleVo.mIsSelected = !houseSimpleVo.mIsSelected;
            if(houseSimpleVo.mIsSelected){
                mSelectNum ++;
                mSelectedView.setVisibility(View.VISIBLE);
            }else{
                mSelectNum --;
                mSelectedView.setVisibility(View.GONE);
            }
            if(mOnSelectCallBack !=null){
                mOnSelectCallBack.onSelectDo(mSelectNum);
            }
        }
    }

    /**
     * Walks the wrappers in list order, so the result keeps grid order rather than click order,
     * and a new list is built on each call.
     */
    public ArrayList<EsfHouseSimpleVo> getSelectedHouseList(){
        ArrayList<EsfHouseSimpleVo> resultList = new ArrayList<>();
        for(ChooseHouseSimpleVo houseSimpleVo:mHouseDataList){
            if(houseSimpleVo.mIsSelected){
                resultList.add(houseSimpleVo.mEsfHouseSimpleVo);
            }
        }
        return resultList;
    }

    /**
     * Each wrapper starts unselected; null elements are wrapped too and are later skipped by
     * bindView.
     */
    private List<ChooseHouseSimpleVo> converToChooseHouseSimpleVo(List<EsfHouseSimpleVo> houseDataList){
        List<ChooseHouseSimpleVo> resultList = new ArrayList<>();
        if(houseDataList !=null){
            ChooseHouseSimpleVo houseSimpleVo;
            for(EsfHouseSimpleVo esfHouseSimpleVo:houseDataList){
                houseSimpleVo = new ChooseHouseSimpleVo();
                houseSimpleVo.mEsfHouseSimpleVo= esfHouseSimpleVo;
                resultList.add(houseSimpleVo);
            }
        }
        return resultList;
    }

    /**
     * Selection state lives here rather than in the holder, so it survives view recycling.
     */
    public static class ChooseHouseSimpleVo {
        public EsfHouseSimpleVo mEsfHouseSimpleVo;
        public boolean mIsSelected = false;
    }

    /**
     * Called after each accepted toggle with the updated count.
     */
    public interface OnSelectCallBack {
        void onSelectDo(int selectNum);
    }
}
