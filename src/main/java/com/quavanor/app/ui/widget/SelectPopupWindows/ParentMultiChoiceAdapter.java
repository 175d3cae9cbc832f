/*
 * Draws SpwDataVo.Entity items as rows in which position 0 marks selection with an icon while
 * every later row shows a checkbox image. Each row's look depends only on its position and its
 * entity's selected flag: red text when selected, black otherwise, plus a bottom divider hidden on
 * the last row. Rows are recycled through a MultiViewHolder tag, which is why getView resets every
 * child's visibility and image on each call.
 */
package com.quavanor.app.ui.widget.SelectPopupWindows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import java.util.List;

public class ParentMultiChoiceAdapter extends BaseAdapter {
    private Context context;
    private List<SpwDataVo.Entity> entities;
    /**
     * Held for callers through the accessors below; row drawing reads each entity's selected flag
     * rather than this value.
     */
    private int selectedPosition;

    public ParentMultiChoiceAdapter(Context context, List<SpwDataVo.Entity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return entities.size();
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
        SpwDataVo.Entity entity = entities.get(position);
        MultiViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_parent_multichoice, null);
            viewHolder = new MultiViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MultiViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(entity.name);
        // With flags [true, false, true], row 0 gets red text and its icon, row 1 black text and
        // the normal checkbox, and row 2 red text and the pressed checkbox.
        if(position == 0)   {
            viewHolder.checkBox.setVisibility(View.GONE);
            if(entity.selected){
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
                viewHolder.checkBox.setImageResource(R.drawable.icon_danxuangou);
                viewHolder.icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.title.setTextColor(context.getResources().getColor(android.R.color.black));
                viewHolder.icon.setVisibility(View.GONE);
            }
        }
        else    {
            // The row-0 icon is hidden explicitly because a view recycled from position 0 may
            // still have it visible.
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if(entity.selected){
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
                viewHolder.checkBox.setImageResource(R.drawable.icon_multiselect_press_fdd);
            }   else    {
                viewHolder.title.setTextColor(context.getResources().getColor(android.R.color.black));
                viewHolder.checkBox.setImageResource(R.drawable.icon_multiselect_normal_fdd);
            }
        }
        // With 4 entities only position 3 hides its divider; the else branch restores the divider
        // on views recycled from that last row.
        if(position == getCount() - 1){
            viewHolder.bottomLine.setVisibility(View.GONE);
        }   else    {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class MultiViewHolder {
        private TextView title;
        private ImageView icon, checkBox;
        private View bottomLine;

        public MultiViewHolder(View converView) {
            title = (TextView) converView.findViewById(R.id.tv_pw_parent);
            icon = (ImageView) converView.findViewById(R.id.iv_first_item);
            checkBox = (ImageView) converView.findViewById(R.id.rb_select);
            bottomLine = converView.findViewById(R.id.v_bottom_line);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
