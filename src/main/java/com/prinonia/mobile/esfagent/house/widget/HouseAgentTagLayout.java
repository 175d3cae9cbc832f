/*
 * Shows a single tag label: it inflates its own text view on construction and lets callers change
 * only that text.
 */
package com.prinonia.mobile.esfagent.house.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

/**
 * 普通标签
 */

public class HouseAgentTagLayout extends LinearLayout{

    private TextView mHouseAgentTagTV;

    public HouseAgentTagLayout(Context context) {
        this(context, null);
    }

    public HouseAgentTagLayout(Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors funnel into the three-argument one, so inflation happens once
        // whichever constructor is used.
        this(context, attrs, -1);
    }

    public HouseAgentTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the inflated views its children, which the findViewById on
        // the next line relies on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_house_agent_tag, this, true);
        mHouseAgentTagTV = findViewById(R.id.layout_house_agent_tag_TV);
    }

    public void setTagText(String tagText) {

        if (mHouseAgentTagTV != null) {

            mHouseAgentTagTV.setText(tagText);
        }
    }
}
