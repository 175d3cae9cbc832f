/*
 * Shows ImageMedia items in a RecyclerView, optionally led by a camera tile at position 0. The
 * tile appears only when the config asks for a camera and is not in video mode. In that case
 * itemCountOffset is 1 and shifts each adapter position down by one to find the index in medias.
 * Each item's check mark shows the media's own isSelected flag. The separate selectedMedias list
 * is only stored and returned. Clicks go to three optional listeners, and the adapter itself never
 * changes selection state.
 */
package com.quavanor.media_impl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.media.FddMedia;
import com.quavanor.media.FddMediaConfig;
import com.quavanor.media.loader.impl.FddMediaLoader;
import com.quavanor.media.model.BaseMedia;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media_impl.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class FddMediaAdapter extends RecyclerView.Adapter {
    //////type
    private static final int TYPE_CAMERA = 0;
    /**
     * View type for media rows. The camera tile uses type 0.
     */
    private static final int TYPE_NORMAL = 1;

    private List<ImageMedia> selectedMedias;
    private List<ImageMedia> medias;
    private LayoutInflater layoutInflater;

    private FddMediaConfig mConfig;

    //additional one list item which is camera
    private int itemCountOffset;

    private OnMediaCheckedChangeListener onMediaCheckedChangeListener;
    private OnCameraClickListener onCameraClickListener;
    private OnMediaClickListener onMediaClickListener;


    public void setOnMediaCheckedChangeListener(OnMediaCheckedChangeListener onMediaCheckedChangeListener) {
        this.onMediaCheckedChangeListener = onMediaCheckedChangeListener;
    }

    public void setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.onMediaClickListener = onMediaClickListener;
    }

    public FddMediaAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.medias = new ArrayList<>();
        this.selectedMedias = new ArrayList<>();
        this.mConfig = FddMedia.get().getMediaConfig();
        // The offset is fixed here from the config, so later changes to the config are not seen by
        // this adapter.
        this.itemCountOffset = (mConfig.isNeedCamera() && !mConfig.isModeVideo()) ? 1 : 0;
    }

    /**
     * Empties only medias; selectedMedias is left as it was.
     */
    public void clear() {
        medias.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents instead of appending to them. A null list is ignored.
     */
    public void addToList(List<ImageMedia> list) {
        if (list == null) {
            return;
        }
        medias.clear();
        medias.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Both getters return the adapter's own lists. Changing them does not notify the RecyclerView.
     */
    public List<ImageMedia> getMedias() {
        return medias;
    }

    public List<ImageMedia> getSelectedMedias() {
        return selectedMedias;
    }

    /**
     * Copies the given items into the adapter's own list and refreshes every row. A null argument
     * is ignored.
     */
    public void setSelectedMedias(List<ImageMedia> selectedMedias) {
        if (selectedMedias == null) {
            return;
        }
        this.selectedMedias.clear();
        this.selectedMedias.addAll(selectedMedias);
        notifyDataSetChanged();
    }

    /**
     * Uses the same condition as itemCountOffset, so view types and index shifting stay
     * consistent.
     */
    @Override
    public int getItemViewType(int position) {
        //视频模式时不需要显示照相机列表项
        return (position == 0 && mConfig.isNeedCamera() && !mConfig.isModeVideo()) ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            return new CameraViewHolder(layoutInflater.inflate(R.layout.fdd_media_item_camera, parent, false));
        } else {
            return new MediaViewHolder(layoutInflater.inflate(R.layout.fdd_media_item_media, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The camera tile only forwards clicks; it has no other state to bind.
        if (holder instanceof CameraViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (onCameraClickListener != null) {
                        onCameraClickListener.onCameraClick();
                    }

                }
            });
        } else {
            MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

            // Example: with the camera tile, adapter position 3 maps to medias index 2. Without
            // it, position 3 stays index 3.
            final int pos = position - itemCountOffset;
            final BaseMedia media = medias.get(pos);
            // The video overlay is hidden for images. The check box is shown only in multi-choice
            // mode.
            if (media instanceof ImageMedia) {
                mediaViewHolder.flVideo.setVisibility(View.GONE);
                mediaViewHolder.ivChecked.setVisibility(mConfig.isModeMultiChoice() ? View.VISIBLE : View.GONE);
                mediaViewHolder.ivChecked.setSelected(((ImageMedia) media).isSelected);
                mediaViewHolder.ivChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (onMediaCheckedChangeListener != null) {
                            // The adapter does not toggle isSelected. The listener must update the
                            // media and notify the adapter so the row redraws.
                            onMediaCheckedChangeListener.onMediaCheckedChange((ImageMedia) media);
                        }
                    }
                });
            }

            // The thumbnail is loaded for every media row, whatever its type.
            FddMediaLoader.get().display(mediaViewHolder.iv, media.path);
            mediaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (onMediaClickListener != null) {
                        // pos is the index into medias, not the adapter position, so the camera
                        // tile is already taken off.
                        onMediaClickListener.onMediaClick(pos, (ImageMedia) media);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Example: 10 media with the camera tile give 11 items. In video mode the offset is 0, so
        // the count stays 10.
        return mConfig.isNeedCamera() ? (medias.size() + itemCountOffset) : medias.size();
    }

    private static class CameraViewHolder extends RecyclerView.ViewHolder {

        /**
         * The camera tile holds no views of its own to look up.
         */
        CameraViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up each row's views once when it is inflated, so binding does not search for them
     * again.
     */
    private static class MediaViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private ImageView ivChecked;
        private FrameLayout flVideo;
        private TextView tvDuration;
        private TextView tvSize;

        MediaViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_checked);
            flVideo = (FrameLayout) itemView.findViewById(R.id.fl_video);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }

    /**
     * Fires when the camera tile at position 0 is tapped.
     */
    public interface OnCameraClickListener {
        void onCameraClick();
    }

    public interface OnMediaClickListener {
        void onMediaClick(int position, ImageMedia imageMedia);
    }

    public interface OnMediaCheckedChangeListener {
        void onMediaCheckedChange(ImageMedia imageMedia);
    }
}
