/*
 * A card for one floor plan, built from a HouseTypeVo. The layout is inflated into the frame at
 * construction. bindType loads the image, writes an area-plus-type line and makes the whole card
 * open HouseTypeDetailsActivity for the type's id.
 */
package com.quavanor.app.ui.widget.houseDetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.ui.house.HouseTypeDetailsActivity;
import com.quavanor.app.vo.HouseTypeVo;
import com.quavanor.mobile.agent.R;

public class ItemHouseDetialTypeBk extends FrameLayout {

    private LayoutInflater inflater;
    private Context context;

    public ItemHouseDetialTypeBk(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ItemHouseDetialTypeBk(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ItemHouseDetialTypeBk(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        // The null parent drops the XML root's layout params; the explicit params on addView take
        // their place.
        View rootView = inflater.inflate(R.layout.item_property_house_detail_type_bk, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定楼盘户型资料
     */
    public void bindType(final Activity activity, final HouseTypeVo houseType) {

        // A null activity or type leaves the card unchanged and without a click listener.
        if (activity == null || houseType == null) {
            return;
        }

        ImageView iv_house_type = (ImageView) findViewById(R.id.iv_house_type);
        TextView tv_house_info = (TextView) findViewById(R.id.tv_house_info);

        // An empty image URL skips loading and keeps the current image.
        if (!TextUtils.isEmpty(houseType.imageUrl)) {
            Glide.with(context).load(houseType.imageUrl).into(iv_house_type);
        }

        StringBuffer info = new StringBuffer();
        // The area is converted to a double and truncated toward zero, so 89.6 becomes 89.
        int area = Double.valueOf(houseType.area).intValue();
        // Only a positive area is shown, followed by the square-metre suffix and a space.
        // Otherwise the line holds the type alone.
        if (area > 0) {
            info.append(area+"平 ");
        }
        info.append(houseType.type);
        tv_house_info.setText(info);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseTypeDetailsActivity.toHere(activity, houseType.id, false, true);
            }
        });
    }
}
