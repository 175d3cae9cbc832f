package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Rows of a multiple-choice pop-up: each row is a text with a check mark drawn from the given
 * drawable; a click toggles the row. getSt / getSelectItem give the checked state of every row.
 */
public class MultiChoicAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    private final List<String> list;
    private final int checkDrawableRes;
    private final PopupWindow popupWindow;
    private final boolean[] st;

    public MultiChoicAdapter(Context context, List<String> list, int checkDrawableRes, PopupWindow popupWindow) {
        this.context = context;
        this.list = list;
        this.checkDrawableRes = checkDrawableRes;
        this.popupWindow = popupWindow;
        this.st = new boolean[list == null ? 0 : list.size()];
    }

    public boolean[] getSt() {
        return st;
    }

    public boolean[] getSelectItem() {
        return st;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public int getCount() {
        return st.length;
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = new CheckedTextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCheckMarkDrawable(checkDrawableRes);
        }
        row.setText(getItem(position));
        row.setChecked(st[position]);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        st[position] = !st[position];
        notifyDataSetChanged();
    }
}
