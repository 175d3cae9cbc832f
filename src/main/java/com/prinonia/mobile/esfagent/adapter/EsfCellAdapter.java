/*
 * Renders a refreshable list of CellVo rows. Each row shows the cell name with every occurrence of
 * the current keyword coloured, the district and section names joined by a space, and the address.
 * The click listener is attached when a row view is created, so setOnItemClickListener must be
 * called before rows are created to reach them. The keyword is read on each bind, so a new keyword
 * shows only after the rows are rebound.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

/**
 * 我的楼盘适配器
 */
public class EsfCellAdapter extends RefreshLayout.RefreshRecyclerAdapter2<CellVo> {

    private String keyword;
    private View.OnClickListener onItemClickListener;

    public EsfCellAdapter(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... objArgs) {
        View itemView = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_my_cell, null);
        // The listener in place at this moment is captured, and a later setOnItemClickListener
        // call does not reach views already created.
        itemView.setOnClickListener(onItemClickListener);
        return new EsfCellHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object... objArgs) {
        if (viewHolder instanceof EsfCellHolder) {
            EsfCellHolder holder = (EsfCellHolder) viewHolder;
            // Stores the bound item on the row view, so a click handler that receives only the
            // view can read which CellVo was tapped.
            holder.itemView.setTag(R.raw.tag_0, getItem(position));
            holder.update(getItem(position), keyword);
        }
    }

    @Override
    public int getItemViewType(int position, Object... objArgs) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    public static class EsfCellHolder extends RecyclerView.ViewHolder {

        private TextView tvCellName;
        private TextView tvSectionName;
        private TextView tvAddress;

        public EsfCellHolder(View itemView) {
            super(itemView);
            tvCellName = (TextView) itemView.findViewById(R.id.tv_cell_name);
            tvSectionName = (TextView) itemView.findViewById(R.id.tv_section_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        }

        public void update(CellVo data, String keyword) {
            tvCellName.setText(highlightKeywords(data.getCellName(), keyword));
            tvSectionName.setText(data.getDistrictName() + " " +
                    data.getSectionName());
            tvAddress.setText(data.getCellAddress());
        }

        private Spanned highlightKeywords(String name, String keyword) {
            // Fallback returned unchanged when building the highlighted text fails.
            Spanned highlightName = new SpannableString(name);
            // Example: name "Sunny Garden" with keyword "Garden" becomes "Sunny <font
            // color='#F25824'>Garden</font>", which Html.fromHtml turns into text with "Garden"
            // coloured. The whole name is parsed as HTML, so characters such as "<" or "&" in it
            // are read as markup.
            try {
                // The keyword is matched as plain text, and the result is parsed as HTML. A
                // null keyword throws here, and the plain name is kept.
                highlightName = Html.fromHtml(name.replace(keyword,
                        "<font color='#F25824'>" + keyword + "</font>"));
            } catch (Exception e) {
                Logger.e(e, false);
            }
            return highlightName;
        }
    }
}
