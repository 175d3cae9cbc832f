/*
 * Renders a call-type chat message. It shows or hides the timestamp, reads the display text from
 * the message's JSON content, makes that text tappable to call the customer, and shows the send
 * state with a progress bar or a retry icon. Actions and lookups come from the
 * IEsfMsgHolderHandler passed to bindData: callCustomer on tap, the shared resend listener for
 * failed messages, and the member used for the portrait.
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class EsfCallHolder extends EsfImBaseMessageHolder {

    private View root;
    private TextView mCallText;
    private ImageView ivFail;
    private ProgressBar pbLoading;
    int leftOrRight;

    public EsfCallHolder(View itemView,int leftOfRight) {
        super(itemView);
        root = itemView.findViewById(R.id.chat_message_root);
        mCallText = (TextView) itemView.findViewById(R.id.tv_chat_message_content);
        ivFail = (ImageView) itemView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        this.leftOrRight = leftOfRight;
    }

    public void unSupport(){
        root.setVisibility(View.GONE);
    }

    public void bindData(final IEsfMsgHolderHandler handler, AVIMMessage msg, boolean showTime) {

        if (showTime) {
            setTime(msg.getTimestamp());
        } else {
            hideTime();
        }


        String msgContent = msg.getContent();

        Gson gson = new Gson();


        try {

            // The text comes from the "content" key inside "_lcattrs". A missing object gives
            // empty text, and malformed JSON is caught and also gives empty text, so a recycled
            // row never keeps the previous text.
            JSONObject jsonObject = new JSONObject(msgContent);
            JSONObject jo = jsonObject.optJSONObject("_lcattrs");
            String text = jo != null ? jo.optString("content") : "";
            mCallText.setText(text);
        } catch (JSONException e) {
            e.printStackTrace();
            mCallText.setText("");
        }

        // The listener is replaced on every bind, so it always calls through the current handler.
        mCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                handler.callCustomer();
            }
        });




        // The case comments map -1 to failed, 0 to sending and 1 to sent; any other value hides
        // both indicators.
        int status = EsfBaseMessageAdapter.getMessageState(msg.getMessageStatus());
        switch (status) {
            // failed
            case -1:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
                // The tag carries this message so the shared resend listener can tell which
                // message to resend.
                ivFail.setTag(msg);
                ivFail.setOnClickListener(handler.getResendOnClickListener());
                break;
            // sent
            case 1:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
            // sending
            case 0:
                pbLoading.setVisibility(View.VISIBLE);
                ivFail.setVisibility(View.GONE);
                break;
            default:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
        }

        // The portrait comes from the member found by the sender's id.
        setPortrait(handler.getMember(msg.getFrom()));
    }
}
