/*
 * Binds a house summary to a list item showing a cover image, a name line, the layout type, area,
 * price and an optional tag row. setData replaces missing values with placeholders and loads
 * either the cover image or a bundled no-image picture. The name line is built from the cell name
 * plus building and room. When the house id is zero or less, it rebuilds the tag row with a single
 * non-platform label followed by a spacer; otherwise it hides the row. Because every field is
 * reset on each call, the item can be rebound safely.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * 引导页房源
 */

public class EsfGuideHouseItemView extends LinearLayout {

    private ImageView mHouseImageDv;
    private TextView mCellNameTv;
    private TextView mHuxing;
    private TextView mAreaTv;
    private TextView mPriceTv;
    private LinearLayout mTagLl;

    public EsfGuideHouseItemView(Context context) {
        super(context);
        initView(context);
    }

    public EsfGuideHouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfGuideHouseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfGuideHouseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.esf_guide_house_item_view, this);
        mHouseImageDv = (ImageView) view.findViewById(R.id.esf_house_item_view_img);
        mCellNameTv = (TextView) view.findViewById(R.id.esf_house_item_view_name);
        mHuxing = (TextView) view.findViewById(R.id.esf_house_item_view_huxing);
        mAreaTv = (TextView) view.findViewById(R.id.esf_house_item_view_area);
        mPriceTv = (TextView) view.findViewById(R.id.esf_house_item_view_price);
        mTagLl = (LinearLayout) view.findViewById(R.id.esf_house_item_tagll);
    }

    public void setData(EsfGuideHouseVo house) {
        // A null house returns early and leaves the previous binding on screen.
        if (house == null)
            return;
        String houseImage = house.getCoverPic();
        // An empty or null cell name or layout type shows as "--".
        String name = !TextUtils.isEmpty(house.getCellName()) ? house.getCellName() : "--";
        String huxing = !TextUtils.isEmpty(house.getHuxing()) ? house.getHuxing() : "--";
        String area = "--";
        // An area of zero or less shows "--" with the unit attached; otherwise the value is
        // followed by the unit.
        if (house.getArea() <= 0) {
            area += "㎡";
        } else {
            area = house.getArea() + "㎡";
        }
        String price = "暂无";
        // A price of zero or less shows the no-price text; otherwise the value is followed by the
        // ten-thousand unit suffix.
        if (house.getPrice() <= 0) {
            price = "暂无";
        } else {
            price = house.getPrice() + "万";
        }

        // An empty cover URL loads the bundled no-image picture, so a recycled item never keeps
        // the previous house's picture.
        if (!TextUtils.isEmpty(houseImage)) {
            FddImageLoader.loadeImage(mHouseImageDv, houseImage).execute();
        } else {
            FddImageLoader.loadeImage(mHouseImageDv, R.mipmap.esf_house_noimage_holder_big).execute();
        }

        // The name, building and room are joined as name + building + "-" + room; for example,
        // "Garden", "B2" and "1201" give "GardenB2-1201", and with no building the result is
        // "Garden-1201".
        StringBuilder builder = new StringBuilder(name);
        if (!TextUtils.isEmpty(house.getBuilding())) {
            builder.append(house.getBuilding());
        }

        if (!TextUtils.isEmpty(house.getRoom())) {
            builder.append("-");
            builder.append(house.getRoom());
        }
        mCellNameTv.setText(builder.toString());
        mHuxing.setText(huxing);
        mAreaTv.setText(area);
        mPriceTv.setText(price);

        // The tag row is cleared before it is filled, so repeated binding never adds extra tags.
        if (house.getHouseId() <= 0) {
            Context context = getContext();
            mTagLl.setVisibility(View.VISIBLE);
            mTagLl.removeAllViews();
            TextView tv = new TextView(context);
            tv.setText("非平台房");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 0, 0, 0);
            tv.setTextColor(Color.parseColor("#59a5b6"));
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_shap_house_tag_gray_bg));
            // The literal label has four characters, so the 60dp width branch is the one taken.
            if ("非平台房".length() <= 3) {
                mTagLl.addView(tv, AndroidUtils.dip2px(context, 45), AndroidUtils.dip2px(context, 17));
            } else {
                mTagLl.addView(tv, AndroidUtils.dip2px(context, 60), AndroidUtils.dip2px(context, 17));
            }
            // An empty 3dp-wide TextView is added as a spacer after the tag.
            View view = new TextView(context);
            mTagLl.addView(view, AndroidUtils.dip2px(context, 3), AndroidUtils.dip2px(context, 17));
        } else {
            // For houses with a positive id the tag row is hidden with GONE so it takes no space.
            mTagLl.setVisibility(GONE);
        }
    }

}
