/*
 * List adapter for the multi-choice parent column. Row 0 acts as an exclusive first option marked
 * by its own icon, while every other row shows a check image that reflects its entity's select
 * flag. Selected rows turn red. The select flags are toggled elsewhere, and this adapter only
 * reflects them when it redraws. The last row hides its bottom divider.
 */
package com.prinonia.agent.xf.ui.widget.selectPopupWindows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

import java.util.List;

public class ParentMultiChoiceAdapter extends BaseAdapter {
    private List<SpwDataVo.Entity> entitys;
    private Context mContext;

    public ParentMultiChoiceAdapter(Context context, List<SpwDataVo.Entity> entitys) {
        this.mContext = context;
        this.entitys = entitys;
    }

    @Override
    public int getCount() {
        return entitys.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiViewHolder holder = null;
        SpwDataVo.Entity entity = null;
        entity = entitys.get(position);

        // Rows are inflated once and recycled, so every branch below sets each view's state
        // explicitly.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pw_parent_multichoice, null);
            holder = new MultiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MultiViewHolder) convertView.getTag();
        }
        holder.tv_pw_parent.setText(entity.text);

        // Row 0 never shows the check image; when selected it shows iv_first_item instead. For
        // example, with [first, A, B] and only A selected, row 0 is black with no icon, row 1 is
        // red with the pressed check, and row 2 is black with the normal check.
        if (position == 0) {
            holder.rb_select.setVisibility(View.GONE);
            if (entity.select) {
                holder.tv_pw_parent.setTextColor(mContext.getResources().getColor(R.color.font_color_red_2));
                holder.rb_select.setImageResource(R.drawable.icon_danxuangou);
                holder.iv_first_item.setVisibility(View.VISIBLE);
            } else {
                holder.tv_pw_parent.setTextColor(mContext.getResources().getColor(android.R.color.black));
                holder.iv_first_item.setVisibility(View.GONE);
            }
        } else {
            // Hides the first-item icon explicitly, since this view may have been recycled from
            // row 0.
            holder.iv_first_item.setVisibility(View.GONE);
            holder.rb_select.setVisibility(View.VISIBLE);
            if (entity.select) {
                holder.tv_pw_parent.setTextColor(mContext.getResources().getColor(R.color.font_color_red_2));
                holder.rb_select.setImageResource(R.drawable.icon_multiselect_press_fdd);
            } else {
                holder.tv_pw_parent.setTextColor(mContext.getResources().getColor(android.R.color.black));
                holder.rb_select.setImageResource(R.drawable.icon_multiselect_normal_fdd);
            }
        }

        // Only the last row drops its divider; in a 3-item list that is position 2.
        if (position == (getCount() - 1)) {
            holder.v_bottom_line.setVisibility(View.GONE);
        } else {
            holder.v_bottom_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class MultiViewHolder {
        private TextView tv_pw_parent;
        private ImageView iv_first_item;
        private ImageView rb_select;
        private View v_bottom_line;

        public MultiViewHolder(View view) {
            tv_pw_parent = (TextView) view.findViewById(R.id.tv_pw_parent);
            iv_first_item = (ImageView) view.findViewById(R.id.iv_first_item);
            rb_select = (ImageView) view.findViewById(R.id.rb_select);
            v_bottom_line = view.findViewById(R.id.v_bottom_line);
        }
    }

    /**
     * Stored only; getView does not read it.
     */
    public void setSelectedPosition(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    private int pos;

}
