/*
 * Lists the poster template previews from PosterConstants.TEMPLATE_PREVIEW_GROUP and keeps at most
 * one of them marked selected. The starting selection comes from the constructor or setIndex.
 * Tapping a preview clears the previous item's selected state through a weak reference, marks the
 * tapped item, stores its position and passes that position to the optional listener.
 */
package com.prinonia.agent.xf.ui.house.poster.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.house.poster.PosterConstants;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

public class SelectPosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep a discarded item view alive. It is only used after
     * checking that it still resolves.
     */
    private WeakReference<View> mLastSelectedView;

    private IOnItemClickListener mOnItemClickListener;
    /**
     * Selected position, changed only by a tap or by setIndex.
     */
    private int mIndex;

    public SelectPosterAdapter(int index) {
        mIndex = index;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.recyclerview_item_select_poster_layout, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Selection is reapplied on every bind because holders are recycled with the state they
        // last showed.
        if (position == mIndex) {
            viewHolder.content.setSelected(true);
            mLastSelectedView = new WeakReference<View>(viewHolder.content);
        } else {
            viewHolder.content.setSelected(false);
        }

        // The preview array supplies both the image and, through getItemCount, the number of rows,
        // so a bound position always indexes within it.
        viewHolder.imageView.setImageResource(PosterConstants.TEMPLATE_PREVIEW_GROUP[position]);
        // The click handler captures this bind's position and holder, and a rebind replaces it.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A tap on the current selection is ignored and not reported.
                if (mIndex == position)
                    return;
                mIndex = position;
                // The old view is cleared only while it still exists. If it is gone, its row gets
                // the right state from onBindViewHolder when it is bound again.
                if (mLastSelectedView != null && mLastSelectedView.get() != null) {
                    mLastSelectedView.get().setSelected(false);
                }
                viewHolder.content.setSelected(true);
                mLastSelectedView = new WeakReference<View>(viewHolder.content);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return PosterConstants.TEMPLATE_PREVIEW_GROUP.length;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Changes the stored selection without refreshing the visible rows.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public interface IOnItemClickListener {
        void onItemClicked(int position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private View parent;
        private View content;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }


        private void bindViews(View view) {
            // The inflated root is kept as parent, and both child views are looked up inside it.
            this.parent = view;
            this.content = parent.findViewById(R.id.fl_content);
            this.imageView = (ImageView) parent.findViewById(R.id.imageView);
        }
    }
}
