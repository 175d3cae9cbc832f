/*
 * Backs a RecyclerView of image thumbnails from a list of ImageMedia, optionally followed by one
 * add tile. The item count and view types depend on the mode and max count given to the
 * constructor or to reset. In ImagePickerLayout.MODE_EDIT, an add tile sits at the position equal
 * to the list size while the list is below the maximum. Binding loads each path through Glide and
 * sets a click handler that reports either the tapped position or an add request to the registered
 * listener. Every data change calls notifyDataSetChanged.
 */
package com.quavanor.rent.widget.imagepicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    private static final int TYPE_ADD = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * getMedias returns this same list, so a caller that changes it alters what the adapter shows
     * without any notification.
     */
    private List<ImageMedia> medias = new ArrayList<>();

    private int mMode;
    private int mStyle;
    private int mMaxCount;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private OnImageItemClickListener mOnImageItemClickListener;

    public ImagePickerAdapter(Context context, int mode, int style, int maxCount) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        mMode = mode;
        mStyle = style;
        mMaxCount = maxCount;
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        mOnImageItemClickListener = listener;
    }

    public void reset(int mode, int style, int maxCount) {
        mMode = mode;
        mStyle = style;
        mMaxCount = maxCount;
        notifyDataSetChanged();
    }

    public void clear() {
        medias.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current contents untouched; otherwise the elements replace the
     * contents in the adapter's own list.
     */
    public void setDataList(List<ImageMedia> medias) {
        if (medias == null)
            return;
        this.medias.clear();
        this.medias.addAll(medias);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking mMaxCount, so the list can grow past the maximum; getItemCount then
     * simply omits the add tile.
     */
    public void addToList(List<ImageMedia> medias) {
        if (medias == null)
            return;
        this.medias.addAll(medias);
        notifyDataSetChanged();
    }

    public ImageMedia getMedia(int position) {
        return medias.get(position);
    }

    public List<ImageMedia> getMedias() {
        return medias;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size can be the add tile, and getItemCount creates
        // that position only in edit mode below the maximum; with 3 medias in edit mode, positions
        // 0 to 2 are normal and 3 is the add tile.
        if(position == getMedias().size() && mMode == ImagePickerLayout.MODE_EDIT){
            return TYPE_ADD;
        }else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any style other than STYLE_LINEAR gets the grid item layout.
        if (mStyle == ImagePickerLayout.STYLE_LINEAR) {
            view = layoutInflater.inflate(R.layout.rent_common_item_linear_image, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.common_item_grid_image, parent, false);
        }
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The type is captured as final so the click handler below knows which callback to fire.
        final int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.iv.setImageResource(R.drawable.ic_add);
        } else {
            String path = getMedia(position).path;
            // A null or empty path shows the default image directly, without calling Glide.
            if (TextUtils.isEmpty(path)) {
                holder.iv.setImageResource(R.drawable.ic_fddmedia_default_image);
            } else {
                Glide.with(mContext).load(path)
                        .placeholder(R.drawable.ic_fddmedia_default_image)
                        .error(R.drawable.default_img).into(holder.iv);
            }
        }

        // The click reports the position as it was at this bind; the handler is replaced on each
        // bind.
        final int adapterPosition = holder.getAdapterPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicks do nothing while no listener is registered.
                if (mOnImageItemClickListener == null) return;
                if(type == TYPE_ADD){
                    mOnImageItemClickListener.onClickImageAdd();
                }else{
                    mOnImageItemClickListener.onClickImage(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int datasCount = medias.size();
        if(mMode == ImagePickerLayout.MODE_EDIT){
            // The add tile is hidden once the count reaches the maximum. For example, max 9 with 9
            // medias gives 9 items, and with 3 medias gives 4.
            if(datasCount >= mMaxCount)
                return datasCount;
            else
                return datasCount + 1;
        }else{
            return datasCount;
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        ImageViewHolder(View itemView) {
            super(itemView);
            // Both item layouts must contain an ImageView with id iv.
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * onClickImage receives the position of a media tile, and onClickImageAdd is called for the
     * add tile.
     */
    public interface OnImageItemClickListener {
        void onClickImage(int position);

        void onClickImageAdd();
    }

}
