/*
 * Builds a module header row with a title and an optional edit button from an inflated layout.
 * Every constructor runs init, which wires a fixed click handler on the edit button. That handler
 * forwards to whatever listener is stored at click time, so setEditClickListener may be called any
 * time after construction.
 */
package com.prinonia.mobile.esfagent.house.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class HouseDetailModuleTitleView extends LinearLayout {

    private TextView tvEdit;
    private TextView tvTitle;

    private View.OnClickListener onEditClickListener;

    public HouseDetailModuleTitleView(Context context) {
        super(context);
        init(context);
    }

    public HouseDetailModuleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HouseDetailModuleTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_house_detail_module_title, this);
        tvTitle = this.findViewById(R.id.tv_title);
        tvEdit = this.findViewById(R.id.tv_edit);

        // Reading the field at click time means a listener set later, or replaced, takes effect;
        // with none set, taps do nothing.
        tvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener != null) {
                    onEditClickListener.onClick(v);
                }
            }
        });
    }

    public void setTitleText(@NonNull String title) {
        tvTitle.setText(title);
    }

    public void setEditButtonText(@NonNull String text) {
        tvEdit.setText(text);
    }

    public void setEditButtonLeftDrawableRes(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size; with empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEdit.setCompoundDrawables(drawable, null, null, null);
    }

    public void setEditButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button frees its space in the row.
        tvEdit.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditClickListener(@NonNull View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

}
