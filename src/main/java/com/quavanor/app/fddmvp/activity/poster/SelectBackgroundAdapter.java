/*
 * Shows a list of named colour swatches and keeps track of one selected position. setData must
 * supply the colours and names before the list is laid out, because getItemCount and binding read
 * both arrays, and names needs at least as many entries as colors. Binding marks the selected row
 * and keeps a weak reference to its content view. A click on another swatch can then clear the old
 * view and select the new one directly, without rebinding, before reporting the position to the
 * listener.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.lang.ref.WeakReference;

public class SelectBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * A weak reference does not keep the view alive, but it may point to a recycled holder that
     * now shows another position.
     */
    private WeakReference<View> selectedView;
    private IOnItemClickListener listener;
    private int selectedIndex;
    private int[] colors;
    private String[] names;

    private int itemSize;
    private int itemPadding;

    public SelectBackgroundAdapter(Context context, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Each swatch bitmap is a 50dp square.
        this.itemSize = AndroidUtils.dip2px(context, 50);
        // Splits the width left after four 58dp slots into eight equal side paddings: on a 1080px
        // screen at density 3, (1080 - 4 × 174) / 8 gives 48px on each side.
        this.itemPadding = (AppContext.screenWidth - AndroidUtils.dip2px(context, 58) * 4) / 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View stub = View.inflate(parent.getContext(), R.layout.recyclerview_item_select_poster_background_layout, null);
        return new ViewHolder(stub);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // Selection is set again on every bind, so a recycled holder does not carry a stale
        // selected state.
        if (position == selectedIndex) {
            viewHolder.contentLayout.setSelected(true);
            this.selectedView = new WeakReference<View>(viewHolder.contentLayout);
        } else {
            viewHolder.contentLayout.setSelected(false);
        }

        viewHolder.parentLayout.setPadding(itemPadding, 0, itemPadding, 0);

        viewHolder.textView.setText(names[position]);

        // A new solid-colour bitmap is created on each bind, and the border uses the same colour.
        Bitmap bitmap = createColorBitmap(itemSize, itemSize, colors[position]);
        viewHolder.imageView.setImageBitmap(bitmap);
        viewHolder.imageView.setBorderColor(colors[position]);

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the swatch that is already selected does nothing and does not notify
                // the listener.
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
        return colors.length;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the stored index changes; rows already on screen keep their look until they are bound
     * again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setData(int[] colors, String[] names) {
        this.colors = colors;
        this.names = names;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private View parentLayout;
        private View contentLayout;
        private CircleImageView imageView;
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView){
            parentLayout = itemView.findViewById(R.id.ll_parent);
            contentLayout = itemView.findViewById(R.id.fl_content);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageView);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    public interface IOnItemClickListener {
        public void onItemClick(int pos);
    }

    /**
     * Fills a w × h ARGB_8888 bitmap with a single colour by drawing one rectangle over its whole
     * area.
     */
    private Bitmap createColorBitmap(int w, int h, int color) {
        Bitmap bmpResult = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpResult);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, w, h, paint);
        return bmpResult;
    }
}
