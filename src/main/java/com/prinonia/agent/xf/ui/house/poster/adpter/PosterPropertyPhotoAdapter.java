/*
 * Shows a photo grid in which title rows span the whole width and photo cells take one column
 * each. A Photo whose isTitle flag is set becomes a title row with its small-image URL shown as
 * text. Every other Photo becomes a cell whose large-image URL is rewritten by
 * getHouseThumbImageUrl and loaded with Glide. Tapping a photo passes its position and Photo to
 * onItemClickListener.
 */
package com.prinonia.agent.xf.ui.house.poster.adpter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PosterPropertyPhotoAdapter extends BaseRecyclerAdapter<HouseDetailResponse.Photo> {

    private static final String TAG = "PosterPropertyPhotoAdapter";

    /**
     * View type for rows whose Photo has isTitle set; every other row uses ITEM_TYPE_ITEM.
     */
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_ITEM = 1;


    public PosterPropertyPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (itemList.get(position).isTitle) {
            return ITEM_TYPE_TITLE;
        }
        return ITEM_TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only when the layout manager is already a GridLayoutManager at attach
        // time. Titles take 4 spans and photos take 1.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == ITEM_TYPE_TITLE)
                        return 4;
                    else
                        return 1;
                }
            });
        }
    }

    public class TitleViewHolder extends BaseViewHolder {

        TextView tv_title;

        public TitleViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public class ImageViewHolder extends BaseViewHolder {

        ImageView iv_photo;

        public ImageViewHolder(View itemView) {
            super(itemView);

            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TITLE) {

            View view = inflater.inflate(R.layout.list_item_poster_property_photo_title, parent, false);
            return new TitleViewHolder(view);
        } else {

            View view = inflater.inflate(R.layout.list_item_poster_property_photo, parent, false);
            return new ImageViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_TITLE) {
            TitleViewHolder vholder = (TitleViewHolder) holder;
            // For title rows, the small-image URL field holds the heading text.
            vholder.tv_title.setText(itemList.get(position).getSmallImgUrl());
        } else {
            ImageViewHolder vholder = (ImageViewHolder) holder;

            Glide.with(context)
                    .load(getHouseThumbImageUrl(itemList.get(position).getLargeImgUrl()))
                    .placeholder(R.drawable.home_bg_pic)
                    .into(vholder.iv_photo);

            vholder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // onItemClickListener must be set before any photo is tapped. The position is
                    // the one captured at bind time.
                    onItemClickListener.onItemClick(position, itemList.get(position));
                }
            });
        }

    }

    /**
     * Width is a third of the screen after five 10dp margins, using integer division. With a
     * 1080px screen and 10dp equal to 30px, this gives (1080 - 150) / 3 = 310. Height comes from
     * the height_poster_photo dimension.
     */
    public String getHouseThumbImageUrl(String url) {
        int screenWidth = ViewUtil.getScreenWidth(context);
        int marginWidth = DensityUtil.dip2px(context, 10.0F);
        int margin = 5 * marginWidth;
        int finalWidth = (screenWidth - margin) / 3;
        int finalHeight = context.getResources().getDimensionPixelSize(R.dimen.height_poster_photo);
        String thumb = "thumb/" + finalWidth + "M" + finalHeight;
        // A null or empty URL is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // A URL without "orig" gets "/orig" added after the size. For example, ".../image/a.jpg"
        // becomes ".../thumb/310M<h>/orig/a.jpg", where <h> is the height; a URL with no "/image/"
        // segment is returned unchanged.
        if (!url.contains("orig")) {
            thumb += "/orig";
        }

        // Only the "/image/" path segment is replaced, not other occurrences of "image".
        return url.replace("/image/", "/" + thumb + "/");
    }
}
