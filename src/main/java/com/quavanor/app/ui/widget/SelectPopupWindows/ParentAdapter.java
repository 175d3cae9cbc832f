/*
 * Draws a list of SpwDataVo.Entity items as rows showing each entity's name, with red text and a
 * visible icon when the entity's selected flag is set, and black text with the icon hidden
 * otherwise. Selection is read from the entities themselves, so callers change those flags in the
 * list they passed in and then refresh the list. The adapter holds that same list reference rather
 * than a copy.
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

public class ParentAdapter extends BaseAdapter {
	private Context context;
	private List<SpwDataVo.Entity> entities;
	private static final int TYPE_NONE = 0;
	private static final int TYPE_SINGLE = 1;
	private static final int TYPE_MULTI = 2;
	/**
	 * Starts at 0 until setSelectedPosition is called, and is not checked against the list size.
	 */
	private int selectedPosition;
	/**
	 * Set only by the three-argument constructor; the two-argument one leaves it at 0, the same
	 * value as TYPE_NONE.
	 */
	private int displayMode;

	public ParentAdapter(Context context, List<SpwDataVo.Entity> entities) {
		this.context = context;
		this.entities = entities;
	}

	public ParentAdapter(Context context, List<SpwDataVo.Entity> entities, int type) {
		this.context = context;
		this.entities = entities;
		this.displayMode = type;
	}

	@Override
	public int getCount() {
		// Unlike ChildrenAdapter, a null list is not treated as empty, so both constructors must
		// be given a list.
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when rows are inserted or removed
		// before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpwDataVo.Entity entity = entities.get(position);
		ViewHolder viewHolder;
		// Newly inflated views keep their child views in a ViewHolder tag, so recycled rows skip
		// the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_parent, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(entity.name);
		// Both branches set colour and visibility because a recycled view may still show the
		// previous row's state.
		if(entity.selected) {
			viewHolder.title.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
			viewHolder.icon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.title.setTextColor(context.getResources().getColor(android.R.color.black));
			viewHolder.icon.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView title;
		private ImageView icon;
		private View bottomLine;

		public ViewHolder(View converView) {
			title = (TextView) converView.findViewById(R.id.tv_pw_parent);
			icon = (ImageView) converView.findViewById(R.id.iv_pw_parent);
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
