/*
 * Shows image URLs in a RecyclerView with an optional trailing add tile, capped at mCount slots.
 * setImgCount sets the cap and setData sets the URLs. getItemCount and onBindViewHolder agree that
 * the slot at index mUrls.size() is the add tile while there are fewer than mCount images. Taps on
 * the picture report TYPE_ADD and taps on the delete area report TYPE_DELETE, each with the slot
 * index, to the listener.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class UploadCertificateAdapter extends RecyclerView.Adapter<UploadCertificateAdapter.Holder> {

    /**
     * Action codes passed to onItemClick; TYPE_DELETE has the same value 1 as
     * TYPE_UPLOAD_CERTIFICATE, but the two are used in different places.
     */
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_DIALY = 0;
    public static final int TYPE_ADD = 2;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Never null, because it starts empty and setData replaces null with a new empty list; a
     * non-null list is kept by reference.
     */
    private List<String> mUrls = new ArrayList<>();

    /**
     * 最多显示的图片数量
     */
    private int mCount;

    public UploadCertificateAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public static final int TYPE_UPLOAD_CERTIFICATE = 1;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setData(List<String> list) {
        this.mUrls = list != null ? list : new ArrayList<String>();
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of an empty list when there are no images, so callers must check for
     * null.
     */
    public List<String> getData() {
        if (mUrls != null && mUrls.size() > 0) {
            return mUrls;
        }
        return null;
    }

    /**
     * The cap defaults to 0 until this is called; with a cap of 0 and at least one URL,
     * getItemCount returns 0.
     */
    public void setImgCount(int count) {
        this.mCount = count;
    }

    public int getItemLayoutId() {
        return R.layout.item_view_add_picture;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
        return holder;
    }


    /**
     * Only TYPE_UPLOAD_CERTIFICATE selects the bg_post_img_choose drawable for the add tile; any
     * other value uses bg_tianjiatupian.
     */
    private int type = TYPE_UPLOAD_CERTIFICATE;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int pos = holder.getAdapterPosition();
        // The add tile sits just past the last image and appears only while below the cap; with
        // mCount 3 and 2 URLs slot 2 is the add tile, and with 3 URLs every slot is an image.
        if (pos == mUrls.size() && mUrls.size() != mCount) {
            // The delete area is hidden on the add tile, so only the picture can be tapped there.
            holder.rlDelete.setVisibility(View.GONE);
            if (type == TYPE_UPLOAD_CERTIFICATE) {
                holder.ivPic.setImageResource(R.drawable.bg_post_img_choose);
            } else {
                holder.ivPic.setImageResource(R.drawable.bg_tianjiatupian);
            }
        } else {
            holder.rlDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mUrls.get(pos)).centerCrop().placeholder(R.drawable.noimages).into(holder.ivPic);
        }
        // pos is captured at bind time, so it is the slot index as of this bind.
        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(pos, TYPE_DELETE);
                }
            }
        });

        // The picture reports TYPE_ADD for image slots as well as for the add tile, so the
        // position is the only value that tells them apart.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != mListener) {
                    mListener.onItemClick(pos, TYPE_ADD);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // With images present the count is the size plus one for the add tile, limited to mCount;
        // with a cap of 3, 2 URLs give 3 and 3 or more URLs also give 3. With no images a single
        // add tile is shown.
        if (mUrls != null && mUrls.size() > 0) {
            if (mUrls.size() >= mCount){
                return mCount;
            }else{
                return mUrls.size() + 1;
            }
        } else {
            return 1;
        }
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPic;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }

    public int getType() {
        return type;
    }

    /**
     * Affects only tiles bound after the call; tiles already bound keep their drawable until they
     * are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

}
