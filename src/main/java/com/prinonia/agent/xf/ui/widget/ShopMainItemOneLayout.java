/*
 * Shop home item that inflates its layout into this FrameLayout and shows a count, a new-count
 * badge and a tag label through three setters.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

/**
 * 店铺首页单项：数量、新增数量与标签
 */

public class ShopMainItemOneLayout extends FrameLayout {

    private View view;
    private TextView numTv;
    private TextView newNumTv;
    private TextView tagTv;

    public ShopMainItemOneLayout(@NonNull Context context) {
        this(context,null);
    }

    public ShopMainItemOneLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShopMainItemOneLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root returns this layout, so view refers to the layout itself.
        view = inflate(context, R.layout.item_one_shop_main, this);
        numTv = (TextView) view.findViewById(R.id.num_tv);
        newNumTv = (TextView) view.findViewById(R.id.new_num_tv);
        tagTv = (TextView) view.findViewById(R.id.tag_tv);
    }

    public void setNum(int num) {
        // Concatenating with "" makes text from the number; setText(int) would instead treat the
        // value as a resource id.
        numTv.setText("" + num);
    }

    public void setNewNum(int newNum) {
        // Zero hides the badge. Any other value, including a negative one, shows it, for example 5
        // is shown as "5".
        if(newNum == 0) {
            newNumTv.setVisibility(View.GONE);
        } else {
            newNumTv.setVisibility(View.VISIBLE);
            newNumTv.setText("" + newNum);
        }
    }

    public void setTag(String tag) {
        tagTv.setText(tag);
    }
}
