/*
 * Shows the poster backgrounds listed in PosterConstants.backgroundIds as images and keeps track
 * of one selected position. Binding marks the selected row and keeps a weak reference to its
 * content view. A click on another image then clears that view and selects the new one directly,
 * without rebinding, before reporting the position to the listener.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavanor.mobile.agent.R;

import java.lang.ref.WeakReference;

public class SelectPosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private WeakReference<View> selectedView;
    private IOnItemClickListener listener;
    private int selectedIndex;

    public SelectPosterAdapter(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View stub = View.inflate(parent.getContext(), R.layout.recyclerview_item_select_poster_layout, null);
        return new ViewHolder(stub);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // Setting the selected state on every bind keeps recycled holders from showing a stale
        // selection.
        if (position == selectedIndex) {
            viewHolder.contentLayout.setSelected(true);
            this.selectedView = new WeakReference<View>(viewHolder.contentLayout);
        } else {
            viewHolder.contentLayout.setSelected(false);
        }

        viewHolder.imageView.setImageResource(PosterConstants.backgroundIds[position]);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the position that is already selected is ignored, so the listener
                // fires only when the selection changes.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    if (selectedView != null && selectedView.get() != null) {
                        selectedView.get().setSelected(false);
                    }
                    viewHolder.contentLayout.setSelected(true);
                    selectedView = new WeakReference<View>(viewHolder.contentLayout);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count is the length of the background array, so positions always fall inside it
        // when indexing in onBindViewHolder.
        return PosterConstants.backgroundIds.length;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the stored index; visible rows are updated the next time they are bound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides the base holder's itemView, and bindViews sets it to the same view that
         * was passed to the constructor.
         */
        private View itemView;
        private View contentLayout;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView){
            this.itemView = itemView;
            contentLayout = this.itemView.findViewById(R.id.fl_content);
            imageView = (ImageView) this.itemView.findViewById(R.id.imageView);
        }
    }

    public interface IOnItemClickListener {
        public void onItemClick(int pos);
    }
}
