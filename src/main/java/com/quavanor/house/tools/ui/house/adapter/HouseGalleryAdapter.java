/*
 * Shows photo thumbnails in a grid, loaded with Glide from each item's thumb URL. A select marker
 * reflects PhotoInfo.isChecked, and taps on it go to the host's item-child click handler.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.PhotoInfo;

import java.util.List;

public class HouseGalleryAdapter extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {


    Context mContext;

    public HouseGalleryAdapter(Context context, @Nullable List<PhotoInfo> data) {
        super(R.layout.hm_img_grid_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoInfo item) {

        ImageView id_item_image = helper.getView(R.id.id_item_image);
        ImageView mImageView = helper.getView(R.id.id_item_select);

        Glide.with(mContext).load(item.getThumbUrl()).into(id_item_image);
        helper.addOnClickListener(R.id.id_item_select);

        // Both branches reset the icon and the tint, so a recycled cell never keeps another item's
        // selection look.
        if (item.isChecked()) {
            mImageView.setImageResource(R.drawable.icon_duoxuan_press);
            // The colour is ARGB: black at 0x77 of 0xFF, about 47% opacity, dims the checked
            // thumbnail.
            id_item_image.setColorFilter(Color.parseColor("#77000000"));
        } else {
            mImageView.setImageResource(R.mipmap.hm_icon_duoxuan_normal);
            id_item_image.setColorFilter(null);

        }

    }
}
