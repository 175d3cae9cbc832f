/*
 * Renders one small-store chat message. It shows or hides the timestamp through the base holder
 * and pulls the display text out of the message's JSON content. It reflects the send state with a
 * spinner or a failure icon, then sets the sender's portrait from the handler's member lookup.
 */
package com.prinonia.mobile.esfagent.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：中介端 小店找找消息holder
 */
public class EsfSmallStoreHolder extends EsfImBaseMessageHolder {

    private View root;
    private TextView mCallText;
    private ImageView ivFail;
    private ProgressBar pbLoading;

    public EsfSmallStoreHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.chat_message_root);
        mCallText = (TextView) itemView.findViewById(R.id.tv_chat_message_content);
        ivFail = (ImageView) itemView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
    }

    public void bindData(IEsfMsgHolderHandler handler, AVIMMessage avimTextMessage, boolean showTime) {
        if (showTime) {
            setTime(avimTextMessage.getTimestamp());
        } else {
            hideTime();
        }
        // The text is read from the content key inside the _lcattrs object. If parsing fails or
        // the object is missing, the bubble shows an empty string, and optString also gives an
        // empty string when the key is absent.
        String string = avimTextMessage.getContent();
        Gson gson = new Gson();
        String content = "";
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONObject json = jsonObject.optJSONObject("_lcattrs");
            if (json != null) content = json.optString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCallText.setText(content);
        int msgState = EsfBaseMessageAdapter.getMessageState(avimTextMessage.getMessageStatus());
        // Every branch sets both status views, so a reused holder never keeps a spinner or failure
        // icon from an earlier message. 0 shows only the spinner, -1 only the failure icon, and
        // any other value hides both.
        switch (msgState) {
            case 0:
                pbLoading.setVisibility(View.VISIBLE);
                ivFail.setVisibility(View.GONE);
                break;
            case -1:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
                // 为错误状态的 imageView 添加重发机制
                ivFail.setTag(avimTextMessage);
                // The message travels as the icon's tag, so the single listener from the handler
                // can tell which message was tapped.
                ivFail.setOnClickListener(handler.getResendOnClickListener());
                break;
            case 1:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
            default:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
        }
        setPortrait(handler.getMember(avimTextMessage.getFrom()));
    }
}
