/*
 * A constraint-layout tile that inflates house_item_mainpage into itself and keeps its image,
 * title, amount and tips children. Only the constructor taking attributes reads the mianItemView
 * styleable. It sets the image and title from it, falling back to a default image and a fixed
 * placeholder title. setImage and setData update the children afterwards.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class MainPageHouseView extends ConstraintLayout {

    private ImageView imageView;
    private TextView tvTitle;
    private TextView tvAmount;
    private TextView tvTips;

    public MainPageHouseView(Context context) {
        super(context);
        initView(context);
    }

    public MainPageHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mianItemView);
        if (ta != null) {
            int imgId = ta.getResourceId(R.styleable.mianItemView_image_resource, -1);
            String title = ta.getString(R.styleable.mianItemView_title_text);
            // getResourceId returns the -1 default when the attribute is absent, so any id of 0 or
            // less falls back to the no-image drawable.
            if(imgId>0){
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), imgId));
            }else {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.esf_icon_shouye_myhouse_no_image));
            }
            // A missing or empty title attribute shows the fixed placeholder text instead.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }else {
                tvTitle.setText("无室内图");
            }
        }
        ta.recycle();
    }

    public MainPageHouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with this as the root attaches the layout directly, so the lookups below find
     * children inside this view; every constructor calls this before the fields are used.
     */
    private void initView(Context context) {
        View view = inflate(context, R.layout.house_item_mainpage, this);
        imageView = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
        tvAmount = view.findViewById(R.id.tv_amount);
        tvTips = view.findViewById(R.id.tv_tips);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * orderCount is shown as given; the tips line is visible only for a non-empty string and is
     * otherwise set to GONE so it takes no space.
     */
    public void setData(String orderCount, String cooperViewOrder) {

        tvAmount.setText(orderCount);
        if (!TextUtils.isEmpty(cooperViewOrder)) {
            tvTips.setVisibility(VISIBLE);
            tvTips.setText(cooperViewOrder);
        } else {
            tvTips.setVisibility(GONE);
        }
    }
}
