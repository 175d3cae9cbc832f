/*
 * Shows a centered notice whose text is "_lcattrs.content" from the message JSON, with an optional
 * time header formatted by the handler.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;

import org.json.JSONObject;

public class EsfImToastAlertHolder extends RecyclerView.ViewHolder {

    /**
     * Log tag used when content parsing fails.
     */
    private final static String TAG = "EsfImToastAlertHolder";

    TextView tvChatMessageTime;
    TextView tvContent;

    public EsfImToastAlertHolder(View itemView) {
        super(itemView);
        tvChatMessageTime = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void bindData(IEsfMsgHolderHandler messageHandler, AVIMMessage avimMessage, boolean showTime) {
        if (showTime) {
            tvChatMessageTime.setVisibility(View.VISIBLE);
            tvChatMessageTime.setText(messageHandler.formatTime(avimMessage.getTimestamp()));
        } else {
            tvChatMessageTime.setVisibility(View.GONE);
        }
        try {
            String contentJson = avimMessage.getContent();
            JSONObject jsonObject = new JSONObject(contentJson);
            // Without "_lcattrs", the next line throws a NullPointerException, which is logged
            // under TAG. A missing "content" shows as empty text.
            JSONObject attrs = jsonObject.optJSONObject("_lcattrs");
            String content = attrs.optString("content");
            tvContent.setText(content);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }

    }
}
