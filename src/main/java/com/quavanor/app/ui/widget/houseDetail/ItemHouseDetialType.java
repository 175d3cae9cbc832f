/*
 * Builds a reusable card for one floor-plan entry: its layout is inflated into itself at
 * construction. bindFlat then finds the child views and sizes the picture to 4:3 of a given width.
 * It loads the first photo's small image with Glide and toggles a recommendation badge. It sets
 * the type text and a coloured offer line, and makes the whole card open HouseTypeDetailsActivity
 * for the flat's id.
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
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

import java.util.List;

public class ItemHouseDetialType extends FrameLayout {

    private LayoutInflater inflater;
    private Context context;

    public ItemHouseDetialType(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ItemHouseDetialType(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ItemHouseDetialType(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the XML root's layout params; the explicit
        // MATCH_PARENT by WRAP_CONTENT params below replace them.
        View rootView = inflater.inflate(R.layout.item_property_house_detail_type, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定楼盘户型数据
     */
    public void bindFlat(final Activity activity, final HouseDetailResponse.Flat flat, final int width) {

        // A null activity or flat leaves the card as it was, with no click listener set.
        if (activity == null || flat == null) {
            return;
        }

        ImageView iv_house_type = (ImageView) findViewById(R.id.iv_house_type);
        ImageView iv_house_type_tip = (ImageView) findViewById(R.id.iv_house_type_tip);
        TextView tv_house_info = (TextView) findViewById(R.id.tv_house_info);
        TextView tv_house_descripe = (TextView) findViewById(R.id.tv_house_descripe);

        // A width of 0 keeps the layout's own image size. Otherwise height is width*3/4, computed
        // in double and truncated: 250 gives 187.5, then 187.
        if (width != 0) {
            iv_house_type.setLayoutParams(new LayoutParams(width, (int)(width * 3d/4)));
        }

        List<HouseDetailResponse.Photo> photos = flat.getPhotos();
        // Only the first photo is used. A missing list or an empty URL leaves the image view
        // untouched.
        if (photos != null && photos.size() > 0) {
            String url = photos.get(0).getSmallImgUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).into(iv_house_type);
            }
        }

        if (flat.getIsRecommend()) {
            iv_house_type_tip.setVisibility(VISIBLE);
        }else{
            iv_house_type_tip.setVisibility(GONE);
        }
        // An empty type keeps whatever text the view already had.
        if (!TextUtils.isEmpty(flat.getType())) {
            tv_house_info.setText(flat.getType());
        }

        if (!TextUtils.isEmpty(flat.getType())) {
            tv_house_info.setText(flat.getType());
        }
        // A null or empty offer shows a fixed placeholder in grey; a real offer is shown in
        // orange-red after the same label.
        if (TextUtils.isEmpty(flat.getPreferential())) {

            ViewUtils.setHtmlText(tv_house_descripe, "优惠：", "<font color=\"#888888\">%s</font>", "暂无");
        }else{
            ViewUtils.setHtmlText(tv_house_descripe, "优惠：", "<font color=\"#ff6340\">%s</font>", flat.getPreferential());
        }
        // Each bind replaces the card's listener. The new one captures this activity and flat, so
        // a click opens the details for the last bound flat.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseTypeDetailsActivity.toHere(activity, flat.getId(), false, true);
            }
        });
    }
}
