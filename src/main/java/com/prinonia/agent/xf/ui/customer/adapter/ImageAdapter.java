/*
 * Shows a list of image URLs as rounded-corner tiles in a RecyclerView, loading each one with
 * Glide. A tile tap is reported to an optional listener by the tile's position.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    private Context mContext;
    /**
     * Kept by reference, so the caller must notify the adapter after changing the list.
     */
    private List<String> mUrls;
    private OnItemClickListener mListener;

    public ImageAdapter(Context context, List<String> urls){
        this.mContext = context;
        this.mUrls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_round_corner_image, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Reads the holder's current adapter position instead of the position argument.
        String url = mUrls.get(holder.getAdapterPosition());
        Glide.with(mContext).load(url).centerCrop().placeholder(R.drawable.noimages).into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // The position is read at tap time, so it reflects moves made since binding,
                    // and it is RecyclerView.NO_POSITION if the item has been removed.
                    mListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per URL, with no extra slots.
        return this.mUrls.size();
    }


    public class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_certificate) ImageView iv;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

}
