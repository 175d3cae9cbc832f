package com.prinonia.mobile.esfagent.widget.cardview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a StackCardsView, in order; the first is on top.
 */
public class CardAdapter {

    private final List<BaseCardItem> mItems = new ArrayList<>();
    private StackCardsView view;

    public List<BaseCardItem> getmItems() {
        return mItems;
    }

    public void appendItems(List<BaseCardItem> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        if (view != null) {
            view.reload();
        }
    }

    public int getCount() {
        return mItems.size();
    }

    public BaseCardItem getItem(int position) {
        return mItems.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return mItems.get(position).getView(convertView, parent);
    }

    void attach(StackCardsView view) {
        this.view = view;
    }
}
