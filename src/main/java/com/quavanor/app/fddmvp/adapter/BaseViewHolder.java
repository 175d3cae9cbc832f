/*
 * Base RecyclerView holder whose findView returns a child view already cast to the type the caller
 * expects.
 */
package com.quavanor.app.fddmvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected <T extends View> T findView(int resId) {
        return (T) itemView.findViewById(resId);
    }
}
