/*
 * List adapter for the single-choice parent column of the filter popup. Each row shows an entity's
 * text and, when that entity's select flag is set, turns red and shows a check icon. It also
 * remembers the last tapped parent position, which the popup writes on parent taps and reads when
 * a child row is tapped.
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

public class ParentAdapter extends BaseAdapter {
    private List<SpwDataVo.Entity> entitys;
    private Context mContext;
    private int currentType;
    private static final int TYPE_SINGLE_CHOICE = 0;

    private static final int TYPE_MULTI_CHOICE = 1;

    private static final int TYPE_COUNT = 2;

    public ParentAdapter(Context context, List<SpwDataVo.Entity> entitys) {
        this.mContext = context;
        this.entitys = entitys;
    }

    public ParentAdapter(Context context, List<SpwDataVo.Entity> entitys, int currentType) {
        this.mContext = context;
        this.entitys = entitys;
        this.currentType = currentType;
    }

    @Override
    public int getCount() {
        // The list must be non-null. It is read live, so changes to it appear after
        // notifyDataSetChanged.
        return entitys.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        SpwDataVo.Entity entity = null;
        entity = entitys.get(position);

        // Rows are inflated once and then recycled, and the holder caches the view lookups in the
        // row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pw_parent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_pw_parent.setText(entity.text);

        // Both branches set the colour and the icon visibility, because a recycled row may still
        // carry the other state.
        if (entity.select) {
            holder.tv_pw_parent.setTextColor(mContext.getResources().getColor(R.color.font_color_red_2));
            holder.iv_pw_parent.setVisibility(View.VISIBLE);
        } else {
            holder.tv_pw_parent.setTextColor(mContext.getResources().getColor(android.R.color.black));
            holder.iv_pw_parent.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_pw_parent;
        private ImageView iv_pw_parent;
        private View v_bottom_line;

        public ViewHolder(View view) {
            tv_pw_parent = (TextView) view.findViewById(R.id.tv_pw_parent);
            iv_pw_parent = (ImageView) view.findViewById(R.id.iv_pw_parent);
            v_bottom_line = view.findViewById(R.id.v_bottom_line);
        }
    }

    /**
     * Stores the position only; highlighting comes from the entities' select flags, not from this
     * value.
     */
    public void setSelectedPosition(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    /**
     * Defaults to 0, so a child tap before any parent tap reports parent 0.
     */
    private int pos;

}
