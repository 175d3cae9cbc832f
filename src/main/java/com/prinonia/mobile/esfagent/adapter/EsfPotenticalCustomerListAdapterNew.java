/*
 * Lists potential customers in a RefreshLayout. Each row view gets the shared click listener on
 * creation and is tagged with its EsfPotentialVo under R.raw.tag_0 at bind time.
 * PotentialViewHolder.update fills the row: a name with a fallback, the last-action text, the
 * target tags joined by spaces, and either a photo or a one-character badge.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfPotentialVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

public class EsfPotenticalCustomerListAdapterNew extends
        RefreshLayout.RefreshRecyclerAdapter2<EsfPotentialVo> {

    /**
     * Attached only to row views created after it is set.
     */
    private View.OnClickListener onItemClickListener;

    public EsfPotenticalCustomerListAdapterNew(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, Object... args) {
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_potential_customer_new, null);
        view.setOnClickListener(onItemClickListener);
        return new PotentialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos, Object... args) {

        if (vh instanceof PotentialViewHolder) {
            PotentialViewHolder holder = (PotentialViewHolder) vh;
            holder.itemView.setTag(R.raw.tag_0, getItem(pos));
            holder.update(getItem(pos));
        }

    }

    @Override
    public int getItemViewType(int postion, Object... args) {
        return 0;
    }

    public static class PotentialViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView head;
        private TextView updateTime;
        private TextView need;
        private RoundedImageView headPics;

        public PotentialViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            head = itemView.findViewById(R.id.tv_head_name);
            updateTime = itemView.findViewById(R.id.tv_update_time);
            need = itemView.findViewById(R.id.tv_need_detail);
            headPics = itemView.findViewById(R.id.tv_head_pics);
        }

        /**
         * An empty or null name shows "先生/小姐" in the name field.
         */
        private void update(EsfPotentialVo bean) {

            StringBuilder nameBuilder = new StringBuilder();
            nameBuilder.append(TextUtils.isEmpty(bean.getName()) ? "先生/小姐" : bean.getName());
            name.setText(nameBuilder.toString());


            updateTime.setText(bean.getLastActionTile());


            // A non-empty tag list is joined by single spaces; otherwise the field shows " --".
            if (!CollectionUtils.isEmpty(bean.getTargetTags())) {
                String  str = getInfoFromList(bean.getTargetTags());
                need.setText(str);
            }
            else {
                need.setText(" --");
            }

            // A photo takes precedence and hides the text badge. Without a photo, the badge shows
            // the first character of the name, or "买" when the name is empty.
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                headPics.setVisibility(View.VISIBLE);
                head.setVisibility(View.GONE);
                FddImageLoader.loadeImage(headPics, bean.getPhoto()).execute();
            }
            else {
                if (!TextUtils.isEmpty(bean.getName())) {
                    head.setVisibility(View.VISIBLE);
                    headPics.setVisibility(View.GONE);
                    // Safe from index errors because the enclosing check ensures the name has at
                    // least one character; it takes the first UTF-16 unit.
                    head.setText(bean.getName().subSequence(0, 1));
                }
                else {
                    head.setVisibility(View.VISIBLE);
                    headPics.setVisibility(View.GONE);
                    head.setText("买");
                }

            }
        }


        /**
         * 从list中获取数据并在list数据之间添加空格分隔
         */
        private String getInfoFromList(@NonNull List<String> list) {
            // Appends each tag followed by a space, then cuts the final character. For example,
            // ["A","B"] builds "A B " and returns "A B". An empty list would reach substring(0,
            // -1) and throw, so the caller passes only non-empty lists.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String tag = list.get(i) + " ";
                sb.append(tag);
            }

            String str = sb.toString();
            return str.substring(0, str.length() - 1);
        }
    }


}
