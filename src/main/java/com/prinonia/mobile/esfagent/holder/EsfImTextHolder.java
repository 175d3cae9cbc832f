/*
 * Binds a plain-text chat message. The text is set through the emoji view and read back. The copy
 * is rebuilt so that only its URL spans carry over, each converted to MyURLSpan at the same
 * offsets. The send status then drives the spinner and fail icon, and the sender's portrait is
 * set. Finally the bottom text is shown only when "_lcattrs.from" equals "system".
 */
package com.prinonia.mobile.esfagent.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.quavanor.mobile.fddemojilib.widget.EmojiTextView;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.utils.MyURLSpan;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天文本消息
 */

public class EsfImTextHolder extends EsfImBaseMessageHolder {
    View root;
    EmojiTextView tvChatMessageContent;

    ImageView ivFail;
    ProgressBar pbLoading;

    public EsfImTextHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.chat_message_root);
        tvChatMessageContent = (EmojiTextView) itemView.findViewById(R.id.tv_chat_message_content);
        ivFail = (ImageView) itemView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
    }

    /**
     * Hides the whole row for messages this holder cannot display.
     */
    public void unSupport() {
        root.setVisibility(View.GONE);
    }

    public void bindData(final IEsfMsgHolderHandler messageHandler, AVIMTextMessage avimMessage, boolean showTime) {
        if (showTime) {
            setTime(avimMessage.getTimestamp());
        } else {
            hideTime();
        }

        // The text is read back after setSpanText because the view may hold a Spannable carrying
        // URLSpans rather than the raw string.
        tvChatMessageContent.setSpanText(avimMessage.getText());
        CharSequence text = tvChatMessageContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Spans are cleared on the copy but read from the original. Both hold the same
            // characters, so the original offsets stay valid on the copy.
            style.clearSpans();
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after a link join that link's
                // span.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvChatMessageContent.setText(style);
        }

        // -1 shows the fail icon with the message as its tag and the handler's resend listener. 0
        // shows the spinner. 1 and other values hide both.
        switch (EsfBaseMessageAdapter.getMessageState(avimMessage.getMessageStatus())) {
            case -1:
                pbLoading.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
                ivFail.setTag(avimMessage);
                ivFail.setOnClickListener(messageHandler.getResendOnClickListener());
                break;

            case 0:
                pbLoading.setVisibility(View.VISIBLE);
                ivFail.setVisibility(View.GONE);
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

        setPortrait(messageHandler.getMember(avimMessage.getFrom()));
        String contentJson = avimMessage.getContent();
        try {
            JSONObject jsonObject = new JSONObject(contentJson);
            JSONObject lcAttrs = jsonObject.optJSONObject("_lcattrs");
            // optString returns "" rather than null for a missing "from", so equals is never
            // called on null.
            if (lcAttrs != null && lcAttrs.optString("from").equals("system")) {
                showBottomText();
            } else {
                hideBottomText();
            }
        } catch (JSONException e) {
            // On malformed JSON, the bottom text keeps the state from the previous binding.
            e.printStackTrace();
        }
    }
}
