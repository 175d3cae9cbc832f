/*
 * Lists images where tapping an image opens an enlarged viewer and tapping its tick toggles a
 * single selection. The selected index lives in selectedPosition, with -1 meaning none. Each tick
 * tap reports the new index to the optional listener and redraws all items. The update method lets
 * the owner set the selection from outside, without notifying the listener.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.EnlargePicActivity;

import java.util.List;

/**
 * 图片适配器
 */

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {
    private List<ImageVo> imageVos;
    private List<String> iamgeUrls;

    private Activity activity;

    /**
     * -1 means nothing is selected; at most one index is selected at a time.
     */
    private int selectedPosition = -1;

    private OnChangeListener onChangeListener;

    public PicAdapter(Activity activity, List<ImageVo> imageVos) {
        // With a null list, the constructor stops before storing anything, so getItemCount reports
        // 0 and no rows are bound.
        if(imageVos == null){
            return;
        }

        this.activity = activity;
        this.imageVos = imageVos;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_choose_layout_pic, null);
        return new PicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, final int position) {
        // 图片加载
        Glide.with(holder.picView.getContext()).load(imageVos.get(position).getUri()).into(holder.picView);

        // 放大图片
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and the bound position so the viewer can start at this
                // image.
                EnlargePicActivity.launch(activity, position, imageVos);
            }
        });

        // 更新选中状态
        if(position == selectedPosition){
            holder.strokeView.setVisibility(View.VISIBLE);
            holder.tickView.setImageResource(R.drawable.icon_layout_pic_selected);
        }else {
            holder.strokeView.setVisibility(View.INVISIBLE);
            holder.tickView.setImageResource(R.drawable.icon_layout_pic_unselected);
        }

        holder.tickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping item 2's tick while 2 is selected gives -1. Tapping it while 0
                // is selected gives 2, and item 0 loses its stroke on the full redraw.
                if(position == selectedPosition){
                    selectedPosition = -1;
                }else {
                    selectedPosition = position;
                }

                if(onChangeListener != null){
                    onChangeListener.onChange(selectedPosition);
                }
                // A full refresh is used because the previously selected row, wherever it is, must
                // also be redrawn as unselected.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageVos == null ? 0 : imageVos.size();
    }

    /**
     * Sets the selection and redraws all rows without calling the listener; pass -1 to clear it.
     */
    public void update(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener){
        this.onChangeListener = onChangeListener;
    }

    static class PicViewHolder extends RecyclerView.ViewHolder{
        View mainView;
        ImageView picView;
        ImageView tickView;
        View strokeView;

        public PicViewHolder(View itemView) {
            super(itemView);

            mainView = itemView.findViewById(R.id.main_view);
            picView = (ImageView) itemView.findViewById(R.id.pic_view);
            tickView = (ImageView) itemView.findViewById(R.id.tick_view);
            strokeView = itemView.findViewById(R.id.stroke_view);
        }
    }

    /**
     * Receives the new selected index, or -1 when the selection was cleared.
     */
    public interface OnChangeListener{
        void onChange(int position);
    }
}
