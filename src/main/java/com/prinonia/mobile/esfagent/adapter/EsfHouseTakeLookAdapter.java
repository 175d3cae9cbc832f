/*
 * Shows house viewing records as rows, each with a formatted time and the viewer's organisation
 * and name. During binding the adapter picks a position type for each row (only, first, last or
 * middle) and passes it to the private holder. The holder hides the top view for the first row,
 * the bottom view for the last row, and both when there is only one row.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.HouseLookRecordsVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class EsfHouseTakeLookAdapter extends RefreshLayout.RefreshRecyclerAdapter2<HouseLookRecordsVo> {

    private Activity mActivity;

    public EsfHouseTakeLookAdapter(RefreshLayout refreshLayout, Activity activity) {
        super(refreshLayout);
        mActivity = activity;
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        // Inflating with a null parent drops the layout root's size attributes, which is why
        // binding sets layout params on the item view.
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_house_take_look, null);
        return new EsfHouseTakeLookHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object... args) {
        if (holder instanceof EsfHouseTakeLookHolder) {

            EsfHouseTakeLookHolder h = (EsfHouseTakeLookHolder) holder;

            // Set on every bind so the row spans the full width and wraps its height.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(params);
            // Keeps the bound record on the row view under this tag key.
            h.itemView.setTag(R.raw.tag_0, getItem(position));

            // line type: 4 = only item, 0 = first, 2 = last, 1 = middle
            if (getRealCount() == 1) {
                h.update(getItem(position), 4);
            } else {
                if (position == 0) {
                    h.update(getItem(position), 0);
                } else if (position == getData().size() - 1) {
                    h.update(getItem(position), 2);

                } else {
                    h.update(getItem(position), 1);
                }
            }
        }
    }


    private static class EsfHouseTakeLookHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvContent;
        private View ivTop;
        private View ivBottom;

        public EsfHouseTakeLookHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivTop = view.findViewById(R.id.iv_top);
            ivBottom = view.findViewById(R.id.iv_bottom);
        }

        /**
         * Any lineType other than 0, 2 or 4 leaves both views visible.
         */
        public void update(HouseLookRecordsVo vo, int lineType) {

            String title = "";
            // The guide time is used when it is positive; zero or a negative value falls back to
            // the creation time.
            if(vo.getGuideTime() > 0){
                title = SimpleDateUtil.convert2String(vo.getGuideTime(), "MM-dd HH:mm");
            }else{
                title = SimpleDateUtil.convert2String(vo.getCreateTime(), "MM-dd HH:mm");
            }

            String disPlay = vo.getUserBaseInfoDTO().getOrgName() + " " + vo.getUserBaseInfoDTO().getName();
            tvTitle.setText(title);
            tvContent.setText(disPlay);
            // Both views are reset to visible first because holders are reused; without this, a
            // row recycled from the first or last position would keep a hidden view.
            ivTop.setVisibility(View.VISIBLE);
            ivBottom.setVisibility(View.VISIBLE);
            if (lineType == 0) {
                ivTop.setVisibility(View.INVISIBLE);
            }

            if (lineType == 2) {
                ivBottom.setVisibility(View.INVISIBLE);
            }

            if (lineType == 4) {
                ivTop.setVisibility(View.INVISIBLE);
                ivBottom.setVisibility(View.INVISIBLE);
            }
        }
    }

}
