/*
 * RecyclerView adapter that shows each string of a URL list as an image loaded by Glide and
 * reports taps by index to an optional OnItemClickListener. The list is held by reference, so the
 * count and bindings follow whatever the caller's list holds at the time.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder>
{
    private Context context;
    private List<String> urls;
    private OnItemClickListener listener;

    public ImageAdapter(Context context, List<String> urls)
    {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int position)
    {
        return createHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position)
    {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount()
    {
        return urls.size();
    }

    public Holder createHolder(ViewGroup parent, int position)
    {
        // attachToRoot false gives the item the RecyclerView's layout params without adding it to
        // the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_round_corner_image, parent, false);
        return new Holder(view);
    }

    public void bindHolder(final Holder holder, int position)
    {
        // Reads the holder's adapter position rather than the position argument; the click handler
        // does the same at tap time, so the reported index follows items moved after binding.
        String adapterUrl = urls.get(holder.getAdapterPosition());

        Glide.with(context).load(adapterUrl).dontAnimate().placeholder(R.drawable.noimages).into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener
    {
        void onClick(int index);
    }


    public class Holder extends RecyclerView.ViewHolder
    {
        /**
         * Filled by ButterKnife.inject in the constructor through
         * ImageAdapter$Holder$$ViewInjector.
         */
        @InjectView(R.id.iv_certificate)
        ImageView iv;

        public Holder(View view)
        {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
