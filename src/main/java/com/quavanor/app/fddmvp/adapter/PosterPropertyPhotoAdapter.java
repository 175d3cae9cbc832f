/*
 * Lays out house photos in a grid, with title rows and image cells chosen by the isTitle flag of
 * each item. Under a GridLayoutManager, a title takes 4 spans and an image takes 1. Images load
 * through Glide from a thumbnail URL rewritten to the cell size, and image clicks go to the base
 * class's itemClickListener.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

public class PosterPropertyPhotoAdapter extends BaseRecyclerAdapter<HouseDetailResponse.Photo> {
    private static final String simpleName = PosterPropertyPhotoAdapter.class.getSimpleName();

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_IMAGE = 1;

    public PosterPropertyPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        HouseDetailResponse.Photo photo = items.get(position);
        if (photo.isTitle) {
            return TYPE_TITLE;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayout = (GridLayoutManager) layoutManager;
            gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span lookup is only installed when the list already has a
                    // GridLayoutManager at attach time.
                    return getItemViewType(position) == TYPE_TITLE ? 4 : 1;
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == TYPE_TITLE) {
            final View view = inflater.inflate(R.layout.list_item_poster_property_photo_title, parent, false);
            holder = new TitleViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.list_item_poster_property_photo, parent, false);
            holder = new ImageViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder viewHolder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_TITLE) {
            final TitleViewHolder holder = (TitleViewHolder) viewHolder;
            holder.titleView.setText(items.get(position).getSmallImgUrl());
        } else {
            final ImageViewHolder holder = (ImageViewHolder) viewHolder;
            // Loads the thumbnail form of the large image URL, showing home_bg_pic until it
            // arrives.
            String url = buildThumbUrl(items.get(position).getLargeImgUrl());
            Glide.with(context).load(url).placeholder(R.drawable.home_bg_pic).into(holder.photoView);
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time and the item currently at that
                    // position.
                    itemClickListener.onItemClick(position, items.get(position));
                }
            });
        }
    }

    /**
     * 缩略图url生成规则.
     */
    public String buildThumbUrl(String url) {
        // Width is one third of the screen width less five times dip2px(context, 10); a 1080 px
        // screen with 30 px per call gives (1080 - 150) / 3 = 310. A null or empty url is returned
        // unchanged.
        int width = (ViewUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 10.0F)*5)/3;
        int height = context.getResources().getDimensionPixelSize(R.dimen.height_poster_photo);

        // 替换为缩略图地址
        if(!TextUtils.isEmpty(url)){
            // For example, width 310 and height 200 give "thumb/310M200", with "/orig" appended
            // when the url lacks "orig". Only the "/image/" path segment of the url is replaced.
            String replaceStr = "thumb/" + width + "M" + height;
            if (!url.contains("orig")) {
                replaceStr += "/orig";
            }
            url = url.replace("/image/", "/" + replaceStr + "/");
        }

        return url;
    }

    public class ImageViewHolder extends BaseViewHolder {
        ImageView photoView = (ImageView) findView(R.id.iv_photo);

        public ImageViewHolder(View convertView) {
            super(convertView);
        }
    }

    public class TitleViewHolder extends BaseViewHolder {
        TextView titleView = (TextView) findView(R.id.tv_title);

        public TitleViewHolder(View convertView) {
            super(convertView);
        }
    }
}
