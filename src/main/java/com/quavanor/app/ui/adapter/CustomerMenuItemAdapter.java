/*
 * Adapts a list of customer menu items to a list view, showing each item's title and choosing
 * which of two divider views a row shows. Rows are recycled through an ItemHolder kept as the
 * row's tag, so getView fills a new or reused row the same way.
 */
package com.quavanor.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.model.CustomerMenuItem;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class CustomerMenuItemAdapter extends BaseAdapter {
    private Context context;
    private final ArrayList<CustomerMenuItem> items;

    /**
     * A null list becomes an empty one, so getCount and getItem never see null; a non-null list is
     * kept as given, not copied.
     */
    public CustomerMenuItemAdapter(final Context context, final ArrayList<CustomerMenuItem> items) {
        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>(0);
        } else {
            this.items = items;
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        // The child views are inflated and looked up only for a new row; a recycled row already
        // carries its holder as its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.customer_menu_list_item, null);
            holder = new ItemHolder();
            holder.firstLine = convertView.findViewById(com.yuyh.library.R.id.line1);
            holder.secondLine = convertView.findViewById(R.id.line2);
            holder.titleText = (TextView) convertView.findViewById(com.yuyh.library.R.id.title);
            holder.image = (ImageView) convertView.findViewById(com.yuyh.library.R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        CustomerMenuItem item = items.get(position);
        holder.titleText.setText(item.title);

        // The titles "所有" and "已结佣" get the second divider and every other title gets the first,
        // so exactly one of the two is visible.
        if ("所有".equals(item.title) || "已结佣".equals(item.title)) {
            holder.firstLine.setVisibility(View.GONE);
            holder.secondLine.setVisibility(View.VISIBLE);
        } else {
            holder.secondLine.setVisibility(View.GONE);
            holder.firstLine.setVisibility(View.VISIBLE);
        }
        // The last row hides both dividers: the second becomes INVISIBLE and keeps its space, the
        // first becomes GONE. This check runs after the title check, so it overrides it.
        if (position == getCount() - 1) {
            holder.secondLine.setVisibility(View.INVISIBLE);
            holder.firstLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ItemHolder {
        View firstLine;
        View secondLine;
        TextView titleText;
        ImageView image;

    }
}
