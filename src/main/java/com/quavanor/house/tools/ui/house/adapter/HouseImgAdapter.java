/*
 * Shows photos up to a limit set by setImgCount: one cell per PhotoInfo in mUrls, plus a trailing
 * "+" cell while fewer than mCount are held. Repeated photos get a label with their repeat index.
 * Taps on a cell's delete area or image report to OnItemClickListener with the position,
 * TYPE_DELETE or TYPE_ADD, and the adapter's type value. mCount starts at 0, so the limit must be
 * set before data arrives, or a non-empty list yields no cells.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HouseImgAdapter extends RecyclerView.Adapter<HouseImgAdapter.Holder> {

    public static final int TYPE_DIALY = 0;
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_ADD = 2;

    private Context mContext;
    private List<PhotoInfo> mUrls;
    private OnItemClickListener mListener;
    private int mCount;
    private int type = 1; //默认可以删除
    public static final int TYPE_UPLOAD_CERTIFICATE = 1;

    public HouseImgAdapter(Context context) {
        mUrls = new ArrayList<PhotoInfo>();
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<PhotoInfo> urls) {
        // Keeps the caller's list itself, so later changes to it show up after the next notify.
        mUrls = urls;
        notifyDataSetChanged();
    }

    public List<PhotoInfo> getData() {
        // Returns null rather than an empty list when nothing is held, so callers must check for
        // null.
        if (mUrls != null && mUrls.size() > 0)
            return mUrls;
        return null;
    }

    public void setImgCount(int count) {
        mCount = count;
    }

    @Override
    public HouseImgAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseImgAdapter.Holder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
    }

    public int getItemLayoutId() {
        return R.layout.item_view_house_picture;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The add cell is the slot just past the last photo, and it is used only while the list is
        // below the limit.
        final int pos = holder.getAdapterPosition();
        //"+" bg类型
        if (pos == mUrls.size() && mUrls.size() != mCount) {

            holder.rlDelete.setVisibility(View.GONE);
            holder.ivPic.setImageResource(R.drawable.bg_tianjiatupian);
            holder.iv_picture_repeat.setVisibility(View.GONE);
            holder.tv_picture_repeat.setVisibility(View.GONE);
        } else {

            holder.rlDelete.setVisibility(View.VISIBLE);
            String url = mUrls.get(pos).getUrl();
            Glide.with(mContext).load(url.indexOf("http") < 0 ? "file://" + url : url).placeholder(R.drawable.noimages).into(holder.ivPic);
            if (mUrls.get(pos).getRepeatSum() > 0) {
                holder.iv_picture_repeat.setVisibility(android.view.View.VISIBLE);
                holder.tv_picture_repeat.setVisibility(android.view.View.VISIBLE);
                holder.tv_picture_repeat.setText("重复图片(" + mUrls.get(pos).getRepeatIndex() + ")");
            } else {
                holder.iv_picture_repeat.setVisibility(android.view.View.GONE);
                holder.tv_picture_repeat.setVisibility(android.view.View.GONE);
            }
        }
        // pos is captured at bind time. The delete area is hidden on the add cell, so there only
        // the image tap fires. Both the photo and add cells report TYPE_ADD on an image tap, so
        // the listener tells them apart by comparing pos with the data size.
        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onItemClick(pos, TYPE_DELETE, type);
            }
        });
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onItemClick(pos, TYPE_ADD, type);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With mCount 9: 3 photos give 4 cells, the last being "+"; 9 or more give exactly 9 with
        // no "+"; an empty list gives a single "+" cell.
        if (mUrls != null && mUrls.size() > 0) {
            if(mUrls.size() >= mCount)
                return mCount;
            else
                return mUrls.size() + 1;
        }
        else return 1;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView ivPic;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;

        @BindView(R.id.iv_picture_repeat)
        ImageView iv_picture_repeat;
        @BindView(R.id.tv_picture_repeat)
        TextView tv_picture_repeat;

        public Holder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, and throws if any id is missing from
            // item_view_house_picture.
            ButterKnife.bind(this, itemView);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnItemClickListener {
        /**
         * flag is TYPE_DELETE or TYPE_ADD, and type is the value last set through setType.
         */
        void onItemClick(int pos, int flag, int type);
    }
}
