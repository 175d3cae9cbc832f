/*
 * Placeholder row for message types with no dedicated layout. Binding only toggles and fills the
 * time label, logging any exception.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.utils.Logger;

/**
 * 不支持的消息类型
 *
 */

public class EsfImUnspportHolder extends RecyclerView.ViewHolder {
    TextView tvChatMessageTime;

    public EsfImUnspportHolder(View itemView) {
        super(itemView);
    }

    /**
     * The time label is the only view this holder fills.
     */
    public void bindData(IEsfMsgHolderHandler messageHandler, AVIMMessage avimMessage, boolean showTime) {
        try {
            if (showTime) {
                tvChatMessageTime.setVisibility(View.VISIBLE);
                tvChatMessageTime.setText(messageHandler.formatTime(avimMessage.getTimestamp()));
            } else {
                tvChatMessageTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(e, false);
        }

    }
}
