/*
 * Binds a custom message row: it optionally shows a formatted timestamp, then fills a title and
 * body from the owner_msg object nested under _lcattrs in the message's JSON content. Any failure
 * while parsing, such as content that is not valid JSON, is caught and logged, and the title and
 * body keep their previous text.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.Logger;

import org.json.JSONObject;

public class EsfImCustomizableHolder extends RecyclerView.ViewHolder {

    View root;
    TextView tvChatMessageTime;
    TextView tvTitle;
    TextView tvContent;



    public EsfImCustomizableHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.chat_message_root);
        tvChatMessageTime = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_chat_message_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_chat_message_content);
    }

    public void bindData(IEsfMsgHolderHandler statusRelated, AVIMMessage message, boolean showTime) {

        try {
            if(showTime) {
                tvChatMessageTime.setVisibility(View.VISIBLE);
                // The time text comes from the handler's formatTime, given the message timestamp.
                tvChatMessageTime.setText(statusRelated.formatTime(message.getTimestamp()));
            }else {
                tvChatMessageTime.setVisibility(View.GONE);
            }
            String msg = message.getContent();

            JSONObject json = new JSONObject(msg);
            JSONObject lcattrs = json.optJSONObject("_lcattrs");
            // When _lcattrs or owner_msg is absent the text views are not touched, so a recycled
            // row can still show the previous message's title and content.
            if (lcattrs != null) {

                JSONObject ownerMsg = lcattrs.optJSONObject("owner_msg");

                if (ownerMsg != null) {

                    // optString returns an empty string for a missing key, so a missing title or
                    // content clears its view rather than leaving old text.
                    String title = ownerMsg.optString("title");
                    String content = ownerMsg.optString("content");

                    if(title!=null){
                        tvTitle.setText(title);
                    }
                    if(content!=null){
                        tvContent.setText(content);
                    }
                }
            }


        } catch (Exception e) {
            Logger.e(e, false);
        }

    }
}
