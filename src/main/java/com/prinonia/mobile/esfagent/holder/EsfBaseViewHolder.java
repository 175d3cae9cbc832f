/*
 * Base holder that either inflates a layout or wraps a given view, keeps that view's Context, and
 * offers a view lookup that fails when the id is missing; subclasses override bindData to fill
 * their views.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.utils.AssertUtils;

public class EsfBaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;


    public EsfBaseViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
    }

    public EsfBaseViewHolder(Context context, int layoutResId, ViewGroup parent)
    {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        this(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    /**
     * Asserts the view exists instead of returning null, so a wrong id fails right at lookup; the
     * cast to V is unchecked and throws ClassCastException where the result is used as the wrong
     * type.
     */
    public <V extends View> V getView(int id)
    {
        View view = itemView.findViewById(id);
        AssertUtils.notNull(view, "找不到id对应的view.");
        return (V) view;
    }

    /**
     * The default does nothing; subclasses supply the binding.
     */
    public void bindData(T data) {
    }
}
