/*
 * Compound item view that inflates item_two_shop_main into itself, then lets callers set a label,
 * an icon and the visibility of a badge view. All three constructors chain to the three-argument
 * one, so initView looks up the child views before any setter can run.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

public class ShopMainItemTwoLayout extends RelativeLayout {
    private View rootView;
    private ImageView iconImg;
    private View newTv;
    private TextView tagTv;

    public ShopMainItemTwoLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopMainItemTwoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMainItemTwoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's views to this RelativeLayout and returns
        // this, so rootView is the widget itself.
        rootView = inflate(context, R.layout.item_two_shop_main, this);
        tagTv = rootView.findViewById(R.id.tag_tv);
        iconImg = rootView.findViewById(R.id.icon_img);
        newTv = rootView.findViewById(R.id.new_tv);
    }

    /**
     * This overloads View.setTag(Object); a String argument picks this version, so the text is
     * displayed rather than stored as a view tag.
     */
    public void setTag(String tag) {
        tagTv.setText(tag);
    }

    public void setImg(int img) {
        iconImg.setImageResource(img);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the badge keeps its space and the rest of the
     * item does not shift.
     */
    public void setNotification(boolean isVisiable) {
        if (isVisiable) {
            newTv.setVisibility(VISIBLE);
        } else {
            newTv.setVisibility(INVISIBLE);
        }
    }
}
