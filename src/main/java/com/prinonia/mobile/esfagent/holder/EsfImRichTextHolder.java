/*
 * Renders a templated rich-text chat message. The JSON content holds the message under "_lcattrs",
 * either as "owner_msg" or, failing that, "buyer_msg". A welcome message is replaced by a fixed
 * prompt. Any other text has each bracketed template turned into a colored clickable span whose
 * only action is a toast. After the text, the send-state indicators are set from the message
 * status and the sender's portrait is loaded through the shared handler. Parse errors are only
 * logged, so the recycled view keeps whatever text it showed before.
 */
package com.prinonia.mobile.esfagent.holder;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.mobile.fddhouseownersell.utils.FddRichTextUtil;
import com.quavanor.mobile.fddhouseownersell.utils.Logger;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONObject;

/**
 * 聊天富文本消息
 */

public class EsfImRichTextHolder extends EsfImBaseMessageHolder {
    /**
     * Receives the fixed prompt, the "unsupported" fallback or the spanned template text.
     */
    TextView tvChatMessageContent;

    ImageView ivFail;
    ProgressBar pbLoading;

    //主要用来区分左右不同布局
    int leftOrRight;
    /**
     * 上次点击的时间（毫秒），用于忽略过快的重复点击
     */
    private long lastClickTime = 0L;
    /**
     * Kept so the click spans can reach a Context for their toast.
     */
    private View mRootView;

    public EsfImRichTextHolder(View itemView, int leftOrRight) {
        super(itemView);
        mRootView = itemView;
        tvChatMessageContent = (TextView) itemView.findViewById(R.id.tv_chat_message_content);
        ivFail = (ImageView) itemView.findViewById(R.id.iv_fail);
        pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        this.leftOrRight = leftOrRight;
    }

    /**
     * The order is time header, then content, then send state, then portrait. A failure while
     * parsing the content still lets the last two steps run.
     */
    public void bindData(final IEsfMsgHolderHandler messageHandler, AVIMMessage avimMessage, boolean showTime) {
        if (showTime) {
            setTime(avimMessage.getTimestamp());
        } else {
            hideTime();
        }
        try {
            String contentJson = avimMessage.getContent();
            Gson gson = new Gson();
            // optJSONObject returns null when "_lcattrs" is absent, so the chained call throws a
            // NullPointerException, which the catch below logs.
            JSONObject buyer_msg = new JSONObject(contentJson).optJSONObject(
                    "_lcattrs").optJSONObject(
                    "owner_msg");
            // Falls back to "buyer_msg" only when "owner_msg" is missing or is not an object.
            if (buyer_msg == null) {
                buyer_msg = new JSONObject(contentJson).optJSONObject(
                        "_lcattrs").optJSONObject(
                        "buyer_msg");
            }
            if (buyer_msg != null) {
                JSONObject buyerMsgObject = new JSONObject(contentJson).optJSONObject("_lcattrs");
                // 获取富文本内容
                String originalMsg = buyer_msg.optString("content");
                // optString yields "" for a missing "content", which fails the isEmpty check and
                // goes on to template parsing.
                if (!TextUtils.isEmpty(originalMsg) && originalMsg.contains("欢迎使用房多多")) {
                    tvChatMessageContent.setText("有客咨询啦，客户对您的房源很有兴趣，赶紧好好招待客户吧！");
                } else {
                    //将[]中的模板替换为着色的可点击文本
                    FddRichTextUtil.RichTextVo richText = FddRichTextUtil.findTemp("[", "]", originalMsg, gson.fromJson(buyer_msg.optString("attrs"), new TypeToken<List<FddRichTextUtil.RichTextItem>>() {
                    }.getType()));
                    // findTemp gets the "[" and "]" delimiters, the raw content and the "attrs"
                    // list decoded by Gson. Its result supplies the text to display and one item
                    // per template, with start, end and color.
                    List<FddRichTextUtil.TempItem> temps = richText.getTemps();
                    SpannableString ss = new SpannableString(richText.getSource());
                    // Each template gets its own span covering exactly start to end. Characters
                    // added at either edge are not included, because the span is exclusive on both
                    // sides.
                    for (final FddRichTextUtil.TempItem tempItem : temps) {
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            @Instrumented
                            public void onClick(View widget) {
                                VdsAgent.onClick(this, widget);

                                //两次点击的时间间隔过短时忽略
                                if (lastClickTime != 0 && (SystemClock.elapsedRealtime() - lastClickTime) < 100) {
                                    return;
                                }
                                // lastClickTime is one field shared by every span of this holder.
                                // Clicks under 100 ms after the previous one return early. For
                                // example, a last click at 5000 ms ignores a click at 5050 ms,
                                // while a click at 5100 ms passes and becomes the new reference.
                                lastClickTime = SystemClock.elapsedRealtime();
                                Toast toast = Toast.makeText(mRootView.getContext(), "仅支持安家宝客户点击", Toast.LENGTH_SHORT);
                                if (!(toast instanceof Toast)) {
                                    toast.show();
                                } else {
                                    VdsAgent.showToast(toast);
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                String color = tempItem.getColor();
                                // 将16进制转为颜色值
                                if (!color.contains("#")) {
                                    // A bare hex value such as "ff5a00" becomes "#ff5a00", the
                                    // #RRGGBB form Color.parseColor reads.
                                    color = "#" + color;
                                }
                                ds.setColor(Color.parseColor(color));
                                // Underlining is turned off, so only the color marks a template.
                                ds.setUnderlineText(false);
                            }
                        }, tempItem.getStart(), tempItem.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvChatMessageContent.setText(ss);
                }

            } else {
                // Reached when neither "owner_msg" nor "buyer_msg" is present.
                tvChatMessageContent.setText("暂不支持的信息");
            }
        } catch (Exception e) {
            // The exception is only logged, so the status and portrait below are still updated.
            Logger.e(e, false);
        }

        // -1 shows the fail icon, stores the message as the icon's tag and routes its click to the
        // handler's resend listener. 0 shows the spinner. 1 and any other value hide both.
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

        // The portrait comes from the handler's member lookup by sender id.
        setPortrait(messageHandler.getMember(avimMessage.getFrom()));
    }
}
