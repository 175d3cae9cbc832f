/*
 * Supplies a list widget with one text row per string in the array set through setCategoryNames,
 * reusing row views through a holder kept in each view's tag.
 */
package com.quavanor.app.ui.widget.SelectPopupWindows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class ChildrenAdapter extends BaseAdapter {
    private Context context;
    private String[] categoryNames;

    public ChildrenAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference; nothing here triggers a redraw, so the list shows the new names
     * only once it refreshes.
     */
    public void setCategoryNames(String[] categoryNames) {
        this.categoryNames = categoryNames;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so no row is requested before names are set.
        return categoryNames == null ? 0 : categoryNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no view to reuse, so one is inflated and its TextView
        // lookup is cached in the tag; a recycled view brings that holder back.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_children, null);
            viewHolder.categoryName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.categoryName.setText(categoryNames[position]);

        return convertView;
    }

    private class ViewHolder{
        private TextView categoryName;
    }

}
