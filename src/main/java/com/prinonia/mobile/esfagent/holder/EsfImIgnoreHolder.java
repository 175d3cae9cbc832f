/*
 * Holds message types the list should not display: the row is hidden once at construction, and
 * bindData does nothing, so the row stays hidden.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class EsfImIgnoreHolder extends RecyclerView.ViewHolder {

    public EsfImIgnoreHolder(View itemView) {
        super(itemView);
        itemView.setVisibility(View.GONE);
    }

    public void bindData(AVIMMessage message, boolean showTime) {
    }
}
