package com.quavanor.rent.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of equal tabs at the bottom of a screen, each an icon over a title. The first tab starts
 * selected; tapping a tab selects it and tells the listener its position.
 */
public class BottomTabLayout extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFFF6340;
    private static final int COLOR_NORMAL = 0xFF999999;

    public interface OnTabClickListener {
        void onTabClick(int position, BottomTabModel tab);
    }

    private final List<BottomTabModel> tabs = new ArrayList<>();
    private OnTabClickListener listener;
    private int selected = -1;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTabs(List<BottomTabModel> models) {
        if (models == null) {
            return;
        }
        for (BottomTabModel model : models) {
            final int position = tabs.size();
            tabs.add(model);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.setText(model.getTitle());
            tab.setPadding(0, 8, 0, 8);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(position);
                    if (listener != null) {
                        listener.onTabClick(position, tabs.get(position));
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedTab(selected < 0 ? 0 : selected);
    }

    public void setSelectedTab(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            BottomTabModel model = tabs.get(i);
            boolean on = i == position;
            tab.setSelected(on);
            tab.setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, on ? model.getIconSelected() : model.getIconNormal(), 0, 0);
        }
    }

    public int getSelectedTab() {
        return selected;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
