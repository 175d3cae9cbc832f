/*
 * Shows a row of color swatches, each a generated solid-color bitmap with a caption, and keeps at
 * most one of them marked selected. The caller supplies parallel color and caption arrays through
 * setData, and the starting selection through the constructor or setIndex. A tap moves the
 * selection, clears the old item's selected state through a weak reference to its view, and
 * reports the new position to the registered listener.
 */
package com.prinonia.agent.xf.ui.house.poster.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

public class SelectBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content view of the item last marked selected. It is held weakly so the adapter does not
     * keep a discarded item view alive, and it is checked for null before use.
     */
    private WeakReference<View> mLastSelectedView;

    private IOnItemClickListener mOnItemClickListener;
    /**
     * Position of the selected swatch. It is compared against each bound position and changed only
     * by a tap or by setIndex.
     */
    private int mIndex;
    /**
     * Side of the square swatch bitmap in pixels, which is 50 dp converted for the given context.
     */
    private int mCircleSize;
    /**
     * Horizontal padding applied to both sides of every item.
     */
    private int mPadding;
    /**
     * These are parallel arrays: the caption array needs at least as many entries as the color
     * array, whose length sets the item count.
     */
    private int[] mColorGroup;
    private String[] mColorTextGroup;

    public SelectBackgroundAdapter(Context context, int index) {
        mIndex = index;
        mCircleSize = AndroidUtils.dip2px(context, 50);
        // Spreads four columns over the screen: the width left after four 58 dp slots is split
        // into eight side paddings. For example, a 1080 px screen at density 3 gives 58 dp = 174
        // px, 1080 - 4*174 = 384, and 384 / 8 = 48 px per side.
        mPadding = (MyXfContext.mScreenWidth - AndroidUtils.dip2px(context, 58) * 4) / 8;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.recyclerview_item_select_poster_background_layout, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Holders are recycled with whatever selected state they last had, so every bind sets the
        // state explicitly. When this row is the selected one, the bind also records the weak
        // reference again.
        if (position == mIndex) {
            viewHolder.content.setSelected(true);
            mLastSelectedView = new WeakReference<View>(viewHolder.content);
        } else {
            viewHolder.content.setSelected(false);
        }

        viewHolder.parent.setPadding(mPadding, 0, mPadding, 0);

        viewHolder.textView.setText(mColorTextGroup[position]);
        // A new bitmap is allocated on every bind.
        Bitmap bmp = createImage(mCircleSize, mCircleSize, mColorGroup[position]);
        viewHolder.imageView.setImageBitmap(bmp);
        viewHolder.imageView.setBorderColor(mColorGroup[position]);

        // The listener captures this bind's position and holder. It is replaced on each rebind, so
        // a recycled holder always reports its current position.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the swatch that is already selected does nothing, and the listener is
                // not called.
                if (mIndex == position)
                    return;
                mIndex = position;
                // The previous view may already have been collected, so it is only cleared while
                // the reference still resolves.
                if (mLastSelectedView != null && mLastSelectedView.get() != null) {
                    mLastSelectedView.get().setSelected(false);
                }
                viewHolder.content.setSelected(true);
                mLastSelectedView = new WeakReference<View>(viewHolder.content);

                // The listener is optional; without one, the selection still moves visually.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires setData to have been called first, because the color array alone defines how
        // many items exist.
        return mColorGroup.length;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index. Rows already on screen keep their selected state until they are
     * rebound.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Stores the given arrays by reference. They must be set before the adapter is asked for its
     * item count.
     */
    public void setData(int[] colorGroup , String[] colorTextGroup) {
        mColorGroup = colorGroup;
        mColorTextGroup = colorTextGroup;
    }

    public interface IOnItemClickListener {
        void onItemClicked(int position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private View parent;
        private View content;
        private CircleImageView imageView;
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }


        private void bindViews(View view) {
            this.parent = view.findViewById(R.id.ll_parent);
            this.content = view.findViewById(R.id.fl_content);
            this.imageView = (CircleImageView) view.findViewById(R.id.imageView);
            this.textView = (TextView) view.findViewById(R.id.textView);
        }
    }

    /**
     * Returns a width-by-height ARGB_8888 bitmap filled with one color by drawing a rectangle over
     * the whole canvas.
     */
    private Bitmap createImage(int width, int height, int color) {
        Bitmap bmpBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpBitmap);

        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, width, height, paint);

        return bmpBitmap;
    }
}
