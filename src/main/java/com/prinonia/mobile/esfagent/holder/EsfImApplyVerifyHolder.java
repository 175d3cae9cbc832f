/*
 * Binds a chat message that carries a house listing card. The optional time line is formatted by
 * the handler, and the message's JSON _lcattrs object supplies a title, a summary line of estate
 * name, room counts and area, and a price. Parse failures are logged and leave the views as they
 * were.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.mobile.fddhouseownersell.utils.Logger;
import com.prinonia.mobile.esfagent.R;

import org.json.JSONObject;

public class EsfImApplyVerifyHolder extends RecyclerView.ViewHolder {
    TextView tvChatMessageTime;
    TextView tvContent;
    TextView tvYourPrice;
    TextView tvPrice;
    TextView tvTitle;

    public EsfImApplyVerifyHolder(View view) {
        super(view);
        tvChatMessageTime = (TextView) view.findViewById(R.id.tv_chat_message_time);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvYourPrice = (TextView) view.findViewById(R.id.tv_your_price);
    }

    /**
     * The time row's visibility is set before parsing, so it is updated on every bind even when
     * the content cannot be parsed.
     */
    public void bindData(IEsfMsgHolderHandler handler, AVIMMessage message, boolean showTime) {
        if (showTime) {
            tvChatMessageTime.setVisibility(View.VISIBLE);
            tvChatMessageTime.setText(handler.formatTime(message.getTimestamp()));
        } else {
            tvChatMessageTime.setVisibility(View.GONE);
        }

        try {
            String temp = message.getContent();
            JSONObject json = new JSONObject(temp);


            // A missing _lcattrs gives null here, and the next line then throws. The catch logs
            // it, and the title, content and price keep the values from the row's previous bind.
            org.json.JSONObject jsonObject = json.optJSONObject("_lcattrs");

            tvTitle.setText(jsonObject.optString("content"));
            StringBuilder sb = new StringBuilder();
            // The estate name is followed by one space. Counts and area follow with no separators:
            // room 2, hall 1, toilet 0 and area "89" give the name, a space, 2 with its suffix, 1
            // with its suffix, then 89.
            sb.append(jsonObject.optString("cell_name")).append(" ");

            // A zero count adds nothing, and each nonzero count is followed by its unit suffix.
            // A missing count is read as zero, so it adds nothing and content and price are
            // still set for this bind.
            sb.append(jsonObject.optInt("num_room") == 0 ? "" : jsonObject.optInt("num_room") + "\u5ba4");
            sb.append(jsonObject.optInt("num_hall") == 0 ? "" : jsonObject.optInt("num_hall") + "\u5385");
            sb.append(jsonObject.optInt("num_toilet") == 0 ? "" : jsonObject.optInt("num_toilet") + "\u536b");
            sb.append(jsonObject.optString("area"));

            tvContent.setText(sb.toString());
            // The price is shown exactly as the string in the message, with no formatting.
            tvPrice.setText(jsonObject.optString("price"));
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }
}
