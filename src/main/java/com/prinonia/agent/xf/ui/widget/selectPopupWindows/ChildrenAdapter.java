package com.prinonia.agent.xf.ui.widget.selectPopupWindows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

/** The right column of SelectPopupWindow: the names under the chosen parent, set with setDatas. */
public class ChildrenAdapter extends BaseAdapter {
    private final Context context;
    private String[] datas;

    public ChildrenAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Object getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_children, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_children_category_name);
        name.setText(datas[position]);
        return convertView;
    }
}
