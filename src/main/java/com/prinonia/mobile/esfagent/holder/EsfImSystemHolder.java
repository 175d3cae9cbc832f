/*
 * Renders system notices in a chat by decoding "_lctype" into a message type. A viewing-time
 * change shows a title plus the new time formatted to the minute. This covers a customizable
 * message whose "_lcattrs.type" is 4, as well as an appointment message. A recommended-house
 * message (single or list) from someone other than the local IM id shows an invitation notice.
 * Every other type hides the whole row. Times are formatted by the handler, and any parse error is
 * logged.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfMessageType;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class EsfImSystemHolder extends RecyclerView.ViewHolder {
    View root;
    TextView tvChatMessageTime;
    TextView tvTitle;
    TextView tvContent;

    public EsfImSystemHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.chat_message_root);
        tvChatMessageTime = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_chat_message_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_chat_message_content);
    }

    public void bindData(final IEsfMsgHolderHandler messageHandler, AVIMMessage avimMessage, boolean showTime) {
        try {
            String contentJson = avimMessage.getContent();
            JSONObject jsonObject = new JSONObject(contentJson);
            // getInt throws when "_lctype" is missing. The catch then skips the visibility reset
            // below, so the row keeps its previous visibility.
            EsfMessageType esfMessageType = EsfMessageType.fromInt(jsonObject.getInt("_lctype"));
            // A missing "_lcattrs" makes this chained call throw. A missing "type" yields 0, which
            // fails the "== 4" test.
            int owner_sell_status = jsonObject.optJSONObject("_lcattrs").optInt("type");
            // Read as epoch milliseconds because it feeds Date.setTime. A missing value gives 0,
            // which formats as the epoch start in the device time zone.
            long visitTime = jsonObject.optJSONObject("_lcattrs").optLong("appointment_time_end");//修改后的看房时间
            // The row must be made visible again, since a recycled view may have been hidden by
            // the last branch.
            root.setVisibility(View.VISIBLE);
            if ((esfMessageType == EsfMessageType.MESSAGE_TYPE_CUSTOMIZABLE && owner_sell_status == 4) || esfMessageType == EsfMessageType.MESSAGE_TYPE_APPOINT) {

                if (showTime) {
                    tvChatMessageTime.setVisibility(View.VISIBLE);
                    tvChatMessageTime.setText(messageHandler.formatTime(avimMessage.getTimestamp()));
                } else {
                    tvChatMessageTime.setVisibility(View.GONE);
                }

                // The pattern uses the default locale and time zone and drops seconds.
                SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date();
                date.setTime(visitTime);
                String content = "请提醒业主看房时间已修改为：" + mDateFormat.format(date);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("看房时间更新");
                tvContent.setText(content);


            } else if (esfMessageType == EsfMessageType.MESSAGE_TYPE_RECOMMEND_HOUSE_LIST
                    || esfMessageType == EsfMessageType.MESSAGE_TYPE_RECOMMEND_HOUSE_ONE) {
                if (showTime) {
                    tvChatMessageTime.setVisibility(View.VISIBLE);
                    tvChatMessageTime.setText(messageHandler.formatTime(avimMessage.getTimestamp()));
                } else {
                    tvChatMessageTime.setVisibility(View.GONE);
                }

                // Only messages from another sender set the text. For the user's own messages, the
                // title and content views are left as they are.
                if (!avimMessage.getFrom().equalsIgnoreCase(SharedPref.getInstance().getImId())) {
                    tvTitle.setVisibility(View.GONE);
                    String content = "业主主动发起邀请该客户看房，马上跟客户聊聊吧。";
                    tvContent.setText(content);
                }
            } else {
                // Types this holder does not render collapse the whole row.
                root.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(e, false);
        }


    }
}
