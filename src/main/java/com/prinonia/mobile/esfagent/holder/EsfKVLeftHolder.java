/*
 * Renders a card message from "_lcattrs": a title, a redirect address kept as the container's tag,
 * and rows decoded from the "kvlist" JSON into EsfKeyVo items. One row layout is inflated per
 * entry, with rounded top, middle or bottom backgrounds. Then the send state and the sender's
 * portrait are set as in the other chat holders.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.quavanor.mobile.fddhouseownersell.utils.Logger;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.entity.EsfKeyVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class EsfKVLeftHolder extends EsfImBaseMessageHolder {

    /**
     * Hidden by unSupport and shown again at the start of every bindData.
     */
    RelativeLayout rlChat;

    private Context context;

    /**
     * Cleared on each bind, because a recycled holder would otherwise keep the previous message's
     * rows.
     */
    LinearLayout llKvContainer;

    TextView tvTitle;

    ProgressBar pbLoading;
    ImageView ivFail;

    int leftOrRight;

    public EsfKVLeftHolder(View itemView, int leftOrRight) {
        super(itemView);
        rlChat = (RelativeLayout) itemView.findViewById(R.id.rl_chat);
        context = itemView.getContext();
        llKvContainer = (LinearLayout) itemView.findViewById(R.id.ll_kv_container);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        ivFail = (ImageView) itemView.findViewById(R.id.iv_fail);
        this.leftOrRight = leftOrRight;
    }

    public void unSupport() {
        rlChat.setVisibility(View.GONE);
    }

    public void bindData(final IEsfMsgHolderHandler messageHandler, AVIMMessage avimMessage, boolean showTime) {
        // Resets visibility in case this recycled holder was last hidden by unSupport.
        rlChat.setVisibility(View.VISIBLE);
        if (showTime) {
            setTime(avimMessage.getTimestamp());
        } else {
            hideTime();
        }

        llKvContainer.removeAllViews();
        String contentJson = avimMessage.getContent();
        View view;
        try {
            Gson gson = new Gson();

            JSONObject jsonObject = new JSONObject(contentJson);
            JSONObject lcattrs = jsonObject.optJSONObject("_lcattrs");
            tvTitle.setText(lcattrs.optString("title"));
            String redirectUrl = lcattrs.optString("redirect_url");
            // The redirect address is stored as the tag for code that reads the container's tag.
            // An absent key gives "".
            llKvContainer.setTag(redirectUrl);//跳转地址
            List<EsfKeyVo> kvList = gson.fromJson(lcattrs.optString("kvlist"), new TypeToken<List<EsfKeyVo>>() {
            }.getType());

            if (lcattrs != null) {
                for (int i = 0; i < kvList.size(); i++) {
                    view = View.inflate(context, R.layout.esf_item_chat_message_kv_item, null);
                    LinearLayout ll_kv_item = (LinearLayout) view.findViewById(R.id.ll_kv_item);
                    TextView tv_key = (TextView) view.findViewById(R.id.tv_key);
                    TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                    tv_key.setText(kvList.get(i).getKey());
                    // Empty or missing values show the placeholder "暂无".
                    if (!TextUtils.isEmpty(kvList.get(i).getValue())) {
                        tv_value.setText(kvList.get(i).getValue());
                    } else {
                        tv_value.setText("暂无");
                    }

                    // i == 0 is tested first, so one entry gets only the top background. Two
                    // entries get top and bottom. Three entries get top, middle and bottom.
                    if (i == 0) {
                        ll_kv_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.esf_bg_kv_item_top));
                    } else if (i == kvList.size() - 1) {
                        ll_kv_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.esf_bg_kv_item_bottom));
                    } else {
                        ll_kv_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.esf_bg_kv_item_mid));
                    }
                    llKvContainer.addView(view);
                }
            }
        } catch (Exception e) {
            // Rows added before a failure stay in the container. The status and portrait below
            // still run.
            Logger.e(e, false);
        }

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

            // Unlike the other chat holders, an unknown state leaves both indicators as they were.
            default:
                break;
        }

        setPortrait(messageHandler.getMember(avimMessage.getFrom()));
    }
}
