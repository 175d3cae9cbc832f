/*
 * Shows picked images as fixed-size tiles, three across the screen, followed by one add tile while
 * fewer than maxCount images are held. Images come in through update or append and are stored in
 * mData. getItemCount adds the extra slot, getItemViewType marks real images as type 0 and the
 * slot as type 1, and onBindViewHolder binds each one to match. A delete tap reads the bound
 * position from a view tag, removes that image and then calls the callback, while an add-tile tap
 * only calls the callback.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.FddImageLoaderHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EsfUploadOwnerProxyAdapterNew extends RecyclerView.Adapter {
    private List<ImageVo> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Cap on held images before the add tile is dropped: at 50 images getItemCount returns 50 with
     * no add slot.
     */
    private volatile int maxCount = 50;
    private int itemWidth = 0;
    private EsfUploadOwnerProxyAdapterNew.Callback callback;

    public EsfUploadOwnerProxyAdapterNew(Context context) {
        this.mContext = context;
        // Tile width is the screen width minus 48dp of gaps, split three ways; if dip2px yields
        // 144px on a 1080px screen, each tile is (1080 - 144) / 3 = 312px.
        this.itemWidth = (mContext.getResources().getDisplayMetrics().widthPixels - AndroidUtils.dip2px(mContext, 16 * 3)) / 3;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void update(List<ImageVo> data) {
        if (data == null) {
            return;
        }
        // The caller's list is kept as is, not copied, so deleteItem and append later change that
        // same list.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void append(List<ImageVo> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<ImageVo> getData() {
        // Read-only view backed by mData, so it reflects later appends and deletes.
        return Collections.unmodifiableList(mData);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1: {
                View v = View.inflate(parent.getContext(), R.layout.esf_item_owner_proxy, null);
                // Tiles are itemWidth wide and three quarters as tall, 312 by 234px in the example
                // above.
                v.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, (int) (itemWidth * 0.75)));
                ImageViewHolder holder = new ImageViewHolder(v);
                // Set once per holder; the position comes from the delete view's tag written at
                // bind time, so a recycled holder deletes whichever image it currently shows.
                holder.setDeleteClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Only a bound real image carries an Integer tag, so any other tap does
                        // nothing; deleteClick fires after the item is already gone.
                        if (view.getTag(R.raw.tag_0) instanceof Integer) {
                            deleteItem((int) view.getTag(R.raw.tag_0));
                            if (callback != null) {
                                callback.deleteClick();
                            }
                        }
                    }
                });
                return holder;
            }
            default: {
                View v = new View(parent.getContext());
                return new UnknownViewHolder(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            switch (getItemViewType(position)) {
                case 0: {
                    imageHolder.update(getItem(position), position);
                    // Clears any add listener so an image tile never triggers addClick.
                    imageHolder.itemView.setOnClickListener(null);
                    break;
                }
                case 1: {
                    imageHolder.update(null, 0);
                    imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            if (callback != null) {
                                callback.addClick();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 images, positions 0 to 2 are type 0 and position 3 is the add tile.
        if (position < mData.size())
            return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // 3 images give 4 items; 50 images give 50, since the add slot needs fewer than maxCount.
        int imageSize = mData.size();
        if (imageSize < maxCount) {
            imageSize++;
        }
        count += imageSize;

        return count;
    }


    public ImageVo getItem(int position) {
        if (position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void deleteItem(int position) {
        // Position must be below mData.size() or List.remove throws; the full refresh rebinds
        // every tile so delete tags match the shifted positions.
        mData.remove(position);
        notifyDataSetChanged();
    }

    static class UnknownViewHolder extends RecyclerView.ViewHolder {
        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.esf_iv_picture);
            deleteView = itemView.findViewById(R.id.esf_iv_delete);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            imageView.setOnClickListener(listener);
        }

        public void setDeleteClickListener(View.OnClickListener listener) {
            deleteView.setOnClickListener(listener);
        }

        public void update(ImageVo imageVo, int pos) {
            if (imageVo == null) {
                // Null means the add tile: add icon, fit-center scaling, no delete button.
                imageView.setImageResource(R.mipmap.esf_icon_add_house_image);
                deleteView.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                FddImageLoaderHelper.loadImage(imageView, imageVo);
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setTag(R.raw.tag_0, pos);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // This block sets the final delete visibility: an image with a positive imageId, say
            // 12, hides delete, while one whose id is null or not above 0 keeps it visible.
            if (imageVo != null && imageVo.getImageId() != null && imageVo.getImageId() > 0) {
                deleteView.setVisibility(View.GONE);
            } else if (imageVo == null) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Callback {
        void addClick();

        void deleteClick();
    }
}
