package com.quavanor.app.fddmvp.base.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for any item layout. Child views are looked up by id and cached, and every setter returns
 * this for chaining.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    private View rootView;

    private Context context;

    public MyViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.views = new SparseArray<View>();
    }

    public static MyViewHolder from(Context context, View itemView){
        return new MyViewHolder(context, itemView);
    }

    public static MyViewHolder create(Context context, ViewGroup parent, int layoutId){
        // attachToRoot is false so the RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MyViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Will set text of a TextView
     *
     * @param viewId The view id.
     * @param text   The text to put in the text view.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setText(int viewId, String text) {
        // setText, setVisible, setSize and setMargins2 skip an id missing from the layout. The
        // other setters use the view directly and throw NullPointerException for it.
        TextView view = findView(viewId);
        if (view != null) view.setText(text);
        return this;
    }

    /**
     * Will set the image of an ImageView from a resource id.
     *
     * @param viewId     The view id.
     * @param imageResId The image resource id.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setImageResource2(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public MyViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public MyViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Will set background color of a view.
     *
     * @param viewId The view id.
     * @param color  A color, not a resource id.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Will set background of a view.
     *
     * @param viewId         The view id.
     * @param backgroundRes  A resource to use as a background.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setBackgroundResource2(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Will set text color of a TextView.
     *
     * @param viewId    The view id.
     * @param textColor The text color (not a resource id).
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Will set text color of a TextView.
     *
     * @param viewId        The view id.
     * @param textColorRes  The text color resource id.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    /**
     * Will set the alpha of a view.
     *
     * @param viewId The view id.
     * @param value  Float alpha value.
     * @return This MyViewHolder for chaining.
     */
    @SuppressLint("NewApi")

    public MyViewHolder setAlpha2(int viewId, float value) {
        // View.setAlpha needs API 11. Below that, a zero-length animation with fillAfter holds the
        // alpha instead.
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * Will set visibility of a view to visible or gone.
     *
     * @param viewId  The view id.
     * @param visible True for visible, false for gone.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MyViewHolder setSize(int viewId, int width, int height) {
        View view = findView(viewId);
        if (view != null) {
            // The params object is edited in place, so the new size appears on the next layout
            // pass.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
        }
        return this;
    }

    public MyViewHolder setMargins2(int viewId, int left, int top, int right, int bottom) {
        View view = findView(viewId);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Only these three LayoutParams types take margins. Any other type leaves the view
            // unchanged.
            if(params instanceof LinearLayout.LayoutParams){
                ((LinearLayout.LayoutParams)params).setMargins(left, top, right, bottom);
            } else if(params instanceof FrameLayout.LayoutParams){
                ((FrameLayout.LayoutParams)params).setMargins(left, top, right, bottom);
            } else if(params instanceof RelativeLayout.LayoutParams){
                ((RelativeLayout.LayoutParams)params).setMargins(left, top, right, bottom);
            }
        }
        return this;
    }

    public MyViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        // Linkify.ALL links web addresses, email addresses, phone numbers and map addresses in the
        // current text.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Apply the typeface to the given viewId, and enable subpixel rendering.
     *
     * @param viewIds The view id.
     */
    public MyViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            // ORing in the subpixel flag keeps the other paint flags already set, such as
            // underline.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * Will set the progress of a ProgressBar.
     *
     * @param viewId   The view id.
     * @param progress The progress.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Will set the progress and max of a ProgressBar.
     *
     * @param viewId   The view id.
     * @param progress The progress.
     * @param max      The max value of a ProgressBar.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Max is set first because setProgress clamps to the current max. For example, progress
        // 150 with an old max of 100 would stick at 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * Will set the range of a ProgressBar.
     *
     * @param viewId The view id.
     * @param max    The max value of a ProgressBar.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setMax2(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * Will set the rating of a RatingBar.
     *
     * @param viewId The view id.
     * @param rating The rating.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setRating2(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Will set the rating and max属性 of a RatingBar.
     *
     * @param viewId The view id.
     * @param rating The rating.
     * @param max    The range of a RatingBar.
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        // Max goes first because the rating is converted to progress using the current max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * Will set the tag of a view.
     *
     * @param viewId The view id.
     * @param tag    The tag;
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Will set the tag of a view.
     *
     * @param viewId The view id.
     * @param key    The key of tag;
     * @param tag    The tag;
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // key must be an application resource id. View.setTag(int, Object) throws
        // IllegalArgumentException for other keys.
        view.setTag(key, tag);
        return this;
    }

    /**
     * Will set the checked status of a checkable view.
     *
     * @param viewId  The view id.
     * @param checked The checked status;
     * @return This MyViewHolder for chaining.
     */
    public MyViewHolder setChecked2(int viewId, boolean checked) {
        // Throws ClassCastException when the view does not implement Checkable.
        View view = findView(viewId);
        ((Checkable) view).setChecked(checked);
        return this;
    }

    public MyViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public MyViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public MyViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

}
